/*
 * Embeds a WrongBookFragment in this view. initView serializes data to JSON in the fragment
 * arguments and adds the fragment here through the host fragment's child fragment manager.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.google.gson.Gson
import com.torrerix.component.data.WrongBookViewData
import com.torrerix.component.fragment.WrongBookFragment
import com.torrerix.component.view.JsonBaseView

import unnamed.StringDecoder

class WrongBookView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {
    private var data: WrongBookViewData = WrongBookViewData()

    init {
        // A generated id lets the fragment transaction use this view as its container.
        id = generateViewId()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input leaves the current data, which starts as a default WrongBookViewData.
        if (dataJson.isNotBlank())
            data = Gson().fromJson(dataJson, WrongBookViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onRelease() {
    }

    override fun initView() {
        val fragment = WrongBookFragment()
        val bundle = Bundle()
        bundle.putString(StringDecoder.decode(""), Gson().toJson(data))
        fragment.arguments = bundle
        // commitAllowingStateLoss does not throw after the host's state is saved, but the addition
        // may then be lost on restore.
        getHostFragment().childFragmentManager.beginTransaction()
            .add(id, fragment)
            .commitAllowingStateLoss()
    }

    override fun data() {

    }

    override fun initListener() {

    }
}
