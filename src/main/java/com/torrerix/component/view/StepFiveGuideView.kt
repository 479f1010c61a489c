/*
 * Builds a guide screen from JSON. setDataJson parses the payload into viewData. initView then
 * attaches the inflated layout and calls initGuide, which loads the back image, picks a title and
 * a fixed set of rows by viewData's chessType, and binds them to a RecyclerView. Because initGuide
 * reads viewData, the data JSON must be set before initView runs, or no branch matches and the
 * list stays empty. Tapping a row starts StepFiveGuideActivity with the tapped item and viewData
 * as extras.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.activity.StepFiveGuideActivity
import com.torrerix.component.adapter.StepFiveGuideAdapter
import com.torrerix.component.data.StepFiveGuideAdapterData
import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.databinding.ComponentStepFiveGuideViewBinding

import java.util.ArrayList

import unnamed.ImageLoader
import unnamed.StringDecoder

class StepFiveGuideView  @JvmOverloads constructor(context: Context,attributeSet: AttributeSet?=null):JsonBaseView(context,attributeSet) {

    /**
     * Stays null until setDataJson runs; the same object is handed to the adapter and later put
     * into the intent for every tapped row.
     */
    private var viewData:StepFiveGuideViewData?=null
    /**
     * Inflated without a parent, so nothing is shown until initView adds binding.root to this
     * view.
     */
    private val binding= ComponentStepFiveGuideViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Only initGuide adds to this list and nothing clears it, so each further initGuide call
     * appends another full set of rows.
     */
    private val adapterDataList=ArrayList<StepFiveGuideAdapterData>()
    override fun initView() {
        addView(binding.root)
        initGuide()
    }

    override fun setDataJson(dataJson: String) {
        // Replaces viewData wholesale but redraws nothing, so the new value only matters if
        // initGuide runs afterwards.
        viewData=Gson().fromJson(dataJson,StepFiveGuideViewData::class.java)
    }

    private fun initGuide(){
        ImageLoader.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.stepGuideBack)
        // The back image closes the whole host activity rather than only this view.
        binding.stepGuideBack.setOnClickListener {
            activity.finish()
        }

        // A null viewData or a chessType outside 1 to 4 skips every branch, leaving the layout's
        // own title and an empty list; type 1 yields five rows, types 2, 3 and 4 four rows each.
        when(viewData?.chessType){
            1->{
                binding.stepGuideTitle.text=StringDecoder.decode("")
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
            }
            2->{
                binding.stepGuideTitle.text=StringDecoder.decode("")
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
            }
            3->{
                binding.stepGuideTitle.text=StringDecoder.decode("")
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
            }
            4->{
                binding.stepGuideTitle.text=StringDecoder.decode("")
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringDecoder.decode(""),StringDecoder.decode("")))
            }
        }
        // LinearLayoutManager defaults to a vertical list, so the rows stack top to bottom.
        val layout= LinearLayoutManager(context)
        binding.stepGuideRecycler.layoutManager=layout
        // The lambda receives the tapped item as it, and both that item and the shared viewData
        // travel to the new activity as extras.
        val adapter=StepFiveGuideAdapter(adapterDataList,viewData){
            val intent = Intent(context, StepFiveGuideActivity::class.java)
            intent.putExtra(StringDecoder.decode(""),it)
            intent.putExtra(StringDecoder.decode(""),viewData)
            activity.startActivity(intent)
        }
        binding.stepGuideRecycler.adapter=adapter
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRelease() {

    }
}
