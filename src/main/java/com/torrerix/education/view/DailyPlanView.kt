/*
 * Shows a daily study plan screen: a check-in button with a running count, streak badges, a
 * calendar grid of the current month, and a per-day study time and editable note. initView wires
 * listeners first, which builds the calendar and starts a once-a-second loop, then binds theme
 * colours and images from the parsed JSON data. Each tick adds the time elapsed since the last
 * tick to today's stored record and refreshes the adapter. Selecting a calendar day shows that
 * day's stored time and note, and saving a note merges it into the stored list by date.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2
import unnamed.ToastHelper
import unnamed.setMaxLengthFilter

class DailyPlanView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent and attached in init, so the layout's root params are not applied
     * from a parent.
     */
    val binding = EducationViewLearnPlanBinding.inflate(LayoutInflater.from(context))
    val adapter = LearnPlanAdapter()
    val viewmodel = LeanPlanViewmodel()
    /**
     * Replaced by setDataJson; until then the defaults of LearnPlanViewData are used for colours
     * and image URLs.
     */
    var data = LearnPlanViewData()

    /**
     * Start of the interval not yet counted; recordLearnTime resets it after each save so every
     * interval is added only once.
     */
    var startTimeStamp = System.currentTimeMillis()

    init {
        addView(binding.root)
    }

    private fun bindViews() {
        val ctx: Context = context
        val appCtx = ctx.applicationContext

        // Shows the check-in count from the viewmodel; the plan click handler rewrites it the same
        // way after recording.
        binding.tv.text = StringDecoder.decode("") + viewmodel.getDailyCount(ctx) + ""
        binding.planDate.text = TimeUtils2.formatTimestampCompact(System.currentTimeMillis()).toString()
        ImageLoader2.with(appCtx).load(data.planCardUrl).into(binding.planIv)
        val planUrl = data.planUrl ?: ""
        GlideUtils.loadBackground(planUrl, binding.topPlan)

        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable colour
        // string.
        binding.plan.setBackgroundColor(android.graphics.Color.parseColor(data.themeColor))
        binding.rhombus.setPaintColor(android.graphics.Color.parseColor(data.themeColor))
        ImageLoader2.with(appCtx).load(data.honorUrl).into(binding.honorTopIv)
        ImageLoader2.with(appCtx).load(data.powerUrl).into(binding.powerTopIv)

        // Grey badges go in first; loadContinualImages then loads the coloured ones for the streak
        // levels reached, and unreached levels stay grey.
        ImageLoader2.with(appCtx).load(data.continualUrl1Grey).into(binding.continual1)
        ImageLoader2.with(appCtx).load(data.continualUrl2Grey).into(binding.continual2)
        ImageLoader2.with(appCtx).load(data.continualUrl3Grey).into(binding.continual3)
        ImageLoader2.with(appCtx).load(StringDecoder.decode("")).into(binding.continualIv)
        ImageLoader2.with(appCtx).load(StringDecoder.decode("")).into(binding.correctIv)

        binding.save.setBackgroundColor(android.graphics.Color.parseColor(data.themeColor))
        binding.cancel.setTextColor(android.graphics.Color.parseColor(data.themeColor))
        loadContinualImages()

        BackgroundBinder.bindBackground(data, binding.honorLayout)
        BackgroundBinder.bindBackground(data, binding.powerLayout)

        //  今日已打卡
        if (viewmodel.isPlanRecordedToday(ctx)){
            // When today is already recorded the button is disabled so a second check-in cannot be
            // made.
            binding.plan.setEnabled(false)
            binding.plan.setText(StringDecoder.decode(""))
            binding.plan.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }

        binding.groupCorrect.visibility = View.GONE
    }

    /**
     * Picks how many badges to colour from the viewmodel's max count: 15 or more colours all
     * three, 7 to 14 the first two, 3 to 6 the first one, below 3 none. For example a count of 8
     * colours badges one and two and leaves the third grey.
     */
    private fun loadContinualImages(){
        val ctx: Context = context
        val res = data
        val continualCount = viewmodel.getMaxCount(ctx)
        when{
            continualCount >= 15 -> {
                ImageLoader2.with(ctx.applicationContext).load(res.continualUrl1).into(binding.continual1)
                ImageLoader2.with(ctx.applicationContext).load(res.continualUrl2).into(binding.continual2)
                ImageLoader2.with(ctx.applicationContext).load(res.continualUrl3).into(binding.continual3)
            }
            continualCount >= 7 -> {
                ImageLoader2.with(ctx.applicationContext).load(res.continualUrl1).into(binding.continual1)
                ImageLoader2.with(ctx.applicationContext).load(res.continualUrl2).into(binding.continual2)
            }
            continualCount >= 3 -> {
                ImageLoader2.with(ctx.applicationContext).load(res.continualUrl1).into(binding.continual1)
            }
        }
    }

    private fun updateData(){
        // Each pass hops to Main because both calls touch views, then waits one second on IO
        // before repeating.
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                withContext(Dispatchers.Main){
                    loadContinualImages()
                    recordLearnTime()
                }
                delay(1000)
            }
        }
    }

    /**
     * Adds the minutes since startTimeStamp to the stored record for the day of startTimeStamp. If
     * a record with that date exists, its note is kept and its time is added: a stored 10 plus
     * this interval's m becomes 10 + m and replaces it in place; otherwise a new record is
     * appended.
     */
    private fun recordLearnTime(){
        // No day selected yet, so nothing is recorded and startTimeStamp is not reset.
        if (adapter.selectedPosition == -1)
            return
        val data = LearnPlanData(
            CalendarUtil.getDayStart(startTimeStamp) ,
            TimeUtils2.durationOf(startTimeStamp, System.currentTimeMillis()).minute,
            ""
        )
        val ctx: Context = context
        val learnPlans = viewmodel.loadLearnPlans(ctx).apply {
            if (isEmpty())
                add(data)
            else {
                var changedIndex = -1
                // If several records share the date, all their times are summed and the last
                // matching index is replaced.
                forEachIndexed { index, learnPlanData ->
                    if (learnPlanData.date == data.date){
                        data.feel = learnPlanData.feel
                        data.learnTime += learnPlanData.learnTime
                        changedIndex = index
                    }
                }

                if (changedIndex != -1)
                    set(changedIndex, data)
                else {
                    this.add(data)
                }

            }
        }
        startTimeStamp = System.currentTimeMillis()
        viewmodel.saveLearnPlans(ctx, learnPlans)
        // Local data shadows the field here; the label is only refreshed when the selected day is
        // the recorded day.
        if (viewmodel.dates[adapter.selectedPosition].date == data.date)
            binding.learnTime.text = StringDecoder.decode("") + data.learnTime.toInt() + StringDecoder.decode("")
        adapter.updateLearnPlans(learnPlans)
    }

    private fun initListeners(){
        binding.plan.setOnClickListener {
            val ctx: Context = context
            // After recording, the count and badges are reloaded because the streak may have
            // crossed a threshold.
            viewmodel.recordPlan(ctx, true)
            binding.plan.setText(StringDecoder.decode(""))
            binding.plan.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.tv.text = StringDecoder.decode("") + viewmodel.getDailyCount(ctx) + ""
            binding.plan.setEnabled(false)

            loadContinualImages()
        }

        initCalendar()

        // Limits the note editor to 200 characters.
        binding.feelEt.setMaxLengthFilter(200)

        // Switches from the read-only note to the edit group, preloading the editor with the
        // current note.
        binding.feelContent.setOnClickListener {
            binding.group.visibility = View.VISIBLE
            binding.feelContent.visibility = View.GONE
            binding.feelEt.setText(binding.feelContent.text)
        }

        binding.cancel.setOnClickListener {
            binding.group.visibility = View.GONE
            binding.feelContent.visibility = View.VISIBLE
        }

        binding.save.setOnClickListener {
            // A note that is empty after trimming is rejected with a short toast and nothing is
            // saved.
            if (binding.feelEt.text.toString().trim().isBlank()){
                ToastHelper.show(context, StringDecoder.decode(""), 1000L)
                return@setOnClickListener
            }
            binding.feelContent.text = binding.feelEt.text.toString().trim()
            saveFeel()
            binding.group.visibility = View.GONE
            binding.feelContent.visibility = View.VISIBLE
            ToastHelper.show(context, StringDecoder.decode(""), 1000L)
        }
        // Started last, after initCalendar has filled viewmodel.dates, which recordLearnTime
        // indexes by the selected position.
        updateData()
    }

    private fun saveFeel() {
        val ctx: Context = context
        val date = viewmodel.dates[adapter.selectedPosition].date
        // An existing record for the selected date is changed in place, keeping its time;
        // otherwise a new one is made with zero time.
        val newData = adapter.learnPlanMap[date]?.apply {
            feel = binding.feelContent.text.toString().trim()
        } ?: LearnPlanData(date, 0.0, binding.feelContent.text.toString().trim())

        val newPlans = viewmodel.loadLearnPlans(ctx)
        var changedPos = -1
        newPlans.forEachIndexed { index, learnPlanData ->
            if (learnPlanData.date == newData.date){
                changedPos = index
            }
        }
        if (changedPos != -1)
            newPlans[changedPos] =  newData
        else
            newPlans.add(newData)

        // The adapter gets the merged list before it is stored.
        adapter.updateLearnPlans(newPlans)
        viewmodel.saveLearnPlans(ctx, newPlans)
    }

    private fun initCalendar(){
        val ctx: Context = context
        // Eight columns per row in the calendar grid.
        binding.recycler.layoutManager = GridLayoutManager(ctx, 8)
        binding.recycler.adapter = adapter
        val (year, month, _) = TimeUtils2.currentYearMonthDay()
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        // 显示指定月份
        viewmodel.dates = CalendarUtil.getMonthDates(
            year, month
        )
        // Grey days are dropped, so positions index only the dates left in viewmodel.dates.
        viewmodel.dates = viewmodel.dates.filter { !it.isGrey }.toMutableList()
        // Stays 0, the first shown day, when today is not in the list.
        var selectedPos = 0
        viewmodel.dates.forEachIndexed { index, theCalenderData ->
            if (theCalenderData.date == today)
                selectedPos = index
        }
        adapter.setList(viewmodel.dates)
        adapter.selectPosition(selectedPos)
        // Stored plans go to the adapter before setData, because setData reads
        // adapter.learnPlanMap.
        adapter.updateLearnPlans(viewmodel.loadLearnPlans(ctx))
        setData(selectedPos)
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            adapter.selectPosition(position)
            setData(position)
        }
    }

    /**
     * Fills the header and detail fields for the day at position. dateDetail joins the second and
     * third parts of the date triple as text, so 3 and 12 give "312". Days with no record show a
     * fixed text and an empty note.
     */
    private fun setData(position: Int){
        val date = viewmodel.dates[position].date
        Log.d(StringDecoder.decode(""), adapter.learnPlanMap.toString())
        val data = adapter.learnPlanMap[date]
        val triple = TimeUtils2.yearMonthDayOf(date)
        binding.date.text = triple.second.toString()
        binding.dateDetail.text = triple.second.toString() + triple.third.toString()
        if (data != null){
            binding.learnTime.text = StringDecoder.decode("") + data.learnTime.toInt() + StringDecoder.decode("")
            binding.feelContent.text = data.feel
        } else {
            binding.learnTime.text = StringDecoder.decode("")
            binding.feelContent.text = ""
        }
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    fun reset() {
    }

    override fun onRefresh() {
    }

    override fun initView() {
        // Listeners and the calendar are set up before bindViews applies colours and images from
        // data.
        initListeners()
        bindViews()
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previous data; malformed JSON makes Gson throw
        // JsonSyntaxException.
        if (dataJson.isNotBlank())
            data = Gson().fromJson(dataJson, LearnPlanViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }
}
