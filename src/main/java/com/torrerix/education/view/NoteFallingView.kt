/*
 * Runs a falling-notes game on a custom view. A main-looper Handler drives two messages that
 * reschedule themselves: one moves the notes down about every 16 ms and redraws, and the other
 * spawns a note every spawnFrequency milliseconds from a randomly chosen pair of unlit and lit
 * image paths. Notes live in one shared list. The spawner appends to it, updateNotes trims it,
 * onDraw paints it and touch handling scans it, all on the main thread. A touch down on an unlit
 * note lights it, counts it and reports its tag to the listener.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.torrerix.education.R
import kotlin.random.Random
import unnamed.LampSprite
import unnamed.ImageLoader2
import unnamed.StringDecoder

class NoteFallingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Active sprites in spawn order; each owns two mutable bitmap copies made for it, which are
     * recycled when the note is removed.
     */
    private val notes = ArrayList<LampSprite>()
    private var fallSpeed = 5f
    /**
     * Read each time MSG_SPAWN reschedules, so a new value takes effect after the next spawn.
     */
    private var spawnFrequency = 1000L
    private var listener: OnNoteClickListener? = null
    /**
     * Counts only notes lit by touch.
     */
    private var checkedNumber = 0
    /**
     * Pairs of (unlit, lit) image paths; spawning does nothing while this is empty.
     */
    private var imagePairs = mutableListOf<Pair<String, String>>()
    /**
     * When true, new notes start lit.
     */
    private var allLit = false
    private val random = Random
    private val bitmapLoader = BitmapLoader(context)

    private val noteWidth: Float
    private val noteHeight: Float
    private val fixedMargin = 20f
    /**
     * Extra distance past the bottom edge a note may fall before it is dropped, 20 dp converted to
     * pixels.
     */
    private val overflowMargin: Float

    companion object {
        private const val MSG_FALL = 1
        private const val MSG_SPAWN = 2
        private const val DEFAULT_NOTE_WIDTH = 90f
        private const val DEFAULT_NOTE_HEIGHT = 98f
        private val logTag = StringDecoder.decode("")
    }

    /**
     * Each case posts its own next message, so both chains keep running until their messages are
     * removed.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_FALL -> {
                    updateNotes()
                    invalidate()
                    // At fallSpeed 5 a note moves 5 px per tick, about 300 px a second.
                    sendEmptyMessageDelayed(MSG_FALL, 16)
                }
                MSG_SPAWN -> {
                    spawnNote()
                    sendEmptyMessageDelayed(MSG_SPAWN, spawnFrequency)
                }
            }
        }
    }

    init {
        val density = context.resources.displayMetrics.density
        // Sizes are in dp scaled to pixels; at density 2.0 a note is 180 by 196 px.
        noteWidth = DEFAULT_NOTE_WIDTH * density
        noteHeight = DEFAULT_NOTE_HEIGHT * density
        overflowMargin = fixedMargin * density

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.NoteFallingView).apply {
                fallSpeed = getFloat(R.styleable.NoteFallingView_fallSpeed, 5f)
                // XML attributes override the defaults but, unlike the setters, are not clamped.
                spawnFrequency = getInt(R.styleable.NoteFallingView_spawnFrequency, 1000).toLong()
                recycle()
            }
        }

        // The loop starts before layout, so early spawns hit the zero-width check and are skipped.
        startLoop()
    }

    // Moves every note down and drops those that have left the bottom edge
    private fun updateNotes() {
        // An explicit iterator lets remove() drop notes during the walk without a
        // ConcurrentModificationException.
        notes.iterator().apply {
            while (hasNext()) {
                val note = next()
                note.y += note.speed
                // Example: view height 1000, margin 40, note height 196 gives removal once y
                // exceeds 844.
                if (note.y + note.height > height + overflowMargin) {
                    remove()
                    // isRecycled guards keep each bitmap from being recycled twice.
                    if (!note.unlitBitmap.isRecycled) {
                        note.unlitBitmap.recycle()
                        Log.d(logTag, StringDecoder.decode("") + note.tag + StringDecoder.decode(""))
                    }
                    if (!note.litBitmap.isRecycled) {
                        note.litBitmap.recycle()
                        Log.d(logTag, StringDecoder.decode("") + note.tag + StringDecoder.decode(""))
                    }
                }
            }
        }
    }

    private fun spawnNote() {
        if (imagePairs.isEmpty()) {
            Log.w(logTag, StringDecoder.decode(""))
            return
        }

        if (width == 0) {
            Log.w(logTag, StringDecoder.decode(""))
            return
        }

        // random() would throw on an empty list, which the first check rules out.
        val (unlitImgPath, litImgPath) = imagePairs.random()
        // Each note gets its own mutable ARGB_8888 copy, so recycling it on removal does not touch
        // the loaded bitmap.
        val unlitImg = bitmapLoader.loadBitmap(unlitImgPath)?.copy(Bitmap.Config.ARGB_8888, true)
        val litImg = bitmapLoader.loadBitmap(litImgPath)?.copy(Bitmap.Config.ARGB_8888, true)

        if (unlitImg == null || litImg == null) {
            Log.e(logTag, StringDecoder.decode(""))
            return
        }

        // Keeps the note inside horizontally: width 1080 and note width 180 give startX in [0,
        // 900); a view narrower than a note pins it to 0.
        val availableWidth = width - noteWidth
        val startX = if (availableWidth > 0) random.nextFloat() * availableWidth else 0f
        val initialState = if (allLit) ImageState.LIT else ImageState.UNLIT

        // Starts one note height above the top so it slides into view; the tag is random in 1..12
        // and need not be unique.
        val note = LampSprite(
            x = startX,
            y = -noteHeight,
            width = noteWidth,
            height = noteHeight,
            state = initialState,
            speed = fallSpeed,
            tag = (1..12).random(),
            litBitmap = litImg,
            unlitBitmap = unlitImg
        )

        notes.add(note)
        Log.d(logTag, StringDecoder.decode("") + note.tag + StringDecoder.decode("") + notes.size)
    }

    // Lights the first unlit note under the touch point
    private fun lightNoteAt(x: Float, y: Float): Boolean {
        notes.forEach { note ->
            if (note.state == ImageState.UNLIT) {
                // Edges are inclusive; when notes overlap, the earliest spawned match wins.
                val isInX = x <= note.x + note.width && note.x <= x
                val isInY = y <= note.y + note.height && note.y <= y
                if (isInX && isInY) {
                    note.state = ImageState.LIT
                    checkedNumber++
                    listener?.onNoteClick(note.tag)
                    // The down event is consumed only when a note was hit.
                    return true
                }
            }
        }
        return false
    }

    fun isAllLit(): Boolean = allLit

    fun setAllLit(isAllLit: Boolean) {
        allLit = isAllLit
        notes.forEach { note ->
            note.state = ImageState.LIT
        }
        invalidate()
    }

    fun getCheckedNumber(): Int = checkedNumber

    /**
     * Clamped to at least 1 px per tick; existing notes keep the speed they were created with.
     */
    fun setFallSpeed(speed: Float) { fallSpeed = speed.coerceAtLeast(1f) }
    /**
     * The 100 ms floor limits spawning to at most ten notes a second.
     */
    fun setSpawnFrequency(frequencyMs: Long) { spawnFrequency = frequencyMs.coerceAtLeast(100L) }
    fun setOnClickListener(listener: OnNoteClickListener) { this.listener = listener }

    fun addImagePair(unlitImgPath: String, litImgPath: String) {
        imagePairs.add(Pair(unlitImgPath, litImgPath))
        Log.d(logTag, StringDecoder.decode("") + unlitImgPath + StringDecoder.decode("") + litImgPath + StringDecoder.decode("") + imagePairs.size)
    }

    fun startLoop() {
        // Clearing pending messages first stops a repeated call from running two parallel chains
        // of each message.
        handler.removeMessages(MSG_FALL)
        handler.removeMessages(MSG_SPAWN)
        handler.sendEmptyMessage(MSG_FALL)
        handler.sendEmptyMessage(MSG_SPAWN)
        Log.d(logTag, StringDecoder.decode(""))
    }

    fun stopLoop() {
        handler.removeMessages(MSG_FALL)
        handler.removeMessages(MSG_SPAWN)
        Log.d(logTag, StringDecoder.decode(""))
    }

    /**
     * Stops both chains before recycling, so no further tick updates or redraws these notes, then
     * clears the pair list too.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoop()
        notes.forEach { note ->
            if (!note.unlitBitmap.isRecycled) note.unlitBitmap.recycle()
            if (!note.litBitmap.isRecycled) note.litBitmap.recycle()
        }
        notes.clear()
        imagePairs.clear()
        Log.d(logTag, StringDecoder.decode(""))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        notes.forEach { note ->
            val bitmap = if (note.state == ImageState.UNLIT) note.unlitBitmap else note.litBitmap
            // Recycled bitmaps are skipped rather than drawn.
            if (!bitmap.isRecycled) canvas.drawBitmap(bitmap, note.x, note.y, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Other actions fall through to View's default handling.
            MotionEvent.ACTION_DOWN -> lightNoteAt(event.x, event.y)
            else -> super.onTouchEvent(event)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            Log.d(logTag, StringDecoder.decode("") + width + StringDecoder.decode("") + height)
        }
    }

    interface OnNoteClickListener {
        fun onNoteClick(number: Int)
    }

    inner class BitmapLoader(private val context: Context) {
        fun loadBitmap(path: String): Bitmap? {
            return try {
                // Paths with this prefix go through ImageLoader2; any other path is treated as a
                // drawable-style resource name for getIdentifier.
                if (path.startsWith(StringDecoder.decode(""))) {
                    ImageLoader2.with(context).asBitmap().load(path).submit().get()
                } else {
                    val resId = context.resources.getIdentifier(path, StringDecoder.decode(""), context.packageName)
                    // getIdentifier returns 0 when no resource matches, which becomes a null
                    // result.
                    if (resId == 0) {
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + path)
                        null
                    } else {
                        BitmapFactory.decodeResource(context.resources, resId)
                    }
                }
            } catch (e: Exception) {
                // Any loading exception is logged and turned into null, which makes spawnNote skip
                // that spawn.
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + path + StringDecoder.decode("") + e.message)
                null
            }
        }
    }
}
