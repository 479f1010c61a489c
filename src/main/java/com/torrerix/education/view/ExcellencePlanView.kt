/*
 * Shows four plan-type panels plus a calendar plan layout, styled from JSON data and kept in step
 * with a date held in the view model. setDataJson parses the JSON into data, and initView then
 * wires the listeners and applies the styling, so data must be set before initView for it to take
 * effect. Most date changes go through viewmodel.updateDate, and the dateLiveData observer reloads
 * the panels with each emitted date. The rollback calendar dialog writes selectedDate directly and
 * refreshes the layout and panels itself.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ExcellencePlanViewData
import com.torrerix.education.databinding.EducationViewExcellencePlanBinding
import com.torrerix.education.dialog.ExcellenceAddDialog
import com.torrerix.education.dialog.ExcellenceCalendarDialog
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import unnamed.StringDecoder

class ExcellencePlanView : JsonBaseView {

    /**
     * Inflated without a parent; the constructor attaches its root as this view's child.
     */
    val binding = EducationViewExcellencePlanBinding.inflate(
        LayoutInflater.from(
            context
        )
    )


    /**
     * Holds defaults until setDataJson receives non-blank JSON; bindPlanData reads it only once,
     * in initView, so later data changes do not restyle the view.
     */
    var data: ExcellencePlanViewData = ExcellencePlanViewData()
    val viewmodel = ExcellenceViewmodel()

    override fun initView() {
        bindListeners()
        bindPlanData()
    }

    fun resetView() {}

    override fun onRelease() {}

    /**
     * Blank input keeps the previous data; malformed JSON makes Gson throw rather than being
     * ignored.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            val gson = Gson()
            data = gson.fromJson(dataJson, ExcellencePlanViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    override fun onRefresh() {}

    constructor(context: Context) : this(context, null)
    /**
     * The one-argument constructor delegates here with a null attribute set, so the root is added
     * in both cases.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    /**
     * Panels type1 to type4 get labels 0 to 3 and start on the current selectedDate;
     * Color.parseColor throws if themeColor is not a parseable color string.
     */
    private fun bindPlanData() {
        data.run {
            binding.type1.setTypeLabel(0).setHighlightColor(Color.parseColor(StringDecoder.decode("")))
                .loadImage(type1.orEmpty()).loadDate(viewmodel.selectedDate)
            binding.type2.setTypeLabel(1).setHighlightColor(Color.parseColor(StringDecoder.decode("")))
                .loadImage(type2.orEmpty()).loadDate(viewmodel.selectedDate)
            binding.type3.setTypeLabel(2).setHighlightColor(Color.parseColor(StringDecoder.decode("")))
                .loadImage(type3.orEmpty()).loadDate(viewmodel.selectedDate)
            binding.type4.setTypeLabel(3).setHighlightColor(Color.parseColor(StringDecoder.decode("")))
                .loadImage(type4.orEmpty()).loadDate(viewmodel.selectedDate)
            binding.planLayout.setButtonColor(Color.parseColor(this.themeColor))
            binding.addPlan.setBgColor(Color.parseColor(this.themeColor))
            // A background image URL takes precedence; a gradient is applied only when both ends
            // are non-blank, otherwise no background is set.
            if (bgImgUrl.isNotBlank()) {
                binding.planLayout.setBgUrl(bgImgUrl)
                binding.type1.loadBackgroundImage(bgImgUrl)
                binding.type2.loadBackgroundImage(bgImgUrl)
                binding.type3.loadBackgroundImage(bgImgUrl)
                binding.type4.loadBackgroundImage(bgImgUrl)
            } else {
                if (bgColorStart.isNotBlank() && bgColorEnd.isNotBlank()) {
                    binding.planLayout.setGradientBackground(bgColorStart, bgColorEnd)
                    binding.type1.setBackgroundGradient(bgColorStart, bgColorEnd)
                    binding.type2.setBackgroundGradient(bgColorStart, bgColorEnd)
                    binding.type3.setBackgroundGradient(bgColorStart, bgColorEnd)
                    binding.type4.setBackgroundGradient(bgColorStart, bgColorEnd)
                }
            }
        }
    }

    private fun setDateData(date: Long) {
        binding.type1.loadDate(date)
        binding.type2.loadDate(date)
        binding.type3.loadDate(date)
        binding.type4.loadDate(date)
    }

    private fun bindListeners() {
        binding.planLayout.setItemCalendarClickListener {
            viewmodel.updateDate(it.date)
        }
        binding.planLayout.setRollBackClickListener {
            ExcellenceCalendarDialog(
                context,
                viewmodel.selectedDate,
                this@ExcellencePlanView,
                data.themeColor
            ) {
                // Assigned directly instead of through updateDate, so the plan layout and panels
                // are refreshed by hand on the next two lines.
                viewmodel.selectedDate = it
                binding.planLayout.setDate(viewmodel.selectedDate)
                setDateData(it)
            }.show()
        }
        binding.planLayout.setBackTodayClickListener {
            // Jumps to the start of the current day so the stored date matches day-start
            // timestamps.
            val date = CalendarUtil.getDayStart(System.currentTimeMillis())
            binding.planLayout.setDate(date)
            viewmodel.updateDate(date)
        }

        // Reloads all four panels with each emitted date for as long as this view's lifecycle is
        // active.
        viewmodel.dateLiveData.observe(this) {
            setDateData(it)
        }
        binding.addPlan.setOnClickListener {
            ExcellenceAddDialog(context, data.themeColor) {
                // The plan is stamped with the selected date before saving; updateDate is then
                // called with that same date so the observer reloads the panels.
                it.nowDate = viewmodel.selectedDate
                viewmodel.saveExcellencePlan(it, viewmodel.selectedDate, context)
                viewmodel.updateDate(viewmodel.selectedDate)
            }.show()
        }
    }
}
