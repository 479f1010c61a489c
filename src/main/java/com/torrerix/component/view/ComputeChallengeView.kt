/*
 * Embeds a ComputeFragment for a compute challenge. setDataJson parses the challenge data.
 * initView passes it to a new fragment as a Serializable argument and adds the fragment inside
 * this view through the host fragment's child fragment manager.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.google.gson.Gson
import com.torrerix.component.data.ComputeChallengeData
import com.torrerix.component.fragment.ComputeFragment

import unnamed.StringDecoder

class ComputeChallengeView : JsonBaseView {

    private var challengeData = ComputeChallengeData()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The generated id makes this view the container that loadFragment adds the fragment into.
        id = generateViewId()
    }

    override fun setViewJson(viewJson: String) {
        // no use
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the default ComputeChallengeData.
        if (dataJson.isNotBlank()) {
            challengeData = Gson().fromJson(dataJson, ComputeChallengeData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        // no use
    }

    override fun initView() {
        loadFragment()
    }

    private fun loadFragment() {
        val fragment = ComputeFragment()
        val bundle = Bundle()
        bundle.putSerializable(StringDecoder.decode(""), challengeData)
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the add go ahead even after the host has saved its state.
        // In that case the transaction is not kept in the saved state.
        hostFragment.childFragmentManager.beginTransaction().add(id, fragment).commitAllowingStateLoss()
    }

    fun loadState() {
        // no use
    }

    fun saveState() {
        // no use
    }

    override fun onRelease() {
    }
}
