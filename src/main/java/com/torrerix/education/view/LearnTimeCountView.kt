/*
 * Shows a learning-time card with three parts: a title tinted with a theme color parsed from JSON,
 * a three-column legend grid filled from a fixed list, and a pie chart whose slices come from the
 * view model. setDataJson stores the parsed config. initView builds the grid and the title from
 * that config. onRefresh pulls the chart data and shows the placeholder image when that data is
 * empty. The title color is read in initView, so the data JSON must arrive first or the default
 * BaseJsonViewData theme color is used.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.PieChartAdapter
import com.torrerix.education.data.LearnTimeData
import com.torrerix.education.data.PieChartData
import com.torrerix.education.databinding.EducationViewLeanTimeCountBinding
import com.torrerix.education.viewmodel.LearnTimeCountViewmodel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class LearnTimeCountView(context: Context, attributeSet: AttributeSet?): JsonBaseView(context, attributeSet){
    /**
     * Inflated without a parent, and the init block below attaches its root; that works because
     * this property is initialized before that block runs.
     */
    val binding = EducationViewLeanTimeCountBinding.inflate(LayoutInflater.from(context))
    private val pieChartAdapter = PieChartAdapter()
    private val viewmodel  = LearnTimeCountViewmodel()
    private var viewData = BaseJsonViewData()

    /**
     * Replaces the chart's slices on every call and keeps the placeholder in step: an empty list
     * shows nullLearn and a list with any entries hides it.
     */
    private fun updatePieChart(){
        val list = viewmodel.getChartData(context)
        binding.chartView.setPieChartList(list)
        if(list.isEmpty()){
            binding.nullLearn.setVisibility(VISIBLE)
        }else{
            binding.nullLearn.setVisibility(GONE)
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onRefresh() {
        updatePieChart()
    }

    private val pieChartList = mutableListOf(
        PieChartData(0.3f, Color.parseColor(StringDecoder.decode("")), StringDecoder.decode("")),
        PieChartData(0.2f, Color.parseColor(StringDecoder.decode("")), StringDecoder.decode("")),
        PieChartData(0.4f, Color.parseColor(StringDecoder.decode("")), StringDecoder.decode("")),
        PieChartData(0.1f, Color.parseColor(StringDecoder.decode("")), StringDecoder.decode("")),
    )

    private val learnTimeList = mutableListOf(
        LearnTimeData(StringDecoder.decode(""), Color.parseColor(StringDecoder.decode(""))),
        LearnTimeData(StringDecoder.decode(""), Color.parseColor(StringDecoder.decode(""))),
        LearnTimeData(StringDecoder.decode(""), Color.parseColor(StringDecoder.decode(""))),
        LearnTimeData(StringDecoder.decode(""), Color.parseColor(StringDecoder.decode(""))),
    )

    init {
        addView(binding.root)
    }

    override fun initView() {
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(3, 20, 9, false))
        binding.recycler.adapter = pieChartAdapter
        // The legend entries come from the fixed learnTimeList and do not depend on the chart data
        // loaded in onRefresh.
        pieChartAdapter.setList(learnTimeList)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // can parse.
        binding.title.setTextColor(Color.parseColor(viewData.themeColor))

        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.nullLearn)
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous viewData instead of replacing it with an empty object.
        if (dataJson.isNotBlank()){
            viewData = Gson().fromJson(dataJson,BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    constructor(context: Context):this(context,null)
}
