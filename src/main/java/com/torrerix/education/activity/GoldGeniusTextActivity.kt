/*
 * Shows text entries one at a time, marking each as learned when it is displayed. initView reads
 * the page data from the intent, applies the theme, loads the list through the view model and
 * picks the start index. The next button then moves through the list. In onPause, the current
 * index and the whole list, with its learned flags, are written back to storage.
 */
package com.torrerix.education.activity

import android.graphics.Color

import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationActivityGoldGeniusTextBinding
import com.torrerix.education.dialog.GoldGeniusDialog
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.page.travel.util.GlideUtils

import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class GoldGeniusTextActivity : BaseActivity<EducationActivityGoldGeniusTextBinding>() {
    /**
     * Position in textList of the entry on screen. It is stored in onPause.
     */
    private var currentIndex = 0
    private lateinit var pageData: BaseJsonViewData
    // 1: start at the first unlearned item, otherwise at the index passed in the intent
    private var launchMode = 1
    private var textList: MutableList<GoldGeniusTextData> = mutableListOf()

    override fun inflateBinding(): EducationActivityGoldGeniusTextBinding {
        return EducationActivityGoldGeniusTextBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        MmkvManager.getInstance(this).putInt(StringDecoder.decode(""), currentIndex)
        // The list is serialized in full, so the learned flags set by showCurrentItem outlive the
        // activity.
        GoldGeniusTextViewModel().saveTexts(this, Gson().toJson(textList))
    }

    override fun initView() {
        // The intent must carry this page data. Otherwise this throws before any view is set up.
        pageData = intent.getSerializableExtra(StringDecoder.decode(""))?.let { it as BaseJsonViewData }
            ?: throw NullPointerException(StringDecoder.decode(""))
        binding.back.setOnClickListener {
            finish()
        }
        // This must follow the pageData assignment, because initData reads its themeColor.
        initData()
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.back)
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.img1)
        launchMode = intent.getIntExtra(StringDecoder.decode(""), 1)
        textList = GoldGeniusTextViewModel().loadTexts(this)
        currentIndex = if (launchMode == 1) {
            // With flags [true, false, false] this gives 1. If every entry is learned, -1 falls
            // back to 0.
            textList.indexOfFirst { !it.isLearned }.let { if (it == -1) 0 else it }
        } else {
            intent.getIntExtra(StringDecoder.decode(""), 0)
        }
        showCurrentItem()
        GlideUtils.loadBackground(pageData.bgImgUrl, binding.root)
        binding.finish.setOnClickListener {
            finish()
        }
        binding.next.setOnClickListener {
            currentIndex++
            if (textList.all { it.isLearned }) {
                // The dialog appears only while the stored flag is false. The flag is set first,
                // and the click then returns without showing another entry.
                if (!MmkvManager.getInstance(this).getBoolean(StringDecoder.decode(""), false)) {
                    MmkvManager.getInstance(this).putBoolean(StringDecoder.decode(""), true)
                    GoldGeniusDialog(
                        this,
                        1,
                        pageData,
                        object : GoldGeniusDialog.ActionListener {
                            override fun next() {

                            }

                            override fun finish() {
                                this@GoldGeniusTextActivity.finish()
                            }

                        }
                    ).show()
                    return@setOnClickListener
                }
                // With 3 entries, index 3 wraps to 0.
                if (currentIndex >= textList.size) {
                    currentIndex = 0
                }
                showCurrentItem()
                return@setOnClickListener
            }
            // Here some entry is still unlearned, so indexOfFirst finds one and never yields -1.
            // For example, from the end of [true, false, true] it jumps to 1.
            if (currentIndex == textList.size) {
                currentIndex = textList.indexOfFirst {
                    !it.isLearned
                }
                showCurrentItem()
                return@setOnClickListener
            }
            showCurrentItem()
        }
    }


    private fun showCurrentItem() {
        // currentIndex must lie within textList. Displaying an entry is what marks it learned.
        textList[currentIndex].isLearned = true
        binding.zi.text = textList[currentIndex].name
        // Each entry needs at least two words and two idioms.
        binding.words.text = "${textList[currentIndex].words[0]} ${textList[currentIndex].words[1]}\n${textList[currentIndex].idioms[0]} ${textList[currentIndex].idioms[1]}"
        binding.story.text = textList[currentIndex].story
    }


    private fun initData() {
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.back)
        ImageLoader.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.img1)
        // Color.parseColor throws IllegalArgumentException if the theme color string cannot be
        // parsed.
        val themeColor = Color.parseColor(pageData.themeColor)
        binding.words.setTextColor(themeColor)
        binding.next.setBackgroundColor(themeColor)
    }

}
