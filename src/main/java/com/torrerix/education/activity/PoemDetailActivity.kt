/*
 * Shows one poem's title, author and content. The page background and the analysis button color
 * come from optional string extras. The poem itself is a required serialized extra, while the two
 * styling strings fall back to empty, and an empty value keeps the layout's default look.
 */
package com.torrerix.education.activity

import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationActivityPoemDetailBinding
import unnamed.StringDecoder

class PoemDetailActivity : BaseActivity<EducationActivityPoemDetailBinding>() {

    override fun inflateBinding(): EducationActivityPoemDetailBinding {
        return EducationActivityPoemDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing poem extra makes this non-null cast throw.
        val poem = intent.getSerializableExtra(StringDecoder.decode("")) as PoemsDataItem
        val bgImgUrl = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        val themeColor = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        binding.apply {
            if (bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(bgImgUrl, root)
            }
            // A non-blank themeColor must be a string that Color.parseColor accepts.
            if (themeColor.isNotBlank()) {
                btnAnalysis.setBackgroundColor(Color.parseColor(themeColor))
            }
            tvTitle.text = poem.title
            // The title fills both the header and the poem card.
            poemTitle.text = poem.title
            poemAuthor.text = poem.author
            poemContent.text = poem.content
            // Both back controls simply finish the screen.
            ivBack.setOnClickListener { finish() }
            tvBack.setOnClickListener { finish() }
        }
    }
}
