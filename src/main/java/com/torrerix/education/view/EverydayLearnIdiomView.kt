/*
 * Shows one idiom per day from a list loaded from a bundled JSON asset when the view is built, and
 * keeps the current position and last display time in an MMKV store. setDataJson must supply view
 * data before onShow does anything. onShow reads the saved index and calls bindIdiom, which moves
 * the index on when the day has changed and saves the index and time back. It then fills four
 * one-character tiles, an image, an explanation and an allusion. The other lifecycle callbacks do
 * nothing.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.EverydayIdiomData
import com.torrerix.education.data.EverydayIdiomDataList
import com.torrerix.education.data.EverydayLearnIdiomViewData
import com.torrerix.education.databinding.EducationViewEverydayLearnIdiomBinding
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV
import unnamed.TextHelper
import unnamed.MmkvManager
import unnamed.StringDecoder

class EverydayLearnIdiomView : JsonBaseView {

    private var currentIndex: Int = 0
    private var currentIdiom: EverydayIdiomData? = null
    private var idiomList: List<EverydayIdiomData> = mutableListOf()
    private var viewData: EverydayLearnIdiomViewData? = null
    /**
     * Inflated without a parent and attached by the constructor's addView call.
     */
    private val binding: EducationViewEverydayLearnIdiomBinding = EducationViewEverydayLearnIdiomBinding.inflate(LayoutInflater.from(this.context))
    private val storage: MMKV

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null): super(context, attr) {
        addView(binding.root)
        idiomList = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), EverydayIdiomDataList::class.java)
        storage = MmkvManager.getMmkv(context)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // bindIdiom checks viewData only against null.
        viewData = Gson().fromJson(dataJson, EverydayLearnIdiomViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onShow() {
        // Defaults to 0 when no index has been saved, so the first idiom in the list is used.
        currentIndex = storage.getInt(StringDecoder.decode(""), 0)
        bindIdiom()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onRelease() {
        
    }

    private fun bindIdiom() {
        binding.apply {
            // If setDataJson has not run, nothing is bound and the stored index and time stay as
            // they were.
            if (viewData == null) {
                return
            }
            back.setOnClickListener { getActivity().finish() }

            // A new day moves on to the next idiom, wrapping around at the end of the list
            val time = storage.getLong(StringDecoder.decode(""), System.currentTimeMillis())
            // If no time has been saved, the default is the current time, so the first show counts
            // as today and keeps the stored index.
            if (DateTimeUtil.isToday(time)) {
                currentIdiom = idiomList[currentIndex]
            } else {
                currentIdiom = idiomList[currentIndex]
                // With a list of 10, index 9 gives 10 > 9 and wraps to 0.
                if (currentIndex + 1 > idiomList.size - 1) {
                    currentIndex = 0
                } else {
                    currentIndex += 1
                }
                currentIdiom = idiomList[currentIndex]
            }

            // The time is overwritten on every show, so the next advance needs a show on a
            // different day from the last one.
            storage.putLong(StringDecoder.decode(""), System.currentTimeMillis())
            storage.putInt(StringDecoder.decode(""), currentIndex)

            currentIdiom?.let {
                // Each tile takes one character, so name must hold at least four characters.
                idiom1.idiomTv.text = it.name[0].toString()
                idiom2.idiomTv.text = it.name[1].toString()
                idiom3.idiomTv.text = it.name[2].toString()
                idiom4.idiomTv.text = it.name[3].toString()

                GlideUtils.loadImage(it.img, ivIdiom)
                GlideUtils.loadImage(StringDecoder.decode(""), idiom1.idiomBg)
                GlideUtils.loadImage(StringDecoder.decode(""), idiom2.idiomBg)
                GlideUtils.loadImage(StringDecoder.decode(""), idiom3.idiomBg)
                GlideUtils.loadImage(StringDecoder.decode(""), idiom4.idiomBg)
                tvExplain.text = it.explain
                tvAllusion.text = it.allusion
            }

        }
    }

}
