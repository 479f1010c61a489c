/*
 * Shows a list of SayingData items in a RecyclerView, filled from JSON strings passed through the
 * JsonBaseView callbacks. setDataJson and setDataListJson store the parsed objects, and initView
 * attaches the adapter. Tapping an item opens SayingTestActivity with the view's data, the whole
 * list serialized back to JSON, and the tapped position.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.SayingTestActivity
import com.torrerix.education.adapter.SayingAdapter
import com.torrerix.education.data.SayingData
import com.torrerix.education.databinding.EducationViewSayingTestListBinding
import unnamed.StringDecoder

class SayingTestView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * The binding is inflated without a parent and then added as a child in init.
     */
    val binding = EducationViewSayingTestListBinding.inflate(LayoutInflater.from(context))

    val adapter = SayingAdapter()

    var data = BaseJsonViewData()

    var dataList: List<SayingData> = ArrayList()

    init {
        addView(binding.root)
    }

    private fun setupRecyclerView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // The whole list and the index go into the intent, not just the tapped item, so the
        // activity can work with the full list.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, SayingTestActivity::class.java)
            // dataList is read when the item is tapped, so these extras use the latest list even
            // if it was replaced after setup.
            val listJson = Gson().toJson(dataList)
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), listJson)
            intent.putExtra(StringDecoder.decode(""), position)
            context.startActivity(intent)
        }
        // The adapter gets dataList only here, so a list set after initView never reaches the
        // adapter.
        adapter.setList(dataList)
    }

    override fun initView() {
        setupRecyclerView()
    }

    fun initEvent() {
    }

    fun initData() {
    }

    override fun onRefresh() {
    }

    /**
     * Blank input is ignored and keeps the previous data.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isBlank().not()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * A TypeToken is needed for Gson to build a list of SayingData instead of a list of generic
     * maps. Blank input keeps the previous list.
     */
    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isBlank().not()) {
            dataList = Gson().fromJson(dataListJson, object : TypeToken<ArrayList<SayingData>>() {}.type)
        }
    }
}
