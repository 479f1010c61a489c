/*
 * Shows a looping banner of five idioms picked at random from three bundled JSON assets, tinted
 * with a theme color read from the data JSON. setDataJson stores the parsed bean, and initView
 * loads and samples the idioms, then builds the banner, so the data JSON must arrive before
 * initView or the banner stays unconfigured. Tapping a page opens a dialog with that idiom's name,
 * explanation and source.
 */
package com.torrerix.education.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.IdiomBannerAdapter
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.IdiomBannerViewData
import com.torrerix.education.databinding.EducationViewIdiomBannerBinding
import com.torrerix.education.dialog.IdiomBannerDialog
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import unnamed.StringDecoder
import unnamed.TextHelper

class IdiomBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent and attached in the init block below, which relies on this
     * property being initialized first.
     */
    private val binding = EducationViewIdiomBannerBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * Stays null until setDataJson runs; setupBanner returns without doing anything while it is
     * null.
     */
    private var dataBean: IdiomBannerViewData? = null
    private var idioms: List<ColumnIdiomItem> = emptyList()

    override fun setDataJson(dataJson: String) {
        dataBean = Gson().fromJson(dataJson, IdiomBannerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onShow() {

    }

    override fun onRefresh() {

    }

    override fun onRelease() {

    }

    private fun setupBanner() {
        val bean = dataBean ?: return
        val bannerView = binding.idiomBanner
        // The indicator width takes the normal and selected sizes (10 and 15), and the loop time
        // of 5000 means a page change every five seconds.
        bannerView.addBannerLifecycleObserver(this)
            .setAdapter(IdiomBannerAdapter(idioms, Color.parseColor(bean.themeColor)))
            .setIndicator(CircleIndicator(context))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorSpace(20)
            .setIndicatorWidth(10, 15)
            .setIndicatorHeight(15)
            .setIndicatorRadius(15)
            .setIndicatorSelectedColor(Color.WHITE)
            .setIndicatorNormalColor(Color.parseColor(StringDecoder.decode("")))
            .setLoopTime(5000)
        // The position indexes the same idioms list given to the adapter, so each tap maps to the
        // idiom on the visible page.
        bannerView.setOnBannerListener { data, position ->
            val dialog: Dialog = IdiomBannerDialog(
                context,
                idioms[position].name,
                idioms[position].explanation,
                idioms[position].from,
                Color.parseColor(bean.themeColor)
            )
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    override fun initView() {
        // Joins three idiom sets and keeps five random entries
        idioms = (
                TextHelper.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java) +
                        TextHelper.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java) +
                        TextHelper.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java)
                ).shuffled().take(5)
        // Runs after idioms is assigned so the adapter receives the five sampled entries rather
        // than the empty list.
        setupBanner()
    }
}
