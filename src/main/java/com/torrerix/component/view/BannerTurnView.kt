/*
 * Shows a banner that the user pages by hand, built from a JSON list of items. setDataListJson
 * parses the list into dataList. initView then builds the adapter from it, attaches a circle
 * indicator and wires the two arrow images to step the page. The adapter gets the list held when
 * initView runs, so a list set afterwards never reaches the banner.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.BannerTurnAdapter
import com.torrerix.component.data.BannerTurnViewData
import com.torrerix.component.databinding.ComponentViewBannerTurnBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.banner.indicator.CircleIndicator

import unnamed.ImageLoader
import unnamed.StringDecoder

class BannerTurnView : JsonBaseView {

    /**
     * The binding is inflated without a parent, and the constructor adds its root as a child of
     * this view.
     */
    val binding: ComponentViewBannerTurnBinding = ComponentViewBannerTurnBinding.inflate(
        LayoutInflater.from(context)
    )

    private var dataList: List<BannerTurnViewData> = ArrayList()
    private lateinit var adapter: BannerTurnAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // Blank input keeps the empty list. Otherwise the anonymous TypeToken supplies the
            // generic List type that a plain class literal cannot carry to Gson.
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<BannerTurnViewData>>() {}.type)

        }
    }

    override fun setDataJson(dataJson: String) {
        // no use
    }

    override fun initView() {
        val context = context
        adapter = BannerTurnAdapter(dataList, context)
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(adapter)
            .setIndicator(CircleIndicator(context))
        // Auto loop is off and the banner is stopped, so pages change only through the arrow
        // listeners below.
        binding.banner.isAutoLoop(false)
        binding.banner.stop()

        ImageLoader.with(context.applicationContext).load(
            StringDecoder.decode("")
        ).into(binding.back)
        ImageLoader.with(context.applicationContext).load(
            StringDecoder.decode("")
        ).into(binding.up)

        // Moves one page forward from the current index, for example from 2 to 3, then reports the
        // click to the Sensors tracker.
        binding.up.setOnClickListener {
            val item = binding.banner.currentItem
            binding.banner.setCurrentItem(item + 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.back.setOnClickListener {
            val item = binding.banner.currentItem
            binding.banner.setCurrentItem(item - 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun loadState() {
        // no use
    }

    fun saveState() {
        // no use
    }

    override fun onRelease() {
    }
}
