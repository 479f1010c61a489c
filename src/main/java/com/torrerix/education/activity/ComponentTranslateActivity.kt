/*
 * Shows a sentence-translation exercise and logs time spent on it, using the same timing and
 * theming pattern as the cloze screen. initView reads the StepByEnglishViewData extra to colour
 * the screen, then asks TranslateViewModel to show sentences. The check button passes the typed
 * text to the ViewModel, and the next button moves on and clears the input. onResume resets the
 * start time and onPause adds the elapsed minutes to a stored total.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityTranslateBinding
import com.torrerix.education.viewmodel.TranslateViewModel
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ComponentTranslateActivity : BaseActivity<EducationActivityTranslateBinding>() {

    private val viewModel: TranslateViewModel by lazy { TranslateViewModel() }
    private var viewData: StepByEnglishViewData? = null
    /**
     * Overwritten in each onResume, so this initial value only matters if a pause comes before any
     * resume.
     */
    private var startTimeMillis: Long = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        saveStudyTime()
    }

    // Adds the whole minutes spent since this screen was last resumed to the stored total.
    private fun saveStudyTime() {
        val endTimeMillis = System.currentTimeMillis()
        val duration = TimeUtils2.durationOf(startTimeMillis, endTimeMillis)
        val totalStudyTime = duration.minute.toInt()
        val accumulatedStudyTime =
            MmkvManager.getInstance(this).getInt(StringDecoder.decode(""), 0)
        // The new minutes are added to the stored value rather than replacing it, so the total
        // grows across visits.
        val newAccumulatedStudyTime = accumulatedStudyTime + totalStudyTime
        MmkvManager.getInstance(this)
            .putInt(StringDecoder.decode(""), newAccumulatedStudyTime)
    }
    override fun inflateBinding(): EducationActivityTranslateBinding {
        return EducationActivityTranslateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The ViewModel's question load is started here, before showSentence is first called
        // below.
        viewModel.loadQuestions(this)

        viewData =
            intent.getSerializableExtra(StringDecoder.decode("")) as? StepByEnglishViewData
        // If the extra is absent or not a StepByEnglishViewData, this block is skipped. No
        // sentence is shown and the next button gets no listener, but check and back still work.
        viewData?.let { data ->
            val bgImgUrl = data.bgImgUrl
            // Without a usable image URL the background is built from two parsed colours. A colour
            // string that Color.parseColor can't parse throws there.
            if (bgImgUrl.isNullOrBlank()) {
                val colorStart = Color.parseColor(data.bgColorStart ?: StringDecoder.decode(""))
                val colorEnd = Color.parseColor(data.bgColorEnd ?: StringDecoder.decode(""))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colorStart, colorEnd)
                )
                binding.root.background = gradientDrawable
            } else {
                GlideUtils.loadBackground(bgImgUrl, binding.root)
            }
            binding.checkButton.setBackgroundColor(Color.parseColor(data.themeColor ?: StringDecoder.decode("")))
            binding.nextButton.setBackgroundColor(Color.parseColor(data.themeColor ?: StringDecoder.decode("")))
            viewModel.showSentence(this, data)
            binding.nextButton.setOnClickListener {
                viewModel.nextSentence()
                // The previous answer is cleared before the next sentence appears, so it is not
                // checked against the new one.
                binding.translateInput.editText.setText("")
                viewModel.showSentence(this, data)
            }
        }
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.peopleImage)
        binding.checkButton.setOnClickListener {
            // Leading and trailing spaces are trimmed off before the typed answer reaches the
            // ViewModel's check.
            viewModel.checkAnswer(
                this,
                binding.translateInput.editText.text.toString().trim()
            )
        }

        binding.translateTitleBack.setOnClickListener {
            finish()
        }
    }
}
