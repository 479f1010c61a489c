/*
 * Shows one saying at a time from a list fetched through JsonViewModel, styled by theme data read
 * from JSON. setDataJson stores the theme. initView restores the saved index, applies colors and
 * images, requests the list and shows the current entry once it arrives. The control button
 * advances the index, which wraps to zero past the end. onPause stores the index so the next
 * initView resumes at the same saying.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.data.CleverSmartSayingShowData
import com.torrerix.component.data.CleverSmartSayingViewData
import com.torrerix.component.databinding.ComponentCleverSmartSayingViewBinding
import com.torrerix.component.viewmodel.JsonViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class CleverSmartSayingView : JsonBaseView {

    private val binding = ComponentCleverSmartSayingViewBinding.inflate(
        LayoutInflater.from(context)
    )
    private var showList: List<CleverSmartSayingShowData> = ArrayList()
    private var viewData: CleverSmartSayingViewData? = null
    /**
     * Index into showList. It persists across sessions through loadState and onPause, so it can
     * exceed the size of a newly loaded list until showCurrentItem wraps it.
     */
    private var currentIndex = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
    }

    private fun applyTheme() {
        // Both colors come from the data given to setDataJson, so that call must come before
        // initView.
        val theme = Color.parseColor(viewData?.themeColor)
        val bg = Color.parseColor(viewData?.docColor)

        ImageLoader.with(context).load(viewData?.docImgUrl)
            .into(binding.sayingTopDecorateImg)
        ImageLoader.with(context).load(viewData?.docImgUrl)
            .into(binding.sayingBtmDecorateImg)
        ImageLoader.with(context)
            .load(viewData?.titleImgUrl)
            .into(binding.sayingTopTitleImg)

        binding.sayingTopTitleText.setTextColor(theme)
        binding.sayingTopTitleOut.setTextColor(theme)
        binding.sayingTopTitleExplain.setTextColor(theme)
        binding.sayingBtmTitleText.setTextColor(theme)
        binding.sayingControl.setTextColor(theme)

        binding.sayingContentContainer.setBackgroundColor(bg)
        binding.sayingBtmContentContainer.setBackgroundColor(bg)

        getHttpData()
    }

    /**
     * Each call creates a new JsonViewModel and observes its dataList with this view as lifecycle
     * owner. Results arrive in onDataLoaded.
     */
    private fun getHttpData() {
        val model = JsonViewModel()
        model.dataList.observe(this) {
            onDataLoaded(it)
        }
        // The item class tells the model to parse entries into CleverSmartSayingShowData. The
        // model's own dataList is passed as the target that the observer above watches.
        model.loadList(
            StringDecoder.decode(""),
            1, 50,
            CleverSmartSayingShowData::class.java,
            model.dataList
        )
    }

    private fun onDataLoaded(it: List<CleverSmartSayingShowData>) {
        showList = it
        // An empty result replaces showList but leaves the previously shown text in place.
        if (it.isNotEmpty()) showCurrentItem()
    }

    @SensorsDataInstrumented
    private fun onRefreshClick(view: View) {
        currentIndex++
        showCurrentItem()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showCurrentItem() {
        binding.sayingBtmContentText.movementMethod =
            ScrollingMovementMethod.getInstance()
        if (showList.isNotEmpty()) {
            // Wraps an out-of-range index. With 50 items, a click that moves the index from 49 to
            // 50 shows item 0 again. A stored index beyond a shorter new list also restarts at 0.
            if (showList.size <= currentIndex) {
                currentIndex = 0
            }
            binding.sayingTopTitleText.text = (showList[currentIndex].idiom)
            binding.sayingTopTitleOutText.text = (showList[currentIndex].origin)
            binding.sayingTopTitleExplainText.text = (showList[currentIndex].explanation)
            binding.sayingBtmContentText.text = (showList[currentIndex].introduction)
        } else {
            // Nothing is loaded yet, so the text is filled later by onDataLoaded after this new
            // request.
            getHttpData()
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, CleverSmartSayingViewData::class.java)
    }

    override fun initView() {
        loadState()
        ImageLoader.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.sayingBtmTitleImg)

        applyTheme()
        showCurrentItem()

        binding.sayingControl.setOnClickListener {
            onRefreshClick(it)
        }
    }

    private fun loadState() {
        // Reads the index that onPause saved, or 0 when nothing was stored yet.
        currentIndex = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
    }

    override fun onPause() {
        MmkvManager.getInstance(context).putInt(StringDecoder.decode(""), currentIndex)
    }

    override fun onRelease() {
    }
}
