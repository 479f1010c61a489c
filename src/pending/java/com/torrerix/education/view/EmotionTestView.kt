/*
 * Shows a seven-column month calendar that marks days with saved emotion results, plus a button
 * that opens the emotion test screen. The view model's selected date decides which month is shown:
 * the previous and next buttons shift it, and its observer rebuilds the day list. Marks come from
 * loadEmotions, both when the view is set up and on each onRefresh. setDataJson must supply data
 * before initView runs, because the theme colour and the activity extra both read the lateinit
 * data field.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.EmotionTestActivity
import com.torrerix.education.adapter.EmotionTestAdapter
import com.torrerix.education.databinding.EducationViewEmotionTestBinding
import com.torrerix.education.viewmodel.EmotionTestViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Calendar
import unnamed.StringDecoder
import unnamed.TimeUtils2

class EmotionTestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent, so initView has to add its root as a child of this view.
     */
    private val binding = EducationViewEmotionTestBinding.inflate(LayoutInflater.from(context))
    private val viewModel = EmotionTestViewModel()
    /**
     * Worked out once, when the view is constructed, and used only to pick the first month shown.
     */
    private var currentDate = CalendarUtil.formatTimestampPlain(System.currentTimeMillis())

    private lateinit var data: BaseJsonViewData
    private lateinit var adapter: EmotionTestAdapter


    private fun initViews() {
        adapter = EmotionTestAdapter()

        binding.back.setOnClickListener { onLoadClick(it) }
        binding.up.setOnClickListener { onRefreshClick(it) }
        binding.start.setOnClickListener { openEmotionTestActivity(it) }
        // Seven columns, so each row of the grid holds one week.
        binding.recycler.layoutManager = GridLayoutManager(context, 7)
        binding.recycler.adapter = adapter
        adapter.setDateMarks(viewModel.loadEmotions(context))

        // setCalendarTime has to run before currentYearMonthDay, which reads back the year and
        // month just set; only those two values are used.
        viewModel.selectedDateData.observe(this) {
            binding.date.text = TimeUtils2.formatTimestampWide(it)
            TimeUtils2.setCalendarTime(it)
            val (year, month) = TimeUtils2.currentYearMonthDay()
            val list = CalendarUtil.getMonthDates(year, month)
            adapter.setList(list)
        }
        // Fills the first grid directly rather than through the observer.
        setTodayData(currentDate)
    }

    // 点击事件
    @SensorsDataInstrumented
    private fun onLoadClick(view: View) {
        viewModel.moveToPreviousMonth()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // 点击事件
    @SensorsDataInstrumented
    private fun onRefreshClick(view: View) {
        viewModel.moveToNextMonth()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun applyThemeColor() {
        binding.start.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    // Fills the calendar grid with the days of the month containing mDate
    private fun setTodayData(mDate:Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mDate
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so a March timestamp gives 2, which becomes 3 here.
        val month = calendar.get(Calendar.MONTH) + 1
        val dateMarks = CalendarUtil.getMonthDates(year, month)
        adapter.setNewInstance(dateMarks)
    }

    // 打开界面
    @SensorsDataInstrumented
    private fun openEmotionTestActivity(view: View) {
        val intent = Intent(context, EmotionTestActivity::class.java)
        // Hands the parsed data to the activity under a fixed key.
        intent.putExtra(StringDecoder.decode(""), data)
        context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun initView() {
        addView(binding.root)
        initViews()
        // Must follow setDataJson; otherwise reading data throws.
        applyThemeColor()
    }

    override fun onRelease() {
    }

    override fun setDataJson(dataJson: String) {
        val parsed: BaseJsonViewData? = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        // Gson returns null for empty input, and in that case the previous data is kept; malformed
        // JSON throws instead.
        if (parsed != null) data = parsed
    }

    override fun onRefresh() {
        // Updates only the marks; the month shown stays the same.
        val dateMarks = viewModel.loadEmotions(context)
        adapter.setDateMarks(dateMarks)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    fun onReset() {
    }
}
