/*
 * Shows the details of one idiom from intent extras. initView first runs initLayout, which parses
 * a JSON extra into IdiomStoreData, puts each of the first four characters of the idiom into its
 * own tile, and fills in the scrollable explanation, example and source texts. It then runs
 * initData, which parses a JSON extra into ACommonData and styles the root background. Each step
 * returns early when its extra is missing or blank, and then leaves its views unchanged. The back
 * button only finishes the activity.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.education.databinding.EducationActivityIdiomDetailBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class IdiomDetailActivity : BaseActivity<EducationActivityIdiomDetailBinding>() {

    override fun inflateBinding() = EducationActivityIdiomDetailBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        initLayout()
        initData()
    }

    private fun initLayout() {
        binding.idiomBack.setOnClickListener { onCloseClick() }
        // ScrollingMovementMethod lets these TextViews scroll long text within their fixed size
        // instead of cutting it off.
        binding.idiomExplain.movementMethod = ScrollingMovementMethod.getInstance()
        binding.idiomFrom.movementMethod = ScrollingMovementMethod.getInstance()
        binding.idiomExample.movementMethod = ScrollingMovementMethod.getInstance()
        // A null extra becomes an empty string, so the blank check below covers both a missing and
        // an empty value.
        val json = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (json.isBlank()) return
        Gson().fromJson(json, IdiomStoreData::class.java).let { data ->
            binding.run {
                // Assumes name has at least four characters, because indexing past its length
                // throws. A four-character name fills idiom1 to idiom4 with characters 0 to 3 in
                // order.
                idiom1.idiomTv.text = data.name[0].toString()
                idiom2.idiomTv.text = data.name[1].toString()
                idiom3.idiomTv.text = data.name[2].toString()
                idiom4.idiomTv.text = data.name[3].toString()
                ImageLoader2.with(applicationContext).load(StringDecoder.decode("")).into(idiom1.idiomBg)
                ImageLoader2.with(applicationContext).load(StringDecoder.decode("")).into(idiom2.idiomBg)
                ImageLoader2.with(applicationContext).load(StringDecoder.decode("")).into(idiom3.idiomBg)
                ImageLoader2.with(applicationContext).load(StringDecoder.decode("")).into(idiom4.idiomBg)
                idiomExplain.text = data.explain
                idiomExample.text = data.example
                idiomFrom.text = data.from
            }
        }
    }

    private fun initData() {
        val json = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (json.isBlank()) return
        // If there is no image URL and either colour is null or blank, neither branch runs and the
        // root keeps its layout background.
        com.google.gson.Gson().fromJson(json, com.torrerix.component.data.ACommonData::class.java).let { data ->
            // A background image takes precedence over the gradient colors
            if (data.bgImgUrl.isNullOrBlank().not()) {
                com.torrerix.component.util.GlideUtils.loadBackground(data.bgImgUrl ?: "", binding.root)
            } else if (data.bgColorStart.isNullOrBlank().not() && data.bgColorEnd.isNullOrBlank().not()) {
                // LEFT_RIGHT runs from bgColorStart at the left edge to bgColorEnd at the right
                // edge.
                val mDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor(data.bgColorStart), Color.parseColor(data.bgColorEnd))
                )
                binding.root.background = mDrawable
            }
        }
    }

    private fun onCloseClick() {
        finish()
    }
}
