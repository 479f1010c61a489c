/*
 * Shows a cloze (fill-in-the-blank) exercise screen and logs time spent on it. initView themes the
 * screen from the StepByEnglishViewData extra in the launching intent, then hands the options
 * container to ClozaQuestionViewModel to show questions. The check and next buttons drive the
 * ViewModel from there. onResume and onPause bracket each visible interval, and saveStudyTime adds
 * it to a stored running total.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.view.children
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityClozeQuestionBinding
import com.torrerix.education.viewmodel.ClozaQuestionViewModel
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ComponentClozeQuestionActivity : BaseActivity<EducationActivityClozeQuestionBinding>() {

    override fun inflateBinding(): EducationActivityClozeQuestionBinding {
        return EducationActivityClozeQuestionBinding.inflate(layoutInflater)
    }

    private val viewModel: ClozaQuestionViewModel by lazy { ClozaQuestionViewModel() }
    private var clozeData: StepByEnglishViewData? = null

    /**
     * Set at construction but reset in every onResume, so each pause measures only the latest
     * visible interval.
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
        // The stored total is an Int of minutes, so the duration's minute field is narrowed to
        // match.
        val totalStudyTime = duration.minute.toInt()
        val accumulatedStudyTime =
            MmkvManager.getInstance(this).getInt(StringDecoder.decode(""), 0)
        // Read-add-write on one key keeps a running sum across every pause of this screen.
        val newAccumulatedStudyTime = accumulatedStudyTime + totalStudyTime
        MmkvManager.getInstance(this)
            .putInt(StringDecoder.decode(""), newAccumulatedStudyTime)
    }

    override fun initView() {
        // Setting the lifecycle owner lets the layout's bindings observe the ViewModel's state for
        // as long as this activity lives.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The ViewModel's data load is started here, before the loadQuestion calls below.
        viewModel.loadData(this)

        // A missing extra, or one of another type, gives null through the safe cast. Then theming,
        // the first question and the next button's listener are all skipped, but check and back
        // are still wired.
        clozeData = intent.getSerializableExtra(StringDecoder.decode("")) as? StepByEnglishViewData
        clozeData?.let { data ->
            val bgImgUrl = data.bgImgUrl
            // A null or blank image URL falls back to a top-to-bottom gradient between the two
            // given colours. Color.parseColor throws IllegalArgumentException on a string it can't
            // parse.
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
            binding.nextBtn.setBackgroundColor(Color.parseColor(data.themeColor ?: StringDecoder.decode("")))
            viewModel.loadQuestion(this, binding.optionsContainer, data)
            binding.nextBtn.setOnClickListener {
                // The ViewModel advances first, so the reload that follows shows the new question
                // rather than the same one again.
                viewModel.nextQuestion()
                viewModel.loadQuestion(this, binding.optionsContainer, data)
            }
        }
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.people)
        binding.checkButton.setOnClickListener {
            val isCorrect = viewModel.checkAnswer(this)

            if (isCorrect) {
                // Once the answer is right, every option view stops taking clicks so the checked
                // answer can't be changed. A wrong answer only shows a toast and leaves the
                // options open for another try.
                binding.optionsContainer.children.forEach { it.isClickable = false }
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }

        binding.clozeBack.setOnClickListener {
            finish()
        }
    }
}
