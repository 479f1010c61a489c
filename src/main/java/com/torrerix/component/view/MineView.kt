/*
 * Hosts a fragment whose class name arrives as the view JSON and passes it the parsed MineData.
 * setViewJson stores the name, and setDataJson replaces data only for non-blank input. initView
 * reads both, so both must be set first.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.MineData
import unnamed.StringDecoder

class MineView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {
    private var fragmentClassName = ""

    var data = MineData()

    init {
        // Generates an id so initView's transaction can target this view as the fragment
        // container.
        id = View.generateViewId()
    }


    // Loads the fragment class by name and hands it the data as JSON.
    override fun initView() {
        // Failures to find or instantiate the class propagate to the caller, because nothing here
        // catches them.
        val fragment = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName).newInstance().get<Fragment>()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode(""), Gson().toJson(data))
        fragment.arguments = bundle
        getHostFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    override fun setDataJson(dataJson: String) {
        if (!dataJson.isNullOrBlank()) {
            data = Gson().fromJson(dataJson, MineData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRefresh() {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

}
