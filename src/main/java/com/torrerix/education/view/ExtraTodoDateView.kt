package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.torrerix.component.util.CalendarUtil
import java.util.Calendar

/**
 * 周/日时间条：整条是所选日期所在的周（周日起）或当天，从其开始到最后一条待办的时间用选中色填充。
 */
class ExtraTodoDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class DisplayMode { Week, Day }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var displayMode = DisplayMode.Week
    private var barSelectedColor = Color.DKGRAY
    private var barBackgroundColor = Color.LTGRAY
    private var selectedDate = System.currentTimeMillis()
    private var lastDate = 0L

    fun setDisplayMode(mode: DisplayMode) {
        displayMode = mode
        invalidate()
    }

    fun setBarSelectedColor(color: Int) {
        barSelectedColor = color
        invalidate()
    }

    fun setBarBackgroundColor(color: Int) {
        barBackgroundColor = color
        invalidate()
    }

    fun setSelectedDate(date: Long) {
        selectedDate = date
        invalidate()
    }

    fun setLastDate(date: Long) {
        lastDate = date
        invalidate()
    }

    /** 已填充的比例：0 表示没有待办 */
    private fun filledFraction(): Float {
        if (lastDate <= 0) return 0f
        val start = Calendar.getInstance().apply {
            timeInMillis = CalendarUtil.getDayStart(selectedDate)
            if (displayMode == DisplayMode.Week) add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK))
        }
        val end = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, if (displayMode == DisplayMode.Week) 7 else 1) }
        return ((lastDate - start.timeInMillis).toFloat() / (end.timeInMillis - start.timeInMillis)).coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = barBackgroundColor
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, paint)
        paint.color = barSelectedColor
        canvas.drawRoundRect(0f, 0f, width * filledFraction(), height.toFloat(), radius, radius, paint)
    }
}
