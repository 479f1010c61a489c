/*
 * Shows resume entries as a two-column image grid and opens JianLiActivity for the tapped entry.
 * setDataJson and setDataListJson parse the view settings and the entry list from JSON and ignore
 * blank input. Both must run before initView, because the adapter receives modelList only once
 * there and each click reads viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.JianLiActivity
import com.torrerix.education.adapter.JianLiImgAdapter
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationViewJianLiBinding
import unnamed.StringDecoder

class JianLiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = EducationViewJianLiBinding.inflate(LayoutInflater.from(context))

    // 视图的数据模型，由JSON解析得到
    private lateinit var viewData: JianLiViewData

    // 简历列表数据
    private var modelList: List<JianLiModelData> = ArrayList()

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // A blank string leaves viewData unset, so a non-blank call must arrive before any item is
        // clicked.
        if (!dataJson.isNullOrBlank()) {
            viewData = Gson().fromJson(dataJson, JianLiViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (!dataListJson.isNullOrBlank()) {
            // The TypeToken keeps the List element type, so Gson builds JianLiModelData objects
            // instead of generic maps.
            modelList = Gson().fromJson(dataListJson, object : TypeToken<List<JianLiModelData>>() {}.type)
        }
    }

    fun loadData() {
    }

    fun saveData() {
    }

    override fun onRelease() {
    }

    override fun initView() {
        addView(binding.root)
        val adapter = JianLiImgAdapter()
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = android.content.Intent(context, JianLiActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), modelList[position])
            intent.putExtra(StringDecoder.decode(""), position)
            context.startActivity(intent)
        }
        // Later calls to setDataListJson replace modelList but are not passed on to this adapter.
        adapter.setList(modelList)
    }
}
