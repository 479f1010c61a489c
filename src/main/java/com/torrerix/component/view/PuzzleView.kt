/*
 * Embeds a fragment chosen at runtime in this view. The view string names the fragment class, and
 * the two data strings are parsed into a PuzzleViewData and a list of PuzzleListData. initView
 * builds the fragment by reflection and passes both values back to it as JSON arguments. The
 * setters only store state, so they must run before initView.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.page_step.data.PuzzleListData
import com.torrerix.page_step.data.PuzzleViewData

import unnamed.StringDecoder

class PuzzleView : JsonBaseView {
    /**
     * Holds the raw view string, which initView appends to a decoded prefix to form the class name
     * to instantiate.
     */
    private var fragmentClassName = ""

    private var viewData: PuzzleViewData = PuzzleViewData()
    private var dataList: List<PuzzleListData> = mutableListOf()

    init {
        // The generated id is the container id that initView passes to add, so the child fragment
        // is placed inside this view.
        id = FrameLayout.generateViewId()
    }


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context) : this(context, null)

    override fun setDataListJson(dataListJson: String) {
        // Blank input keeps the current list, which starts empty.
        if (dataListJson.isNotBlank()) {
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<PuzzleListData>>() {}.type)
        }
    }

    fun onBackground() {
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, PuzzleViewData::class.java)
        }
    }


    fun onDataBound() {
    }

    fun onStateRestored() {
    }

    override fun initView() {
        try {
            // The class needs a no-argument constructor and must be a Fragment. Any failure here
            // or in the transaction is only printed, and the view stays empty.
            val gameFragment = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName).newInstance().get<Fragment>()

            gameFragment.arguments = Bundle().apply {
                putString(StringDecoder.decode(""), Gson().toJson(viewData))
                putString(StringDecoder.decode(""), Gson().toJson(dataList))
            }
            getHostFragment()
                .childFragmentManager.beginTransaction()
                .add(id, gameFragment).commitAllowingStateLoss()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
