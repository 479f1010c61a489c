/*
 * Shows the result of a finished exam. It marks each question as unanswered, correct or wrong and
 * sums the score of the correct ones. It then shows that score and its share of the total as
 * progress. Each question appears as a numbered, colour-coded cell in a wrapping Flexbox grid. In
 * detail mode a cell opens ExamDetailedActivity at that question. Retry can reopen ExamActivity
 * with the same exam. Callers launch the page through start, which packs the extras that
 * initLayout reads back.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamCheckoutBinding
import com.torrerix.education.databinding.EducationItemExamCheckoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

/**
 * Compares the lists as multisets: order is ignored but repeat counts must match. For example,
 * ["A","B"] vs ["B","A"] is true, while ["A","A"] vs ["A","B"] is false. Lists of different size
 * fail at once.
 */
fun List<String>.haveSameElementCounts(other: List<String>): Boolean {
    if (this.size != other.size) return false
    val countMap1 = this.groupingBy { it }.eachCount()
    val countMap2 = other.groupingBy { it }.eachCount()
    return countMap1 == countMap2
}

/**
 * 考试结算页面
 */

@SuppressLint("")
internal class ExamCheckoutActivity : BaseActivity<EducationActivityExamCheckoutBinding>() {

    /**
     * Assigned in initLayout. Cell click handlers read it later to pass to the detail page.
     */
    private lateinit var result: ExamResult

    /**
     * Built on first access, so the six colours are parsed once and shared by every bind.
     */
    private val adapter by lazy {
        val defaultOutlineColor = Color.parseColor(StringDecoder.decode(""))
        val defaultBgColor = Color.parseColor(StringDecoder.decode(""))
        val errorOutlineColor = Color.parseColor(StringDecoder.decode(""))
        val errorBgColor = Color.parseColor(StringDecoder.decode(""))
        val successOutlineColor = Color.parseColor(StringDecoder.decode(""))
        val successBgColor = Color.parseColor(StringDecoder.decode(""))

        BindingAdapter<Boolean?, EducationItemExamCheckoutBinding>(EducationItemExamCheckoutBinding::inflate, { adapter, binding, item, position ->
            binding.label.text = "${position + 1}"
            // The item is the tri-state entry from isRight: null means no answer, true means
            // correct, false means wrong.
            when (item) {
                null -> {
                    // 未作答
                    binding.background.setBackgroundColor(defaultBgColor)
                    binding.background.setStrokeColor(defaultOutlineColor)
                    binding.label.setTextColor(defaultOutlineColor)
                }
                true -> {
                    // 回答正确
                    binding.background.setBackgroundColor(successBgColor)
                    binding.background.setStrokeColor(successOutlineColor)
                    binding.label.setTextColor(successOutlineColor)
                }
                false -> {
                    // 回答错误
                    binding.background.setBackgroundColor(errorBgColor)
                    binding.background.setStrokeColor(errorOutlineColor)
                    binding.label.setTextColor(errorOutlineColor)
                }
            }
            // The code extra is read on every bind and defaults to 1 when absent.
            val code = this.intent.getIntExtra(StringDecoder.decode(""), 1)
            // Cells are clickable only in detail mode, which is entered when
            // answerViewData.isDetail is 2 or the page code is 2.
            if (answerViewData?.isDetail == 2 || code == 2) {
                binding.root.setOnClickListener {
                    val type: TitleType? = this.intent.getSerializableExtra(StringDecoder.decode("")) as? TitleType
                    // Passes the clicked position so the detail page opens on that question,
                    // together with the column type that came with this page.
                    ExamDetailedActivity.start(this, result, answerViewData!!, position, type)
                }
            }
        })
    }

    companion object {
        /**
         * code, titleType and newAnswerPage go into extras that initLayout and the adapter read
         * back. viewData is later read with a safe cast to AnswerViewData, so other subclasses
         * arrive as null.
         */
        fun start(
            context: Context,
            examResult: ExamResult,
            viewData: BaseJsonViewData? = null,
            code: Int? = 1,              // 页面操作类型
            titleType: TitleType? = null, // 跳转前栏目类型
            newAnswerPage: Boolean=true,        // 重新考试时是否打开答题页
        ) {
            Intent(context, ExamCheckoutActivity::class.java).let {
                it.putExtra(StringDecoder.decode(""), examResult)
                it.putExtra(StringDecoder.decode(""), viewData)
                it.putExtra(StringDecoder.decode(""), code)
                it.putExtra(StringDecoder.decode(""), titleType)
                it.putExtra(StringDecoder.decode(""), newAnswerPage)
                context.startActivity(it)
            }
        }
    }

    /**
     * Null when the extra is missing or is not an AnswerViewData. In that case the theme colours
     * are skipped.
     */
    private var answerViewData: AnswerViewData? = null
    private var newAnswerPage: Boolean = true

    override fun inflateBinding(): EducationActivityExamCheckoutBinding {
        return EducationActivityExamCheckoutBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        initLayout()
    }

    @SuppressLint("DefaultLocale")
    private fun initLayout() {
        // The safe cast turns a missing or differently typed extra into null instead of throwing.
        answerViewData = intent.getSerializableExtra(StringDecoder.decode("") ) as? AnswerViewData
        newAnswerPage = intent.getBooleanExtra(StringDecoder.decode(""), true)

        answerViewData?.let {
            // themeColor must parse as a colour. It tints the retry button, progress bar and score
            // texts.
            val themeColor = Color.parseColor(it.themeColor)
            binding.retry.setBackgroundColor(themeColor)
            binding.progress.setFgColor(themeColor)
            binding.fen.setTextColor(themeColor)
            binding.score.setTextColor(themeColor)
        }

        // The exam result is required; the non-nullable cast throws if it is absent.
        result = intent.getSerializableExtra(StringDecoder.decode("")) as ExamResult

        lifecycleScope.launchWhenCreated {
            val examData = result.exam
            // answered[index] holds the choices for the question at the same index. A null or
            // empty entry counts as unanswered (null); otherwise the choices are compared as a
            // multiset with the correct answers.
            val isRight = examData.questions.mapIndexed { index: Int, question: ExamQuestion ->
                val answered = result.answered[index]
                if (answered.isNullOrEmpty()) null else question.answers.haveSameElementCounts(answered)
            }
            // Only fully matching answers earn the question's score. For example, with three
            // questions worth 2.0 each and two answered correctly, score is 4.0.
            val score = examData.questions.mapIndexed { index: Int, question: ExamQuestion ->
                val answered = result.answered[index]
                if (!answered.isNullOrEmpty() && question.answers.haveSameElementCounts(answered)) { question.score } else { 0.0 }
            }.sum()
            // The total possible score, 6.0 in that example, giving a progress of about 0.67.
            val all = examData.questions.map { it.score }.sum()

            withContext(Dispatchers.Main) {
                adapter.setItems(isRight)
                // Both the format pattern and the substring stripped afterwards come from
                // StringDecoder.
                binding.score.text = String.format(StringDecoder.decode(""), score).replace(StringDecoder.decode(""), "")
                // If every question is worth 0, this is 0.0/0.0, which is NaN.
                binding.progress.setProgress((score / all).toFloat())
            }
        }

        // Cells flow left to right and wrap into new rows when the width runs out.
        binding.questions.layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.questions.adapter = adapter
        binding.close.setOnClickListener {
            finish()
        }

        // Read once here so retry starts the answer page with the same code.
        val code = this.intent.getIntExtra(StringDecoder.decode(""), 1)
        binding.retry.setOnClickListener {
            // The page closes in either case. A new ExamActivity starts only when newAnswerPage is
            // true.
            if (newAnswerPage) {
                ExamActivity.start(this, result.exam, answerViewData, code = code)
            }
            finish()
        }
        binding.backNav.setOnClickListener {
            finish()
        }
    }


}
