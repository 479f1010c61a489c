/*
 * Shows a Fragment picked by class name inside this view, much as the points view does, but the
 * data is a StepViewStyleData. setViewJson stores the class name. The data comes either from JSON
 * through setDataJson or directly through setData, and getData returns the same object. initView
 * builds the class name from a decoded prefix plus the stored name and creates the fragment by
 * reflection. It gives the fragment the data as a JSON string argument and adds it to this view's
 * container. Any exception on the way is printed and dropped, so a bad class name leaves the view
 * empty.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.StepViewStyleData
import unnamed.StringDecoder

class StepStyleView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {
    private var fragmentClassName = ""
    private var styleData: StepViewStyleData = StepViewStyleData()



    init {
        // The generated id is the container id that the fragment transaction adds into.
        this.id = FrameLayout.generateViewId()
    }

    constructor(context: Context) :
            this(context, null) {
    }

    fun getData(): StepViewStyleData {
        return styleData
    }

    fun setData(data: StepViewStyleData) {
        // Only data set before initView reaches the fragment, because initView serializes
        // styleData once.
        styleData = data
    }

    override fun initView() {
        try {
            val user = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
            val newInstance = user.newInstance()
            val loadNewsFragment = newInstance.get<Fragment>()
            val bundle = Bundle()
            val json = Gson().toJson(styleData)
            bundle.putString(
                StringDecoder.decode(""), json
            )
            loadNewsFragment.arguments = bundle
            getHostFragment().childFragmentManager.beginTransaction()
                .add(id, loadNewsFragment)
                .commitAllowingStateLoss()
        } catch (cause: Exception) {
            cause.printStackTrace()
        }
    }

    override fun setDataJson(dataJson: String) {

        // Blank input keeps the current styleData, including any set through setData.
        if (dataJson.isBlank()) {
            return
        }
        styleData = Gson().fromJson(dataJson, StepViewStyleData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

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
}
