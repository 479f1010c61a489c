/*
 * Hosts a book reader fragment inside this view. setDataJson parses ACommonData2, and initView
 * serializes that data back to JSON, puts it into the fragment arguments and adds the fragment to
 * the host fragment's child manager, with this view as the container.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.fragment.BestBookReaderFragment
import com.torrerix.component.view.JsonBaseView

import unnamed.StringDecoder

class BookReaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    var data: ACommonData2 = ACommonData2()

    init {
        // A generated id is needed so the fragment transaction can use this view as its container.
        id = generateViewId()
    }

    private fun loadReaderFragment() {
        val fragment = BestBookReaderFragment()
        val bundle = Bundle()
        bundle.putString(
            StringDecoder.decode(""),
            Gson().toJson(data)
        )
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the add run even after state is saved, though the
        // transaction may then not survive a restore. Each initView call adds another fragment.
        getHostFragment().childFragmentManager.beginTransaction()
            .add(id, fragment).commitAllowingStateLoss()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data, which starts as an empty ACommonData2.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, ACommonData2::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        loadReaderFragment()
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onRelease() {

    }
}
