/*
 * Renders a learning-plan page for the current month: a check-in button, a calendar grid of the
 * month's days, two rows of badges lit by counts, and an editable feeling note for the selected
 * day. JSON passed to setDataJson fills planData, and initView then wires listeners, builds the
 * calendar and paints everything from it, so setDataJson must come before initView for its values
 * to show. The viewmodel holds the filtered date list and loads and saves plans, while the adapter
 * holds the selected position and a date-keyed plan map that setData, saveFeel and
 * refreshLearnTime read. Saving a feeling, or a LiveDataHolder2 emission, reloads plans, updates
 * them and pushes them back into the adapter.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.LearnPlanAdapter
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.data.LearnPlanViewData
import com.torrerix.education.databinding.EducationViewLearnPlanBinding
import com.torrerix.education.viewmodel.LeanPlanViewmodel

import unnamed.BackgroundBinder
import unnamed.ColorUtils2
import unnamed.ImageLoader
import unnamed.LiveDataHolder2
import unnamed.StringDecoder
import unnamed.TimeUtils2
import unnamed.ToastHelper
import unnamed.setMaxLengthFilter

class LearnPlanView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    /**
     * Kotlin runs property initializers after the super call and before this body, so binding is
     * already inflated when its root is added here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    /**
     * Inflated without a parent; the root is attached in the constructor.
     */
    val binding = EducationViewLearnPlanBinding
        .inflate(LayoutInflater.from(context))
    val adapter = LearnPlanAdapter()
    val viewmodel = LeanPlanViewmodel()

    private var planData = LearnPlanViewData()
    /**
     * Assigning this only swaps the backing object; nothing is redrawn until refreshUi runs again.
     */
    var data: LearnPlanViewData
        get() = planData
        set(value) {
            planData = value
        }

    override fun setViewJson(viewJson: String) {
        // 不使用
    }

    /**
     * A blank string keeps the current planData, and malformed JSON makes Gson throw instead of
     * returning a default.
     */
    override fun setDataJson(dataJson: String) {
        if(dataJson.isNotBlank()){
            planData =  Gson().fromJson(dataJson,LearnPlanViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        // 不使用
    }

    /**
     * bindListeners also builds the calendar, so the calendar and today's details exist before
     * refreshUi paints colours and badges.
     */
    override fun initView() {
        bindListeners()
        refreshUi()
    }

    private fun setupCalendar() {
        // Eight columns per grid row.
        binding.recycler.layoutManager = GridLayoutManager(context, 8)
        binding.recycler.adapter = adapter

        // 获取日历数据
        val todayDd = TimeUtils2.currentYearMonthDay()
        // Start-of-day timestamp, comparable with each calendar date's date field when looking for
        // today.
        val todayTs = CalendarUtil.getDayStart(System.currentTimeMillis())
        viewmodel.dates = CalendarUtil.getMonthDates(todayDd.first, todayDd.second)
        // Days flagged grey are dropped, so positions in this list match adapter positions used by
        // setData, saveFeel and refreshLearnTime.
        viewmodel.dates = viewmodel.dates.filter { !it.isGrey }.toMutableList()

        // 设置日历数据
        var todayIndex = 0
        // If no day matches today, todayIndex stays 0 and the first listed day is selected.
        viewmodel.dates.forEachIndexed { index, date ->
            if(date.date==todayTs){
                todayIndex = index
            }
        }
        adapter.setList(viewmodel.dates)

        // 设置默认选中今天
        adapter.selectPosition(todayIndex)

        // 加载学习计划
        val plans = viewmodel.loadLearnPlans(context)
        // setData reads adapter.learnPlanMap, so plans are handed to the adapter before the first
        // setData call.
        adapter.updateLearnPlans(plans)
        setData(todayIndex)

        // Tapping a day moves the selection and shows that day's learning time and feeling.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition(position)
            setData(position)
        }
    }

    /**
     * 加载图标图片
     */
    private fun loadBadgeImages(){
        // Images are only loaded for reached tiers; lower tiers keep the grey images that
        // refreshUi requested earlier.
        val viewData = planData

        // 按数量点亮连续勋章
        val maxCount = viewmodel.getMaxCount(context)
        // Tiers at 3, 7 and 15: for example maxCount 8 passes the 7 test and lights continual1 and
        // continual2 but not continual3.
        if(maxCount>=15){
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl1).into(binding.continual1)
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl2).into(binding.continual2)
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl3).into(binding.continual3)
        }else if(maxCount>=7){
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl1).into(binding.continual1)
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl2).into(binding.continual2)
        }else if(maxCount>=3){
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl1).into(binding.continual1)
        }

        // 按数量点亮 correct 勋章
        val count = viewmodel.getCount(context)
        // Tiers at 10, 50 and 100: for example count 60 lights correct1 and correct2.
        if(count>=100){
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl1).into(binding.correct1)
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl2).into(binding.correct2)
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl3).into(binding.correct3)
        }else if(count>=50){
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl1).into(binding.correct1)
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl2).into(binding.correct2)
        }else if(count>=10){
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl1).into(binding.correct1)
        }

    }

    /**
     * 绑定事件
     */
    private fun bindListeners() {
        // 打卡按钮
        binding.plan.setOnClickListener {
            // Records today's check-in, then disables the button so it cannot be tapped again in
            // this view and re-evaluates badges against the new counts.
            viewmodel.recordPlan(context,true)
            binding.plan.text = StringDecoder.decode("")
            binding.plan.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.tv.text = "${StringDecoder.decode("")}${viewmodel.getDailyCount(context)}"
            binding.plan.isEnabled = false
            loadBadgeImages()
        }

        // 初始化日历
        setupCalendar()

        // 初始化编辑文本
        binding.feelEt.setMaxLengthFilter(200)

        // 编辑感受按钮
        binding.feelContent.setOnClickListener {
            // Shows the editor group in place of the read-only text, prefilled with the current
            // feeling.
            binding.group.visibility = VISIBLE
            binding.feelContent.visibility = GONE
            binding.feelEt.setText(binding.feelContent.text)
        }

        // 取消按钮
        binding.cancel.setOnClickListener {
            // Cancel hides the editor without touching the saved feeling or the displayed text.
            binding.group.visibility = GONE
            binding.feelContent.visibility = VISIBLE
        }

        // 保存按钮
        binding.save.setOnClickListener {
            val feel = binding.feelEt.text.toString().trim()
            // A blank entry shows a toast and leaves the editor open.
            if(feel.isBlank()){
                ToastHelper.show(context,StringDecoder.decode(""),1000L)
                return@setOnClickListener
            }
            // saveFeel reads the text from feelContent, so it is set before the call.
            binding.feelContent.text = feel
            saveFeel()
            binding.group.visibility = GONE
            binding.feelContent.visibility = VISIBLE
            ToastHelper.show(context,StringDecoder.decode(""),1000L)
        }

        // 数据变化时刷新勋章和学习时长
        LiveDataHolder2.liveData.observe(this){
            // Each emission recomputes badges and the selected day's learning time.
            loadBadgeImages()
            refreshLearnTime()
        }
    }

    private fun setData(index:Int){
        // index must be a valid position in viewmodel.dates; its date is the key into the
        // adapter's plan map.
        val date = viewmodel.dates[index].date
        Log.d(StringDecoder.decode(""),adapter.learnPlanMap.toString())
        val plan = adapter.learnPlanMap[date]
        val time = TimeUtils2.yearMonthDayOf(date)
        binding.date.text = "${time.second}"
        binding.dateDetail.text = "${time.second}${time.third}"

        // Without a plan for that day, a placeholder is shown and the feeling text is cleared.
        if(plan!=null){
            // learnTime is truncated, so 12.9 displays as 12.
            binding.learnTime.text = "${StringDecoder.decode("")}${plan.learnTime.toInt()}${StringDecoder.decode("")}"
            binding.feelContent.text = plan.feel
        }else{
            binding.learnTime.text = StringDecoder.decode("")
            binding.feelContent.text = ""
        }

    }

    private fun refreshLearnTime(){
        // -1 means no day is selected; the guard keeps dates from being indexed with it.
        if (adapter.selectedPosition != -1) {
            // 更新学习时长
            val plans = viewmodel.loadLearnPlans(context)
            var currentIndex = -1
            // If several plans share the date, the last one wins.
            plans.forEachIndexed { index, plan ->
                if (plan.date == viewmodel.dates[adapter.selectedPosition].date) {
                    currentIndex = index
                }
            }
            if (currentIndex != -1) {
                binding.learnTime.text = "${StringDecoder.decode("")}${plans[currentIndex].learnTime.toInt()}${StringDecoder.decode("")}"
            }

            // The adapter is refreshed even when the selected day has no plan.
            adapter.updateLearnPlans(plans)
        }
    }

    private fun saveFeel(){
        // Uses the current selection, which setupCalendar always sets, so the index is valid after
        // initView.
        val date = viewmodel.dates[adapter.selectedPosition].date
        val item = adapter.learnPlanMap[date]
        // An existing plan from the adapter map is changed in place; otherwise a new plan with 0.0
        // learning time is created for the date.
        val plan = item?.apply {
            feel = binding.feelContent.text.toString().trim()
        } ?: LearnPlanData(date, 0.0, binding.feelContent.text.toString().trim())

        // 保存修改
        val plans = viewmodel.loadLearnPlans(context)
        // Replaces the stored plan with the same date (the last match) or appends it, so saving
        // twice for one day does not add a second entry.
        var currentIndex = -1
        plans.forEachIndexed { index, it ->
            if(it.date==plan.date){
                currentIndex = index
            }
        }
        if(currentIndex!=-1){
            plans[currentIndex] = plan
        }else{
            plans.add(plan)
        }
        Log.d(StringDecoder.decode(""),plans.toString())
        adapter.updateLearnPlans(plans)
        // The adapter is updated before the list is persisted through the viewmodel.
        viewmodel.saveLearnPlans(context,plans)
    }

    private fun refreshUi(){

        // 显示数据
        binding.tv.text = "${StringDecoder.decode("")}${viewmodel.getDailyCount(context)}"

        // 打卡时间
        binding.planDate.text = "${TimeUtils2.formatTimestampCompact(System.currentTimeMillis())}"

        // planData and data are the same object, so both names below read the same values.
        val viewData = planData

        ImageLoader.with(context.applicationContext).load(viewData.planCardUrl).into(binding.planIv)

        // A null planUrl becomes an empty string before loading.
        val topImage = viewData.planUrl?:""
        GlideUtils.loadBackground(topImage,binding.topPlan)

        // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable
        // colour string.
        binding.plan.setBackgroundColor(Color.parseColor(data.themeColor))

        // Badge captions use the theme colour at 0.7 alpha.
        binding.continual1Tv.setTextColor(ColorUtils2.colorWithAlpha(data.themeColor,0.7f))
        binding.continual2Tv.setTextColor(ColorUtils2.colorWithAlpha(data.themeColor,0.7f))
        binding.continual3Tv.setTextColor(ColorUtils2.colorWithAlpha(data.themeColor,0.7f))
        binding.correct1Tv.setTextColor(ColorUtils2.colorWithAlpha(data.themeColor,0.7f))
        binding.correct2Tv.setTextColor(ColorUtils2.colorWithAlpha(data.themeColor,0.7f))
        binding.correct3Tv.setTextColor(ColorUtils2.colorWithAlpha(data.themeColor,0.7f))
        binding.rhombus.setPaintColor(Color.parseColor(data.themeColor))

        ImageLoader.with(context.applicationContext).load(viewData.honorUrl).into(binding.honorTopIv)
        ImageLoader.with(context.applicationContext).load(viewData.powerUrl).into(binding.powerTopIv)

        // 灰色勋章
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl1Grey).into(binding.continual1)
        // The grey images are requested before loadBadgeImages below, so lit badges are requested
        // later and replace them.
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl2Grey).into(binding.continual2)
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl3Grey).into(binding.continual3)
        ImageLoader.with(context.applicationContext).load(viewData.correctUrl1Grey).into(binding.correct1)
        ImageLoader.with(context.applicationContext).load(viewData.correctUrl2Grey).into(binding.correct2)
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl3Grey).into(binding.correct3)
        ImageLoader.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.continualIv)
        ImageLoader.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.correctIv)
        // Both badge row icons are tinted with the theme colour.
        binding.continualIv.setColorFilter(Color.parseColor(data.themeColor))
        binding.correctIv.setColorFilter(Color.parseColor(data.themeColor))

        binding.save.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.cancel.setTextColor(Color.parseColor(data.themeColor))

        // 加载勋章
        loadBadgeImages()

        // Both badge sections get their background from the same view data.
        BackgroundBinder.bindBackground(data, binding.honorLayout)
        BackgroundBinder.bindBackground(data, binding.powerLayout)

        // 今日已打卡时禁用按钮
        if (viewmodel.isPlanRecordedToday(context)) {
            // When today was already recorded, the button is disabled and restyled as it is after
            // a tap.
            binding.plan.isEnabled = false
            binding.plan.text = StringDecoder.decode("")
            binding.plan.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onRelease() {

    }

}
