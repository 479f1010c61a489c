/*
 * Shows a title, a "more" button and a horizontally scrolling list of image items, all filled from
 * JSON. setDataJson parses the header data and setDataListJson parses the item list. initView then
 * wires up the RecyclerView and click handlers and pushes the stored values into the views, so
 * both setters need to run before it for their content to appear. Tapping an item or the more
 * button routes that entry's jumpUrl through UrlRouter, and nothing happens when the URL is null
 * or blank. setViewJson and the lifecycle hooks do nothing.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.HorizontalImgStyle1Adapter
import com.torrerix.component.data.HorizontalImgStyle1Data
import com.torrerix.component.data.HorizontalStyle1Data
import com.torrerix.component.databinding.ComponentViewHorizontalImageBinding
import unnamed.StringDecoder
import unnamed.UrlRouter

class HorizontalImgStyle1View @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated with no parent; the init block attaches its root as this view's only child.
     */
    val binding: ComponentViewHorizontalImageBinding = ComponentViewHorizontalImageBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts empty and is replaced only when setDataListJson receives non-blank JSON.
     */
    private var items: List<HorizontalImgStyle1Data> = arrayListOf()
    /**
     * Holds a default instance until setDataJson runs, so the title and the more-button handler
     * never see null.
     */
    private var data: HorizontalStyle1Data = HorizontalStyle1Data()
    private val adapter: HorizontalImgStyle1Adapter = HorizontalImgStyle1Adapter()

    init {
        addView(binding.root)
    }

    private fun bindListeners() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // The item is looked up in items at tap time, with the adapter position used as the index.
        adapter.setOnItemClickListener { _, _, position ->
            val jumpUrl = items[position].jumpUrl
            if (!jumpUrl.isNullOrBlank()) {
                UrlRouter.navigate(context, jumpUrl)
            }
        }
        binding.more.setOnClickListener {
            val jumpUrl = data.jumpUrl
            if (!jumpUrl.isNullOrBlank()) {
                UrlRouter.navigate(context, jumpUrl)
            }
        }
    }

    private fun bindData() {
        binding.title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.title.textSize = 16f
        binding.more.text = StringDecoder.decode("")
        binding.title.text = data.title
        // An empty list skips setList, so the adapter keeps whatever it already held.
        if (!items.isNullOrEmpty()) {
            adapter.setList(items)
        }
    }

    override fun initView() {
        bindListeners()
        bindData()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data rather than resetting it.
        if (!dataJson.isNullOrBlank()) {
            data = Gson().fromJson(dataJson, HorizontalStyle1Data::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (!dataListJson.isNullOrBlank()) {
            items = Gson().fromJson(dataListJson, object : TypeToken<List<HorizontalImgStyle1Data>>() {}.type)
        }
    }

    override fun onRefresh() {

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

}
