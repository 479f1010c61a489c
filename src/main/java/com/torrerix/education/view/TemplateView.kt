/*
 * A quiz screen that reads its settings from JSON, fetches a question bank and lets the user step
 * through the questions, pick options, reveal answers and open a checkout dialog. setDataJson
 * fills viewData first, and initView then reads viewData for the theme color, the background and
 * the question bank id. The question bank comes back through JsonEducationViewModel and is turned
 * into an Exam once, in bindQuestion. That Exam is handed to AnswerScaffoldViewModel, whose index,
 * current question, expanded and completed values drive the UI through observers. The option
 * adapter writes selections back to that view model, and the checkout dialog builds a result from
 * it and then resets it.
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
import com.torrerix.education.R
import com.torrerix.education.activity.ExamCheckoutActivity
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.BaseTiKuViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TiKuQuestion
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding
import com.torrerix.education.databinding.EducationViewAnswerScaffoldBinding
import com.torrerix.education.viewmodel.AnswerScaffoldViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class TemplateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): JsonBaseView(context, attrs) {

    /**
     * Holds the default settings until setDataJson replaces them. The lazy adapter captures
     * whatever instance is here when the adapter is first built.
     */
    private var viewData: BaseTiKuViewData = BaseTiKuViewData()

    private val binding by lazy { EducationViewAnswerScaffoldBinding.inflate(LayoutInflater.from(context)) }
    private val viewModel by lazy { AnswerScaffoldViewModel() }
    private val jsonViewModel = JsonEducationViewModel()
    /**
     * Assigned on the first non-null question emission. The adapter, the dialog and
     * updateProgressText all read it, so none of them may run before that emission.
     */
    private lateinit var exam: Exam

    /**
     * Built lazily on first access in bindQuestion, which happens after exam is assigned.
     */
    private val adapter by lazy {
        ExamListAdapter(
            exam.examAction,
            viewData,
        ) { optionKey, questionIndex, maxChoice ->
            // Single-choice questions replace the previous answer, others add to it
            val set = viewModel.answers.value ?: emptyMap()
            val index = viewModel.index.value ?: 0
            // Reads the answer stored for the question the adapter reports, and falls back to an
            // empty list.
            val answer = (set[questionIndex] ?: listOf()).toMutableList()
            // Example: with maxChoice 1, stored ["B"] and a tap on "C", the answer becomes ["C"].
            // With maxChoice 3, the same tap gives ["B","C"]. Tapping "B" again leaves the list
            // unchanged, because selections are only added.
            if (maxChoice == 1) {
                answer.clear()
                answer.add(optionKey)
            } else if (answer.contains(optionKey).not()) {
                answer.add(optionKey)
            }
            // Stores the answer under the view model's current index.
            viewModel.setAnswer(index, answer)
        }
    }

    private val dialog by lazy {
        object : BaseDialog<EducationDialogExamCheckoutBinding>(context) {

            override fun inflateBinding(): EducationDialogExamCheckoutBinding {
                return EducationDialogExamCheckoutBinding.inflate(LayoutInflater.from(context))
            }

            override fun initView() {
                // Color.parseColor throws IllegalArgumentException if viewData.themeColor cannot
                // be parsed.
                val themeColor = Color.parseColor(viewData.themeColor)
                binding.transitionImage.setColorFilter(themeColor)
                binding.retryButton.setBackgroundColor(themeColor)
                binding.closeButton.setOnClickListener {
                    dismiss()
                }
                binding.retryButton.setOnClickListener {
                    // buildResult runs before reset, so the launched activity gets the answers
                    // given so far. Afterwards the view model is cleared for a new attempt.
                    ExamCheckoutActivity.start(
                        context,
                        viewModel.buildResult(
                            exam
                        ),
                        viewData,
                        2,
                        null,
                        false
                    )
                    viewModel.reset()
                    dismiss()
                }
            }
        }
    }

    /**
     * initView depends on setDataJson having run first. setupObservers starts the request using
     * viewData.tiku, and applyThemeColor parses viewData.themeColor.
     */
    override fun initView() {
        addView(binding.root)
        setupObservers()
        applyThemeColor()
    }

    private fun applyThemeColor() {
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.checkout.setTextColor(themeColor)
        binding.checkoutAlt.setTextColor(themeColor)
        // Alpha 26 out of 255 gives the checkout buttons a faint tint of the theme color.
        binding.checkout.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 26))
        binding.checkoutAlt.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 26))
        binding.serialText.setTextColor(themeColor)
        binding.previous.setTextColor(themeColor)
        binding.next.setBackgroundColor(themeColor)
        binding.answer.setTextColor(themeColor)
        binding.divider.setBackgroundColor(themeColor)
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        // One span with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so options
        // stack in a single column.
        binding.options.layoutManager = StaggeredGridLayoutManager(1, 1)

        binding.previous.setOnClickListener {
            // The view model decides when to invoke the lambda; when it does, a short toast is
            // shown.
            viewModel.previousQuestion {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }

        binding.next.setOnClickListener {
            viewModel.nextQuestion {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.tips.setOnClickListener { viewModel.toggleExpanded() }
        binding.backNav.setOnClickListener { activity.finish() }
        binding.checkout.setOnClickListener { dialog.show() }

        binding.checkoutAlt.setOnClickListener { dialog.show() }
    }

    private fun loadTiku() {
        val tiku = viewData.tiku
        // A missing question bank id is sent as an empty string instead of null.
        jsonViewModel.requestTiKuQuestion(tiku.orEmpty())
    }

    private fun setupObservers() {
        binding.star.visibility = View.GONE
        jsonViewModel.tiKuQuestion.observe(this) { bindQuestion(it) }
        loadTiku()
    }

    private fun bindQuestion(it: TiKuQuestion?) {
        // Null emissions are ignored, so the screen keeps its current state.
        if (it == null) return

        // The exam is built only once. Each question gets a single-element answer list, and its
        // options are paired with null. A question with no options gets one placeholder option.
        if (!::exam.isInitialized) {
            exam = Exam(
                title = it.title.orEmpty(),
                examType = ExamType.None,
                questions = it.questionList?.map { q ->
                    ExamQuestion(
                        question = q.question ?: StringDecoder.decode(""),
                        answers = listOf(q.answer ?: StringDecoder.decode("")),
                        options = q.options?.map { option -> Pair(option, null) } ?: mutableListOf(
                            Pair(
                                "", null
                            )
                        ),
                        "",
                        explanation = q.explanation
                    )
                } ?: arrayListOf(),
                shuffle = false,
                canTip = true
            )
        }
        // The view model is started before the adapter is attached, so the adapter's callback
        // finds the view model already running.
        viewModel.start(exam)
        // This is the first access to the lazy adapter, which creates it with the now-assigned
        // exam.
        binding.options.adapter = adapter
        if (exam.canTip) {
            binding.tips.visibility = VISIBLE
        } else {
            binding.tips.visibility = GONE
        }
        // Both checkout buttons are shown only in Answer mode.
        binding.checkout.visibility = when (exam.examAction) {
            ExamAction.Answer -> VISIBLE
            else -> GONE
        }
        binding.checkoutAlt.visibility = when (exam.examAction) {
            ExamAction.Answer -> VISIBLE
            else -> GONE
        }
        when (exam.examAction) {
            ExamAction.Answer -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Note -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Star -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Wrong -> {
                // A color filter of 0 is transparent, so the removal icon keeps its own colors.
                binding.star.setColorFilter(0)
                binding.star.setImageResource(R.drawable.ic_exam_remove)
            }

            else -> {}
        }
        // An empty question list overrides the visibility set above: navigation, the question and
        // checkout are hidden, and the empty container is shown.
        if (exam.questions.isEmpty()) {
            binding.next.visibility = View.GONE
            binding.previous.visibility = View.GONE
            binding.questionContainer.visibility = View.GONE
            binding.checkout.visibility = View.GONE
            binding.checkoutAlt.visibility = View.GONE
            binding.emptyContainer.visibility = View.VISIBLE
        }

        binding.title.text = exam.title

        // These observers use this view as lifecycle owner and update the progress text, the
        // question, the answer reveal and the star icon.
        viewModel.index.observe(this) { idx -> updateProgressText(idx) }
        viewModel.currentQuestion.observe(this) { q -> q?.let { showQuestion(it) } }
        viewModel.expanded.observe(this) { expanded -> updateNoteState(expanded) }
        viewModel.completed.observe(this) { completed -> updateStarState(completed) }
    }

    private fun updateStarState(completed: Boolean) {
        if (exam.examAction == ExamAction.Wrong) {
            binding.star.setColorFilter(0)
            // In Wrong mode the icon is dimmed to half opacity until completed.
            binding.star.alpha = if (completed) 1f else 0.5f
        } else {
            binding.star.alpha = 1f
            binding.star.setColorFilter(if (completed) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode("")))
        }
    }

    private fun updateProgressText(integer: Int?) {
        binding.serialText.text = buildString {
            // The question-type prefix is decided from the first question only. One answer with
            // two options, one answer with more than two, and several answers with more than two
            // each give a prefix; other combinations give none.
            val itemCount = exam.questions.firstOrNull()?.answers?.size ?: 0
            val optionCount = exam.questions.firstOrNull()?.options?.size ?: 0
            when {
                itemCount == 1 && optionCount == 2 -> append(StringDecoder.decode(""))
                itemCount == 1 && optionCount > 2 -> append(StringDecoder.decode(""))
                itemCount > 1 && optionCount > 2 -> append(StringDecoder.decode(""))
            }
            // The index is zero-based, so index 2 of 10 questions shows as 第3/10题.
            append("第${integer!! + 1}/${exam.questions.size}题")
        }
    }

    private fun showQuestion(q: ExamQuestion) {
        binding.question.text = q.question
        adapter.setQuestion(q)
        binding.answer.visibility = GONE
        binding.explain.text = StringDecoder.decode("") + q.explanation
        // Each correct answer is turned into the label of its option's position. For example, with
        // options ["x","y","z"] and answer "z", indexOf gives 2, which shows as 'C' for Letter or
        // "3" for Number.
        val answer = q.answers.joinToString(separator = StringDecoder.decode("")) {
            val list = q.options.map { option -> option.first }
            val indexOf = list.indexOf(it)
            buildString {
                when (q.serialType) {
                    OptionSerialType.Letter -> append('A' + indexOf)
                    OptionSerialType.Number -> append((indexOf + 1).toString())
                    else -> {}
                }
            }
        }
        binding.answer.text = StringDecoder.decode("") + answer
        // Clearing first stops the previous question's image from staying on screen while the new
        // one loads.
        ImageLoader2.with(binding.pic).clear(binding.pic)
        ImageLoader2.with(binding.pic).load(q.imageUrl).into(binding.pic)

        // Restores the options already chosen for this question, keyed by themselves, so
        // revisiting a question shows the earlier selections.
        val index = viewModel.index.value ?: 0
        val answers = viewModel.answers.value
        if (answers != null) {
            val strings = answers[index]
            if (strings != null) {
                adapter.setSelected(strings.associateWith { it })
            }
        }

        // Each newly shown question starts with its answer hidden.
        viewModel.collapse()
    }

    private fun updateNoteState(expanded: Boolean) {
        // The answer text is visible only while the tip is expanded, and the tip icon tint follows
        // the same state.
        binding.answer.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.tips.setColorFilter(if (expanded) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode("")))
    }

    /**
     * No work is done on resume or pause.
     */
    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun setDataJson(dataJson: String) {
        // This must be called before initView, because that code and the lazy members read
        // viewData.
        viewData = Gson().fromJson(dataJson, BaseTiKuViewData::class.java)
    }

    /**
     * The data list JSON and the view JSON are not used by this view.
     */
    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * Nothing is released here.
     */
    override fun onRelease() {

    }
}
