/*
 * Hosts a fragment chosen at runtime. setViewJson supplies a class-name suffix and setDataJson
 * parses the data. initView then instantiates the fragment by reflection, passes the data back as
 * JSON in its arguments, and adds the fragment into this view through the host fragment's child
 * fragment manager.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.WxImageAnimatorViewData

import unnamed.StringDecoder

class WxAnimatorView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {
    private var fragmentClassName = ""
    constructor(context: Context) : this(context, null)

    init {
        // The generated id lets the fragment transaction use this view as its container.
        id = generateViewId()
    }

    var data = WxImageAnimatorViewData()
    override fun initView() {
        // Reflection needs a no-argument constructor on the class named by the prefix plus
        // fragmentClassName.
        val fragment =
            ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName).newInstance().get<Fragment>()
        fragment.arguments = Bundle().apply {
            putString(StringDecoder.decode(""), Gson().toJson(data))
        }
        // Allowing state loss avoids an exception if the commit happens after the host's state has
        // been saved.
        this.hostFragment.childFragmentManager.beginTransaction().add(id, fragment)
            .commitAllowingStateLoss()
    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the default data object.
        if (dataJson.isNotBlank()) {
            val data = Gson().fromJson(dataJson, WxImageAnimatorViewData::class.java)
            this.data = data
        }
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    override fun setDataListJson(dataListJson: String) {

    }

    fun stopTimer() {

    }

    fun onAttachView() {

    }

    fun onDetachView() {

    }
}
