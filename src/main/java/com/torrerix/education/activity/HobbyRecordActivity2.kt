/*
 * Shows one hobby's check-in record as a seven-column calendar for a month, with a header giving
 * the achieved count and a progress percentage for the current week or month. It takes its page
 * data and the hobby's index from the launching intent in initView, then reloads every hobby's
 * checks from the view model on each resume and redraws the header and the calendar. The back,
 * previous and next buttons call into the view model, and its observed selected date refills the
 * grid with that month's days. The edit button opens HobbyRecordActivity3 with the same page data
 * and index.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.HobbyDetailedAdapter
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationActivityHobbyRecord2Binding
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import java.util.Calendar
import unnamed.StringDecoder
import unnamed.TimeUtils2

class HobbyRecordActivity2 : BaseActivity<EducationActivityHobbyRecord2Binding>() {

    /**
     * Index into hobbyList of the hobby shown; it must be a valid index whenever hobbyList is
     * read, or the lookup throws IndexOutOfBoundsException.
     */
    private var dataIndex: Int = 0
    private lateinit var pageData: BaseJsonViewData
    private lateinit var detailAdapter: HobbyDetailedAdapter
    /**
     * Starts at the start of today, so the first calendar drawn in onResume is the current month.
     */
    private var selectedDate: Long =
        CalendarUtil.getDayStart(System.currentTimeMillis())

    private val viewModel = GoodDeedsRecordViewModel()

    private var hobbyList: List<HobbyCheckData> = arrayListOf()

    override fun initView() {

        // The serializable extra is required: if it is missing this throws NullPointerException,
        // and if it is another type the cast throws ClassCastException.
        pageData = (intent.getSerializableExtra(StringDecoder.decode(""))
            ?: throw NullPointerException(StringDecoder.decode(""))) as BaseJsonViewData

        GlideUtils.loadBackground(
            pageData.bgImgUrl,
            getBinding().root,
        )

        dataIndex = intent.getIntExtra(StringDecoder.decode(""), 0)

        detailAdapter = HobbyDetailedAdapter(pageData)
        // Seven columns, so the month's dates fall into week rows.
        val layoutManager = GridLayoutManager(this, 7)
        getBinding().recycler.layoutManager = layoutManager
        getBinding().recycler.adapter = detailAdapter

        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume rather than once, so the header and calendar reflect any check
        // records changed while the activity was paused.
        hobbyList = viewModel.loadHobbyChecks(this)

        updateHeaderViews()
        updateCalendar(selectedDate)
    }

    override fun inflateBinding(): EducationActivityHobbyRecord2Binding {
        return EducationActivityHobbyRecord2Binding.inflate(layoutInflater)
    }

    private fun bindListeners() {
        getBinding().back.setOnClickListener {
            onBackClick(this, it)
        }

        getBinding().last.setOnClickListener {
            onSaveClick(this, it)
        }

        getBinding().up.setOnClickListener {
            onResetClick(this, it)
        }

        getBinding().edit.setOnClickListener {
            openRecordDetail(this, it)
        }

        viewModel.selectedDateData.observe(this) {
            onDateChanged(this, it)
        }
    }

    private fun onBackClick(activity: HobbyRecordActivity2, v: View) {
        activity.finish()
    }

    private fun onSaveClick(activity: HobbyRecordActivity2, v: View) {
        // Asks the view model to move to the previous month; the grid changes only through the
        // selectedDateData observer.
        activity.viewModel.previousMonth()

    }

    private fun onResetClick(activity: HobbyRecordActivity2, v: View) {
        activity.viewModel.nextMonth()
    }

    private fun openRecordDetail(activity: HobbyRecordActivity2, v: View) {
        activity.startActivity(
            Intent(activity, HobbyRecordActivity3::class.java).apply {
                putExtra(StringDecoder.decode(""), pageData)
                putExtra(StringDecoder.decode(""), dataIndex)
                // The constant 1 is sent under its own extra key, next to the page data and the
                // hobby index.
                putExtra(StringDecoder.decode(""), 1)
            }
        )
    }

    private fun onDateChanged(activity: HobbyRecordActivity2, timestamp: Long) {
        activity.getBinding().date.text = TimeUtils2.formatTimestampWide(timestamp)

        TimeUtils2.setCalendarTime(timestamp)

        // The year and month of the calendar time just set decide which month's dates fill the
        // grid.
        val (year, month, day) = TimeUtils2.currentYearMonthDay()

        val days = CalendarUtil.getMonthDates(year, month)

        activity.detailAdapter.setList(days)
    }

    private fun updateHeaderViews() {
        val hobby = hobbyList[dataIndex]

        val progressView = getBinding().progress
        val text2View = getBinding().text2

        progressView.setFgColor(Color.parseColor(pageData.themeColor))
        text2View.setTextColor(Color.parseColor(pageData.themeColor))

        // Set hobby name
        getBinding().name.text = hobby.name;

        // Set achievement stats
        val (i1, i2) = if (hobby.isWeek) computeWeekStats(hobby) else computeMonthStats(hobby)

        // The label depends on whether the hobby is counted per week or per month.
        getBinding().text1.text = StringDecoder.decode(if (hobby.isWeek) "" else "")
        getBinding().text2.text = i1.toString()

        // A zero total gives 0 instead of dividing by zero, which would give NaN or Infinity; for
        // example 3 achieved of 4 gives 0.75, shown as "75%".
        val weight = if (i2 == 0) 0f else (i1.toFloat() / i2)

        getBinding().progress.setProgress(weight)
        getBinding().weight.setText((weight * 100).toInt().toString() + "%")

    }


    private fun updateCalendar(sourceDate: Long) {
        val calendar = Calendar.getInstance().apply {
            setTimeInMillis(sourceDate)
        }

        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so 1 is added to get a month from 1 to 12.
        val month = calendar[Calendar.MONTH] + 1

        val calendarData = CalendarUtil.getMonthDates(year, month)
        detailAdapter.setNewInstance(calendarData.toMutableList())
        // Set records
        detailAdapter.setDateCheckMap(hobbyList[dataIndex].map)
        detailAdapter.setHobbyData(hobbyList[dataIndex])

        // The date text is set only when a listed day's date equals sourceDate exactly; otherwise
        // it keeps its previous value.
        for (data in calendarData) {
            if (data.date == sourceDate) {
                getBinding().date.text = TimeUtils2.formatTimestampWide(data.date)
            }
        }
    }

    /**
     * Returns achieved days to target days for the current calendar month. For example, in a
     * 30-day month, slicing [5, 15, 31] gives a target of 2.
     */
    private fun computeMonthStats(hobby: HobbyCheckData): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        val maxDay = calendar.getActualMaximum(Calendar.DATE)

        val totalDays = hobby.slicing.count { it in 1..maxDay }

        // Get the start and end timestamps of calendar month
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis

        calendar.set(Calendar.DAY_OF_MONTH, maxDay)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val end = calendar.timeInMillis

        var achieveDays = 0
        for ((key, value) in hobby.map.entries) {
            // Only map entries whose timestamp lies inside the month, both bounds included, and
            // whose value is 1 count as achieved.
            if (key in start..end && value == 1) {
                achieveDays += 1
            }
        }

        return achieveDays to totalDays
    }

    /**
     * Returns achieved days to target days for the current Sunday-to-Saturday week. Unlike the
     * month count, the target is the full size of slicing, with no filtering.
     */
    private fun computeWeekStats(hobby: HobbyCheckData): Pair<Int, Int> {
        val totalDays = hobby.slicing.size
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // This is the step back to Sunday. On a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so
        // the offset is -3.
        val offset = if (dayOfWeek == Calendar.SUNDAY) 0 else -(dayOfWeek - Calendar.SUNDAY)

        // Get the start and end timestamps of calendar week
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis

        // Six days after the Sunday start is Saturday, which is set to 23:59:59.999 so the whole
        // last day is included.
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val end = calendar.timeInMillis

        var achieveDays = 0
        for ((key, value) in hobby.map.entries) {
            if (key in start..end && value == 1) {
                achieveDays += 1
            }
        }

        return achieveDays to totalDays
    }


}
