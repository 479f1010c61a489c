/*
 * Offers four question counts and a start button that opens ComputeQuestionActivity with the
 * chosen count, the lesson type and a background image URL. setDataJson stores the lesson data.
 * initView attaches the layout and runs the listener setup, which also copies a non-blank
 * background URL from that data, so the data must be set before initView for the URL to be passed
 * on. Each count button records its count and moves the highlight to itself, and start will not
 * launch until a count is picked.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.torrerix.component.activity.ComputeQuestionActivity
import com.torrerix.component.data.LessonAnsData
import com.torrerix.component.databinding.ComponentActivityComputechooseBinding
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageLoader2
import unnamed.StringDecoder

class LessonAnsView(context: Context, attr: AttributeSet? = null) :
    JsonBaseView(context, attr), View.OnClickListener {
    var data: LessonAnsData? = null

    val binding: ComponentActivityComputechooseBinding =
        ComponentActivityComputechooseBinding.inflate(LayoutInflater.from(context))
    private var selectedIndex = 1
    /**
     * Stays empty unless the lesson data has a non-blank URL when applyBackground runs, and is
     * passed unchanged to the question screen.
     */
    private var bgImgUrl = ""

    /**
     * Zero means no count has been chosen yet; the four count buttons set 10, 20, 40 or 60.
     */
    private var selectedCount = 0

    private fun initListeners() {
        // 点击后切换选中状态
        binding.computeTen.setOnClickListener(this)
        binding.computeTwenty.setOnClickListener(this)
        binding.computeFour.setOnClickListener(this)
        binding.computeSixty.setOnClickListener(this)
        binding.computeStart.setOnClickListener(this)
        // extraButton gets this listener but is hidden below, and a click on it matches no branch
        // in onClick, so only the tracking call runs.
        binding.extraButton.setOnClickListener(this)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.ivLessonBg)
        binding.tvEnterFeedback.text = StringDecoder.decode("")
        binding.extraButton.setVisibility(GONE)
        binding.extraView.setVisibility(GONE)
        applyBackground()
    }

    private fun applyBackground() {
        // Runs only when lesson data is present; without it the feedback text stays visible and
        // bgImgUrl keeps its previous value.
        data?.let { lessonAnsData ->
            if (!lessonAnsData.bgImgUrl.isNullOrBlank()) {
                bgImgUrl = lessonAnsData.bgImgUrl ?: ""
            }
            binding.tvEnterFeedback.setVisibility(INVISIBLE)
        }
    }

    /**
     * Clears the check mark and the highlighted background from all four count buttons, so exactly
     * one is marked after each selection.
     */
    private fun resetSelection() {
        binding.ivComputeChooseTen.setVisibility(GONE)
        binding.ivComputeChooseTwenty.setVisibility(GONE)
        binding.ivComputeChooseFour.setVisibility(GONE)
        binding.ivComputeChooseSixty.setVisibility(GONE)
        binding.computeTen.setBackgroundResource(R.drawable.round10_white)
        binding.computeTwenty.setBackgroundResource(R.drawable.round10_white)
        binding.computeFour.setBackgroundResource(R.drawable.round10_white)
        binding.computeSixty.setBackgroundResource(R.drawable.round10_white)
    }

    override fun initView() {
        addView(binding.root)
        initListeners()
    }

    constructor(context: Context) : this(context, null)

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, LessonAnsData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val jumpIntent = Intent(context, ComputeQuestionActivity::class.java)
        // The intent is built on every click, but only the start branch launches it; data?.type is
        // null when no lesson data was set.
        jumpIntent.putExtra(StringDecoder.decode(""), data?.type)
        // For example, tapping compute_four sets selectedCount to 40, clears all four buttons and
        // then marks only that one.
        if (v.id == R.id.compute_ten) {
            selectedCount = 10
            resetSelection()
            binding.ivComputeChooseTen.setVisibility(VISIBLE)
            binding.computeTen.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
        } else if (v.id == R.id.compute_twenty) {
            selectedCount = 20
            resetSelection()
            binding.ivComputeChooseTwenty.setVisibility(VISIBLE)
            binding.computeTwenty.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
        } else if (v.id == R.id.compute_four) {
            selectedCount = 40
            resetSelection()
            binding.ivComputeChooseFour.setVisibility(VISIBLE)
            binding.computeFour.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
        } else if (v.id == R.id.compute_sixty) {
            selectedCount = 60
            resetSelection()
            binding.ivComputeChooseSixty.setVisibility(VISIBLE)
            binding.computeSixty.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
        } else if (v.id == R.id.compute_start) {
            // The early return skips the tracking call at the end of the method, so the click is
            // tracked here before leaving.
            if (selectedCount == 0) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            jumpIntent.putExtra(StringDecoder.decode(""), selectedCount)
            jumpIntent.putExtra(StringDecoder.decode(""), bgImgUrl)
            // Each start with a chosen count launches a new screen, and the selection is kept, so
            // pressing start again sends the same count.
            context.startActivity(jumpIntent)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onRefresh() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

}
