/*
 * Shows two image buttons that pass the parsed viewData as an extra: study opens
 * GoldGeniusTextActivity and history opens GoldGeniusRecordActivity. In initView it checks a
 * stored string in MMKV-backed preferences. Only when that string is blank does it request
 * GoldGeniusTextData and save the emitted list as JSON through GoldGeniusTextViewModel.
 * setDataJson must run before either button is tapped, because both handlers read the lateinit
 * viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoldGeniusRecordActivity
import com.torrerix.education.activity.GoldGeniusTextActivity
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationViewGoldGeniusTextBinding
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel

import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class GoldGeniusTextView(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    private val binding: EducationViewGoldGeniusTextBinding = EducationViewGoldGeniusTextBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: BaseJsonViewData

    constructor(context: Context) : this(context, null)

    override fun onPause() {
        
    }

    override fun initView() {
        addView(binding.root)

        ImageLoader.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.history)
        
        ImageLoader.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.study)

        // 本地没有缓存时请求数据
        val stored = MmkvManager.getPreferences(context)
            .getString(StringDecoder.decode(""), "") ?: ""
        // A null value is turned into an empty string above, so both null and blank trigger
        // fetchTexts, and any non-blank value skips the request.
        if (stored.isBlank()) {
            fetchTexts()
        }

        binding.study.setOnClickListener {
            onTextClick()
        }

        binding.history.setOnClickListener {
            onRecordClick()
        }
    }

    override fun onResume() {
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java) as BaseJsonViewData
    }

    override fun setDataListJson(dataListJson: String) {
    }

    private fun onTextClick() {
        val intent = Intent(context, GoldGeniusTextActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewData)
        context.startActivity(intent)
    }

    private fun onRecordClick() {
        val intent = Intent(context, GoldGeniusRecordActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewData)
        context.startActivity(intent)
    }

    private fun fetchTexts() {
        val viewModel = JsonEducationViewModel()
        // The observer uses this view as its lifecycle owner, and it saves whatever list is
        // emitted, which may be null.
        viewModel.goldGeniusTexts.observe(this) { list ->
            saveTextList(list)
        }

        // Results are delivered into viewModel.goldGeniusTexts, the LiveData observed above, with
        // GoldGeniusTextData as the element type and 1 and 500 as the request arguments.
        JsonEducationViewModel().requestSplitData(
            StringDecoder.decode(""),
            1,
            500,
            GoldGeniusTextData::class.java,
            viewModel.goldGeniusTexts
        )
    }

    /**
     * Serializes the whole list with Gson and passes that JSON string, together with the context,
     * to saveTexts.
     */
    private fun saveTextList(list: List<GoldGeniusTextData>?) {
        GoldGeniusTextViewModel().saveTexts(
            context,
            Gson().toJson(list)
        )
    }
}
