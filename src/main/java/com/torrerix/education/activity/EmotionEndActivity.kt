/*
 * Result screen of an emotion test: it reads a score and a type from the intent, picks one of
 * three bands, shows that band's image, stores the band level through EmotionTestViewModel and
 * sets a tip chosen by type. It then makes the back button close the screen and tints a divider
 * and the result text with the theme color of the BaseJsonViewData extra.
 */
package com.torrerix.education.activity

import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationActivityEmotionEndBinding
import com.torrerix.education.viewmodel.EmotionTestViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class EmotionEndActivity : BaseActivity<EducationActivityEmotionEndBinding>() {

    private val labels = listOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    )

    override fun inflateBinding(): EducationActivityEmotionEndBinding {
        return EducationActivityEmotionEndBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val viewData =
            intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData

        // Both extras default to 0 when absent, so a missing score lands in the lowest band and a
        // missing type picks the first tip.
        val score = intent.getIntExtra(StringDecoder.decode(""), 0)
        val type = intent.getIntExtra(StringDecoder.decode(""), 0)

        // Score bands: 50 and above, 35 to 49, below 35
        when {
            // The branches are tested from the top down, so a score of 42 fails this test, passes
            // score >= 35 and stores level 1, while a score of exactly 50 stores 2.
            score >= 50 -> {
                ImageLoader2.with(this)
                    .load(StringDecoder.decode(""))
                    .into(binding.img)
                EmotionTestViewModel().saveEmotion(this, 2)
                // A type outside 0 to 4 matches no branch and leaves the tip text unchanged.
                when (type) {
                    0 -> binding.tip.text = StringDecoder.decode("")
                    1 -> binding.tip.text = StringDecoder.decode("")
                    2 -> binding.tip.text = StringDecoder.decode("")
                    3 -> binding.tip.text = StringDecoder.decode("")
                    4 -> binding.tip.text = StringDecoder.decode("")
                }
            }
            score >= 35 -> {
                ImageLoader2.with(this)
                    .load(StringDecoder.decode(""))
                    .into(binding.img)
                EmotionTestViewModel().saveEmotion(this, 1)
                when (type) {
                    0 -> binding.tip.text = StringDecoder.decode("")
                    1 -> binding.tip.text = StringDecoder.decode("")
                    2 -> binding.tip.text = StringDecoder.decode("")
                    3 -> binding.tip.text = StringDecoder.decode("")
                    4 -> binding.tip.text = StringDecoder.decode("")
                }
            }
            else -> {
                ImageLoader2.with(this)
                    .load(StringDecoder.decode(""))
                    .into(binding.img)
                // Each band saves one level, 2, 1 or 0, so the stored value records only the band,
                // not the raw score.
                EmotionTestViewModel().saveEmotion(this, 0)
                when (type) {
                    0 -> binding.tip.text = StringDecoder.decode("")
                    1 -> binding.tip.text = StringDecoder.decode("")
                    2 -> binding.tip.text = StringDecoder.decode("")
                    3 -> binding.tip.text = StringDecoder.decode("")
                    4 -> binding.tip.text = StringDecoder.decode("")
                }
            }
        }

        binding.back.setOnClickListener { finish() }

        // parseColor throws IllegalArgumentException on a themeColor it cannot read, after the
        // image, saved level and tip have already been set.
        val color = Color.parseColor(viewData.themeColor)
        binding.line1.setBackgroundColor(color)
        binding.result.setTextColor(color)
    }
}
