/*
 * Shows a Fragment picked by class name inside this view. setViewJson stores the class name and
 * setDataJson parses a StepViewData. initView then builds the full class name from a decoded
 * prefix plus the stored name, creates an instance by reflection, passes it the data re-serialized
 * as a JSON string argument, and adds it to this view through the host fragment's child manager.
 * Both setters must run before initView, or it works with an empty name and a default
 * StepViewData.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.StepViewData
import unnamed.StringDecoder

class StepPointsMoneyView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {
    private var fragmentClassName = ""
    private var stepData: StepViewData = StepViewData()

    init {
        // A fresh id lets this view be the container that add(id, fragment) targets.
        this.id = FrameLayout.generateViewId()
    }

    constructor(context: Context) :
            this(context, null) {
    }

    override fun initView() {
        val reflect = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
        // The class is built through its no-argument constructor.
        val fragment = reflect.newInstance().get<Fragment>()
        val bundle = Bundle()
        val json = Gson().toJson(stepData)
        bundle.putString(
            StringDecoder.decode(""), json
        )
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // but the change may then be missing after a restore.
        getHostFragment().childFragmentManager.beginTransaction()
            .add(id, fragment)
            .commitAllowingStateLoss()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input leaves the current stepData as it is.
        if (dataJson.isBlank()) {
            return
        }
        stepData = Gson().fromJson(dataJson, StepViewData::class.java)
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
