/*
 * Shows two image tiles, one for photo search and one for text search, whose pictures come from
 * URLs in JSON data. setDataJson parses and stores the data. initView or onRefresh then load both
 * images and wire the taps, and without stored data those calls do nothing. Each tap passes the
 * stored data to SearchQuestionUtils, and the photo tile also passes the host activity.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.CaptureSearchActivity
import com.torrerix.education.activity.TextSearchOperateActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationViewSearchQuestionsBinding
import com.torrerix.education.utils.SearchQuestionUtils
import unnamed.ImageLoader2
import unnamed.PermissionHelper
import unnamed.StringDecoder

class SearchQuestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent and attached in init, so the layout root exists from construction,
     * even before any data arrives.
     */
    private val binding: EducationViewSearchQuestionsBinding =
        EducationViewSearchQuestionsBinding.inflate(LayoutInflater.from(context))
    private var viewData: SearchQuestionsViewData? = null

    init {
        addView(binding.root)
    }

    /**
     * The two tile views are both image targets and tap targets; calling this again reloads the
     * images and replaces the click listeners with ones bound to the current data.
     */
    private fun bindSearchEntries() {
        viewData?.let { data ->
            ImageLoader2.with(context).load(data.photoSearchImgUrl)
                .into(binding.captureSearchRoot)
            ImageLoader2.with(context).load(data.textSearchImgUrl)
                .into(binding.textSearchRoot)
            binding.captureSearchRoot.setOnClickListener {
                SearchQuestionUtils.authenticationAndJumpPhotoSearch(context, activity, data)
            }
            binding.textSearchRoot.setOnClickListener {
                SearchQuestionUtils.authenticationAndJumpTextSearch(context, data)
            }
        }
    }

    private fun jumpToPhotoSearch() {
        // Opens the capture screen once the permission request succeeds
        PermissionHelper.requestPermission(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ) {
            val intent = Intent(context, CaptureSearchActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            context.startActivity(intent)
        }
    }

    private fun jumpToTextSearch() {
        val intent = Intent(context, TextSearchOperateActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), false)
        intent.putExtra(StringDecoder.decode(""), viewData)
        context.startActivity(intent)
    }

    override fun initView() {
        bindSearchEntries()
    }

    override fun onRefresh() {
        bindSearchEntries()
    }

    /**
     * Gson maps JSON keys onto SearchQuestionsViewData fields by name; a later call replaces the
     * stored data, but the tiles only change on the next initView or onRefresh.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, SearchQuestionsViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
    override fun setViewJson(viewJson: String) {}
    override fun onShow() {}
    override fun onHide() {}
    override fun onRelease() {}
}
