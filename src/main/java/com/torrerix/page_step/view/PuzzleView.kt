/*
 * Shows a 3×3 sliding puzzle built from an image loaded by URL, in which the player drags a piece
 * onto an edge-adjacent neighbour to swap the two. The bitmap is cut into nine tiles that keep
 * their home index, then shuffled and laid into a GridLayout. `pieceViews` holds the current slot
 * order, and the touch listener, `swapPieces` and `verifyCompletion` all read and rewrite it. A
 * set of drag flags coordinates touch handling with the swap animation, and the puzzle counts as
 * solved when every slot holds the tile whose home index equals that slot.
 */
package com.torrerix.page_step.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.PuzzleData
import com.torrerix.page_step.data.PuzzleImgData
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.ClickThrottleUtil
import unnamed.StringDecoder

class PuzzleView : FrameLayout {

    private var imgUrl = ""

    private var finishCallback: () -> Unit = {}
    fun setFinishCallBack(callback: () -> Unit) {
        this.finishCallback = callback
    }

    /**
     * Tiles with their home index, in shuffled order; these are only read while the grid is being
     * built.
     */
    private val pieceData = mutableListOf<PuzzleData>()
    /**
     * Current slot order: entry i is the tile shown in grid cell i, and `index` is where that tile
     * belongs.
     */
    private val pieceViews = mutableListOf<PuzzleImgData>()

    private var draggedView: ImageView? = null

    private val totalCols = 3
    private val totalRows = 3

    private val cellMargin = 4

    private var sourceBitmap: Bitmap? = null

    /**
     * Slot of the piece under the finger in `pieceViews`, or -1 when no piece is held.
     */
    private var hoverIndex = -1

    /**
     * Raw screen coordinates are used so the drag offset stays correct while the view itself
     * moves.
     */
    private var touchDownRawX = 0f
    private var touchDownRawY = 0f

    /**
     * The dragged piece's position at touch-down, which is its slot position; it is used both for
     * the snap-back and as the target for the piece it swaps with.
     */
    private var viewStartX = 0f
    private var viewStartY = 0f

    private var isDragging = false
    private var isAnimating = false

    private val animDuration = 300L

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setImgUrl(url: String) {
        if (url.isBlank()) return
        imgUrl = url
        // The bitmap arrives in a callback. Each load clears both lists and all child views before
        // rebuilding, so a second URL replaces the whole puzzle.
        GlideUtils.getBitmapByUrl(context, imgUrl, 305, 407, { bitmap ->
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            sourceBitmap = bitmap
            pieceData.clear()
            pieceViews.clear()
            this.removeAllViews()
            splitAndShuffleBitmap()
            buildGridLayout()
        })
    }

    private fun splitAndShuffleBitmap() {
        val bitmap = sourceBitmap ?: return

        val w = bitmap.width
        val h = bitmap.height
        // Integer division: a 305-pixel-wide bitmap gives tiles 101 wide at x 0, 101 and 202, so
        // the last 2 pixel columns fall outside every tile.
        val pW = w / totalCols
        val pH = h / totalRows
        for (row in 0 until totalRows) {
            for (col in 0 until totalCols) {
                // Row-major home index, e.g. row 1, col 2 gives 5, which `verifyCompletion` later
                // compares against slot positions.
                val index = row * totalCols + col
                val x = col * pW
                val y = row * pH
                val bitS = Bitmap.createBitmap(bitmap, x, y, if (x + pW > w) w - x else pW, if (y + pH > h) h - y else pH)
                pieceData.add(PuzzleData(index, bitS))
            }
        }
        Collections.shuffle(pieceData)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun buildGridLayout() {
        val gridLayout = GridLayout(context)
        gridLayout.rowCount = totalRows
        gridLayout.columnCount = totalCols

        gridLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        // `idx` is the tile's shuffled slot, which fixes its grid cell, while `puzzleData.index`
        // stays its home position.
        pieceData.forEachIndexed { idx, puzzleData ->
            val piece = ImageView(context)
            piece.setImageBitmap(puzzleData.bitmap)
            piece.scaleType = ImageView.ScaleType.FIT_XY

            piece.setOnTouchListener { v, event ->
                if (event.pointerCount > 1) {
                    return@setOnTouchListener true
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Returning false from ACTION_DOWN refuses the gesture, so later events of
                        // that gesture go elsewhere.
                        if (ClickThrottleUtil.isTapThrottled()) return@setOnTouchListener false
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                        if (isAnimating || isDragging) return@setOnTouchListener false
                        touchDownRawX = event.rawX
                        touchDownRawY = event.rawY
                        viewStartX = v.x
                        viewStartY = v.y

                        isDragging = false
                        draggedView = v as ImageView
                        // Looks up the touched view's current slot rather than using `idx`,
                        // because swaps reorder `pieceViews`.
                        hoverIndex = pieceViews.indexOfFirst { it.image == v }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                        if (draggedView == null || isAnimating) return@setOnTouchListener true
                        val dx = event.rawX - touchDownRawX
                        val dy = event.rawY - touchDownRawY
                        // Start dragging only once the finger has moved past the threshold
                        if (!isDragging && (abs(dx) > 35f || abs(dy) > 35f)) {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                            isDragging = true
                            // Raises the piece so it draws above its neighbours while following
                            // the finger.
                            v.parent.bringChildToFront(v)
                        }
                        if (!isDragging) return@setOnTouchListener true
                        v.x = viewStartX + dx
                        v.y = viewStartY + dy
                        val dropIdx = findClosestSlot(draggedView!!)

                        // Only a slot that is edge-adjacent to the held piece's slot triggers a
                        // swap; otherwise the piece keeps following the finger with `hoverIndex`
                        // unchanged.
                        hoverIndex = if (dropIdx == -1 || !isAdjacent(hoverIndex, dropIdx)) {
                            hoverIndex
                        } else {
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                            swapPieces(hoverIndex, dropIdx, gridLayout)
                            return@setOnTouchListener true
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (!isAnimating) {
                            // Snap-back is skipped during an animation because `swapPieces` will
                            // place the piece and reset the state itself.
                            draggedView?.x = viewStartX
                            draggedView?.y = viewStartY
                            isDragging = false
                            draggedView = null
                            hoverIndex = -1
                        }
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                    }

                    else -> return@setOnTouchListener false
                }
                return@setOnTouchListener true
            }

            val param = GridLayout.LayoutParams().apply {
                width = 0
                height = 0
                rowSpec = GridLayout.spec(idx / totalCols, 1, 1f)
                columnSpec = GridLayout.spec(idx % totalCols, 1, 1f)
                setMargins(cellMargin, cellMargin, cellMargin, cellMargin)
            }

            piece.layoutParams = param
            pieceViews.add(PuzzleImgData(puzzleData.index, piece))
            gridLayout.addView(piece)
        }

        this.addView(gridLayout)
    }

    private fun swapPieces(idx1: Int, idx2: Int, grid: GridLayout) {
        if (isAnimating) return
        isAnimating = true

        // `idx1` is the dragged piece, which moves to `view2`'s cell, while `view2` slides into
        // the dragged piece's start cell.
        val view1 = pieceViews[idx1].image
        val view2 = pieceViews[idx2].image

        val slot1X = view2.x
        val slot1Y = view2.y
        val slot2X = viewStartX
        val slot2Y = viewStartY

        val anim1 = view1.animate().x(slot1X).y(slot1Y).setDuration(animDuration)
        val anim2 = view2.animate().x(slot2X).y(slot2Y).setDuration(animDuration)

        anim1.start()
        anim2.start()

        // Runs 50 ms after the animations should have ended, and only then commits the swap in
        // `pieceViews` and pins the final positions.
        view1.postDelayed({
            val tmpData = pieceViews[idx1]
            tmpData.image.x = slot1X
            tmpData.image.y = slot1Y
            pieceViews[idx1] = pieceViews[idx2]
            pieceViews[idx2] = tmpData
            pieceViews[idx1].image.x = slot2X
            pieceViews[idx1].image.y = slot2Y
            // Re-adds every view in the new slot order so the child order matches `pieceViews`.
            grid.removeAllViews()
            pieceViews.forEach { grid.addView(it.image) }
            if (verifyCompletion()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            // Clearing these last re-enables touches, which `onInterceptTouchEvent` blocks while
            // `isAnimating` is true.
            isAnimating = false
            isDragging = false
            draggedView = null
            hoverIndex = -1
        }, animDuration + 50L)
    }

    /**
     * Slots 1 and 4 share column 1 with rows 0 and 1, so they are adjacent; slots 2 and 3 (row 0,
     * col 2 and row 1, col 0) are not, since wrapping across rows doesn't count.
     */
    private fun isAdjacent(idx1: Int, idx2: Int): Boolean {
        val row1 = idx1 / totalCols
        val col1 = idx1 % totalCols
        val row2 = idx2 / totalCols
        val col2 = idx2 % totalCols
        return (row1 == row2 && abs(col1 - col2) == 1) || (col1 == col2 && abs(row1 - row2) == 1)
    }

    private fun findClosestSlot(dragView: ImageView): Int {
        if (isAnimating) return -1
        val dragCenterX = dragView.x + dragView.width / 2
        val dragCenterY = dragView.y + dragView.height / 2
        // Capture radius: a 100×130 piece only matches a slot whose centre is nearer than 100/1.3
        // ≈ 76.9 pixels.
        val minDis = min(dragView.width, dragView.height) / 1.3f
        var closest = -1
        var minDistance = minDis
        pieceViews.forEachIndexed { index, di ->
            val view = di.image
            // The dragged view is skipped so it can never match its own slot.
            if (view == dragView) return@forEachIndexed
            val slotCenterX = view.x + view.width / 2
            val slotCenterY = view.y + view.height / 2
            val distance = sqrt((dragCenterX - slotCenterX).pow(2) + (dragCenterY - slotCenterY).pow(2))
            if (distance < minDistance) {
                minDistance = distance
                closest = index
            }
        }
        return if (minDistance < dragView.width) closest else -1
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun verifyCompletion(): Boolean {
        var right = true
        // The puzzle is solved only if every slot i holds the tile with home index i.
        pieceViews.forEachIndexed { idx, view ->
            if (view.index != idx) {
                right = false
                return@forEachIndexed
            }
        }
        if (right) {
            // Swapping in a listener that consumes every touch freezes the finished puzzle before
            // the callback runs.
            pieceViews.forEach { it.image.setOnTouchListener(ConsumeTouchListener) }
            finishCallback.invoke()
        }

        return right
    }

    private object ConsumeTouchListener : OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting every event during a swap keeps the pieces from receiving touches until the
        // animation finishes.
        if (isAnimating) {
            return true
        }
        // Multi-touch cancels an ongoing drag and snaps the piece back
        if (ev.pointerCount > 1) {
            if (isDragging) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                draggedView?.x = viewStartX
                draggedView?.y = viewStartY
                isDragging = false
                draggedView = null
                hoverIndex = -1
            }
            // Multi-touch events are always intercepted, so pieces never see them.
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any callbacks still queued on the view's handler once it leaves the window.
        this.handler.removeCallbacksAndMessages(null)
    }
}
