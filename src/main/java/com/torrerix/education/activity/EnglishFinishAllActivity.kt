/*
 * An end screen that applies the background image and theme colour from the intent when they are
 * given, and closes on either of its two back buttons.
 */
package com.torrerix.education.activity

import android.graphics.Color
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityEnglishFinishAllBinding
import unnamed.StringDecoder

class EnglishFinishAllActivity : BaseActivity<EducationActivityEnglishFinishAllBinding>() {

    override fun inflateBinding(): EducationActivityEnglishFinishAllBinding {
        return EducationActivityEnglishFinishAllBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // With as?, a missing or different extra gives null and the screen keeps its layout
        // defaults.
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as? StepByEnglishViewData
        viewData?.let {
            // Each value is applied only when not blank, so parseColor is never handed a blank
            // colour.
            if (it.bgImgUrl.isNotBlank()) GlideUtils.loadBackground(it.bgImgUrl, binding.root)
            if (it.themeColor.isNotBlank()) binding.btnBack.setBackgroundColor(Color.parseColor(it.themeColor))
        }
        // Both buttons just finish this screen.
        binding.back.setOnClickListener { finish() }
        binding.btnBack.setOnClickListener { finish() }
    }
}
