/*
 * Shows a month grid of calendar days and tracks two days: the selected one, which gets a filled
 * background, and today, which gets a stroke outline. Each cell is matched to those days with
 * SameDayChecker, so only the calendar day counts, not the exact millisecond. A click on a greyed
 * cell compares its month with the month of the middle entry of the list and moves the view model
 * forward or back a month. After that it notifies the listener and marks the day selected. Every
 * setter replaces its value and redraws the whole list.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.databinding.EducationItemCalendarBinding
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar
import unnamed.SameDayChecker
import unnamed.StringDecoder

class CalendarAdapter(
    private val viewData: BaseJsonViewData,
    private val viewModel: ExtraTodoViewModel,
) :
    BaseViewBindingRecycleViewAdapter<EducationItemCalendarBinding>(
        EducationItemCalendarBinding::inflate
    ) {
    /**
     * Receives the clicked adapter position and that day's millis; while null, a click only
     * updates the selection.
     */
    private var onDateClickListener: ((Int, Long) -> Unit)? = null

    private var dates: MutableList<CalenderData.Date> = mutableListOf()
    /**
     * Starts at 0, so no cell is highlighted until a day is selected.
     */
    internal var selectedDate: Long = 0
    private var todayDate: Long = 1
    /**
     * Reused scratch Calendar; onDateClicked overwrites its time twice per click, so it holds no
     * lasting state.
     */
    private val calendar = Calendar.getInstance()

    fun setOnDateClickListener(listener: (Int, Long) -> Unit) {
        onDateClickListener = listener
    }

    override fun getItemCount(): Int = dates.size

    @SensorsDataInstrumented
    private fun onDateClicked(date: CalenderData.Date, index: Int, view: View) {
        calendar.timeInMillis = date.date
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1
        // The middle entry is taken as the month being shown, because greyed overflow days sit
        // only at the start and end of the grid; with 42 entries this is index 21.
        calendar.timeInMillis = dates[dates.size / 2].date
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        println(StringDecoder.decode("") + month + StringDecoder.decode("") + currentMonth)
        // Greyed-out days belong to a neighbouring month, so switch to it
        if (date.isGrey && month > currentMonth) {
            viewModel.nextMonth()
        } else if (date.isGrey && month < currentMonth) {
            viewModel.previousMonth()
        }
        // The listener runs before the selection changes, so a getSelectedDate call from it still
        // returns the previous day.
        onDateClickListener?.invoke(index, date.date)
        setSelectedDate(date.date)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDate(day: Long) {
        selectedDate = day
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDates(list: List<CalenderData.Date>) {
        dates = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun bindItem(binding: EducationItemCalendarBinding, position: Int) {
        super.bindItem(binding, position)
        // Color.parseColor throws IllegalArgumentException if the theme colour string cannot be
        // parsed.
        val themeColor = Color.parseColor(viewData.themeColor)
        val date = dates[position]
        binding.label.text = date.day.toString()
        binding.strokeView.setStrokeColor(Color.parseColor(StringDecoder.decode("")))
        // Branches are checked in order: a selected day gets the theme background whether or not
        // it is greyed; an unselected greyed day gets a fixed background; any other day has its
        // background hidden.
        when {
            SameDayChecker.isSameDay(selectedDate, date.date) && date.isGrey -> {
                binding.bgView.visibility = View.VISIBLE
                binding.label.setTextColor(Color.WHITE)
                binding.bgView.setBackgroundColor(themeColor)
            }
            !SameDayChecker.isSameDay(selectedDate, date.date) && date.isGrey -> {
                binding.bgView.visibility = View.VISIBLE
                binding.label.setTextColor(Color.WHITE)
                binding.bgView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }
            SameDayChecker.isSameDay(selectedDate, date.date) && !date.isGrey -> {
                binding.bgView.visibility = View.VISIBLE
                binding.label.setTextColor(Color.WHITE)
                binding.bgView.setBackgroundColor(themeColor)
            }
            else -> {
                binding.bgView.visibility = View.GONE
                binding.label.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

        // The today outline is set apart from the selection, so a selected today cell shows both.
        if (SameDayChecker.isSameDay(todayDate, date.date)) {
            binding.strokeView.visibility = View.VISIBLE
        } else {
            binding.strokeView.visibility = View.GONE
        }

        // The listener is set again on every bind, so it captures this bind's date and position.
        binding.root.setOnClickListener { onDateClicked(date, position, it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTodayDate(day: Long) {
        todayDate = day
        notifyDataSetChanged()
    }

    fun getSelectedDate() = selectedDate
}
