/*
 * Shows a month grid of check-in days and lets the user switch months and check in today. initView
 * reads the screen's theme data from the intent, gives the adapter the stored date map, and
 * observes the view model's selected date, redrawing the month each time it changes. Checking in
 * records today's day-start time together with the titles from loadDiaries, saves the whole map
 * and passes it to the adapter again.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.CheckInDateAdapter
import com.torrerix.education.data.CheckInDate
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationActivityCheckInDateBinding
import com.torrerix.education.viewmodel.CheckInDiaryViewModel
import unnamed.StringDecoder
import unnamed.TimeUtils2

/**
 * 打卡日历
 */
class CheckInDateActivity : BaseActivity<EducationActivityCheckInDateBinding>() {

    /**
     * Built directly, not through a ViewModel provider, so it is not kept when the activity is
     * recreated.
     */
    private val viewModel = CheckInDiaryViewModel()
    private lateinit var viewData: CheckInDiaryViewData
    private lateinit var adapter: CheckInDateAdapter
    /**
     * checkInToday keys entries by CalendarUtil.getDayStart.
     */
    private var dateMap: MutableMap<Long, CheckInDate> = mutableMapOf()

    override fun inflateBinding(): EducationActivityCheckInDateBinding {
        return EducationActivityCheckInDateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The cast throws if the extra is missing or of another type.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as CheckInDiaryViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.daka.setBackgroundColor(Color.parseColor(viewData.themeColor))
        adapter = CheckInDateAdapter(viewData)
        // Seven columns per row of the month grid.
        binding.recycler.layoutManager = GridLayoutManager(this, 7)
        binding.recycler.adapter = adapter
        dateMap = viewModel.loadDateMap(this)
        adapter.setCheckInMap(dateMap)

        // The month appears once selectedDate holds a value. The previous and next buttons change
        // it, and this observer redraws.
        viewModel.selectedDate.observe(this) { showMonth(it) }
        binding.back.setOnClickListener { finish() }
        binding.last.setOnClickListener { viewModel.moveToPreviousMonth() }
        binding.up.setOnClickListener { viewModel.moveToNextMonth() }
        binding.daka.setOnClickListener { checkInToday() }
    }

    private fun showMonth(date: Long) {
        binding.date.text = TimeUtils2.formatTimestampWide(date)
        TimeUtils2.setCalendarTime(date)
        // The year and month are read back through TimeUtils2 after its calendar is set to the
        // shown date.
        val (year, month) = TimeUtils2.currentYearMonthDay()
        adapter.setList(CalendarUtil.getMonthDates(year, month))
    }

    private fun checkInToday() {
        // Using the day's start means checking in twice on one day overwrites a single entry.
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val finished = viewModel.loadDiaries(this)
        // The titles of every diary loadDiaries returns are joined into one string for today.
        dateMap[today] = CheckInDate(finished.joinToString(StringDecoder.decode("")) { it.title }, 1)
        // The whole map is saved, then handed to the adapter again so today's mark shows.
        viewModel.saveDateMap(this, dateMap)
        adapter.setCheckInMap(dateMap)
    }
}
