/*
 * Shows a BoCaiData record parsed from JSON and a shuffled list from ReadBookManager in a
 * RecyclerView. setDataJson must run before initView, or the background image, the sign view and
 * the extras sent to both activities carry no data. Tapping a row opens BoCaiReadActivity with
 * that row and the record, and tapping the image opens BoCaiEditActivity with the record.
 * onRefresh reloads the list only while the companion readable flag is set.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.education.activity.BoCaiEditActivity
import com.torrerix.education.activity.BoCaiReadActivity
import com.torrerix.education.adapter.ReadBookQuickAdapter
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiReadbookViewBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class ReadBookView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null): JsonBaseView(context, attributeSet) {
    val binding = EducationBoCaiReadbookViewBinding.inflate(LayoutInflater.from(context))
    private var data: BoCaiData? = null
    val adapter = ReadBookQuickAdapter()

    init {
        addView(binding.root)
        // ReadBookManager gets its context at construction, before initView calls requestData or
        // saveDataList.
        ReadBookManager.setApplicationContext(context)
    }

    override fun setDataJson(dataJson: String) {
        if(dataJson.isNotBlank()){
            // Blank input leaves the previous record in place, so data stays null until non-blank
            // JSON arrives.
            data = Gson().fromJson(dataJson, BoCaiData::class.java)
        }
    }

    override fun initView() {
        // With no parsed record, the image and sign are left untouched, but the list and click
        // handlers are still set up.
        data?.let {
            GlideUtils.loadImage(it.bgImgUrl, binding.image)
            binding.sign.setData(ChouQianBaseData(it.doubleImg))
            binding.sign.invalidate()
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.addItemDecoration(VerticalSpacingItemDecoration(12, false))
        binding.recycler.adapter = adapter
        // Image requests pause while the list is dragged or settling and resume once it comes to
        // rest.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    ImageLoader2.with(context).resumeRequests()
                }else{
                    ImageLoader2.with(context).pauseRequests()
                }
            }
        })

        // The result is copied into a mutable list so it can be shuffled, giving a new row order
        // on each initView.
        val list = ReadBookManager.requestData().toMutableList()
        list.shuffle()
        adapter.setNewInstance(list)
        // The row is read from the view's own adapter by position, and the extra holding data may
        // be null if no JSON was parsed.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = this.adapter.getItem(position)
            val context = this.context
            val intent = Intent(context, BoCaiReadActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), item)
            intent.putExtra(StringDecoder.decode(""), data)
            context.startActivity(intent)
        }

        binding.image.setOnClickListener{
            val context = context
            val intent = Intent(context, BoCaiEditActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            context.startActivity(intent)
        }

        // The shuffled rows are saved back as a set, so duplicate rows collapse into one.
        ReadBookManager.saveDataList(list.toMutableSet())
        filterByState()
    }

    private fun filterByState(){
        ReadBookManager.requestData().filter {
            it.state
        }
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    override fun onRefresh() {
        if(adapter != null){
            if(readable){
                // Unlike initView, this reload keeps the order ReadBookManager returns and does
                // not shuffle.
                val data = ReadBookManager.requestData()
                adapter.setNewInstance(data.toMutableList())
            }
        }
    }

    override fun onHide() {

    }

    override fun onRelease() {
    }

    companion object{
        /**
         * This flag lives in the companion object, so one setReadable call affects every
         * ReadBookView.
         */
        private var readable = false

        fun isReadable(): Boolean {
            return readable
        }

        fun setReadable(readable: Boolean) {
            Companion.readable = readable
        }
    }
}
