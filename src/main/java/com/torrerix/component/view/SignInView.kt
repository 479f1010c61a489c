/*
 * Embeds a fragment named at runtime in this view and passes it the sign-in data as a JSON
 * argument. setViewJson stores the class-name suffix and setDataJson or setData replaces the data.
 * These must all run before initView, which reads both fields once.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.SignInViewData

import unnamed.StringDecoder

class SignInView : JsonBaseView {
    /**
     * Appended to a decoded prefix in initView to form the class name to instantiate.
     */
    private var fragmentClassName = ""

    private var signInData: SignInViewData

    init {
        signInData = SignInViewData()
        // The generated id lets initView add the child fragment into this view.
        id = FrameLayout.generateViewId()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context) : this(context, null)

    fun getData(): SignInViewData {
        return signInData
    }

    fun setData(data: SignInViewData) {
        signInData = data
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            signInData = Gson().fromJson(dataJson, SignInViewData::class.java)
        }
    }

    fun onBackground() {
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    /**
     * List data is ignored; only the single data object is sent to the fragment.
     */
    override fun setDataListJson(dataListJson: String) {
    }

    fun onDataBound() {
    }

    fun onStateRestored() {
    }

    override fun initView() {
        try {
            val stickerFragment =
                ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
                    .newInstance().get<Fragment>()

            stickerFragment.arguments = Bundle().apply {
                // The fragment receives the current signInData as JSON under a decoded key. Any
                // failure is only printed, and the view stays empty.
                putString(StringDecoder.decode(""), Gson().toJson(signInData))
            }
            getHostFragment()
                .childFragmentManager.beginTransaction().add(id, stickerFragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            println(e)
        }
    }



}
