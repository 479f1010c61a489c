/*
 * Draws a two-state toggle as a pill-shaped container with a rounded thumb that slides
 * horizontally between two offsets. Each click flips checked, whose setter notifies
 * onCheckedListener and animates thumbPosition toward the new end offset. onDraw reads
 * thumbPosition on every animation frame, and it picks the container and thumb colors from the
 * current checked state. The measured size always comes from switchSize.
 */
package com.torrerix.education.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.DimenUtils
import unnamed.StringDecoder

class RoundSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    data class SwitchSize(val width: Int, val height: Int)

    /**
     * Every assignment, including one that repeats the current value, calls the listener first and
     * then starts a new thumb animation.
     */
    var checked = false
        set(value) {
            field = value
            onCheckedListener.invoke(checked)
            animateThumb(checked)
        }

    /**
     * Sets the thumb geometry through thumbWidth and the offsets, and sets the measured size.
     */
    var switchSize = SwitchSize(DimenUtils.dp2px(66), DimenUtils.dp2px(32))
        set(value) {
            field = value
            invalidate()
        }
    var duration = 200L

    var checkedContainerColor = Color.parseColor(StringDecoder.decode(""))
        set(value) {
            field = value
            invalidate()
        }
    var checkedThumbColor = Color.parseColor(StringDecoder.decode(""))
        set(value) {
            field = value
            invalidate()
        }
    var uncheckedContainerColor = Color.parseColor(StringDecoder.decode(""))
        set(value) {
            field = value
            invalidate()
        }
    var uncheckedThumbColor = Color.parseColor(StringDecoder.decode(""))
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Inset of the thumb from the container edges on the left, top, bottom and, when checked, the
     * right.
     */
    var padding = DimenUtils.dp2px(4)
        private set(value) {
            field = value
            invalidate()
        }

    /**
     * The thumb's left edge when checked. For a 66 by 32 size with padding 4, thumbWidth is 32 - 8
     * = 24 and this offset is 66 - 24 - 4 = 38.
     */
    private val checkedThumbOffset: Int
        get() {
            return switchSize.width - thumbWidth - padding
        }
    private val uncheckedThumbOffset: Int
        get() {
            return padding
        }

    /**
     * Current left edge of the thumb in pixels. Only the animator changes it, so it starts at the
     * unchecked offset.
     */
    private var thumbPosition = padding.toFloat()
    /**
     * The thumb's width equals its height, which makes the thumb a circle.
     */
    private val thumbWidth
        get() = switchSize.height - padding * 2

    /**
     * The colors switch as soon as checked changes, while the thumb is still moving.
     */
    private val containerColor: Int
        get() {
            return if (checked) checkedContainerColor else uncheckedContainerColor
        }

    private val thumbColor: Int
        get() {
            return if (checked) checkedThumbColor else uncheckedThumbColor
        }
    var onCheckedListener: (Boolean) -> Unit = {}

    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val rect = RectF()
    private var animator: ValueAnimator? = null

    /**
     * The view handles its own clicks. Replacing the click listener from outside would stop the
     * toggling.
     */
    init {
        setOnClickListener { view ->
            checked = !checked
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Cancelling first lets a new animation start from wherever the thumb is. A quick second click
     * then reverses the thumb from mid-travel instead of jumping.
     */
    private fun animateThumb(checked: Boolean) {
        animator?.cancel()
        val end = if (checked) checkedThumbOffset else uncheckedThumbOffset
        animator = ValueAnimator.ofFloat(thumbPosition, end.toFloat()).apply {
            this.duration = this@RoundSwitch.duration
            addUpdateListener {
                thumbPosition = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw container
        paint.color = containerColor
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // A corner radius of half the height gives the container fully round ends.
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)

        // draw thumb
        paint.color = thumbColor
        // The thumb is inset vertically by padding and spans thumbWidth from thumbPosition.
        rect.set(
            thumbPosition,
            padding.toFloat(),
            thumbPosition + thumbWidth,
            (height - padding).toFloat()
        )
        canvas.drawRoundRect(rect, thumbWidth / 2f, thumbWidth / 2f, paint)
    }

    /**
     * The parent's constraints are overridden, so the view always reports switchSize as its
     * measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(switchSize.width, switchSize.height)
    }
}
