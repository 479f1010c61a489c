/*
 * Shows three images, each opening its own link when tapped. setDataJson parses a
 * ThreeImgEntryViewData. initView adds the inflated layout, sets click listeners and loads the
 * three image URLs. data is lateinit, so setDataJson must run before initView, or the first access
 * to data throws. The listeners read data when clicked, so a later setDataJson changes where they
 * go but does not reload the images.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.ThreeImgEntryViewData
import com.torrerix.component.databinding.ComponentViewThreeImgEntryBinding
import unnamed.ImageLoader2
import unnamed.UrlRouter

class ThreeImgEntryView(context: Context, attrs: AttributeSet?) : JsonBaseView(context, attrs) {
    private lateinit var data: ThreeImgEntryViewData
    /**
     * Inflated with no parent, so the root's layout_* attributes are not applied. addView then
     * gives it default params.
     */
    private val binding: ComponentViewThreeImgEntryBinding =
        ComponentViewThreeImgEntryBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) :
            this(context, null) {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        // Attaches the layout that was inflated once with the view. A second initView call would
        // add the same root again.
        addView(binding.root)
        binding.img1.setOnClickListener {
            UrlRouter.navigate(context, data.jumpLink1)
        }
        binding.img2.setOnClickListener {
            UrlRouter.navigate(context, data.jumpLink2)
        }
        binding.img3.setOnClickListener {
            UrlRouter.navigate(context, data.jumpLink3)
        }
        ImageLoader2.with(context).load(data.img1Url).into(binding.img1)
        ImageLoader2.with(context).load(data.img2Url).into(binding.img2)
        ImageLoader2.with(context).load(data.img3Url).into(binding.img3)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces data entirely.
        data = Gson().fromJson(dataJson, ThreeImgEntryViewData::class.java)
    }

    fun reset() {

    }

    override fun onRefresh() {

    }

    override fun onRelease() {

    }
}
