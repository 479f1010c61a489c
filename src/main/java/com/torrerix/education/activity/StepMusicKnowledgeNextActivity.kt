/*
 * Lists items loaded from a JSON asset whose path depends on a string extra. The title extra goes
 * straight into the header text. The other extra is placed between a decoded prefix and suffix to
 * form the asset path. That file is parsed into NextList and given whole to
 * StepMusicKnowledgeNextAdapter in a vertical RecyclerView.
 */
package com.torrerix.education.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.StepMusicKnowledgeNextAdapter
import com.torrerix.education.data.NextList
import com.torrerix.education.databinding.EducationActivityMusciKnowledgeNextBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TextHelper

class StepMusicKnowledgeNextActivity : BaseActivity<EducationActivityMusciKnowledgeNextBinding>() {

    override fun initView() {
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.backButton)


        // Despite its name, index is a String read from the intent, and it becomes the middle of
        // the asset path.
        val index = intent.getStringExtra(StringDecoder.decode(""))
        val title = intent.getStringExtra(StringDecoder.decode(""))
        binding.titleText.text = title
        binding.backButton.setOnClickListener { finish() }

        // For example, a value "k" gives prefix + "k" + suffix, so each distinct value selects a
        // different asset file.
        val url = StringDecoder.decode("") + index + StringDecoder.decode("")
        val datagson = TextHelper.loadJsonAsset(this, url, NextList::class.java)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = StepMusicKnowledgeNextAdapter()
        // The whole parsed NextList is the adapter's data, unlike the first screen, which shows
        // only one entry's homeList.
        adapter.setList(datagson)
        binding.recyclerView.adapter = adapter
    }

    override fun inflateBinding(): EducationActivityMusciKnowledgeNextBinding {
        return EducationActivityMusciKnowledgeNextBinding.inflate(layoutInflater)
    }
}
