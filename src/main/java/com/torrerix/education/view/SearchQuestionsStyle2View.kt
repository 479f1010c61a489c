/*
 * Renders a search card whose icon tint, photo-area background and tip text take a theme color
 * from JSON data, with one area that opens text search and one that opens photo search.
 * setDataJson only parses and stores the data. Nothing is drawn until initView or onRefresh calls
 * bindViewData, so the data must be set first. Both taps hand the parsed data to
 * SearchQuestionUtils.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationViewSearchQuestionStyle2Binding
import com.torrerix.education.utils.SearchQuestionUtils
import unnamed.ImageLoader2
import unnamed.StringDecoder

class SearchQuestionsStyle2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    private val viewBinding = EducationViewSearchQuestionStyle2Binding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setDataJson runs; while it is null, binding is skipped and the card keeps
     * its layout defaults.
     */
    private var viewData: SearchQuestionsViewData? = null

    init {
        addView(viewBinding.root)
    }

    private fun bindViewData() {
        with(viewBinding) {
            // Color.parseColor throws IllegalArgumentException unless themeColor is a color string
            // it accepts, such as "#1E88E5" or "#FF1E88E5", so one bad value stops the whole bind.
            viewData?.let { data->
                ivSearch.backgroundTintList = ColorStateList.valueOf(Color.parseColor(data.themeColor))
                photoContainer.setBackgroundColor(Color.parseColor(data.themeColor))
                tvTip.setTextColor(Color.parseColor(data.themeColor))
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(ivPhotoSearch)
                // setOnClickListener replaces any earlier listener, so a refresh rebinds with the
                // latest data instead of stacking handlers.
                textSearchContainer.setOnClickListener {
                    SearchQuestionUtils.authenticationAndJumpTextSearch(context, data)
                }
                photoContainer.setOnClickListener {
                    SearchQuestionUtils.authenticationAndJumpPhotoSearch(context, activity, data)
                }
            }
        }
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, SearchQuestionsViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onShow() {}

    override fun onHide() {}

    override fun onRelease() {}

    override fun initView() {
        bindViewData()
    }

    override fun onRefresh() {
        bindViewData()
    }
}
