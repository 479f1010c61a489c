/*
 * Shows a Monday-to-Sunday week in a seven-column grid with a formatted date label above it.
 * Attaching the view sets up the grid and builds the current week. setDate can then rebuild the
 * strip for another time, but a call made before attachment is replaced by the current week.
 * buildWeek fills weekList, passes it to the adapter and selects the day that matches the given
 * time. The click listener maps a tapped position back into that same list. The other setters
 * change the background and button styles, or pass button taps to caller callbacks.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ExcellenceWeekAdapter
import com.torrerix.education.data.ExcellenceWeekData
import com.torrerix.education.databinding.EducationViewExcellenceCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.StringDecoder

class ExcellenceCalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    val binding = EducationViewExcellenceCalendarBinding.inflate(LayoutInflater.from(context))

    private val weekList = mutableListOf<ExcellenceWeekData>()
    private val weekAdapter = ExcellenceWeekAdapter()

    init {
        addView(binding.root)
    }

    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        val dateFormat = SimpleDateFormat(StringDecoder.decode(""))
        return dateFormat.format(date)
    }

    private fun initViews() {
        binding.dateTv.text = formatDate(System.currentTimeMillis())
        // Seven columns put the whole week in a single row.
        binding.recycler.layoutManager = GridLayoutManager(context, 7)
        binding.recycler.adapter = weekAdapter
    }

    private fun refreshWeek() {
        val time = System.currentTimeMillis()
        buildWeek(time)
    }

    fun setButtonColor(color: Int) {
        binding.rollbackPlan.setBackgroundColor(color)
    }

    fun setBgUrl(url: String) {
        // The image is loaded into the root view itself.
        GlideUtils.loadImage(url, binding.root)
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setGradientBackground(startColor: String, endColor: String) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        )

        // 将渐变背景应用到目标 View
        binding.root.background = gradientDrawable
    }

    fun setItemCalendarClickListener(callback: (ExcellenceWeekData) -> Unit) {
        weekAdapter.setOnItemClickListener { adapter, view, i ->
            weekAdapter.setSelectedPosition(i)
            // Position i is valid here because the adapter was given weekList itself.
            callback.invoke(weekList[i])
        }
    }

    fun setRollBackClickListener(callback: () -> Unit) {
        binding.rollbackPlan.setOnClickListener {
            callback.invoke()
        }
    }

    fun setBackTodayClickListener(callback: () -> Unit) {
        binding.backToday.setOnClickListener {
            callback.invoke()
        }
    }

    fun setDate(date: Long) {
        buildWeek(date)
        binding.dateTv.text = formatDate(date)
    }

    // Fills the list with the seven days of the week containing the given time, starting on Monday
    private fun buildWeek(time: Long) {
        weekList.clear()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first day, this moves back to that week's Monday. A Sunday, for
        // example, moves back six days.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        var todayIndex = 0
        var dayIndex = 0
        while (dayIndex < 7) {
            // The counter is incremented first, so the current day's position is dayIndex - 1.
            dayIndex++

            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DATE]
            // Comparing day starts means any time within the same day matches.
            if (CalendarUtil.getDayStart(time) == CalendarUtil.getDayStart(calendar.timeInMillis)) {
                todayIndex = dayIndex - 1
            }
            weekList.add(
                ExcellenceWeekData(
                    year, month, day,
                    CalendarUtil.getDayStart(calendar.timeInMillis)
                )
            )
            calendar.add(Calendar.DATE, 1)
        }
        weekAdapter.setList(weekList)
        // If no day matched, position 0 (Monday) stays selected.
        weekAdapter.setSelectedPosition(todayIndex)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // These run on every attach, so reattaching resets the strip and the label to today.
        initViews()
        refreshWeek()
    }
}
