/*
 * Builds a consult search screen from JSON: the setters fill a theme config and a consult list,
 * then initView wires the search button and builds one tab and one ConsultFragment page per
 * classify value. Grouping runs on an IO coroutine, while the tab strip and pager are attached on
 * the main thread and kept in step in both directions. Searching passes the query, list and config
 * to ConsultSearchActivity. Both setters must run before initView, since initData reads their
 * values only once.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ConsultSearchActivity
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationViewConsultSearchBinding
import com.torrerix.education.fragment.ConsultFragment
import com.torrerix.education.adapter.ConsultTabAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder
import unnamed.ToastHelper

class ConsultSearchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    private val binding = EducationViewConsultSearchBinding.inflate(LayoutInflater.from(context))
    private var consultList: MutableList<ConsultData> = mutableListOf()
    /**
     * Keyed by classify in insertion order, so tabs follow first appearance: classify A, B, A
     * gives tabs A and B, with A holding the first and third items.
     */
    private val groupedConsults = mutableMapOf<String, MutableList<ConsultData>>()
    private val tabAdapter = ConsultTabAdapter()
    private var searchViewData = ConsultSearchViewData()

    init {
        addView(binding.root)
    }

    private fun setupClickListener() {
        binding.searchBt.setOnClickListener {
            // Trimming sends a query of only spaces to the toast branch.
            val query = binding.searchEt.text.toString().trim()
            if (query.isNotBlank()) {
                val intent = Intent(context, ConsultSearchActivity::class.java)
                // The activity gets the full list and the config as JSON text rather than as
                // object references.
                val list = Gson().toJson(consultList)
                val data = Gson().toJson(searchViewData)
                intent.putExtra(StringDecoder.decode(""), query)
                intent.putExtra(StringDecoder.decode(""), list)
                intent.putExtra(StringDecoder.decode(""), data)
                context.startActivity(intent)
            } else {
                ToastHelper.show(context, StringDecoder.decode(""), 1000L)
            }
        }
    }

    private fun initData() {
        if (consultList.isNotEmpty()) {
            // Grouping and fragment creation run off the main thread, and views are touched only
            // inside the Main block below.
            lifecycleScope.launch(Dispatchers.IO) {
                val fragmentList = mutableListOf<Fragment>()
                val titleList = mutableListOf<String>()

                // 按classify分组
                consultList.forEach { consult ->
                    val existingList = groupedConsults.getOrPut(consult.classify) { mutableListOf() }
                    existingList.add(consult)
                    groupedConsults[consult.classify] = existingList
                }

                // 为每个分组创建一个ConsultFragment和对应的标题
                groupedConsults.forEach { (classify, consults) ->
                    fragmentList.add(ConsultFragment(consults, searchViewData))
                    titleList.add(classify)
                }

                withContext(Dispatchers.Main) {
                    binding.recycler.layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                    binding.recycler.adapter = tabAdapter
                    tabAdapter.setList(titleList)
                    tabAdapter.setOnItemClickListener { adapter, view, position ->
                        binding.viewpager.setCurrentItem(position, true)
                    }
                    // Pages return the prebuilt fragment instances by position, and the page count
                    // equals the number of distinct classify values.
                    binding.viewpager.adapter = object : FragmentStateAdapter(activity) {
                        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                            return fragmentList[position]
                        }

                        override fun getItemCount(): Int {
                            return fragmentList.size
                        }
                    }
                    // ViewPager2的页面切换监听
                    binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        // This syncs the other direction, so a swipe highlights the matching tab
                        // and scrolls the strip to keep it visible.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            tabAdapter.setSelectedPosition(position)
                            binding.recycler.scrollToPosition(position)
                        }
                    })
                }
            }
        }
        // These lines run at once, before the coroutine finishes. themeColor must be a string
        // Color.parseColor accepts, such as a #RRGGBB value, or the call throws.
        binding.searchBt.setBackgroundColor(Color.parseColor(searchViewData.themeColor))
        tabAdapter.setIndicatorColor(Color.parseColor(searchViewData.themeColor))
    }

    override fun initView() {
        setupClickListener()
        initData()
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // A blank string keeps the current config, which is the default instance unless set
            // earlier.
            searchViewData = Gson().fromJson(dataJson, ConsultSearchViewData::class.java)
        }
    }

    /**
     * View JSON is ignored, and the layout comes only from the inflated binding.
     */
    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // This replaces the list instead of appending to it. Blank input keeps the current
            // list, empty by default, and an empty list makes initData skip building tabs.
            consultList = Gson().fromJson(dataListJson, object : TypeToken<MutableList<ConsultData>>() {}.type)
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onRelease() {
    }
}
