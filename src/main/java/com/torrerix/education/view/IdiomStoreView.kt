/*
 * Shows a searchable list of idioms built from JSON. The host passes shared settings such as the
 * theme color through setDataJson, and the items through setDataListJson, where they are filtered.
 * initView then wires the click handlers and applyTheme, which also fills the adapter with the
 * filtered list. The data must therefore be set before initView for the list to appear. The search
 * button and each row click serialize the current data to JSON and start an activity with it.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.IdiomDetailActivity
import com.torrerix.education.activity.IdiomSearchActivity
import com.torrerix.education.adapter.IdiomStoreAdapter
import com.torrerix.education.databinding.EducationViewIdiomStoreBinding

import unnamed.StringDecoder

/**
 * 成语商店
 */
class IdiomStoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    // 视图绑定
    val binding = EducationViewIdiomStoreBinding.inflate(LayoutInflater.from(context)).also {
        // The binding is inflated without a parent, so its root is attached here; the binding
        // exists before any setter runs.
        addView(it.root)
    }

    override fun setViewJson(viewJson: String) {
    }

    // 通用数据
    private var commonData: ACommonData = ACommonData()

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous commonData, which starts as a default ACommonData.
        if(dataJson.isBlank()) return
        commonData = Gson().fromJson(dataJson, ACommonData::class.java)
    }

    /**
     * Assigning this after initView does not recolor anything, because applyTheme only runs from
     * initView.
     */
    var data: ACommonData
        get() = commonData
        set(value) {
            commonData = value
        }

    // 单项数据的集合
    private var storeDataList: MutableList<IdiomStoreData> = mutableListOf()

    override fun setDataListJson(dataListJson: String) {
        // A successful parse replaces the whole list, which is then filtered in place.
        if(dataListJson.isBlank()) return
        storeDataList = Gson().fromJson(
            dataListJson,
            object : TypeToken<List<IdiomStoreData>>() {}.type
        )

        // 过滤数据
        filterValidData()
    }

    // 适配器
    private var storeAdapter = IdiomStoreAdapter()

    override fun initView() {
        // 监听器
        setupListeners()
        // 应用主题颜色
        applyTheme()
    }

    override fun onResume() {
    }

    override fun onRelease() {
    }

    override fun onPause() {
    }

    private fun applyTheme() {
        val theme = commonData.themeColor
        // Color.parseColor throws IllegalArgumentException unless themeColor is a color string it
        // accepts, such as "#FF5722".
        binding.idiomSearch.setBackgroundColor(Color.parseColor(theme))

        if(storeDataList.isNotEmpty()) {
            storeAdapter.setList(storeDataList)
        }
    }

    private fun filterValidData() {
        storeDataList = storeDataList.filter {
            // A null field fails the check because a null `?.isNotBlank()` is not equal to true.
            // For example, a three-character name is dropped.
            it.name?.isNotBlank() == true && it.name!!.length == 4 && // 去掉不是四字成语的数据
                    it.explain?.isNotBlank() == true &&
                    it.name?.isNotBlank() == true &&
                    it.from?.isNotBlank() == true &&
                    it.example?.isNotBlank() == true
        }.toMutableList()
    }

    private fun setupListeners() {
        binding.idiomSearch.setOnClickListener {
            // 查询具体成语
            val intent = Intent(context, IdiomSearchActivity::class.java)
            // The trimmed query, the filtered list and the common data all travel as extras, so
            // the search screen needs no reload.
            intent.putExtra(StringDecoder.decode(""), binding.idiomEt.text.trim().toString())
            intent.putExtra(StringDecoder.decode(""),Gson().toJson(storeDataList))
            intent.putExtra(StringDecoder.decode(""),Gson().toJson(commonData))
            context.startActivity(intent)
        }

        binding.idiomRecycler.layoutManager = LinearLayoutManager(context)
        binding.idiomRecycler.adapter = storeAdapter

        // 跳转详情
        storeAdapter.setOnItemClickListener { _, _, position ->
            val data = storeDataList[position]
            val dataJson = Gson().toJson(data)
            val commonJson = Gson().toJson(commonData)
            val intent = Intent(context, IdiomDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), dataJson)
            intent.putExtra(StringDecoder.decode(""), commonJson)
            context.startActivity(intent)
        }
    }
}
