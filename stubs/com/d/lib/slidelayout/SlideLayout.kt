/*
 * Stand-in for com.d.lib.slidelayout.SlideLayout (a swipe-to-reveal row; no registry serves it):
 * the first child fills the row, the others stand to its right and show when the row is dragged
 * left or opened with setOpen.
 */
package com.d.lib.slidelayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import kotlin.math.abs

class SlideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private var downX = 0f
    private var startScroll = 0
    var isOpen = false
        private set

    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val widthSpec = if (i == 0) widthMeasureSpec else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measureChild(child, widthSpec, heightMeasureSpec)
            height = maxOf(height, child.measuredHeight)
        }
        val width = if (childCount > 0) getChildAt(0).measuredWidth else 0
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val width = if (i == 0) r - l else child.measuredWidth
            child.layout(left, 0, left + width, b - t)
            left += width
        }
        scrollTo(if (isOpen) menuWidth else 0, 0)
    }

    /**
     * withAnim is ignored in this stub, so setOpen and a released drag jump straight to open or
     * shut, unlike the library, which slides the row when withAnim is true.
     */
    fun setOpen(open: Boolean, withAnim: Boolean) {
        isOpen = open
        scrollTo(if (open) menuWidth else 0, 0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            startScroll = scrollX
        }
        return ev.action == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > 16
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startScroll = scrollX
            }
            MotionEvent.ACTION_MOVE -> scrollTo((startScroll + (downX - event.x).toInt()).coerceIn(0, menuWidth), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setOpen(scrollX > menuWidth / 2, true)
        }
        return true
    }
}
