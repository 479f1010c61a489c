/*
 * Shows five knowledge items that share one theme color and one point image; tapping an item's
 * button opens StepMusicKnowledgeActivity with that item's position. setDataJson must run before
 * initView, because bindItems reads theoryData. initView collects the five item bindings in fixed
 * order, so positions 0 to 4 match knowledgeItem1 to knowledgeItem5, then tints and loads the
 * items, sets their titles and wires the buttons.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicKnowledgeActivity
import com.torrerix.education.data.MusicTheoryViewData
import com.torrerix.education.databinding.EducationItemMusicKnowledegeBinding
import com.torrerix.education.databinding.EducationViewMusicTheoryBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class MusicTheoryView(context: Context, attrs: AttributeSet? = null): JsonBaseView(context, attrs) {
    private lateinit var theoryData: MusicTheoryViewData
    private val binding = EducationViewMusicTheoryBinding.inflate(LayoutInflater.from(context))
    /**
     * Starts empty and is filled with exactly five bindings in initView; bindItems indexes 0 to 4,
     * so calling it earlier would throw IndexOutOfBoundsException.
     */
    private var knowledgeBindings = mutableListOf<EducationItemMusicKnowledegeBinding>()

    constructor(context: Context) : this(context, null)

    private fun bindItems(){
        for (it in (0..4)){
            // parseColor throws if themeColor cannot be parsed, which stops initView before titles
            // and listeners are set.
            knowledgeBindings[it].btn.setBackgroundColor(Color.parseColor(theoryData.themeColor))
        }
        for (it in (0..4)){
            // Every item loads the same pointImgUrl; nothing here varies the image per item.
            ImageLoader2.with(context).load(theoryData.pointImgUrl).into(knowledgeBindings[it].point)
        }
    }

    override fun initView() {
        addView(binding.root)
        knowledgeBindings = mutableListOf(binding.knowledgeItem1, binding.knowledgeItem2, binding.knowledgeItem3, binding.knowledgeItem4, binding.knowledgeItem5)
        bindItems()
        binding.knowledgeItem1.title.setText(StringDecoder.decode(""))
        binding.knowledgeItem2.title.setText(StringDecoder.decode(""))
        binding.knowledgeItem3.title.setText(StringDecoder.decode(""))
        binding.knowledgeItem4.title.setText(StringDecoder.decode(""))
        binding.knowledgeItem5.title.setText(StringDecoder.decode(""))
        // Each listener captures its own loop index, so tapping the third item sends 2 as the
        // extra.
        for (index in (0..4)){
            knowledgeBindings[index].btn.setOnClickListener {
                val intent = Intent(context, StepMusicKnowledgeActivity::class.java)
                intent.putExtra(StringDecoder.decode("") ,index)
                context.startActivity(intent)
            }
        }
    }

    override fun setDataJson(dataJson: String) {
        // Parsed fresh on each call; a later call replaces the data, but items already bound keep
        // their old color and image.
        theoryData = Gson().fromJson(dataJson, MusicTheoryViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }


    fun onDataLoaded() {

    }

    fun onListLoaded() {

    }
}
