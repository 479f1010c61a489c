/*
 * Shows an idiom battle entry card built from JSON data. setDataJson parses the data into
 * viewData. initView then attaches the inflated layout, loads the two image URLs into the image
 * and the button, and makes the button open AIIdiomActivity with viewData as an extra. Because
 * viewData is lateinit, setDataJson must run before initView.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.AIIdiomActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.databinding.EducationViewAiIdiomBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class AIIdiomBattleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Stays uninitialized until setDataJson runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: AIIdiomViewData
    private val binding: EducationViewAiIdiomBinding =
        EducationViewAiIdiomBinding.inflate(LayoutInflater.from(context))

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces viewData with a fresh Gson parse, while the view JSON and data list
        // are not used.
        viewData = Gson().fromJson(dataJson, AIIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        addView(binding.root)
        binding.button.setOnClickListener {
            context.startActivity(Intent(context, AIIdiomActivity::class.java).apply {
                // viewData is read when the button is clicked, so a later setDataJson call changes
                // what is passed.
                putExtra(StringDecoder.decode(""), viewData)
            })
        }
        loadImages()
    }

    private fun loadImages() {
        ImageLoader2.with(context)
            .load(viewData.frontImgUrl)
            .into(binding.image)
        ImageLoader2.with(context)
            .load(viewData.frontBtnIMGUrl)
            .into(binding.button)
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }
}
