/*
 * Lists text records in a four-column grid and keeps their learned state. onResume loads the
 * stored records through GoldGeniusTextViewModel and shows them. onPause writes the current list
 * back as JSON. Tapping a record marks it learned and opens GoldGeniusTextActivity for that
 * position. The new flag is written by the onPause that runs as this page is left.
 */
package com.torrerix.education.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.GoldGeniusTextAdapter
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationActivityGoldGeniusRecordBinding
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.page.travel.util.GlideUtils
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GoldGeniusRecordActivity : BaseActivity<EducationActivityGoldGeniusRecordBinding>() {

    override fun inflateBinding(): EducationActivityGoldGeniusRecordBinding {
        return EducationActivityGoldGeniusRecordBinding.inflate(layoutInflater)
    }

    private val textAdapter = GoldGeniusTextAdapter()

    /**
     * Replaced on each onResume and saved on each onPause. Adapter positions index into it,
     * because the adapter is filled from the same loaded list.
     */
    private var learnedRecords: MutableList<GoldGeniusTextData> = mutableListOf()

    override fun onPause() {
        super.onPause()
        // Serializes the whole list, including flags set by item clicks since the last load.
        GoldGeniusTextViewModel().saveTexts(this, Gson().toJson(learnedRecords))
    }

    override fun onResume() {
        super.onResume()
        // Swaps in a freshly loaded list, so in-memory edits survive a resume only through the
        // save in onPause.
        with(GoldGeniusTextViewModel() .loadTexts(this)) {
            learnedRecords = this
        }
        textAdapter.setList(learnedRecords)
    }

    override fun initView() {
        val bean = intent.getSerializableExtra(StringDecoder.decode(""))
        // The extra must be a BaseJsonViewData, or the cast throws.
        val viewData = bean as BaseJsonViewData
        binding.back.setOnClickListener { finish() }
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.back)
        binding.recycler.layoutManager = GridLayoutManager(this, 4)
        textAdapter.setOnItemClickListener { adapter, view, position ->
            learnedRecords[position].isLearned = true
            val intent = Intent(this, GoldGeniusTextActivity::class.java)
            // Passes the constant 2, the view data and the tapped position to the text page.
            intent.putExtra(StringDecoder.decode(""), 2)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), position)
            startActivity(intent)
        }
        binding.recycler.adapter = textAdapter
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
    }
}
