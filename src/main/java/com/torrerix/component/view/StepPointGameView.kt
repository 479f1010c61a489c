/*
 * Hosts a fragment chosen at runtime. setViewJson stores a class name, and setDataJson and
 * setDataListJson parse payloads into data and dataList. initView creates the class by reflection,
 * passes both values back as JSON strings in its arguments, and adds it to this view through
 * hostFragment's child fragment manager. All three setters must run before initView, since the
 * fragment only receives the values present at that moment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.page_step.data.TopGeniusGameViewData
import com.torrerix.page_step.data.TopGeniusListData

import unnamed.StringDecoder

class StepPointGameView  @JvmOverloads constructor(context: Context,attributeSet: AttributeSet?=null):JsonBaseView(context,attributeSet) {
    private var fragmentClassName = ""

    var data:TopGeniusGameViewData
    val dataList:MutableList<TopGeniusListData>

    init {
        // A generated id is needed because the fragment transaction below uses this view's id as
        // its container.
        id=FrameLayout.generateViewId()
        data= TopGeniusGameViewData()
        dataList= mutableListOf()
    }
    override fun initView() {
        try {
            // the game fragment is created by its class name through reflection
            val clazz=ReflectUtils.reflect(StringDecoder.decode("") + fragmentClassName)
            val ins=clazz.newInstance().get<Fragment>()
            val bundle=Bundle()
            bundle.putString(StringDecoder.decode(""),Gson().toJson(data))
            bundle.putString(StringDecoder.decode(""),Gson().toJson(dataList))
            ins.arguments=bundle
            hostFragment.childFragmentManager.beginTransaction().add(id,ins).commitAllowingStateLoss()
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }
    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data instead of handing it to Gson.
        if (dataJson.isBlank()) return
        data=Gson().fromJson(dataJson,TopGeniusGameViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

        if (dataListJson.isBlank()) return
        // Cleared first so a new list replaces the old rows rather than extending them; blank
        // input returns earlier and keeps them.
        dataList.clear()
        dataList.addAll(Gson().fromJson(dataListJson,object : TypeToken<List<TopGeniusListData>>() {}.type))
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun setViewJson(viewJson: String) {
        fragmentClassName = viewJson
    }

    override fun onRelease() {

    }
}
