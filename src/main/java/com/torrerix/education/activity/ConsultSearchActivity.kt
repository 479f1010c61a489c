/*
 * Filters a list of consult items passed in as JSON by a search text, shows the matches in a
 * RecyclerView through ConsultAdapter, and opens ConsultContentActivity when an item is tapped. An
 * initial search, taken from an intent extra, runs as soon as the data loads. Later searches come
 * from the search button and the edit text. searchResults is the one list that both the adapter
 * and the click handler use, so a tapped position maps directly to it. The theme and background
 * settings read here are forwarded unchanged as JSON to the detail screen.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationActivityConsultSearchBinding
import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.ToastHelper

class ConsultSearchActivity : BaseActivity<EducationActivityConsultSearchBinding>() {

    /**
     * Full unfiltered source list; it stays empty if the intent carries no list, and then every
     * search finds nothing.
     */
    private var allConsults: List<ConsultData> = ArrayList()
    private val adapter = ConsultAdapter()
    /**
     * Reused across searches: filterConsults clears and refills it in place, and click positions
     * index into it.
     */
    private var searchResults: MutableList<ConsultData> = ArrayList()
    /**
     * The default instance is kept when no config extra is given, so it can still be serialized
     * for the detail screen.
     */
    private var searchViewData: ConsultSearchViewData = ConsultSearchViewData()

    override fun inflateBinding(): EducationActivityConsultSearchBinding {
        return EducationActivityConsultSearchBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        setupView()
        initData()
    }

    private fun initData() {
        ImageLoader2.with(applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.nullIcon)
        // 获取搜索视图配置
        val searchViewDataJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""

        if (searchViewDataJson.isNotBlank()) {
            val data = Gson().fromJson(searchViewDataJson, ConsultSearchViewData::class.java)
            searchViewData = data
            // themeColor goes to Color.parseColor, which expects a color string such as "#RRGGBB".
            binding.searchButton.setBackgroundColor(Color.parseColor(data.themeColor))
            // 绑定背景
            BackgroundBinder.bindBackground(data, binding.root)
        }
        // 获取所有资讯数据
        val consultListJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""

        if (consultListJson.isNotBlank()) {
            allConsults = Gson().fromJson(consultListJson, object : TypeToken<List<ConsultData>>() {}.type)
        }
        // An empty extra makes filterConsults show the toast and leave the list as it was.
        val searchText = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        filterConsults(searchText) // 直接执行过滤
    }

    private fun setupView() {
        binding.back.setOnClickListener { finish() }
        binding.backText.setOnClickListener { finish() }
        // 搜索按钮点击事件
        binding.searchButton.setOnClickListener {
            // Trimmed, so input made only of whitespace counts as blank and triggers the toast
            // instead of a search.
            val searchText = binding.searchEdit.text.toString().trim()
            if (searchText.isBlank()) {
                ToastHelper.show(this, StringDecoder.decode(""), 1000L)
                return@setOnClickListener
            }
            filterConsults(searchText)
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val consultData = searchResults[position]
            val json = Gson().toJson(consultData)
            val searchViewDataJson = Gson().toJson(searchViewData)
            // Items with null or blank content do nothing when tapped, so only items that have
            // text open the detail screen.
            if (!consultData.content.isNullOrBlank()) {
                // 跳转到详情页面
                val intent = Intent(this, ConsultContentActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), json)
                    putExtra(StringDecoder.decode(""), searchViewDataJson)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Case-sensitive substring match against content or title, where null fields never match. For
     * example, "exam" matches the title "Final exam" but not "Exam schedule". Blank text returns
     * early without clearing the previous results.
     */
    private fun filterConsults(searchText: String) {
        if (searchText.isBlank()) {
            ToastHelper.show(this, StringDecoder.decode(""), 1000L)
            return
        }
        // 过滤资讯列表
        searchResults.clear()
        for (consult in allConsults) {
            if (consult.content?.contains(searchText) == true ||
                consult.title?.contains(searchText) == true) {
                searchResults.add(consult)
            }
        }

        // Both branches pass the same list to the adapter. Only the empty-state group differs: it
        // is shown when nothing matched and hidden otherwise.
        if (searchResults.isEmpty()) {
            adapter.setList(searchResults)
            binding.group.visibility = View.VISIBLE
        } else {
            adapter.setList(searchResults)
            binding.group.visibility = View.GONE
        }
    }
}
