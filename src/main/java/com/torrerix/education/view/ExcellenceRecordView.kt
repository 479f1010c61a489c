/*
 * Lists one date's plans of a single type, newest first, and lets a tap on an item's border text
 * restamp that plan and save it. loadDate remembers the date, loads the date-keyed plan map from
 * the viewmodel and passes that date's list to showRecords, which filters it by type and reverses
 * it. A click reloads the map, updates the plan, saves the map and calls loadDate again. Most
 * setters return this so calls can chain, and type should be set before loadDate because filtering
 * reads it.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ExcellenceRecordAdapter
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationViewExcellenceRecordBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel

import unnamed.ImageLoader2
import unnamed.StringDecoder

class ExcellenceRecordView(context: Context,attr: AttributeSet?) : FrameLayout(context,attr) {
    constructor(context: Context):this(context,null)
    val binding = EducationViewExcellenceRecordBinding.inflate(LayoutInflater.from(context))
    val adapter = ExcellenceRecordAdapter()
    val viewmodel = ExcellenceViewmodel()
    /**
     * Key for the plan map, which must equal a stored key exactly; defaults to the current time.
     */
    var date = System.currentTimeMillis()
    /**
     * Filter applied in showRecords; defaults to 0.
     */
    var type = 0
    init {
        addView(binding.root)
    }
    private fun initRecyclerView(){
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.addChildClickViewIds(R.id.border_tv)
        adapter.setOnItemChildClickListener{
            adapter, view, position ->
            if (view.id == R.id.border_tv) {
                // 获取当前日期的计划
                val plan = adapter.data[position] as ExcellencePlanData
                // Loads the stored map afresh, so the save writes back every date, not just the
                // shown list.
                val plans = viewmodel.loadExcellencePlans(context)
                val currentPlans = plans[date] ?: mutableListOf()
                // 在数据中找到要修改的记录
                if (currentPlans.isNotEmpty()) {
                    // 找到当前点击的项目并更新它
                    val currentIndex = currentPlans.indexOf(plan)
                    if (currentIndex != -1) {
                        // 修改当前点击的记录
                        plan.planDate = System.currentTimeMillis()
                        currentPlans[currentIndex] = plan
                        plans[date] = currentPlans // 更新数据源中的对应日期

                        // 持久化修改
                        viewmodel.savePlanMap(plans, context)
                        // 刷新UI
                        loadDate(date)
                    }
                }
            }
        }
    }
    fun loadDate(date: Long):ExcellenceRecordView{
        this.date = date
        // 获取当前日期的计划
        val plans = viewmodel.loadExcellencePlans(context)
        val currentPlans = plans[date]
        // A date with no entry gives an empty list, which shows the icon.
        showRecords(currentPlans?: mutableListOf())
        return this
    }

    fun setTypeLabel(type: Int):ExcellenceRecordView{
        this.type = type
        // Values outside 0..3 leave the title as it is, though filtering still uses them.
        when(type){
            0 -> binding.title.text = StringDecoder.decode("")
            1 -> binding.title.text = StringDecoder.decode("")
            2 -> binding.title.text = StringDecoder.decode("")
            3 -> binding.title.text = StringDecoder.decode("")
        }
        return this
    }
    fun setBackgroundGradient(startColor: String, endColor: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
        )
        binding.root.background = gradientDrawable
    }
    fun loadBackgroundImage(url: String):ExcellenceRecordView{
        GlideUtils.loadBackground(url, binding.root)
        return this
    }
    fun setHighlightColor(color: Int):ExcellenceRecordView{
        binding.titleBottomBg.setBackgroundColor(color)
        return this
    }
    fun loadImage(url: String):ExcellenceRecordView{
        // Uses the application context for the loader.
        val imgLoader = ImageLoader2.with(context.applicationContext)
        imgLoader.load(url).into(binding.icon)
        return this
    }
    fun showRecords(planList: List<ExcellencePlanData>):ExcellenceRecordView{
        //筛选条件
        val filterList = mutableListOf<ExcellencePlanData>()
        planList.forEach {
            if (it.type == type) {
                filterList.add(it)
            }
        }
        // 倒序显示
        val mutableList = filterList.reversed()
        if (mutableList.isEmpty()) {
            // 清空适配器
            adapter.setList(mutableList)
            binding.icon.visibility = View.VISIBLE
        }else{
            // INVISIBLE hides the icon but keeps its layout space.
            binding.icon.visibility = View.INVISIBLE
            adapter.setList(mutableList)
        }
        return this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, setting the layout manager and click listener again.
        initRecyclerView()
    }


}
