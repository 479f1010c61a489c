/*
 * Shows a bitmap fitted inside the view, with a crop frame over it that the user drags whole or
 * resizes by a corner; the framed part can then be cut out at the bitmap's own resolution. Both
 * setPicture and onSizeChanged run layoutPicture, which places pictureRect (where the bitmap is
 * drawn) and resets clipRect inside it. Touch events change only clipRect, and move and resize
 * keep it within pictureRect. onDraw shades the picture outside the frame and outlines the frame.
 * getClipBitmap maps clipRect from view pixels back to bitmap pixels and needs setPicture to have
 * run first.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 拍题画框：显示图片和一个可拖动、可拉角调整大小的框，取出框内的图片
 */
class SearchPictureClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Null until setPicture; while it is null, layout, drawing and touch handling all return
     * early.
     */
    private var picture: Bitmap? = null
    /**
     * Where the bitmap is drawn, in view pixels.
     */
    private val pictureRect = RectF()
    /**
     * The crop frame in view pixels. Touch changes it only inside pictureRect.
     */
    private val clipRect = RectF()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    /**
     * Laid over the parts of the picture outside the frame.
     */
    private val shadePaint = Paint().apply { color = 0x80000000.toInt() }
    /**
     * A touch within this many pixels of a corner on both axes grabs that corner. It is also the
     * smallest width and height that resize allows.
     */
    private val touchSlop = 48f
    /**
     * The corner grabbed on the last down event (0 to 3, see nearCorner), or -1 when the whole
     * frame moves.
     */
    private var dragCorner = -1
    /**
     * The previous touch point. Each move event applies only the step since it.
     */
    private var lastX = 0f
    private var lastY = 0f

    fun setPicture(bitmap: Bitmap) {
        picture = bitmap
        layoutPicture()
        invalidate()
    }

    /** 框内的图片，按原图像素取出 */
    fun getClipBitmap(): Bitmap {
        // Throws if setPicture has not been called.
        val bitmap = picture!!
        // View pixels to bitmap pixels. A bitmap 2000 px wide shown 500 px wide gives scale 4.
        val scale = bitmap.width / pictureRect.width()
        // Edges are measured from the picture's corner and then scaled. A frame left of 150 with
        // the picture at 50 gives (150 - 50) * 4 = 400, clamped inside the bitmap.
        val left = ((clipRect.left - pictureRect.left) * scale).toInt().coerceIn(0, bitmap.width - 1)
        val top = ((clipRect.top - pictureRect.top) * scale).toInt().coerceIn(0, bitmap.height - 1)
        // Width and height are at least 1 and stop at the bitmap's right and bottom edges, so
        // createBitmap always gets a region inside the bitmap.
        val width = (clipRect.width() * scale).toInt().coerceIn(1, bitmap.width - left)
        val height = (clipRect.height() * scale).toInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fits the picture to the new size, which also resets the frame.
        layoutPicture()
    }

    // 图片等比居中放进视图，框先取图片中间的八成
    private fun layoutPicture() {
        val bitmap = picture ?: return
        // Before the view has a size, the picture keeps its own pixel size at the origin.
        // onSizeChanged lays it out again once the size is known.
        if (width == 0 || height == 0) {
            pictureRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        } else {
            // The smaller ratio keeps the whole bitmap visible. A 1000x500 bitmap in a 400x400
            // view gives scale 0.4, so it is drawn 400x200 from y 100 to 300.
            val scale = min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = bitmap.width * scale
            val h = bitmap.height * scale
            pictureRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        }
        clipRect.set(pictureRect)
        // Insetting by a tenth on each side turns that 400x200 rect into a frame from (40, 120) to
        // (360, 280).
        clipRect.inset(pictureRect.width() / 10, pictureRect.height() / 10)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = picture ?: return
        // The bitmap is scaled into pictureRect. The four shade bands cover the picture above,
        // below, left and right of the frame without overlapping.
        canvas.drawBitmap(bitmap, null, pictureRect, null)
        canvas.drawRect(pictureRect.left, pictureRect.top, pictureRect.right, clipRect.top, shadePaint)
        canvas.drawRect(pictureRect.left, clipRect.bottom, pictureRect.right, pictureRect.bottom, shadePaint)
        canvas.drawRect(pictureRect.left, clipRect.top, clipRect.left, clipRect.bottom, shadePaint)
        canvas.drawRect(clipRect.right, clipRect.top, pictureRect.right, clipRect.bottom, shadePaint)
        // The outline goes last so it sits on top of the shading.
        canvas.drawRect(clipRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no picture the view takes no touches.
        if (picture == null) return false
        when (event.actionMasked) {
            // A touch near a corner resizes. Anywhere else, even outside the frame, the touch
            // moves the frame.
            MotionEvent.ACTION_DOWN -> {
                dragCorner = nearCorner(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // lastX and lastY move on even when clamping absorbs part of the step.
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                if (dragCorner >= 0) resize(dx, dy) else move(dx, dy)
                invalidate()
            }
        }
        // Every event is claimed once a picture is set, so the moves that follow a down event come
        // to this view.
        return true
    }

    // 0 左上，1 右上，2 左下，3 右下；不在角上为 -1
    private fun nearCorner(x: Float, y: Float): Int {
        val corners = listOf(
            clipRect.left to clipRect.top, clipRect.right to clipRect.top,
            clipRect.left to clipRect.bottom, clipRect.right to clipRect.bottom
        )
        // The first corner within reach on both axes wins, so when corners are close together the
        // lower index takes priority. A touch at (60, 130) on a frame at (40, 120) picks corner 0.
        return corners.indexOfFirst { abs(it.first - x) <= touchSlop && abs(it.second - y) <= touchSlop }
    }

    private fun resize(dx: Float, dy: Float) {
        val minSize = touchSlop
        // Corners 0 and 2 move the left edge and 1 and 3 the right. Each edge stops at the picture
        // and touchSlop short of the opposite edge: with right at 360, left can reach at most 312.
        if (dragCorner == 0 || dragCorner == 2) {
            clipRect.left = (clipRect.left + dx).coerceIn(pictureRect.left, clipRect.right - minSize)
        } else {
            clipRect.right = (clipRect.right + dx).coerceIn(clipRect.left + minSize, pictureRect.right)
        }
        // Corners 0 and 1 move the top edge and 2 and 3 the bottom, with the same limits as the
        // sides.
        if (dragCorner == 0 || dragCorner == 1) {
            clipRect.top = (clipRect.top + dy).coerceIn(pictureRect.top, clipRect.bottom - minSize)
        } else {
            clipRect.bottom = (clipRect.bottom + dy).coerceIn(clipRect.top + minSize, pictureRect.bottom)
        }
    }

    private fun move(dx: Float, dy: Float) {
        // The step is clamped so the frame stops at the picture's edge without changing size. With
        // clipRect.left 40 and pictureRect.left 0, a dx of -100 becomes -40.
        val x = max(pictureRect.left - clipRect.left, min(dx, pictureRect.right - clipRect.right))
        val y = max(pictureRect.top - clipRect.top, min(dy, pictureRect.bottom - clipRect.bottom))
        clipRect.offset(x, y)
    }
}
