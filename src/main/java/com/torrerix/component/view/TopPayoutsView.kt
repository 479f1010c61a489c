/*
 * Hosts a fragment inside this view. setViewJson supplies the fragment's class name, and
 * setDataJson or data supplies a TabPayoutsData. initView then creates that class by reflection,
 * passes it the data as JSON in its arguments and adds it through the host fragment's child
 * fragment manager. Both setters must run before initView, because it reads them once.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.TabPayoutsData
import unnamed.StringDecoder

class TopPayoutsView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {
    private var fragmentClassName = ""
    private var payoutsData: TabPayoutsData

    init {
        // The generated id is the container id that the fragment transaction in initView adds
        // into.
        id = View.generateViewId()
        payoutsData = TabPayoutsData()
    }

    constructor(context: Context) : this(context, null)

    override fun initView() {
        try {
            val fragment = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
                .newInstance().get<Fragment>()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), Gson().toJson(payoutsData))
            fragment.arguments = bundle
            // Committing with state loss allowed lets the add go through even after the host has
            // saved its state. Any exception here or during reflection is only printed.
            getHostFragment().childFragmentManager.beginTransaction()
                .add(id, fragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    override fun onRefresh() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input leaves the earlier data in place, whether that is the default or a value set
        // before.
        if (dataJson.isNotBlank()) {
            this.payoutsData = Gson().fromJson(dataJson, TabPayoutsData::class.java)
        }
    }

    var data: TabPayoutsData
        get() = payoutsData
        set(value) {
            payoutsData = value
        }

    override fun onShow() {

    }

    override fun onHide() {

    }
}
