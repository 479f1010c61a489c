/*
 * Shows an idiom card whose front image comes from parsed JSON and opens DailyNewIdiomActivity
 * with that data when its button is tapped. setDataJson must run before initView, because both the
 * image load and the click handler read idiomData. The lifecycle hooks and the other JSON setters
 * do nothing here.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.DailyNewIdiomActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationViewDailyNewIdiomBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class DailyNewIdiomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private val binding = EducationViewDailyNewIdiomBinding.inflate(LayoutInflater.from(context))

    /**
     * Filled only by setDataJson; any read before that throws.
     */
    private lateinit var idiomData: DailyNewIdiomViewData

    override fun initView() {
        addView(binding.root)
        ImageLoader2.with(context).load(idiomData.frontImgUrl).into(binding.image)
        binding.button.setOnClickListener {
            onIdiomClick(it)
        }
    }

    private fun onIdiomClick(view: View) {
        val intent = Intent(context, DailyNewIdiomActivity::class.java)
        // The whole parsed object travels as the extra, and the receiving activity must read it
        // under the same decoded key.
        intent.putExtra(StringDecoder.decode(""), idiomData)
        context.startActivity(intent)
    }

    override fun onRelease() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A new Gson instance parses each call, and fields absent from the JSON are left null on
        // the object.
        idiomData = Gson().fromJson(dataJson, DailyNewIdiomViewData::class.java)
    }

}
