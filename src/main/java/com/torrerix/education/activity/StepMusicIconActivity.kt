/*
 * Shows music icons in two modes chosen by an integer intent extra. With the value 9 it shows a
 * three-column grid of nine names over a background taken from StepMusicStudyViewData, and tapping
 * a name reopens this activity with the tapped position. Any other value hides the grid and shows
 * the image and title found at that index in a JSON asset list loaded through TextHelper.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicIconAdapter
import com.torrerix.education.data.StepMusicIconList
import com.torrerix.education.data.StepMusicStudyViewData
import com.torrerix.education.databinding.EducationActivityStepMusicIconBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TextHelper

class StepMusicIconActivity: BaseActivity<EducationActivityStepMusicIconBinding>() {
    /**
     * Nine names fill the three-column grid set below as three rows of three.
     */
    private val iconNames = mutableListOf<String>(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    )
    private val adapter = StepMusicIconAdapter()

    override fun inflateBinding(): EducationActivityStepMusicIconBinding {
        return EducationActivityStepMusicIconBinding.inflate(layoutInflater)
    }

    override fun initView() {
        ImageLoader2.with(this).load(StringDecoder.decode(""))
            .into(binding.back)
        val index = intent.getIntExtra(StringDecoder.decode(""),-1)
        // 9 selects grid mode; a grid tap passes a position from 0 to 8, so the relaunched screen
        // takes the detail branch.
        if (index ==9){
            val viewData = intent.getSerializableExtra(StringDecoder.decode(""))
            val baseviewData = if (viewData!=null){viewData as StepMusicStudyViewData}else{throw NullPointerException(StringDecoder.decode(""))}
            binding.title.text =StringDecoder.decode("")
            binding.container.visibility = View.VISIBLE
            binding.recycler.visibility =View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the image's layout space while it is hidden.
            binding.img.visibility = View.INVISIBLE

            adapter.setNewData(iconNames)
            // Each tap starts a new instance on top of this one, so going back from the detail
            // screen returns to the grid.
            adapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(this@StepMusicIconActivity,StepMusicIconActivity::class.java)
                intent.putExtra(StringDecoder.decode(""),position)
                startActivity(intent)
            }


            binding.recycler.layoutManager = GridLayoutManager(this,3)
            binding.recycler.adapter = adapter

            GlideUtils.loadBackground(baseviewData.actBackImgUrl, binding.root)

        }
        else{
            binding.container.visibility = View.INVISIBLE
            binding.recycler.visibility =View.INVISIBLE
            binding.img.visibility = View.VISIBLE

            val iconlist = TextHelper.loadJsonAsset(this,StringDecoder.decode(""),
                StepMusicIconList::class.java)
            // The index from the intent selects the entry directly, so grid position n shows entry
            // n of the asset list.
            ImageLoader2.with(this).load(iconlist[index].image)
                    .into(binding.img)
            binding.title.text = iconlist[index].title

        }
        // Bound in both modes, so the back view always closes just this instance.
        binding.back.setOnClickListener {
            finish()
        }
    }
}
