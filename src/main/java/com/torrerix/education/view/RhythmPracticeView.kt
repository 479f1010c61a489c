/*
 * Shows a rhythm-practice card with three mode entries and figures for today's practice, total
 * practice and days practiced. setDataJson parses the card data. initView adds the layout, wires
 * the entries and applies the theme color and images from that data, so setDataJson has to run
 * before it. onResume recomputes the figures from the records that RhythmPracticeViewModel loads.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.RhythmPracticeActivity
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationViewPhythmPracticeBinding
import com.torrerix.education.viewmodel.RhythmPracticeViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ImageLoader
import unnamed.StringDecoder

class RhythmPracticeView : JsonBaseView {

    private val binding = EducationViewPhythmPracticeBinding.inflate(LayoutInflater.from(context))
    private lateinit var data: RhythmPracticeViewData

    /** 当天对应的时间键，用于从练习时长表中查今日数据 */
    private val todayStartMillis = CalendarUtil.getDayStart(System.currentTimeMillis())

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The figures are rebuilt from freshly loaded records on every resume, not cached.
     */
    override fun onResume() {
        refreshStats()
    }

    override fun initView() {
        addView(binding.root)
        bindClickListeners()
        applyTheme()
    }

    /** 绑定三个入口的点击事件，点击后跳转练习页并传入数据和对应模式（1、2、3） */
    private fun bindClickListeners() {
        // Each entry sends the same parsed data plus its own mode number. The click is reported to
        // the analytics helper after the activity has been started.
        binding.container1View.setOnClickListener { v ->
            val intent = Intent(context, RhythmPracticeActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), 1)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.container2View.setOnClickListener { v ->
            val intent = Intent(context, RhythmPracticeActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), 2)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.container3View.setOnClickListener { v ->
            val intent = Intent(context, RhythmPracticeActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), 3)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 从 [RhythmPracticeViewModel] 读取并汇总节奏练习时长，
     * 更新今天练习时长、总时长和练习天数三项数据。
     */
    private fun refreshStats() {
        val viewModel = RhythmPracticeViewModel()
        // The map is looked up by todayStartMillis, which is fixed when the view is created, so a
        // view kept past midnight still reads the day it was created on.
        val totalTimeMap = viewModel.loadPracticeRecords(context)

        // 今天练习时长（毫秒 → 分钟）
        val todayMillis = totalTimeMap[todayStartMillis] ?: 0L
        // A missing entry for today counts as 0. For example, 90000 ms becomes 1.5 here.
        val todayMinutes = todayMillis / 60000.0
        binding.todayHourView.text = formatHours(todayMinutes)

        // 总练习时长（毫秒 → 分钟）
        val totalMillis = totalTimeMap.values.sum()
        // An empty map sums to 0 and shows the zero text.
        val totalMinutes = totalMillis / 60000.0
        binding.totalHourView.text = formatHours(totalMinutes)

        // 练习天数：统计时长 > 0 的天数
        val dayCount = totalTimeMap.entries.count { it.value > 0L }
        binding.totalDayView.text = dayCount.toString()
    }

    /** 格式化数字显示：整数去掉小数点 */
    private fun formatHours(hour: Double): String {
        // Exactly 0 gives a fixed decoded text. A whole value such as 30.0 prints as 30, and
        // anything else, such as 1.5, goes through a decoded format pattern.
        return if (hour == 0.0) {
            StringDecoder.decode("")
        } else if (hour % 1 == 0.0) {
            hour.toInt().toString()
        } else {
            String.format(StringDecoder.decode(""), hour)
        }
    }

    /** 应用主题色和配图到各个模式行 */
    private fun applyTheme() {
        // An unparseable color string makes Color.parseColor throw IllegalArgumentException, which
        // ends initView before the images load.
        val themeColor = Color.parseColor(data.themeColor)
        // 统一主题色应用到统计数字
        binding.totalDayView.setTextColor(themeColor)
        binding.todayHourView.setTextColor(themeColor)
        binding.totalHourView.setTextColor(themeColor)
        // 加载配图
        ImageLoader.with(context)
            .load(data.lowImgUrl)
            .into(binding.img1View)
        // The low, middle and high images fill rows 1, 2 and 3, matching the mode numbers sent by
        // the click handlers.
        ImageLoader.with(context)
            .load(data.middleImgUrl)
            .into(binding.img2View)
        ImageLoader.with(context)
            .load(data.highImgUrl)
            .into(binding.img3View)
    }

    override fun setDataJson(dataJson: String) {
        // Malformed JSON makes Gson throw JsonSyntaxException, leaving data unset on the first
        // call.
        data = Gson().fromJson(dataJson, RhythmPracticeViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onRelease() {
    }

}
