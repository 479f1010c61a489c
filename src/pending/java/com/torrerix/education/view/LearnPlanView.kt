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
import unnamed.ColorUtils
import unnamed.ImageLoader
import unnamed.LiveDataHolder
import unnamed.StringDecoder
import unnamed.TimeUtils
import unnamed.ToastHelper
import unnamed.setMaxLengthFilter

class LearnPlanView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    val binding = EducationViewLearnPlanBinding
        .inflate(LayoutInflater.from(context))
    val adapter = LearnPlanAdapter()
    val viewmodel = LeanPlanViewmodel()

    private var planData = LearnPlanViewData()
    var data: LearnPlanViewData
        get() = planData
        set(value) {
            planData = value
        }

    override fun setViewJson(viewJson: String) {
        // 不使用
    }

    override fun setDataJson(dataJson: String) {
        if(dataJson.isNotBlank()){
            planData =  Gson().fromJson(dataJson,LearnPlanViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        // 不使用
    }

    override fun initView() {
        bindListeners()
        refreshUi()
    }

    private fun setupCalendar() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 8)
        binding.recyclerView.adapter = adapter

        // 获取日历数据
        val todayDd = TimeUtils.currentYearMonthDay()
        val todayTs = CalendarUtil.getDayStart(System.currentTimeMillis())
        viewmodel.dates = CalendarUtil.getMonthDates(todayDd.first, todayDd.second)
        viewmodel.dates = viewmodel.dates.filter { !it.isGrey }.toMutableList()

        // 设置日历数据
        var todayIndex = 0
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
        adapter.updateLearnPlans(plans)
        setData(todayIndex)

        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition(position)
            setData(position)
        }
    }

    /**
     * 加载图标图片
     */
    private fun loadBadgeImages(){
        val viewData = planData

        // 按数量点亮连续勋章
        val maxCount = viewmodel.getMaxCount(context)
        if(maxCount>=15){
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl1).into(binding.continual1Image)
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl2).into(binding.continual2Image)
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl3).into(binding.continual3Image)
        }else if(maxCount>=7){
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl1).into(binding.continual1Image)
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl2).into(binding.continual2Image)
        }else if(maxCount>=3){
            ImageLoader.with(context.applicationContext).load(viewData.continualUrl1).into(binding.continual1Image)
        }

        // 按数量点亮 correct 勋章
        val count = viewmodel.getCount(context)
        if(count>=100){
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl1).into(binding.correct1Image)
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl2).into(binding.correct2Image)
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl3).into(binding.correct3Image)
        }else if(count>=50){
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl1).into(binding.correct1Image)
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl2).into(binding.correct2Image)
        }else if(count>=10){
            ImageLoader.with(context.applicationContext).load(viewData.correctUrl1).into(binding.correct1Image)
        }

    }

    /**
     * 绑定事件
     */
    private fun bindListeners() {
        // 打卡按钮
        binding.planButton.setOnClickListener {
            viewmodel.recordPlan(context,true)
            binding.planButton.text = StringDecoder.decode("")
            binding.planButton.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.tipText.text = "${StringDecoder.decode("")}${viewmodel.getDailyCount(context)}"
            binding.planButton.isEnabled = false
            loadBadgeImages()
        }

        // 初始化日历
        setupCalendar()

        // 初始化编辑文本
        binding.feelInput.setMaxLengthFilter(200)

        // 编辑感受按钮
        binding.feelContentText.setOnClickListener {
            binding.mainGroup.visibility = VISIBLE
            binding.feelContentText.visibility = GONE
            binding.feelInput.setText(binding.feelContentText.text)
        }

        // 取消按钮
        binding.cancelButton.setOnClickListener {
            binding.mainGroup.visibility = GONE
            binding.feelContentText.visibility = VISIBLE
        }

        // 保存按钮
        binding.saveButton.setOnClickListener {
            val feel = binding.feelInput.text.toString().trim()
            if(feel.isBlank()){
                ToastHelper.show2(context,StringDecoder.decode(""),1000L)
                return@setOnClickListener
            }
            binding.feelContentText.text = feel
            saveFeel()
            binding.mainGroup.visibility = GONE
            binding.feelContentText.visibility = VISIBLE
            ToastHelper.show2(context,StringDecoder.decode(""),1000L)
        }

        // 数据变化时刷新勋章和学习时长
        LiveDataHolder.getLiveData().observe(this){
            loadBadgeImages()
            refreshLearnTime()
        }
    }

    private fun setData(index:Int){
        val date = viewmodel.dates[index].date
        Log.d(StringDecoder.decode(""),adapter.learnPlanMap.toString())
        val plan = adapter.learnPlanMap[date]
        val time = TimeUtils.yearMonthDayOf(date)
        binding.dateText.text = "${time.second}"
        binding.dateDetailText.text = "${time.second}${time.third}"

        if(plan!=null){
            binding.learnTimeText.text = "${StringDecoder.decode("")}${plan.learnTime.toInt()}${StringDecoder.decode("")}"
            binding.feelContentText.text = plan.feel
        }else{
            binding.learnTimeText.text = StringDecoder.decode("")
            binding.feelContentText.text = ""
        }

    }

    private fun refreshLearnTime(){
        if (adapter.selectedPosition != -1) {
            // 更新学习时长
            val plans = viewmodel.loadLearnPlans(context)
            var currentIndex = -1
            plans.forEachIndexed { index, plan ->
                if (plan.date == viewmodel.dates[adapter.selectedPosition].date) {
                    currentIndex = index
                }
            }
            if (currentIndex != -1) {
                binding.learnTimeText.text = "${StringDecoder.decode("")}${plans[currentIndex].learnTime.toInt()}${StringDecoder.decode("")}"
            }

            adapter.updateLearnPlans(plans)
        }
    }

    private fun saveFeel(){
        val date = viewmodel.dates[adapter.selectedPosition].date
        val item = adapter.learnPlanMap[date]
        val plan = item?.apply {
            feel = binding.feelContentText.text.toString().trim()
        } ?: LearnPlanData(date, 0.0, binding.feelContentText.text.toString().trim())

        // 保存修改
        val plans = viewmodel.loadLearnPlans(context)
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
        viewmodel.saveLearnPlans(context,plans)
    }

    private fun refreshUi(){

        // 显示数据
        binding.tipText.text = "${StringDecoder.decode("")}${viewmodel.getDailyCount(context)}"

        // 打卡时间
        binding.planDateText.text = "${TimeUtils.formatTimestampCompact(System.currentTimeMillis())}"

        val viewData = planData

        ImageLoader.with(context.applicationContext).load(viewData.planCardUrl).into(binding.planImage)

        val topImage = viewData.planUrl?:""
        GlideUtils.loadBackground(topImage,binding.topPlanLayout)

        binding.planButton.setBackgroundColor(Color.parseColor(data.themeColor))

        binding.continual1Text.setTextColor(ColorUtils.parseColorWithAlpha(data.themeColor,0.7f))
        binding.continual2Text.setTextColor(ColorUtils.parseColorWithAlpha(data.themeColor,0.7f))
        binding.continual3Text.setTextColor(ColorUtils.parseColorWithAlpha(data.themeColor,0.7f))
        binding.correct1Text.setTextColor(ColorUtils.parseColorWithAlpha(data.themeColor,0.7f))
        binding.correct2Text.setTextColor(ColorUtils.parseColorWithAlpha(data.themeColor,0.7f))
        binding.correct3Text.setTextColor(ColorUtils.parseColorWithAlpha(data.themeColor,0.7f))
        binding.rhombusView.setPaintColor(Color.parseColor(data.themeColor))

        ImageLoader.with(context.applicationContext).load(viewData.honorUrl).into(binding.honorTopImage)
        ImageLoader.with(context.applicationContext).load(viewData.powerUrl).into(binding.powerTopImage)

        // 灰色勋章
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl1Grey).into(binding.continual1Image)
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl2Grey).into(binding.continual2Image)
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl3Grey).into(binding.continual3Image)
        ImageLoader.with(context.applicationContext).load(viewData.correctUrl1Grey).into(binding.correct1Image)
        ImageLoader.with(context.applicationContext).load(viewData.correctUrl2Grey).into(binding.correct2Image)
        ImageLoader.with(context.applicationContext).load(viewData.continualUrl3Grey).into(binding.correct3Image)
        ImageLoader.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.continualImage)
        ImageLoader.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.correctImage)
        binding.continualImage.setColorFilter(Color.parseColor(data.themeColor))
        binding.correctImage.setColorFilter(Color.parseColor(data.themeColor))

        binding.saveButton.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.cancelButton.setTextColor(Color.parseColor(data.themeColor))

        // 加载勋章
        loadBadgeImages()

        BackgroundBinder.bindBackground(data, binding.honorLayout)
        BackgroundBinder.bindBackground(data, binding.powerLayout)

        // 今日已打卡时禁用按钮
        if (viewmodel.isPlanRecordedToday(context)) {
            binding.planButton.isEnabled = false
            binding.planButton.text = StringDecoder.decode("")
            binding.planButton.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    override fun onViewResume() {

    }

    override fun onViewPause() {

    }

    override fun onViewDestroy() {

    }

}
