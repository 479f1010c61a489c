/*
 * Shows one entry of a list loaded from a JSON asset. The intent's integer extra picks which entry
 * of StepMusicKnowledgeList is shown. That entry's title fills both the title and subtitle views,
 * and its homeList feeds a vertical RecyclerView. Tapping a row starts
 * StepMusicKnowledgeNextActivity with that row's jsonFlag and title as extras, and the next screen
 * builds its own asset path from them.
 */
package com.torrerix.education.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.StepMusicKnowledgeAdapter
import com.torrerix.education.data.StepMusicKnowledgeList
import com.torrerix.education.databinding.EducationActivityStepMusicKnowledgeBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TextHelper

class StepMusicKnowledgeActivity : BaseActivity<EducationActivityStepMusicKnowledgeBinding>() {




    override fun inflateBinding(): EducationActivityStepMusicKnowledgeBinding {
        return EducationActivityStepMusicKnowledgeBinding.inflate(layoutInflater)
    }
    override fun initView() {

        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.back)

        // The parsed StepMusicKnowledgeList is indexed by position below, so each element carries
        // a title and a homeList.
        val datagson = TextHelper.loadJsonAsset(this, StringDecoder.decode(""), StepMusicKnowledgeList::class.java)

        val index = intent.getIntExtra(StringDecoder.decode(""), -1)
        binding.title.text = datagson[index].title
        binding.subtitle.text = datagson[index].title


        // 初始化 RecyclerView
        binding.recycler.layoutManager = LinearLayoutManager(this)
        val adapter = StepMusicKnowledgeAdapter()
        // Position is the adapter row. It maps straight to homeList[position] because the same
        // homeList is handed to setList further down.
        adapter.setOnItemClickListener { _, _, position ->

            val intent = android.content.Intent(this@StepMusicKnowledgeActivity, StepMusicKnowledgeNextActivity::class.java)
            // jsonFlag and title go under two separate decoded keys, and the next screen reads two
            // string extras.
            intent.putExtra(StringDecoder.decode(""), datagson[index].homeList[position].jsonFlag)
            intent.putExtra(StringDecoder.decode(""), datagson[index].homeList[position].title)
            startActivity(intent)
        }
        adapter.setList(datagson[index].homeList)
        binding.recycler.adapter = adapter

        // The back image only closes this screen.
        binding.back.setOnClickListener {
            finish()
        }
    }
}
