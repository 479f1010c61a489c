/*
 * Shows three image tiles built from a JSON data payload, and each tile opens a different learning
 * activity. setDataJson fills viewData with Gson. initView then loads the three image URLs and
 * binds the click handlers, so the data must arrive before initView for the images to appear.
 * Every handler sends the same viewData to its target activity and then reports the click to the
 * analytics tracker.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ComponentClozeQuestionActivity
import com.torrerix.education.activity.ComponentTranslateActivity
import com.torrerix.education.activity.StepByEnglishActivity
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationViewEnglishBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepByEnglishView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * The layout is inflated without a parent and attached once in the init block, so it is in
     * place before initView runs.
     */
    private val binding: EducationViewEnglishBinding = EducationViewEnglishBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Stays null until setDataJson runs. While it is null, initView skips the image loads and the
     * launchers attach a null extra.
     */
    private var viewData: StepByEnglishViewData? = null

    override fun initView() {
        viewData?.let {
            ImageLoader2.with(context).load(it.stepByImgUrl).into(binding.footEnglishRoot)
            ImageLoader2.with(context).load(it.clozeImgUrl).into(binding.fillBlankRoot)
            ImageLoader2.with(context).load(it.translateImgUrl).into(binding.translateRoot)
        }
        // Holds the outer view because inside each click lambda 'it' is the clicked child, and the
        // launchers need both.
        val view = this
        binding.footEnglishRoot.setOnClickListener {
            openStepByEnglishActivity(view, it)
        }
        binding.fillBlankRoot.setOnClickListener {
            openClozeActivity(view, it)
        }
        binding.translateRoot.setOnClickListener {
            openTranslateActivity(view, it)
        }
    }

    override fun onRefresh() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Replaces any earlier data, but the images are not reloaded unless initView runs again.
        viewData = Gson().fromJson(dataJson, StepByEnglishViewData::class.java)
    }

    override fun onHide() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRelease() {

    }

    companion object {

        /**
         * Builds the intent from the view's context, attaches viewData under a decoded key and
         * starts the activity. The click is recorded only after startActivity returns.
         */
        @SensorsDataInstrumented
        private fun openStepByEnglishActivity(view: StepByEnglishView, it: View) {
            val stepByEnglishIntent = Intent(view.context, StepByEnglishActivity::class.java)
                    .putExtra(StringDecoder.decode(""), view.viewData)
            view.context.startActivity(stepByEnglishIntent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        @SensorsDataInstrumented
        private fun openTranslateActivity(view: StepByEnglishView, it: View) {
            val translateActivityIntent = Intent(view.context, ComponentTranslateActivity::class.java)
                    .putExtra(StringDecoder.decode(""), view.viewData)
            view.context.startActivity(translateActivityIntent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        /**
         * Follows the same steps for the cloze question activity. All three launchers use the same
         * decoded key for the data extra.
         */
        @SensorsDataInstrumented
        private fun openClozeActivity(view: StepByEnglishView, it: View) {
            val clozeActivityIntent = Intent(view.context, ComponentClozeQuestionActivity::class.java)
                    .putExtra(StringDecoder.decode(""), view.viewData)
            view.context.startActivity(clozeActivityIntent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
