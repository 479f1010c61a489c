/*
 * Shows a timer card that switches between a placeholder and a banner of saved tasks, configured
 * from JSON by a host that drives the JsonBaseView callbacks. setDataJson parses the config into
 * timerData, initView attaches the layout, wires clicks and loads the add and edit icons, and
 * onRefresh rebuilds the banner from a fresh GoldTopViewModel task list. Every click opens
 * GoldTopTimerActivity with the parsed config plus a numeric flag, and the edit click also passes
 * the selected task and its index.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoldTopTimerActivity
import com.torrerix.education.adapter.GoldTopTimerBannerAdapter
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationViewGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import com.youth.banner.indicator.CircleIndicator
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GoldTopTimerView : JsonBaseView {

    private var currentIndex = 0

    private val binding = EducationViewGoldTopTimerBinding.inflate(
        LayoutInflater.from(context)
    )

    private var timerList = mutableListOf<GoldTopTimerData>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Set only by setDataJson and read by initView, the click handlers and refreshBanner, so
     * setDataJson has to run first or the lateinit access throws.
     */
    private lateinit var timerData: GoldTopTimerViewData

    private fun loadImages() {
        ImageLoader2.with(context)
            .load(timerData.addImgUrl)
            .into(binding.add)


        ImageLoader2.with(context)
            .load(timerData.editImgUrl)
            .into(binding.edit)
    }

    private fun bindClickListeners() {
        // Reloads the task list on each click rather than reusing the list the banner was built
        // from.
        binding.edit.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), timerData)
            intent.putExtra(StringDecoder.decode(""), 2)
            val vm = GoldTopViewModel()
            val list = vm.getTaskList(context)
            // With a single task the first entry and index 0 are sent without reading the banner
            // position.
            if (list.size == 1) {
                intent.putExtra(StringDecoder.decode(""), list[0])
                intent.putExtra(StringDecoder.decode(""), 0)
            } else {
                // Treats the banner's current item as one past the list index, so item 1 maps to
                // list[0].
                intent.putExtra(StringDecoder.decode(""), list[binding.banner.currentItem - 1])
                intent.putExtra(StringDecoder.decode(""), binding.banner.currentItem - 1)
            }
            context.startActivity(intent)
        }

        // The add and round buttons start the activity the same way, with flag 1 where edit passes
        // 2.
        binding.add.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), timerData)
            intent.putExtra(StringDecoder.decode(""), 1)
            context.startActivity(intent)
        }

        binding.round.setOnClickListener {
            val intent = Intent(context, GoldTopTimerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), timerData)
            intent.putExtra(StringDecoder.decode(""), 1)
            context.startActivity(intent)
        }
    }

    private fun setupViews() {
        bindClickListeners()
    }

    override fun initView() {
        addView(binding.root)

        setupViews()

        loadImages()
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
        refreshBanner()
    }

    /**
     * Gson builds the config directly from the JSON string, so malformed input fails here before
     * any view uses it.
     */
    override fun setDataJson(dataJson: String) {
        timerData = Gson().fromJson(dataJson, GoldTopTimerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {

    }

    fun refreshBanner() {
        val vm = GoldTopViewModel()
        val list = vm.getTaskList(context)
        // With no tasks the banner and its add and edit buttons are hidden, and the round image
        // with a tip is shown instead.
        if (list.size == 0) {
            binding.banner.visibility = GONE
            binding.add.visibility = GONE
            binding.edit.visibility = GONE
            ImageLoader2.with(context)
                .load(StringDecoder.decode(""))
                .into(binding.round)
            binding.round.visibility = VISIBLE
            binding.tip.visibility = VISIBLE
        } else {
            binding.banner.visibility = VISIBLE
            binding.add.visibility = VISIBLE
            binding.edit.visibility = VISIBLE
            binding.tip.visibility = GONE
            binding.round.visibility = GONE
            // A new adapter is set on every refresh, and the selected indicator takes its colour
            // from themeColor, which Color.parseColor rejects with an exception if it cannot parse
            // it.
            val adapter = GoldTopTimerBannerAdapter(timerData, list)
            binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(adapter)
                .setIndicator(CircleIndicator(context))
                .setIndicatorSelectedColor(Color.parseColor(timerData.themeColor))
                .setIndicatorNormalColor(Color.parseColor(StringDecoder.decode("")))
            // Auto-looping is turned off so the slide only changes when the user swipes.
            binding.banner.stop()
            binding.banner.isAutoLoop(false)
        }
    }
}
