/*
 * Places a reflectively created fragment inside this view and passes it the parsed lucky-bag data
 * as a JSON argument. The fragment's class name arrives through setViewJson and the data through
 * setDataJson. initView depends on both having been set, and its transaction is committed even
 * after state has been saved, so a later state restore can lose the fragment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.FloatingRedPacketData
import unnamed.StringDecoder

/**
 * 福袋
 */
class FloatingRedPacketView : JsonBaseView {
    private var fragmentClassName = ""
    var data: FloatingRedPacketData

    override fun setDataJson(dataJson: String) {
        // Blank input is ignored, so the default data set in the constructor stays in place.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, FloatingRedPacketData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        try {
            // The decoded prefix plus fragmentClassName must name a class with a no-argument
            // constructor whose instance is a Fragment.
            val fragment = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
                .newInstance().get<Fragment>()
            val dataBundle = Bundle().apply {
                putString(StringDecoder.decode(""), Gson().toJson(data))
            }
            fragment.arguments = dataBundle
            getHostFragment()
                .childFragmentManager
                .beginTransaction()
                .add(id, fragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any exception from reflection, the cast or the transaction is printed, and nothing
            // is added.
            println(e)
        }
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    fun reset() {
    }

    override fun onRefresh() {
    }

    override fun onRelease() {
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The view needs its own id because it is the container the child fragment is added to.
        id = generateViewId()
        data = FloatingRedPacketData()
    }

    constructor(context: Context) : this(context, null)
}
