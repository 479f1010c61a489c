/*
 * Hosts a fragment inside this view: setViewJson stores a class name, setDataJson stores parsed
 * data, and initView builds the fragment by reflection, passes the data to it as JSON in its
 * arguments and adds it under hostFragment. Both setters must run before initView, because
 * initView only reads what they stored.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.SpotDifferencesViewData
import unnamed.StringDecoder

/**
 * 找茬组件
 */
class SpotDifferencesView : JsonBaseView {
    private var fragmentClassName = ""
    private var viewData = SpotDifferencesViewData()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // A generated id is needed because initView uses this view's id as the container id when
        // adding the fragment.
        id = FrameLayout.generateViewId()
    }

    override fun initView() {
        // The full class name is a decoded prefix joined to fragmentClassName, and newInstance
        // calls the class's no-argument constructor.
        val frag =
            ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName).newInstance()
                .get<Fragment>()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode(""), Gson().toJson(viewData))
        frag.arguments = bundle
        // The fragment is added as a child of hostFragment into this view. Because
        // commitAllowingStateLoss is used, the commit still goes ahead after the host's state has
        // been saved.
        hostFragment.childFragmentManager.beginTransaction().add(id, frag).commitAllowingStateLoss()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current viewData, which starts as a default
        // SpotDifferencesViewData.
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, SpotDifferencesViewData::class.java)
        }
    }

    // 以下方法不需要实现
    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    fun initData() {
    }

    fun initListener() {
    }

}
