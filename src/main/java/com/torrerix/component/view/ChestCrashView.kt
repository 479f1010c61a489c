/*
 * Hosts a fragment whose class is chosen at run time from the view JSON. setDataJson parses a
 * CrashRedPacketData. initView then instantiates the class by reflection and passes the data back
 * as a JSON string in its arguments. Finally it adds the fragment into this view through the host
 * fragment's child manager.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.CrashRedPacketData

import unnamed.StringDecoder

class ChestCrashView : JsonBaseView {
    private var fragmentClassName = ""


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The generated id lets this view serve as the container for the fragment added in
        // initView.
        id = generateViewId()
    }

    var data: CrashRedPacketData = CrashRedPacketData()

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, CrashRedPacketData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }


    fun loadState() {
    }

    override fun initView() {
        try {
            // The class name is a decoded prefix joined with the value from setViewJson. The class
            // must be a Fragment with a no-argument constructor. Any exception here or below is
            // printed, and the view stays empty.
            val fragment = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName).newInstance().get<Fragment>()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(""), Gson().toJson(data))
            fragment.arguments = bundle
            hostFragment.childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            println(e)
        }
    }

    fun saveState() {
    }

    override fun onRelease() {
    }
}
