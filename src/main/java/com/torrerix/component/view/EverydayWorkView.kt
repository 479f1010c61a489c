/*
 * Hosts a fragment, picked at run time by class name, inside this view and hands it the task data
 * as JSON. setViewJson gives the class name and setDataJson the data, and both should run before
 * initView. initView creates the fragment by reflection, stores the data in its arguments and adds
 * it to the host fragment's child fragment manager with this view's id as container.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.EveryWorkViewData
import unnamed.StringDecoder

/**
 * 每日神秘任务
 */
class EverydayWorkView : JsonBaseView {
    private var fragmentClassName = ""

    var data: EveryWorkViewData

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the current data, which starts as the default object built in the
        // constructor.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, EveryWorkViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        try {
            // The class name is the decoded prefix joined with the name from setViewJson; while
            // that is still empty, only the prefix is used.
            val constructor = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
            val fragment = constructor.newInstance().get<Fragment>()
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
            // Failures such as a class that cannot be found or a failed cast to Fragment are
            // printed, and the view stays empty.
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
        // A generated id is needed because the fragment transaction uses it as the container id.
        id = generateViewId()
        data = EveryWorkViewData()
    }

    constructor(context: Context) : this(context,null)
}
