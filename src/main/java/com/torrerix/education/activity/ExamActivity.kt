/*
 * Runs one exam session on screen. It reads an exam, optional theme and permission data and a
 * title type from the launching intent, hands the exam to ExamViewModel, then redraws the
 * question, options and star or memorize state whenever the view model's LiveData changes. Option
 * taps come back through the adapter callback, which rebuilds the answer list and saves it in the
 * view model. The checkout dialog submits the exam and opens ExamCheckoutActivity. Time between
 * onResume and onPause is added, in minutes, to a stored counter for some exam types.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamBinding
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ExamViewModel
import com.torrerix.education.viewmodel.ExamViewModelFactory
import com.torrerix.education.viewmodel.ZhengFengExmViewModel

import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ExamActivity : BaseActivity<EducationActivityExamBinding>() {

    /**
     * Opened on first access, which happens when the factory below builds the view model.
     */
    private val dao by lazy {
        ExamDatabase.getDatabase(this).getExamDao()
    }

    /**
     * The viewModels delegate creates the view model on first use and keeps it across
     * configuration changes.
     */
    private val viewModel: ExamViewModel by viewModels {
        ExamViewModelFactory(dao, this)
    }
    /**
     * Set in initLayout, falling back to TitleType.None; passed to toggleFavorite on star clicks.
     */
    private lateinit var titleType: TitleType

    /**
     * Assigned in initLayout once the intent extra is known to be present; the adapter, dialog,
     * renderQuestion and saveStudyDuration all read it.
     */
    private lateinit var exam: Exam
    /**
     * Null means no theming, and visibility then follows the exam's own flags only.
     */
    private var answerViewData: AnswerViewData? = null

    /**
     * First touched in initLayout after exam is assigned, so exam.examAction is available here.
     */
    private val adapter: ExamListAdapter by lazy {
        val examAction = exam.examAction
        ExamListAdapter(examAction, answerViewData) { answer, position, index ->
            val map = viewModel.answeredMapLive.value ?: emptyMap()
            val currentIndex = viewModel.questionIndexLive.value ?: 0
            // Works on a copy of the answers stored for this position.
            val currentAnswers = map[position]?.toMutableList() ?: mutableListOf()
            // Index 1 replaces the selection, anything else appends without duplicates and never
            // removes; e.g. stored [A], tap B with index 1 gives [B], with index 2 gives [A, B],
            // and tapping A again keeps [A, B].
            if (index == 1) {
                currentAnswers.clear()
                currentAnswers.add(answer)
            } else {
                if (!currentAnswers.contains(answer)) {
                    currentAnswers.add(answer)
                }
            }
            // Saved under the current question index from questionIndexLive, defaulting to 0.
            viewModel.saveAnswer(currentIndex, currentAnswers)
        }
    }

    /**
     * Built on the first checkout click, not at activity creation.
     */
    private val dialog by lazy {
        object : BaseDialog<EducationDialogExamCheckoutBinding>(this) {
            override fun inflateBinding() =
                EducationDialogExamCheckoutBinding.inflate(LayoutInflater.from(this@ExamActivity))

            override fun initView() {
                val data = answerViewData
                if (data != null) {
                    // Color.parseColor throws IllegalArgumentException if themeColor is not a
                    // parseable color string.
                    val color = Color.parseColor(data.themeColor)
                    binding.transitionImage.setColorFilter(color)
                    binding.retryButton.setBackgroundColor(color)
                }
                binding.closeButton.setOnClickListener { dismiss() }
                // Read from the launching intent with a default of 1 and forwarded to the checkout
                // screen.
                val count = intent.getIntExtra(StringDecoder.decode(""), 1)
                // Dismissing and finishing after starting checkout means back navigation from
                // checkout does not return to this exam.
                binding.retryButton.setOnClickListener {
                    ExamCheckoutActivity.start(context, viewModel.submitExam(exam), answerViewData , count)
                    dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * Reset in onResume, so only the current visible period is measured.
     */
    private var startTime = System.currentTimeMillis()

    private fun observeLiveData() {
        // Each new current question triggers a full redraw through renderQuestion.
        viewModel.currentQuestionLive.observe(this@ExamActivity) { question ->
            renderQuestion(question)
        }
        viewModel.starredLive.observe(this) { isStarred ->
            updateMemorizeState(isStarred)
        }
        viewModel.starResultLive.observe(this) { isStarred ->
            updateStarIcon(isStarred)
        }
    }

    /**
     * Adds this visible period's minutes to the stored total; e.g. a stored 30 plus a 12-minute
     * session becomes 42.
     */
    private fun saveStudyDuration() {
        val endTime = System.currentTimeMillis()
        val duration = TimeUtils2.durationOf(startTime, endTime)
        val minutes = duration.minute.toInt()
        // Only Computer and Teacher exams get a key; every other type yields a blank key and
        // nothing is stored.
        val key: String = when (exam.examType) {
            ExamType.Computer -> StringDecoder.decode("")
            ExamType.Teacher -> StringDecoder.decode("")
            else -> ""
        }
        if (key.isNotBlank()) {
            val currentDuration = MmkvManager.getInstance3(this).getInt(key, 0)
            MmkvManager.getInstance3(this).putInt(key, currentDuration + minutes)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarting the clock here keeps time spent paused out of the next save.
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Saves on every pause, so several visits accumulate in the stored total.
        saveStudyDuration()
    }

    override fun initView() {
        // LiveData hands its latest value to an observer when it becomes active, so the question
        // started in initLayout still renders after observers attach.
        initLayout()
        observeLiveData()
    }

    override fun inflateBinding() =
        EducationActivityExamBinding.inflate(LayoutInflater.from(this))

    @SuppressLint("SetTextI18n")
    private fun initLayout() {
        // Theme colors and visibility flags apply only when view data is present.
        answerViewData = intent.getSerializableExtra(StringDecoder.decode("")) as? AnswerViewData
        if (answerViewData != null) {
            val color = Color.parseColor(answerViewData!!.themeColor)
            binding.checkout.setTextColor(color)
            // Alpha 26 of 255 is about 10% opacity of the theme color.
            binding.checkout.setBackgroundColor(ColorUtils.setAlphaComponent(color, 26))
            binding.serialText.setTextColor(color)
            binding.previous.setTextColor(color)
            binding.next.setBackgroundColor(color)
            binding.answer.setTextColor(color)
            binding.divider.setBackgroundColor(color)
            binding.star.isVisible = answerViewData!!.canStar
            binding.tips.isVisible = answerViewData!!.canTip
            binding.answer.isVisible = answerViewData!!.canMemorize
            binding.kill.setBackgroundColor(Color.parseColor(answerViewData!!.themeColor))
            binding.kill.isVisible = answerViewData!!.canKill
        }

        // Without an exam the screen shows a toast and finishes, returning before the adapter or
        // exam are used.
        val examValue = intent.getSerializableExtra(StringDecoder.decode("")) as? Exam
        if (examValue == null) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        exam = examValue
        titleType = intent.getSerializableExtra(StringDecoder.decode("")) as TitleType? ?: TitleType.None

        // One column in vertical orientation lays options out as a single list.
        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = adapter
        binding.previous.setOnClickListener {
            // The lambda shows a toast when the view model calls it instead of moving.
            viewModel.previousQuestion {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.next.setOnClickListener {
            viewModel.nextQuestion {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.tips.setOnClickListener {
            viewModel.toggleStarred()
        }
        // Visible only when the exam allows it and view data does not forbid it; null view data
        // counts as allowing, so canTip true with no view data shows the button.
        binding.tips.isVisible = examValue.canTip && answerViewData?.canTip != false
        binding.star.isVisible = examValue.canStar && answerViewData?.canStar != false
        binding.title.text = examValue.title
        binding.backNav.setOnClickListener {
            finish()
        }
        binding.checkout.setOnClickListener {
            dialog.show()
        }
        // Toggles the current question in a stored list picked by exam type: TIKU2 uses 1, TIKU3
        // uses 2, others 0.
        binding.kill.setOnClickListener {
            val question = viewModel.currentQuestionLive.value
            val type = when (examValue.examType) {
                ExamType.TIKU2 -> 1
                ExamType.TIKU3 -> 2
                else -> 0
            }
            val questions = ZhengFengExmViewModel().loadQuestions(this@ExamActivity, type)
            if (questions.contains(question)) {
                // Present questions are removed; absent ones are inserted at the front, and the
                // button label switches either way, even when no question is current and nothing
                // is inserted.
                questions.remove(question)
                binding.kill.text = StringDecoder.decode("")
            } else {
                question?.let { questions.add(0, it) }
                binding.kill.text = StringDecoder.decode("")
            }
            ZhengFengExmViewModel().saveQuestions(this@ExamActivity, type, questions)
        }

        // Checkout appears only for Answer exams that are not in memorize mode.
        binding.checkout.isVisible = examValue.examAction == ExamAction.Answer && answerViewData?.canMemorize != true
        // Wrong exams show a remove icon without tint; Answer, Note and Star use the star icon.
        when (examValue.examAction) {
            ExamAction.Answer -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Note -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Star -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Wrong -> {
                binding.star.setColorFilter(0)
                binding.star.setImageResource(R.drawable.ic_exam_remove)
            }
            else -> {}
        }
        // Without questions startExam is never called, so no question renders and only the empty
        // view is shown.
        if (examValue.questions.isEmpty()) {
            // 题目为空
            binding.previous.isVisible = false
            binding.next.isVisible = false
            binding.questionContainer.isVisible = false
            binding.checkout.isVisible = false
            binding.emptyContainer.isVisible = true
        } else {
            viewModel.startExam(examValue)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderQuestion(question: ExamQuestion) {
        binding.question.text = question.question
        adapter.setQuestion(question)
        binding.serialText.text = buildString {
            val answerCount = question.answers?.size ?: 0
            val optionCount = question.options?.size ?: 0
            // 根据答案数和选项数添加前缀
            if (answerCount == 1 && optionCount == 2) {
                append(StringDecoder.decode(""))
            } else if (answerCount == 1 && optionCount > 2) {
                append(StringDecoder.decode(""))
            } else if (answerCount > 1 && optionCount > 2) {
                append(StringDecoder.decode(""))
            }
            // The index is 0-based, so index 4 of 20 questions shows 第5/20题.
            append(
                "第${(viewModel.questionIndexLive.value ?: 0) + 1}/${exam.questions.size}题"
            )
        }
        // Each answer is turned into the label of its option, found by matching the option pair's
        // first value; e.g. option keys [x, y, z] and answer z give index 2, shown as C for Letter
        // or 3 for Number.
        val answers =
            question.answers.joinToString(StringDecoder.decode("")) {
                val optionTypes = question.options.map { it.first }
                val answerIndex = optionTypes.indexOf(it)
                buildString {
                    when (question.serialType) {
                        OptionSerialType.Letter -> append(('A' + answerIndex))
                        OptionSerialType.Number -> append((answerIndex + 1).toString())
                        else -> {}
                    }
                }
            }
        binding.answer.text = StringDecoder.decode("") + answers
        // Rebound on each render so the click acts on the question shown; Wrong exams toggle the
        // Wrong list, others the Star list.
        binding.star.setOnClickListener {
            viewModel.toggleStar(exam.examType, if (exam.examAction == ExamAction.Wrong) ExamAction.Wrong else ExamAction.Star, question)
            viewModel.toggleFavorite(this,question,titleType)
        }
        val type = when (exam.examType) {
            ExamType.TIKU2 -> 1
            ExamType.TIKU3 -> 2
            else -> 0
        }
        // The kill label reflects whether this question is in the stored list for this exam type.
        val questions = ZhengFengExmViewModel().loadQuestions(this@ExamActivity, type)
        if (questions.contains(question)) {
            binding.kill.text = StringDecoder.decode("")
        } else {
            binding.kill.text = StringDecoder.decode("")
        }
        // Keyed by question text; the result returns through the observers set up in
        // observeLiveData.
        viewModel.checkStarred(
            exam.examType,
            if (exam.examAction == ExamAction.Wrong) ExamAction.Wrong else ExamAction.Star,
            question.question
        )
        // Clearing first stops the previous question's image from staying while the new one loads.
        ImageLoader2.with(binding.pic).clear(binding.pic)
        ImageLoader2.with(binding.pic).load(question.imageUrl).into(binding.pic)
        val currentIndex = viewModel.questionIndexLive.value ?: 0
        val currentAnswers = viewModel.answeredMapLive.value?.get(currentIndex)
        if (currentAnswers != null) {
            // Restores earlier choices for this index; associateBy maps each answer to itself.
            adapter.setSelected(currentAnswers.associateBy { it })
        }
        // Outside memorize mode the answer starts hidden on each question and the previous star
        // result is cleared.
        if (answerViewData == null || !answerViewData!!.canMemorize) {
            binding.answer.isVisible = false
            viewModel.clearStarResult()
        }
    }

    private fun updateMemorizeState(isStarred: Boolean) {
        // In memorize mode answer visibility is left as initLayout set it.
        if (answerViewData?.canMemorize == true) return
        binding.answer.isVisible = isStarred
        binding.tips.setColorFilter(
            if (isStarred) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode(""))
        )
    }

    private fun updateStarIcon(isStarred: Boolean) {
        // Non-Wrong exams show state by tint at full opacity; Wrong exams drop the tint and show
        // it by opacity, 1 when set and 0.5 when not.
        if (exam.examAction != ExamAction.Wrong) {
            binding.star.alpha = 1f
            binding.star.setColorFilter(
                if (isStarred) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode(""))
            )
        } else {
            binding.star.setColorFilter(0)
            binding.star.alpha = if (isStarred) 1f else 0.5f
        }
    }

    companion object {
        /**
         * code defaults to 1, the same fallback the checkout dialog uses when reading its count.
         */
        fun <T : BaseJsonViewData> start(
            context: Context,
            exam: Exam,
            viewData: T? = null,
            type: TitleType? = null,
            code: Int? = 1
        ) {
            val intent = Intent(context, ExamActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), exam)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), type)
            intent.putExtra(StringDecoder.decode(""), code)
            context.startActivity(intent)
        }
    }

}
