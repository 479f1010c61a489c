/*
 * Shows practice statistics for the StepMusic exam type and launches four kinds of exam sessions
 * from them. setDataJson parses viewData, which is lateinit, so it has to run before initView,
 * bindProgressImages or any click handler reads it. initView attaches the layout, starts loading
 * the question bank into questions, wires the buttons and binds images. onRefresh recounts notes
 * from the exam DAO on the IO dispatcher and writes the results on the main thread. The random
 * exam draws from the in-memory questions, while the starred, wrong and note exams read the
 * database when clicked.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.data.StepMusicExmViewData
import com.torrerix.education.databinding.EducationViewStepMusicExmBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepMusicExmView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Question loading only starts the request, so questions can still be empty when the buttons
     * become clickable.
     */
    override fun initView() {
        addView(binding.root)
        loadQuestions()
        bindClickListeners()
        bindProgressImages()
    }

    override fun onRefresh() {
        paintView()
    }

    /**
     * Replaced as a whole by the observer in loadQuestions, and it stays empty until that data
     * arrives.
     */
    private var questions = mutableListOf<StepMusicExmQueData>()

    /**
     * Inflated without a parent, so nothing shows until initView adds binding.root to this view.
     */
    private val binding = EducationViewStepMusicExmBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData : StepMusicExmViewData
    /**
     * Lazy, so the database is only opened on the first DAO call, from paintView or a click
     * handler.
     */
    private val daoLazy = lazy { ExamDatabase.getDatabase(context).getExamDao() }
    private val dao by daoLazy

    private fun bindProgressImages() {
        ImageLoader2.with(context).load(viewData.history)
            .into(binding.history)
        ImageLoader2.with(context).load(viewData.collect)
            .into(binding.collect)
        ImageLoader2.with(context).load(viewData.mistakes)
            .into(binding.mistakes)
        BackgroundBinder.bindBackground(viewData,binding.topLayout)
    }

    private fun paintView() {
        // The DAO queries run on IO, and withContext switches back to Main because views may only
        // be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            val notes = dao.getNotesByType(ExamType.StepMusic).toMutableList()
            val wrong = dao.getNotesByTypeAndAction(ExamType.StepMusic,action = ExamAction.Wrong)
            // Today's notes are those whose day start equals the day start of now, e.g. a note at
            // 09:00 and a refresh at 21:00 on the same day match.
            val today = dao.getNotesByType(ExamType.StepMusic)
                .filter { CalendarUtil.getDayStart(it.createdAt) == CalendarUtil.getDayStart(System.currentTimeMillis()) }
            val todayErrors = dao.getNotesByTypeAndAction(ExamType.StepMusic,action = ExamAction.Wrong)
                .filter { CalendarUtil.getDayStart(it.createdAt) == CalendarUtil.getDayStart(System.currentTimeMillis()) }
            withContext(Dispatchers.Main) {
                binding.count.setText("${today.size}")
                binding.correctCount.setText("${today.size - todayErrors.size}")
                // With 10 notes today and 3 errors this shows 7 and 70%; with no notes today the
                // division is 0/0, which gives NaN, and NaN.toInt() is 0, so it shows 0%.
                binding.correctWeightCount.setText("${((today.size - todayErrors.size).toFloat() / today.size * 100f).toInt()}%")

                // The all-time note count is divided by 472, e.g. 118 notes gives 0.25 and shows
                // 25%.
                val numberProgress = notes.size.toFloat().div(472)
                // With no notes this is 0/0 and so NaN, which is why the two progress bars below
                // replace NaN with 0f; the text already reads 0% because NaN.toInt() is 0.
                val correctRate = (notes.size - wrong.size).toFloat().div(notes.size)
                binding.numberWeight.setText("${(numberProgress * 100).toInt()}%")
                binding.correctWeight.setText("${(correctRate * 100).toInt()}%")
                binding.numberProgress.setProgress(if (numberProgress.isNaN()) 0f else numberProgress)
                binding.correctProgress.setProgress(if (correctRate.isNaN()) 0f else correctRate)
            }
        }
    }


    /**
     * The observer uses this view as the lifecycle owner, and the request runs on a second view
     * model instance but is handed the first one's LiveData, so the result reaches the observer.
     */
    private fun loadQuestions() {
        val jsonEducationViewModel = JsonEducationViewModel()
        jsonEducationViewModel.stepMusicExmQues.observe(this) {
            questions = it.toMutableList()
        }
        JsonEducationViewModel().requestSplitData(
            StringDecoder.decode(""), 1, 1000, StepMusicExmQueData::class.java,
            jsonEducationViewModel.stepMusicExmQues
        )
    }

    private fun bindClickListeners() {
        binding.history.setOnClickListener {
            startNoteExam(it)
        }

        binding.collect.setOnClickListener {
            startStarExam(it)
        }

        binding.mistakes.setOnClickListener {
            startWrongExam(it)
        }

        binding.toExm.setOnClickListener {
            startRandomExam(it)
        }
    }

    private fun startRandomExam(view: View) {
        val examQuestions = mutableListOf<StepMusicExmQueData>()
        val uniqueIndexes = mutableMapOf<Int, Int>()
        // pick up to 50 distinct questions at random
        val questionCount = minOf(50, questions.size)

        // Rejection sampling, where repeated indexes are skipped until enough distinct ones are
        // drawn. With fewer than 50 questions every question is taken in random order, and with
        // none the loop never runs, so the exam is empty.
        while (examQuestions.size != questionCount) {
            val index = (0 until questions.size).random()
            if (uniqueIndexes.containsKey(index)) {
                continue
            }
            examQuestions.add(questions[index])
            // The map is only used as a set of indexes that have been taken, and its value 0 is
            // never read.
            uniqueIndexes[index] = 0
        }

        val exam = Exam(
            title = StringDecoder.decode(""),
            examType = ExamType.StepMusic,
            examAction = ExamAction.Answer,
            questions = examQuestions.map {
                // The single answer becomes a one-item list, and each option is paired with null.
                ExamQuestion(
                    question = it.question,
                    answers = mutableListOf(it.answer),
                    options = it.options.map { it2 -> it2 to null },
                    imageUrl = it.imgUrl,
                    2.0,
                    true,
                    OptionSerialType.Letter
                )
            },
            canStar = true,
            canTip = true
        )

        // The tracking call runs after the activity has been started, and both run synchronously
        // here.
        ExamActivity.start(context, exam,viewData)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun startStarExam(view: View) {
        // SensorsData tracking below does not wait for this coroutine, so it can be recorded
        // before the exam starts.
        lifecycleScope.launch {
            val list = dao.getExamsByTypeAndAction(ExamType.StepMusic, action = ExamAction.Star)
                .map {
                    // Each starred row is rebuilt as ExamTableData, whose answers and options
                    // properties are then passed to ExamQuestion.
                    ExamTableData(
                        id = it.id,
                        type = it.type,
                        action = it.action,
                        question = it.question,
                        answer = it.answer,
                        option = it.option,
                        imageUrl = it.imageUrl,
                        createdAt = it.createdAt
                    )
                }
            val exam = Exam(
                title = StringDecoder.decode(""), examType = ExamType.StepMusic,
                examAction = ExamAction.Star,
                questions = list.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) },
                canStar = true,
                canTip = true
            )
            ExamActivity.start(context, exam,viewData)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun startWrongExam(view: View) {
        // Same flow as the starred exam, but it reads rows saved with the Wrong action.
        lifecycleScope.launch {
            val wrongs =
                dao.getExamsByTypeAndAction(ExamType.StepMusic, action = ExamAction.Wrong).map {
                    ExamTableData(
                        id = it.id,
                        type = it.type,
                        action = it.action,
                        question = it.question,
                        answer = it.answer,
                        option = it.option,
                        imageUrl = it.imageUrl,
                        createdAt = it.createdAt
                    )
                }

            val exam = Exam(
                title = StringDecoder.decode(""), examType = ExamType.StepMusic, examAction = ExamAction.Wrong,
                questions = wrongs.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) },
                canStar = true,
                canTip = true
            )
            ExamActivity.start(context, exam,viewData)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun startNoteExam(view: View) {
        lifecycleScope.launch {
            val notes: List<ExamTableNoteData> =
                dao.getNotesByType(ExamType.StepMusic)
            // The notes are sorted newest first, so the dedup below keeps the latest note for each
            // question text, e.g. notes at times 5 and 9 on the same question keep the one at 9.
            val sortedNotes = notes.sortedByDescending { it.createdAt }
            val mySet = HashSet<String>()
            val newList = ArrayList<ExamTableNoteData>()
            for (item in sortedNotes) {
                if (mySet.add(item.question)) { // add方法在集合中不存在该元素时返回true，否则返回false
                    newList.add(item)
                }
            }
            // Only the notes that survived dedup are converted, and they keep their newest-first
            // order in the exam.
            val resultList = newList.map {
                ExamTableData(
                    id = it.id,
                    type = it.type,
                    action = it.action,
                    question = it.question,
                    answer = it.answer,
                    option = it.option,
                    imageUrl = it.imageUrl,
                    createdAt = it.createdAt
                )
            }

            val exam = Exam(
                title = StringDecoder.decode(""), examType = ExamType.StepMusic, examAction = ExamAction.Note,
                questions = resultList.map { ExamQuestion(it.question, it.answers, it.options, it.imageUrl) },
                canStar = true,
                canTip = true
            )
            ExamActivity.start(context, exam,viewData)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * viewData is set only here. A JSON string that lacks fields leaves those fields at Gson's
     * defaults.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, StepMusicExmViewData::class.java)
    }
    override fun setDataListJson(dataListJson: String) {}
    override fun setViewJson(viewJson: String) {}
    override fun onRelease() {}
    override fun onPause() {
    }
}
