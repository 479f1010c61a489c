/*
 * Hosts a BrowseBlissFragment inside this view and hands it the data parsed from JSON. setDataJson
 * must run before initView, because the fragment gets a snapshot of the data taken when it is
 * added. The view JSON, list JSON and lifecycle callbacks are ignored.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.fragment.BrowseBlissFragment
import com.torrerix.component.view.JsonBaseView
import unnamed.StringDecoder

class BrowseBlissView(context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    var data = ACommonData2()

    init {
        // The view id is used as the container for the child fragment
        id = View.generateViewId()
    }

    private fun addBrowseFragment() {
        var fragment: Fragment = BrowseBlissFragment()
        val bundle = Bundle()
        val dataStr = Gson().toJson(data)
        // The fragment gets the data as JSON taken from its current state, so later changes to
        // data do not reach it.
        bundle.putString(StringDecoder.decode(""), dataStr)
        fragment.arguments = bundle
        // Commits even if the host's state was already saved, so it does not throw at that point.
        hostFragment().childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }


    override fun initView() {
        addBrowseFragment()
        initEvents()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the current data, which starts as an empty ACommonData2.
        if (!dataJson.isBlank()) {
            this.data = Gson().fromJson(dataJson, ACommonData2::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }


    private fun initEvents() {

    }

    override fun onRefresh() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
