/*
 * Shows one question of an exam result in full: the exam title, a label with the question kind and
 * a "第n/total题" counter, the question text and image, the options, the correct-answer serials and
 * a star button. initView reads the launch data from intent extras that start writes, and it must
 * assign examResult before the lazy adapter is first touched. The view model gets the exam, is
 * asked whether this question is starred, and its live data then shows or hides the answer and
 * styles the star. Time spent between onResume and onPause is added to a study-minutes counter
 * kept per exam type in MMKV.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.adapter.ExamDetailAdapter
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamDetailedBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ExamViewModel
import com.torrerix.education.viewmodel.ExamViewModelFactory
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ExamDetailedActivity : BaseActivity<EducationActivityExamDetailedBinding>() {

    /**
     * Assigned only in initView from the intent extra; any read before that throws.
     */
    private lateinit var examResult: ExamResult

    private var viewData: BaseJsonViewData? = null

    private var position = 0

    /**
     * The database is opened on first use, which happens when viewModel is first created.
     */
    private val dao by lazy {
        ExamDatabase.getDatabase(this).getExamDao()
    }

    private val viewModel by viewModels<ExamViewModel> {
        ExamViewModelFactory(dao, this)
    }

    /**
     * Reads examResult.answered on first access, so it may only be touched after initView has
     * assigned examResult.
     */
    private val adapter by lazy {
        ExamDetailAdapter(viewData, examResult.answered)
    }

    /**
     * Reset in onResume, so each visible stretch is timed from its own start.
     */
    private var startTime: Long = System.currentTimeMillis()

    private lateinit var titleType: TitleType

    override fun inflateBinding(): EducationActivityExamDetailedBinding {
        return EducationActivityExamDetailedBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause; with onResume resetting startTime, each visible period is added
        // once.
        saveStudyMinutes()
    }

    // Adds the minutes spent on this screen to the stored study time of the exam type.
    private fun saveStudyMinutes() {
        val endTime = System.currentTimeMillis()
        val duration = TimeUtils2.durationOf(startTime, endTime)
        // Only the minute value of the duration is added, and its rounding follows TimeUtils2.
        val minutes = duration.minute.toInt()
        val learnRecordKey = when {
            examResult.exam.examType == ExamType.Computer -> StringDecoder.decode("")
            examResult.exam.examType == ExamType.Teacher -> StringDecoder.decode("")
            else -> ""
        }
        // Exam types other than Computer and Teacher get a blank key and store nothing.
        if (learnRecordKey.isNotBlank()) {
            val savedMinutes = MmkvManager.getMmkv(this).getInt(learnRecordKey, 0)
            // Read-then-add accumulation: 12 stored minutes plus a 3-minute visit stores 15.
            MmkvManager.getMmkv(this).putInt(learnRecordKey, savedMinutes + minutes)
        }
    }

    override fun initView() {
        val examInfo = intent.getSerializableExtra(StringDecoder.decode(""))
        // The cast throws if the extra is missing, so the screen depends on being launched through
        // start.
        examResult = examInfo as ExamResult
        val jsonViewData = intent.getSerializableExtra(StringDecoder.decode(""))
        viewData = jsonViewData as BaseJsonViewData
        position = intent.getIntExtra(StringDecoder.decode(""), 0)

        viewData?.let {
            // parseColor throws if themeColor is not a colour string it can parse.
            val color = Color.parseColor(it.themeColor)
            binding.serialText.setTextColor(color)
            binding.answer.setTextColor(color)
            binding.divider.setBackgroundColor(color)
        }

        // Falls back to None when the extra is absent, as happens when start is called without a
        // titleType.
        titleType = intent.getSerializableExtra(StringDecoder.decode("")) as TitleType? ?: TitleType.None

        // One span gives a single-column vertical list of options.
        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = adapter
        // The adapter is told which question index is shown and is given that question.
        adapter.setSelectedPosition(position)
        adapter.setQuestion(examResult.exam.questions[position])
        binding.star.visibility = if (examResult.exam.canStar) View.VISIBLE else View.GONE

        binding.title.text = examResult.exam.title

        binding.backNav.setOnClickListener { finish() }

        when (examResult.exam.examAction) {
            ExamAction.Answer -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Note -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Star -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Wrong -> {
                // Wrong lists show a remove icon with the colour filter cleared instead of the
                // star.
                binding.star.setColorFilter(0)
                binding.star.setImageResource(R.drawable.ic_exam_remove)
            }
            null -> {}
        }

        // Called before the starred check and the star toggles below, which act on this exam.
        viewModel.startExam(examResult.exam)

        binding.serialText.text = buildString {
            val question = examResult.exam.questions[position]
            val answerSize = question?.answers?.size ?: 0
            val optionSize = question?.options?.size ?: 0
            // Picks the kind label from the counts: one answer with two options, one answer with
            // more, or several answers with more than two options; any other combination gets no
            // label. For position 0 of 20 questions, the counter reads "第1/20题".
            when {
                answerSize == 1 && optionSize == 2 -> append(StringDecoder.decode(""))
                answerSize == 1 && optionSize > 2 -> append(StringDecoder.decode(""))
                answerSize > 1 && optionSize > 2 -> append(StringDecoder.decode(""))
            }
            append("第${position + 1}/${examResult.exam.questions.size}题")
        }

        binding.question.text = examResult.exam.questions[position].question
        binding.answer.visibility = View.GONE

        // Turns each correct answer into its option serial, a letter or a number.
        val answerText = examResult.exam.questions[position].answers.joinToString(StringDecoder.decode("")) { answer ->
            buildString {
                // Looks the answer up among the option keys (each pair's first value). An answer
                // matching the third key gives index 2, which becomes 'C' for Letter or "3" for
                // Number. A null serial type appends nothing.
                val index = examResult.exam.questions[position].options.map { it.first }.indexOf(answer)
                val optionSerialType = examResult.exam.questions[position].serialType
                when (optionSerialType) {
                    OptionSerialType.Letter -> {
                        val prefix = 'A' + index
                        append(prefix)
                    }
                    OptionSerialType.Number -> {
                        append((index + 1).toString())
                    }
                    null -> {}
                }
            }
        }

        binding.answer.text = StringDecoder.decode("") + answerText

        // Wrong lists keep the Wrong action and all others use Star; the click toggles both the
        // star record and the favourite, always with TitleType.None.
        binding.star.setOnClickListener {
            val examType = examResult.exam.examType
            val examAction = when (examResult.exam.examAction) {
                ExamAction.Wrong -> ExamAction.Wrong
                else -> ExamAction.Star
            }
            viewModel.toggleStar(examType, examAction, examResult.exam.questions[position])
            viewModel.toggleFavorite(this, examResult.exam.questions[position], TitleType.None)
        }

        val examType = examResult.exam.examType
        val examAction = when (examResult.exam.examAction) {
            ExamAction.Wrong -> ExamAction.Wrong
            else -> ExamAction.Star
        }

        // Asks for the starred state of this question by its text; the result arrives through
        // starredLive.
        viewModel.checkStarred(examType, examAction, examResult.exam.questions[position].question)

        // Clears any earlier load on the image view before the new URL is loaded into it.
        ImageLoader.with(binding.pic).clear(binding.pic)
        ImageLoader.with(binding.pic)
                .load(examResult.exam.questions[position].imageUrl)
                .into(binding.pic)

        viewModel.questionIndexLive.value ?: 0

        val answeredMap = viewModel.answeredMapLive.value

        val answeredSet = answeredMap?.get(position)

        answeredSet?.let { answers ->
            val answeredOptions = LinkedHashMap<String, String>()
            for (answer in answers) {
                answeredOptions[answer] = answer
            }
        }

        // Called before the starResultLive observer below is registered.
        viewModel.clearStarResult()

        // The correct answer is shown only while the question is starred.
        viewModel.starredLive.observe(this) {
            binding.answer.visibility = if (it) View.VISIBLE else View.GONE
        }

        // For Wrong lists, the star dims to half opacity when unset; otherwise it stays fully
        // opaque and switches between two tint colours.
        viewModel.starResultLive.observe(this) { isStar ->
            when (examResult.exam.examAction) {
                ExamAction.Wrong -> {
                    binding.star.setColorFilter(0)
                    binding.star.alpha = if (isStar) 1f else 0.5f
                }
                else -> {
                    binding.star.alpha = 1f
                    binding.star.setColorFilter(if (isStar) {
                        Color.parseColor(StringDecoder.decode(""))
                    } else {
                        Color.parseColor(StringDecoder.decode(""))
                    })
                }
            }
        }
    }

    companion object {

        /**
         * Writes the extras that initView reads; a null titleType makes initView fall back to
         * None.
         */
        fun start(context: Context, exmResult: ExamResult, viewData: BaseJsonViewData,
                          position: Int, titleType: TitleType? = null) {
            val intent = Intent(context, ExamDetailedActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), exmResult)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), position)
            intent.putExtra(StringDecoder.decode(""), titleType)
            context.startActivity(intent)
        }

    }
}
