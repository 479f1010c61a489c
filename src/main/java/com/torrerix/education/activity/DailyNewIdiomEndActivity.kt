/*
 * End screen of the daily new idiom flow: it draws the background and two images from the
 * DailyNewIdiomViewData in the intent and tints its button with the data's theme color. Pressing
 * the button starts DailyNewIdiomActivity with the same view data plus an integer extra of 1, then
 * closes this screen.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationActivityDailyNewIdiomEndBinding
import com.page.travel.util.GlideUtils
import unnamed.ImageLoader2
import unnamed.StringDecoder

class DailyNewIdiomEndActivity : BaseActivity<EducationActivityDailyNewIdiomEndBinding>() {

    override fun inflateBinding(): EducationActivityDailyNewIdiomEndBinding {
        return EducationActivityDailyNewIdiomEndBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val viewData =
            intent.getSerializableExtra(StringDecoder.decode("")) as DailyNewIdiomViewData

        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        ImageLoader2.with(this)
            .load(viewData.endImgUrl1)
            .into(binding.img)

        ImageLoader2.with(this)
            .load(viewData.endImgUrl2)
            .into(binding.img2)

        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // accepts.
        binding.btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.btn.setOnClickListener {
            val intent = Intent(this, DailyNewIdiomActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), 1)
            startActivity(intent)
            // Finishing after the launch keeps this screen off the back stack, so going back from
            // the next screen skips it.
            finish()
        }
    }
}
