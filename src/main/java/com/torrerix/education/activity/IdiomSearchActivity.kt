/*
 * Shows a searchable list of idioms that arrives as JSON in the launching intent, styled by a JSON
 * page-style object from the same intent. initView runs initLayout first, so the recycler, the
 * adapter and the click listeners exist before initData parses the extras and, when a keyword
 * extra is present, runs a first search. filterIdioms rebuilds filteredIdioms from allIdioms and
 * hands it to the adapter. An item click reads filteredIdioms by position and sends that idiom and
 * pageStyle, both serialized again, to IdiomDetailActivity.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.IdiomStoreAdapter
import com.torrerix.education.databinding.EducationActivitySearchIdiomBinding
import java.util.ArrayList
import unnamed.ImageLoader2
import unnamed.StringDecoder

class IdiomSearchActivity : BaseActivity<EducationActivitySearchIdiomBinding>() {

    /**
     * Attached to the recycler in initLayout; filterIdioms replaces its list on every search.
     */
    val adapter: IdiomStoreAdapter = IdiomStoreAdapter()
    /**
     * Stays empty unless the list extra is non-blank, and then every search finds nothing.
     */
    private var allIdioms: List<IdiomStoreData> = ArrayList()
    /**
     * Stays an empty ACommonData when no style extra arrives, yet it is still serialized and
     * passed to the detail page.
     */
    private var pageStyle: ACommonData = ACommonData()
    // 搜索结果数据列表
    private var filteredIdioms: MutableList<IdiomStoreData> = mutableListOf()

    override fun initView() {
        initLayout()
        // Must follow initLayout, because the keyword search inside initData calls
        // adapter.setList.
        initData()
    }

    override fun inflateBinding(): EducationActivitySearchIdiomBinding {
        return EducationActivitySearchIdiomBinding.inflate(LayoutInflater.from(this))
    }

    private fun initData() {
        // 加载空结果图标
        ImageLoader2.with(applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.nullIcon)

        val style = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        // 首次进入判断style有没数据
        if (style.isNotBlank()) {
            // 解析为ACommonData
            val dataObject = Gson().fromJson(style, ACommonData::class.java)
            // Kept so that item clicks can pass the same style on.
            pageStyle = dataObject

            // 如果有背景图，加载背景图
            if (dataObject.bgImgUrl?.isNotBlank() == true) {
                // A background image takes precedence, and the gradient is used only when no image
                // URL is set.
                GlideUtils.loadBackground(dataObject.bgImgUrl!!,binding.root)
            } else {
                // 如果有渐变色，加载渐变色背景
                if (dataObject.bgColorStart?.isNotBlank() == true && dataObject.bgColorEnd?.isNotBlank() == true) {
                    // Both colors must be non-blank; Color.parseColor throws
                    // IllegalArgumentException on a malformed string, and nothing here catches it.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            Color.parseColor(dataObject.bgColorStart),
                            Color.parseColor(dataObject.bgColorEnd)
                        )
                    )
                    binding.root.background = gradientDrawable
                }
            }

            // 设置主题色
            if(dataObject.themeColor?.isNotBlank() == true){
                binding.idiomSearchButton.setTextColor(Color.parseColor(dataObject.themeColor))
            }
        }

        // 获取成语列表数据
        val libraryListData =
            intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (libraryListData.isNotBlank()) {
            // 解析为List<IdiomStoreData>
            allIdioms = Gson().fromJson(
                libraryListData,
                object : TypeToken<List<IdiomStoreData>>() {}.type
            )
        }

        // 获取搜索关键字
        val searchIndexData =
            intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (searchIndexData.isNotBlank()) {
            // The keyword is put into the field, so pressing the search button repeats the same
            // search.
            binding.idiomSearch.setText(searchIndexData)
            // 根据搜索关键字直接过滤数据
            filterIdioms(searchIndexData)
        }
    }

    private fun initLayout() {
        binding.idiomBackImage.setOnClickListener { view: View? ->
            finish()
        }
        binding.idiomRecycler.layoutManager = LinearLayoutManager(this)
        binding.idiomRecycler.adapter = adapter
        // 设置 item 点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            // 获取点击的 item 数据
            val idiom = filteredIdioms[position]
            // 序列化数据对象
            val idiomStoreData = Gson().toJson(idiom)
            // 序列化总样式数据对象
            val style = Gson().toJson(pageStyle)
            // 创建跳转详情页的intent
            val intent = Intent(this, IdiomDetailActivity::class.java)
            // 用来传递idiomStoreData的key值
            intent.putExtra(StringDecoder.decode(""), idiomStoreData)
            // style的key值
            intent.putExtra(StringDecoder.decode(""), style)
            startActivity(intent)
        }

        // The field text is trimmed before matching, so leading and trailing spaces never reach
        // the pattern.
        binding.idiomSearchButton.setOnClickListener { view: View? ->
            // 模糊查询
            filterIdioms(binding.idiomSearch.text.trim().toString())
        }
    }

    /**
     * The pattern is rebuilt for each idiom. Regex.escape makes the query literal, so characters
     * such as "." or "*" in the input match only themselves. matches requires the whole name to
     * fit the pattern, not just a part of it.
     */
    private fun filterIdioms(query: String) {
        // 清空过滤后的结果
        filteredIdioms.clear()

        // 遍历 allIdioms 列表，找到符合条件的成语
        allIdioms.forEach { idiom ->
            // 检查成语名称是否与查询关键字匹配（模糊匹配）
            if (Regex(StringDecoder.decode("") + Regex.escape(query) + StringDecoder.decode("")).matches(idiom.name)) {
                filteredIdioms.add(idiom)
            }
        }

        // 更新适配器的列表
        adapter.setList(filteredIdioms)

        // The empty-state views depend on filteredIdioms alone and are set before the blank-query
        // override below.
        if(filteredIdioms.isEmpty()){
            binding.nullIcon.visibility = View.VISIBLE
            binding.nullText.visibility = View.VISIBLE
        }else{
            binding.nullIcon.visibility = View.GONE
            binding.nullText.visibility = View.GONE
        }

        // 仅在查询关键字为空时展示所有数据
        if (query.isBlank()) {
            // For a blank query this second setList replaces the filtered list, so the adapter
            // shows every idiom while filteredIdioms keeps whatever the blank pattern matched.
            adapter.setList(allIdioms)
        }
    }
}
