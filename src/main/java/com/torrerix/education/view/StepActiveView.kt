/*
 * Builds a step-activity card: a node view fed four image pairs and motion settings, plus a start
 * button in the theme color that opens StepActiveActivity with the parsed data. setDataJson must
 * run before initView, because bindStepViews reads the lateinit data and would otherwise throw
 * UninitializedPropertyAccessException. Unlike the search cards, this card attaches its layout
 * root in initView, so it stays empty until then.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepActiveActivity
import com.torrerix.education.data.StepActiveViewData
import com.torrerix.education.databinding.EducationViewStepActiveBinding
import unnamed.StringDecoder

class StepActiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val viewBinding =
        EducationViewStepActiveBinding.inflate(LayoutInflater.from(context))

    private lateinit var stepActiveData: StepActiveViewData

    private fun bindStepViews() {
        viewBinding.nodeView.setAllLit(true)
        viewBinding.nodeView.setFallSpeed(10f)
        viewBinding.nodeView.setSpawnFrequency(350L)
        // Pairs are added in order 1 to 4, each with the unImgUrl value first and the imgUrl value
        // second.
        viewBinding.nodeView.addImagePair(stepActiveData.unImgUrl1,stepActiveData.imgUrl1)
        viewBinding.nodeView.addImagePair(stepActiveData.unImgUrl2,stepActiveData.imgUrl2)
        viewBinding.nodeView.addImagePair(stepActiveData.unImgUrl3,stepActiveData.imgUrl3)
        viewBinding.nodeView.addImagePair(stepActiveData.unImgUrl4,stepActiveData.imgUrl4)
        // Color.parseColor throws IllegalArgumentException for a themeColor it cannot parse, which
        // stops the bind before the click listener below is set.
        viewBinding.start.setTextColor(Color.parseColor(stepActiveData.themeColor))
        viewBinding.start.setOnClickListener {
            val intent: Intent = Intent(context, StepActiveActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), stepActiveData)
            context.startActivity(intent)
        }
    }

    private fun setupListeners() {

    }

    override fun setDataJson(dataJson: String) {
        stepActiveData = Gson().fromJson(dataJson, StepActiveViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onShow() {}

    override fun onHide() {}

    override fun onRelease() {}

    override fun initView() {
        addView(viewBinding.root)
        bindStepViews()
        setupListeners()
    }
}
