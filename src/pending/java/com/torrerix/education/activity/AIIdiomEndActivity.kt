package com.torrerix.education.activity

import android.content.Intent
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.databinding.EducationActivityAiIdiomEndBinding
import com.page.travel.util.GlideUtils
import unnamed.ImageLoader
import unnamed.StringDecoder

class AIIdiomEndActivity : BaseActivity<EducationActivityAiIdiomEndBinding>() {

    override fun inflateBinding(): EducationActivityAiIdiomEndBinding {
        return EducationActivityAiIdiomEndBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        val data = intent.getSerializableExtra(StringDecoder.decode("")) as AIIdiomViewData
        GlideUtils.loadBackground(data.bgImgUrl, vb.root)
        // The result type passed by the caller decides what is shown
        when (intent.getIntExtra(StringDecoder.decode(""), -1)) {
            1 -> {
                ImageLoader.load(this).load(StringDecoder.decode("")).into(vb.image)
                val view = intent.getIntExtra(StringDecoder.decode(""), -1)
                vb.title.isInvisible = true
                vb.text.isInvisible = true
                vb.subtitle.isVisible = true
                vb.index.text = view.toString()
                vb.index.isVisible = true
                vb.header.isVisible = true
            }
            2 -> {
                ImageLoader.load(this).load(StringDecoder.decode("")).into(vb.image)
            }
            3 -> {
                ImageLoader.load(this).load(StringDecoder.decode("")).into(vb.image)
                vb.title.text = StringDecoder.decode("")
                vb.text.text = StringDecoder.decode("")
            }
        }
        vb.back.setOnClickListener {
            finish()
        }
        vb.next.setOnClickListener {
            startActivity(
                Intent(this, AIIdiomActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), data)
            })
            finish()
        }
    }
}
