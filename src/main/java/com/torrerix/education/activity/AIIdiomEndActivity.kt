/*
 * Shows the end screen of the idiom flow. It reads the view data from the intent for the
 * background, then sets the image and texts from an integer result type. Back only closes this
 * screen. Next reopens AIIdiomActivity with the same data and closes this one, so the player
 * starts again.
 */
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

    override fun initView() {
        val data = intent.getSerializableExtra(StringDecoder.decode("")) as AIIdiomViewData
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        // The result type passed by the caller decides what is shown
        when (intent.getIntExtra(StringDecoder.decode(""), -1)) {
            // Type 1 replaces the title and text with text1 plus an index taken from a second
            // integer extra, which shows -1 if that extra is missing.
            1 -> {
                ImageLoader.with(this).load(StringDecoder.decode("")).into(binding.image)
                val view = intent.getIntExtra(StringDecoder.decode(""), -1)
                // isInvisible keeps the views' space in the layout, so the rest of the screen does
                // not shift.
                binding.title.isInvisible = true
                binding.text.isInvisible = true
                binding.text1.isVisible = true
                binding.index.text = view.toString()
                binding.index.isVisible = true
                binding.aaa.isVisible = true
            }
            // Type 2 changes only the image and leaves the layout's default texts.
            2 -> {
                ImageLoader.with(this).load(StringDecoder.decode("")).into(binding.image)
            }
            // AIIdiomActivity sends this type for a non-matching answer. Any other value, such as
            // -1 when the extra is absent, leaves the whole layout unchanged.
            3 -> {
                ImageLoader.with(this).load(StringDecoder.decode("")).into(binding.image)
                binding.title.text = StringDecoder.decode("")
                binding.text.text = StringDecoder.decode("")
            }
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.next.setOnClickListener {
            startActivity(
                Intent(this, AIIdiomActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), data)
            })
            // Finishing here keeps this end screen out of the back stack behind the new entry
            // screen.
            finish()
        }
    }
}
