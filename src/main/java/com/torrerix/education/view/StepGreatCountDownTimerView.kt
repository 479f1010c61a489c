/*
 * Shows a banner of stored countdown timers, or a single add prompt when there are none, with
 * buttons that open the timer activity in different modes. timerViewData is lateinit and initView,
 * onResume and every click read it, so setDataJson must run before any of them. initView attaches
 * the layout, sets the tip text, binds the three click handlers and loads the button images.
 * onResume then re-reads the task list from GoldTopViewModel and chooses which controls are
 * visible. Every launcher passes timerViewData and a mode number, and the detail launcher also
 * passes the selected task and its index.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepGreatCountDownTimerActivity
import com.torrerix.education.adapter.GoldTopTimerBannerAdapter
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationViewGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.youth.banner.indicator.CircleIndicator
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepGreatCountDownTimerView @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    private val binding: EducationViewGoldTopTimerBinding = EducationViewGoldTopTimerBinding.inflate(LayoutInflater.from(context))
    /**
     * Parsed by setDataJson. It supplies the image URLs, the theme color and the payload that
     * every launcher sends.
     */
    private lateinit var timerViewData: GoldTopTimerViewData
    private var position: Int = 0
    private var timerList: List<GoldTopTimerData> = ArrayList()

    override fun initView() {
        // The layout is attached here rather than at construction, so nothing is shown until
        // initView runs.
        addView(binding.root)
        initTitle()
        loadButtonImages()
    }

    private fun loadButtonImages() {
        ImageLoader2.with(context).load(timerViewData.addImgUrl).into(binding.add)
        ImageLoader2.with(context).load(timerViewData.editImgUrl).into(binding.edit)
    }

    private fun initTitle() {
        binding.tip.text = StringDecoder.decode("")
        bindClickListeners()
    }

    private fun bindClickListeners() {
        val view = this
        binding.edit.setOnClickListener {
            openTimerDetail(view, it)
        }
        binding.add.setOnClickListener {
            openEditTimer(view, it)
        }
        binding.round.setOnClickListener {
            openAddTimer(view, it)
        }
    }



    /**
     * Queries the list and rebuilds the adapter on every call, so tasks added or changed elsewhere
     * appear on the next resume.
     */
    override fun onResume() {
        val mTaskList = GoldTopViewModel().getTaskList(context)
        // With an empty list, the banner and both corner buttons are hidden. The round button is
        // shown with the add image, along with the tip text.
        if (mTaskList.size == 0) {
            binding.banner.visibility = View.GONE
            binding.add.visibility = View.GONE
            binding.edit.visibility = View.GONE
            ImageLoader2.with(context).load(timerViewData.addImgUrl).into(binding.round)
            binding.round.visibility = View.VISIBLE
            binding.tip.visibility = View.VISIBLE
        } else {
            binding.banner.visibility = View.VISIBLE
            binding.add.visibility = View.VISIBLE
            binding.edit.visibility = View.VISIBLE
            binding.tip.visibility = View.GONE
            binding.round.visibility = View.GONE
            val adapter = GoldTopTimerBannerAdapter(timerViewData, mTaskList)
            // Both indicator colors go through Color.parseColor, which throws
            // IllegalArgumentException on an unparseable string, so themeColor must be a valid
            // color string.
            binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(adapter)
                .setIndicator(CircleIndicator(context))
                .setIndicatorSelectedColor(Color.parseColor(timerViewData.themeColor))
                .setIndicatorNormalColor(Color.parseColor(StringDecoder.decode("")))
            // Stopping the banner and turning off auto loop after setup means pages change only
            // when the user swipes, so currentItem reflects the user's choice.
            binding.banner.stop()
            binding.banner.isAutoLoop(false)
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        timerViewData = Gson().fromJson(dataJson, GoldTopTimerViewData::class.java)
    }

    fun clearView() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    fun releaseView() {

    }

    companion object {

        @SensorsDataInstrumented
        private fun openTimerDetail(view: StepGreatCountDownTimerView, it: View) {
            val intent = Intent(view.context, StepGreatCountDownTimerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), view.timerViewData)
            intent.putExtra(StringDecoder.decode(""), 2)
            val mTaskList = GoldTopViewModel().getTaskList(view.context)
            // With exactly one task, the first task and index 0 are sent. Otherwise the banner's
            // current item is taken as one ahead of the list index: currentItem 3 selects
            // mTaskList[2] and sends index 2. The button that calls this is visible only after
            // onResume found at least one task.
            if (mTaskList.size == 1) {
                intent.putExtra(StringDecoder.decode(""), mTaskList[0])
                intent.putExtra(StringDecoder.decode(""), 0)
            } else {
                intent.putExtra(StringDecoder.decode(""), mTaskList[view.binding.banner.currentItem - 1])
                intent.putExtra(StringDecoder.decode(""), view.binding.banner.currentItem - 1)
            }
            view.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @SensorsDataInstrumented
        private fun openEditTimer(view: StepGreatCountDownTimerView, it: View) {
            val intent = Intent(view.context, StepGreatCountDownTimerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), view.timerViewData)
            // Sends mode 1, the same as openAddTimer, while the detail launcher sends 2. Neither
            // of these two launchers sends a task or an index.
            intent.putExtra(StringDecoder.decode(""), 1)
            view.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @SensorsDataInstrumented
        private fun openAddTimer(view: StepGreatCountDownTimerView, it: View) {
            val intent = Intent(view.context, StepGreatCountDownTimerActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), view.timerViewData)
            intent.putExtra(StringDecoder.decode(""), 1)
            view.context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
