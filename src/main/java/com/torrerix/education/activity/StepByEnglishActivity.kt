/*
 * Runs an English exercise where shuffled word buttons are tapped in order to rebuild a sentence.
 * initView binds the view model and loads its data, then initLayout styles the screen from the
 * intent's StepByEnglishViewData and makes one button per shuffled word. Each tap hands the word
 * to the view model and calls checkAnswer. Once every slot is filled, the result is shown and the
 * next button either loads the next sentence by running initLayout again or closes the screen.
 * Time on screen is added to a stored minute counter on each pause.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityStepByEnglishBinding
import com.torrerix.education.viewmodel.StepByEnglishViewModel
import unnamed.TimeUtils2
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 英语连词成句界面
 */
class StepByEnglishActivity : BaseActivity<EducationActivityStepByEnglishBinding>() {

    /**
     * Read again on every initLayout call; while null, the default background stays and the next
     * button clears the selection but never advances.
     */
    private var viewData: StepByEnglishViewData? = null
    private val englishViewModel by lazy { StepByEnglishViewModel() }
    /**
     * Reset in onResume, so each pause adds only the time since the last resume.
     */
    private var startTime = System.currentTimeMillis()

    override fun inflateBinding(): EducationActivityStepByEnglishBinding {
        return EducationActivityStepByEnglishBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        recordStudyDuration()
    }

    override fun initView() {
        binding.apply {
            setViewModel(this@StepByEnglishActivity.englishViewModel)
            lifecycleOwner = this@StepByEnglishActivity
        }
        // initLayout runs again from the next button, so the one-time binding and data loading
        // stay here rather than in initLayout.
        englishViewModel.loadData(this)
        // 初始化View
        initLayout()
    }

    @SuppressLint("")
    private fun initLayout() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as? StepByEnglishViewData
        // 背景图处理
        viewData?.let {
            // A blank image URL falls back to a top-to-bottom gradient between the start and end
            // colours.
            if (it.bgImgUrl.isNullOrBlank()) {
                val firstColor = Color.parseColor(it.bgColorStart ?: StringDecoder.decode(""))
                val endColor = Color.parseColor(it.bgColorEnd ?: StringDecoder.decode(""))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(firstColor, endColor))
                binding.root.background = gradientDrawable
            } else {
                GlideUtils.loadImage(it.bgImgUrl!!, binding.root)
            }
            binding.nextButton.setBackgroundColor(Color.parseColor(it.themeColor ?: StringDecoder.decode("")))
        }
        // 小人图片
        GlideUtils.loadImage(StringDecoder.decode(""), binding.peopleImage)
        binding.apply {
            // 点击返回按钮
            stepByBackImage.setOnClickListener {
                finish()
            }
            // 初始化容器滑到最上面
            scrollContainer.scrollTo(0, 0)
            // 填充单词
            englishViewModel.loadTranslation()
            // 单词数据
            flexboxLayout.removeAllViews()
            // The old buttons were removed just above, so rebuilding for the next sentence does
            // not leave the previous words on screen.
            englishViewModel.getShuffledWords().forEach {
                val button = Button(this@StepByEnglishActivity).apply {
                    text = it
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // At a density of 2.0, the margins come out as 6 px at the sides and 16 px
                        // at the top and bottom.
                        val margin = dpToPx(3)
                        val top = dpToPx(8)
                        setMargins(margin, top, margin, top)
                    }
                    val padding = dpToPx(5)
                    setPadding(padding, padding, padding, padding)
                    // The button stays in place but loses its text and can no longer be tapped, so
                    // the word is used up while the layout does not shift.
                    setOnClickListener {
                        // 更新单词
                        englishViewModel.appendWord(false, text.toString())
                        background = ContextCompat.getDrawable(this@StepByEnglishActivity, R.drawable.component_bg_step_by_english_selected_words)
                        // 点过变成不能被点击
                        isClickable = false
                        englishViewModel.addSelectedWord(text.toString())
                        text = ""
                        checkAnswer()
                    }
                    background = ContextCompat.getDrawable(this@StepByEnglishActivity, R.drawable.component_bg_step_by_english_select_words)
                    setTextColor(ContextCompat.getColor(this@StepByEnglishActivity, R.color.black))
                    textSize = 12f
                    isAllCaps = false
                }
                flexboxLayout.addView(button)
            }
        }
    }

    // 记录使用时间
    private fun recordStudyDuration() {
        val endTime = System.currentTimeMillis()
        val duration = TimeUtils2.durationOf(startTime, endTime)
        val minute = duration.minute.toInt()
        // The total is read and written under the same key and starts from 0 when nothing is
        // stored yet, so the time adds up across visits.
        val oldMinute = MmkvManager.getMmkv(this).getInt(StringDecoder.decode(""), 0)
        MmkvManager.getMmkv(this).putInt(StringDecoder.decode(""), oldMinute + minute)
    }

    /**
     * 将dp值转换为像素
     */
    private fun dpToPx(dp: Int): Int {
        // The result is truncated. For example, 5 dp at a density of 2.75 gives 13.75, which
        // becomes 13 px.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * 检查答案
     */
    private fun checkAnswer() {
        // Nothing is judged until the number of selected words matches the number of words in the
        // sentence.
        if (englishViewModel.selectedWords.size != englishViewModel.sentenceWords.size) {
            return
        }
        // 不同直接判断错误
        if (!englishViewModel.sentenceWords.containsAll(englishViewModel.selectedWords)) {
            showResult(true)
            return
        }
        // 遍历答案
        for (i in englishViewModel.sentenceWords.indices) {
            if (englishViewModel.sentenceWords[i] != englishViewModel.selectedWords[i]) {
                showResult(true)
                return
            }
        }
        showResult(false)
    }

    /**
     * 显示答题结果
     */
    private fun showResult(isWrong: Boolean) {
        // 不允许再输入答案
        val flow = binding.flexboxLayout
        // Every word button is disabled so the answer cannot change after the result is shown.
        flow.children.forEach {
            it.isClickable = false
        }
        englishViewModel.showResult(this, isWrong = isWrong)
        // 点击下一题
        binding.nextButton.setOnClickListener { it ->
            englishViewModel.clearSelected()
            englishViewModel.appendWord(true, "")
            viewData?.let {
                val hasMore = englishViewModel.nextSentence(this, it)
                if (hasMore) {
                    // 初始化
                    initLayout()
                } else {
                    finish()
                }
            }
        }
    }
}
