/*
 * Paints the background from three intent strings and prefills the title and content from the
 * intent. On save it returns RESULT_OK with the typed title, the typed content and the image it
 * was started with, then finishes. Leaving without saving sets no result.
 */
package com.torrerix.component.activity

import android.app.Activity
import android.content.Intent
import com.torrerix.component.R
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.databinding.ComponentActivityPlanAddBinding
import unnamed.BackgroundBinder
import unnamed.StringDecoder

/** Writes a plan's title and content (filled in when a plan is edited) and hands them back with its image. */
class PlanAddActivity : BaseActivity<ComponentActivityPlanAddBinding>() {

    override fun inflateBinding() = ComponentActivityPlanAddBinding.inflate(layoutInflater)

    override fun initView() {
        val background = BaseJsonViewData().apply {
            bgImgUrl = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            bgColorStart = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            bgColorEnd = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        }
        BackgroundBinder.bindBackground(background, binding.root)
        // A missing extra sets null, which leaves the field empty, so a new plan starts blank.
        binding.etTitle.setText(intent.getStringExtra(StringDecoder.decode("")))
        binding.etContent.setText(intent.getStringExtra(StringDecoder.decode("")))
        // The image is only passed through, falling back to R.mipmap.ic_emoji1 when no extra was
        // given.
        val image = intent.getIntExtra(StringDecoder.decode(""), R.mipmap.ic_emoji1)
        binding.btnSave.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(StringDecoder.decode(""), binding.etTitle.text.toString())
                putExtra(StringDecoder.decode(""), binding.etContent.text.toString())
                putExtra(StringDecoder.decode(""), image)
            })
            finish()
        }
    }
}
