/*
 * A quiz screen that shows questions one at a time, configured by a JSON object. setDataJson
 * parses the configuration, and initView then adds the layout, tints the controls with the theme
 * colour, wires the navigation and checkout buttons, and requests the question list when an
 * answersKey is present. When the question list arrives, observeData builds an Exam from it and
 * starts AnswerScaffoldViewModel. It then follows the view model's index, current question,
 * expanded and completed state to update the labels, answer hint and star icon. Option taps from
 * ExamListAdapter go back to the view model as answers, and CheckoutDialog reads the same data,
 * exam and view model to open the result screen.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.ExamCheckoutActivity
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.AnswerScaffoldViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.JsonExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding
import com.torrerix.education.databinding.EducationViewAnswerScaffoldBinding
import com.torrerix.education.viewmodel.AnswerScaffoldViewModel

import unnamed.AppContextSetter
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 答题脚手架
 */
class AnswerScaffoldView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated without a parent; initView attaches its root to this view.
     */
    private val binding by lazy {
        EducationViewAnswerScaffoldBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Assigned only by setDataJson and read by initView and by the dialog, so the JSON must be set
     * before initView runs, or the lateinit read throws.
     */
    private lateinit var data: AnswerScaffoldViewData

    /**
     * Built on the first question emission; the lazy adapter reads exam.examAction, so the adapter
     * must not be touched before this is assigned.
     */
    private lateinit var exam: Exam

    private val viewModel by lazy {
        AnswerScaffoldViewModel()
    }

    private val jsonViewModel by lazy {
        JsonViewModel()
    }

    private val adapter by lazy {
        // Merges the tapped option into the stored options for questionId, then writes them for
        // the current index. With answer type 1, [A] plus a tap on B gives [B]; otherwise [A] plus
        // B gives [A, B], and tapping A again leaves [A] unchanged.
        ExamListAdapter(exam.examAction, data) { option, questionId, answerType ->
            val tempAnswers = viewModel.answers.value ?: emptyMap()
            val questionIndex = viewModel.index.value ?: 0
            val tempOptions = (tempAnswers[questionId] ?: emptyList()).toMutableList()
            // answer type 1 keeps a single selected option
            if (answerType == 1) {
                tempOptions.clear()
                tempOptions.add(option)
            } else if (tempOptions.contains(option).not()) {
                tempOptions.add(option)
            }
            viewModel.setAnswer(questionIndex, tempOptions)
        }
    }

    /**
     * Created on the first checkout tap and reused for later taps.
     */
    private val dialog by lazy {
        CheckoutDialog(context, this)
    }

    /**
     * Order matters: the root must be attached before theming touches its children, and observers
     * read views that applyTheme has configured.
     */
    override fun initView() {
        addView(binding.root)
        applyTheme()
        observeData()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Replaces the whole configuration each time it is called.
        data = Gson().fromJson(dataJson, AnswerScaffoldViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }

    override fun onPause() {
    }

    private fun applyTheme() {
        val color = Color.parseColor(data.themeColor)
        binding.checkout.run {
            setTextColor(color)
        }
        binding.checkoutAlt.run {
            setTextColor(color)
        }
        // Alpha 26 out of 255 gives a faint tint of the theme colour, about 10% opacity (0x1A in
        // the alpha byte).
        binding.checkout.setBackgroundColor(ColorUtils.setAlphaComponent(color, 26))
        binding.checkoutAlt.setBackgroundColor(ColorUtils.setAlphaComponent(color, 26))
        binding.serialText.run {
            setTextColor(color)
        }
        binding.previous.run {
            setTextColor(color)
        }
        binding.next.run {
            setBackgroundColor(color)
        }
        binding.answer.run {
            setTextColor(color)
        }
        binding.divider.run {
            setBackgroundColor(color)
        }
        // hasBack shows or hides the top bar and the spacer together.
        binding.topBar.visibility =
            if (data.hasBack) View.VISIBLE else View.GONE
        binding.spacer.visibility =
            if (data.hasBack) View.VISIBLE else View.GONE
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        // Only the top padding changes, converted from dp to pixels.
        binding.questionContainer.run {
            setPadding(
                paddingLeft,
                AppContextSetter.dpToPx(data.paddingTop.toFloat()),
                paddingRight,
                paddingBottom
            )
        }
        // init recyclerview
        binding.options.run {
            // A staggered grid with a single span lays the options out as a plain vertical list.
            layoutManager = StaggeredGridLayoutManager(
                1,
                StaggeredGridLayoutManager.VERTICAL
            )
        }
        // set event listener
        binding.previous.setOnClickListener { _ ->
            viewModel.previousQuestion {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.next.setOnClickListener { _ ->
            viewModel.nextQuestion {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.tips.setOnClickListener { _ ->
            viewModel.toggleExpanded()
        }
        binding.backNav.setOnClickListener {
            activity.finish()
        }
        binding.checkout.setOnClickListener {
            dialog.show()
        }
        binding.checkoutAlt.setOnClickListener {
            dialog.show()
        }
        // request data
        data.answersKey?.let { key ->
            if (viewModel.getJsonQuestionsData().value.isNullOrEmpty()) {
                jsonViewModel.loadList(
                    key,
                    1,
                    Int.MAX_VALUE,
                    JsonExamQuestion::class.java,
                    viewModel.getJsonQuestionsData()
                )
            }
        }
    }

    private fun observeData() {
        // Hidden from the start; the later code changes only the star's image, tint and alpha.
        binding.star.visibility = View.GONE
        viewModel.getJsonQuestionsData().observe(this) { jsonQuestions ->
            if (!::exam.isInitialized) {
                exam = Exam(
                    title = data.title,
                    examType = ExamType.None,
                    questions = jsonQuestions.map {
                        ExamQuestion(
                            question = it.question,
                            answers = it.answers,
                            options = it.options.map { option ->
                                option to null
                            },
                            imageUrl = it.imgUrl,
                        )
                    },
                    shuffle = false,
                    canTip = data.canTip
                )
            }
            // Runs on every emission, after the exam is guaranteed to exist.
            viewModel.start(exam)
            binding.options.adapter = adapter
            // exam.canTip is copied from data.canTip, so the tips button follows the
            // configuration.
            binding.tips.visibility =
                if (exam.canTip && data.canTip) View.VISIBLE else View.GONE
            // The checkout buttons appear only in the Answer action.
            binding.checkout.visibility =
                if (exam.examAction == ExamAction.Answer) View.VISIBLE else View.GONE
            binding.checkoutAlt.visibility =
                if (exam.examAction == ExamAction.Answer) View.VISIBLE else View.GONE
            when (exam.examAction) {
                ExamAction.Note -> {
                    binding.star.setImageResource(R.drawable.ic_star)
                }
                ExamAction.Answer -> {
                    binding.star.setImageResource(R.drawable.ic_star)
                }
                ExamAction.Wrong -> {
                    binding.star.setColorFilter(0)
                    binding.star.setImageResource(R.drawable.ic_exam_remove)
                }
                ExamAction.Star -> {
                    binding.star.setImageResource(R.drawable.ic_star)
                }
                else -> {

                }
            }
            // An empty list hides navigation, the question and checkout, and shows the empty
            // placeholder instead.
            if (exam.questions.isEmpty()) {
                binding.next.visibility = View.GONE
                binding.previous.visibility = View.GONE
                binding.questionContainer.visibility = View.GONE
                binding.checkout.visibility = View.GONE
                binding.checkoutAlt.visibility = View.GONE
                binding.emptyContainer.visibility = View.VISIBLE
            }
            binding.title.text = exam.title
            viewModel.index.observe(this) { index ->
                binding.serialText.text = buildString {
                    // The prefix depends only on the first question. One answer with 2 options
                    // takes the first branch, 2 answers with 4 options take the third, and 2
                    // answers with 2 options match no branch, so no prefix is added. Index 2 of 10
                    // questions then reads 第3/10题.
                    val questionCount = exam.questions.firstOrNull()?.answers?.size ?: 0
                    val optionCount = exam.questions.firstOrNull()?.options?.size ?: 0
                    when {
                        questionCount == 1 && optionCount == 2 -> {
                            append(StringDecoder.decode(""))
                        }
                        questionCount == 1 && optionCount > 2 -> {
                            append(StringDecoder.decode(""))
                        }
                        questionCount > 1 && optionCount > 2 -> {
                            append(StringDecoder.decode(""))
                        }
                    }
                    append("第").append(index + 1).append("/").append(exam.questions.size)
                        .append("题")
                }
            }
            // Null questions are ignored.
            viewModel.currentQuestion.observe(this) { q -> val question = q ?: return@observe
                binding.question.text = question.question
                adapter.setQuestion(question)
                // The answer line is hidden on every question change; collapse at the end of this
                // block resets the expanded state as well.
                binding.answer.visibility = View.GONE
                binding.answer.text = StringDecoder.decode("") + question.answers.joinToString(StringDecoder.decode("")) { answer ->
                    buildString {
                        when (question.serialType) {
                            OptionSerialType.Letter -> {
                                // The position of the answer among the option texts is offset to a
                                // letter: index 0 gives 'A' and index 2 gives 'C'. An answer
                                // missing from the options gives index -1 and so '@'.
                                append(
                                    (question.options.map { it.first }.indexOf(answer) + 65).toChar()
                                )
                            }
                            OptionSerialType.Number -> {
                                // Numbers are 1-based, and an answer missing from the options
                                // shows 0.
                                append("${question.options.map { it.first }.indexOf(answer) + 1}")
                            }
                            else -> {

                            }
                        }
                    }
                }

                // Clearing first stops the previous question's image from staying while the new
                // one loads.
                ImageLoader2.with(binding.pic).clear(binding.pic)
                ImageLoader2.with(binding.pic)
                    .load(question.imageUrl)
                    .into(binding.pic)
                val index = viewModel.index.value ?: 0
                // Restores any saved selection for the current index; each option maps to itself.
                viewModel.answers.value?.get(index)?.let { options ->
                    adapter.setSelected(
                        options.associateWith { it }
                    )
                }
                viewModel.collapse()
            }
            // The expanded flag controls both the answer's visibility and the tips button's tint.
            viewModel.expanded.observe(this) { correct ->
                binding.answer.visibility = if (correct) View.VISIBLE else View.GONE
                binding.tips.setColorFilter(
                    if (correct) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(
                        StringDecoder.decode("")
                    )
                )
            }
            // Outside Wrong mode the star is tinted by correctness. In Wrong mode the tint is
            // cleared and an incorrect result dims the star to half opacity.
            viewModel.completed.observe(this) { correct ->
                if (exam.examAction != ExamAction.Wrong) {
                    binding.star.alpha = 1f
                    binding.star.setColorFilter(
                        if (correct) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(
                            StringDecoder.decode("")
                        )
                    )
                } else {
                    binding.star.setColorFilter(0)
                    binding.star.alpha = if (correct) 1f else 0.5f
                }
            }
        }
    }

    /**
     * Holds the outer view so it can read its private data, exam and view model; as a nested class
     * it is allowed that access.
     */
    private class CheckoutDialog(context: Context, private val view: AnswerScaffoldView) : BaseDialog<EducationDialogExamCheckoutBinding>(context) {


        override fun inflateBinding(): EducationDialogExamCheckoutBinding {
            return EducationDialogExamCheckoutBinding.inflate(LayoutInflater.from(context));
        }

        override fun initView() {
            val color = Color.parseColor(view.data.themeColor)
            binding.transitionImage.setColorFilter(color)
            binding.retryButton.setBackgroundColor(color)
            binding.closeButton.setOnClickListener {
                dismiss()
            }
            // The result is built from the current answers before reset clears them, then the
            // dialog closes.
            binding.retryButton.setOnClickListener {
                ExamCheckoutActivity.start(
                    context,
                    view.viewModel.buildResult(view.exam),
                    view.data
                )
                view.viewModel.reset()
                dismiss()
            }
        }
    }
}
