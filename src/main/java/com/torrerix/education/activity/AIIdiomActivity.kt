/*
 * Runs the idiom entry screen. It loads an idiom list from a JSON asset and takes the view data
 * from the launching intent to draw the front image and background. A text watcher switches the
 * button colour between the blank and non-blank cases. On click, an exact match in the list shows
 * a tip and opens AIIdiom2Activity; any other non-blank text opens AIIdiomEndActivity. Either way
 * this screen then finishes.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.data.IdiomList
import com.torrerix.education.databinding.EducationActivityAiIdiom1Binding
import com.page.travel.util.GlideUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.TextHelper

class AIIdiomActivity : BaseActivity<EducationActivityAiIdiom1Binding>() {

    override fun inflateBinding(): EducationActivityAiIdiom1Binding {
        return EducationActivityAiIdiom1Binding.inflate(layoutInflater)
    }

    override fun initView() {
        // The list is read once here and captured by the click listener, so every later check uses
        // this same list.
        val idiomList: IdiomList =
            TextHelper.loadJsonAsset(this, StringDecoder.decode(""), IdiomList::class.java)
        // The non-null cast throws if the extra is missing or of another type, so a caller must
        // always pass the view data.
        val data = intent.getSerializableExtra(StringDecoder.decode("")) as AIIdiomViewData
        ImageLoader.with(this).load(data.frontImgUrl)
            .into(binding.image)
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        binding.editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s!!.isBlank()) {
                    binding.button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                } else {
                    binding.button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                }
            }
        })
        binding.button.setOnClickListener {
            val string = binding.editText.text.toString()
            if(string.isBlank()) {
                ToastUtils.showShort(StringDecoder.decode(""))
                return@setOnClickListener
            }
            // Matching is exact and case-sensitive, so " word" with a leading space goes to the
            // end screen even if "word" is listed.
            if(idiomList.any { it.idiom == string }) {
                lifecycleScope.launch {
                    binding.tip.visibility = View.VISIBLE
                    // This suspends inside lifecycleScope, so the tip stays up for about 300 ms,
                    // and the navigation is cancelled if the activity is destroyed first.
                    delay(300)
                    startActivity(Intent(
                        this@AIIdiomActivity,
                        AIIdiom2Activity::class.java
                    ).apply {
                        putExtra(StringDecoder.decode(""), string)
                        putExtra(StringDecoder.decode(""), data)
                    })
                    finish()
                }
            } else {
                startActivity(
                    Intent(this, AIIdiomEndActivity::class.java).apply {
                    // Result type 3 selects the third branch of AIIdiomEndActivity's switch.
                    putExtra(StringDecoder.decode(""), 3)
                    putExtra(StringDecoder.decode(""), data)
                })
                finish()
            }
        }
    }
}
