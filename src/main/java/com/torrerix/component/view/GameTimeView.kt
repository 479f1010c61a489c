/*
 * Embeds a fragment, created by reflection from a class name given through setViewJson, into this
 * view and gives it the game-time data serialized back to JSON. setDataJson replaces the default
 * data unless its input is blank. initView should run after both setters, because it reads the
 * class name and the data once and then adds the fragment to the host's child fragment manager
 * under this view's id.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.page_step.data.GameTimeViewData
import unnamed.StringDecoder

class GameTimeView : JsonBaseView {
    private var fragmentClassName = ""

    var data: GameTimeViewData

    override fun setDataJson(dataJson: String) {
        // A blank string leaves the default data from the constructor, so the fragment still gets
        // a serialized object.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, GameTimeViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) = Unit

    override fun initView() {
        try {
            // Built from the decoded prefix and fragmentClassName; if setViewJson has not run, the
            // name is only the prefix.
            val timeFragment = ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
                .newInstance().get<Fragment>()
            val dataBundle = Bundle().apply {
                putString(StringDecoder.decode(""), Gson().toJson(data))
            }
            timeFragment.arguments = dataBundle
            getHostFragment()
                .childFragmentManager
                .beginTransaction()
                .add(id, timeFragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            // Unlike the sibling views, failures are logged with a stack trace, and the view is
            // left without a fragment.
            e.printStackTrace()
        }
    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    fun reset() = Unit

    override fun onRefresh() = Unit

    override fun onRelease() = Unit

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The generated id lets the fragment transaction find this view as its container.
        id = generateViewId()
        data = GameTimeViewData()
    }

    constructor(context: Context) : this(context, null)
}
