/*
 * Runs one exam session: startExam fixes a question order once, and nextQuestion and
 * previousQuestion move an index through it while currentQuestion follows. saveAnswer records
 * selections by that index. submitExam returns the answers with the ordered questions and launches
 * recordStatistics, which grades each answer and writes logs and notes, plus report rows for
 * teacher or computer papers. Starring goes through ExamDao, which publishes its outcome in
 * starResult, while favourites are a Gson-serialised map kept in MMKV.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.activity.haveSameElementCounts
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ReportData
import com.torrerix.education.data.TitleType
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.db.exam.ExamDao

import unnamed.MmkvManager
import unnamed.StringDecoder

class ExamViewModel(
    private val examDao: ExamDao,
    private val appContext: Context
) : BaseViewModel() {
    /**
     * Holds the order fixed by startExam; its positions are the keys of answeredMap and the values
     * of questionIndex.
     */
    private val questionList = MutableLiveData<List<ExamQuestion>>()
    /**
     * Starts at -1 so navigation does nothing until startExam sets it to 0.
     */
    private val questionIndex = MutableLiveData(-1)
    val questionIndexLive: LiveData<Int> = questionIndex

    private val currentQuestion = MutableLiveData<ExamQuestion>()
    val currentQuestionLive: LiveData<ExamQuestion> = currentQuestion



    /**
     * Maps a question position to the options chosen there; each save publishes a new map so
     * observers see the change.
     */
    private val answeredMap = MutableLiveData<Map<Int, List<String>>>()
    val answeredMapLive: LiveData<Map<Int, List<String>>> = answeredMap

    /**
     * A local flag flipped by toggleStarred, separate from starResult, which reflects what the
     * database reports.
     */
    private val starred = MutableLiveData(false)
    val starredLive: LiveData<Boolean> = starred

    private val starResult = MutableLiveData(false)
    val starResultLive: LiveData<Boolean> = starResult


    fun toggleStarred() {
        starred.value = !(starred.value ?: false)
    }

    // 开始考试，设置初始数据
    fun startExam(exam: Exam) {
        // Runs once per ViewModel: a second call changes nothing, and an exam with no questions
        // leaves the index at -1.
        if (questionList.value == null && exam.questions.isNotEmpty()) {
            var questions = exam.questions
            if (exam.shuffle) {
                questions = questions.shuffled()
            }
            // Options are shuffled per question, only when that question's own shuffle flag is
            // set.
            val list = questions.map { shuffleOptions(it) }
            questionList.value = list
            answeredMap.value = emptyMap()
            questionIndex.value = 0
            currentQuestion.value = list[0]
        }
    }
    fun checkStarred(type: ExamType, action: ExamAction, question: String) {
        launchKeyed(StringDecoder.decode("")) {
            onSuccess()
            // Any stored row matching type, action and question text counts as starred.
            if (examDao.countQuestion(type, action, question) >= 1L) {
                starResult.suspendSetValue(true)
            } else {
                starResult.suspendSetValue(false)
            }
            onLoading()
        }
    }

    fun nextQuestion(onLast: () -> Unit = {}) {
        val list = questionList.value ?: return
        val index = questionIndex.value ?: -1
        // Returns early when startExam has not yet set a valid index.
        if (index !in list.indices) return

        // With 3 questions, index 2 stays put and only onLast runs; from index 0 the index moves
        // to 1.
        if (index == list.lastIndex) {
            onLast()
        } else {
            val nextIndex = index + 1
            questionIndex.value = nextIndex
            currentQuestion.value = list[nextIndex]
        }
    }

    fun previousQuestion(onFirst: () -> Unit = {}) {
        val list = questionList.value ?: return
        val index = questionIndex.value ?: -1
        if (index !in list.indices) return

        // At index 0 the index stays and onFirst runs instead.
        if (index == 0) {
            onFirst()
        } else {
            val previousIndex = index - 1
            questionIndex.value = previousIndex
            currentQuestion.value = list[previousIndex]
        }
    }

    fun saveAnswer(position: Int, selectedList: List<String>) {
        // Copies into a new map; saving position 2 twice keeps only the later selection.
        val current = answeredMap.value.orEmpty().toMutableMap()
        current[position] = selectedList
        answeredMap.value = current
    }

    fun getContext(): Context {
        return appContext
    }

    fun toggleFavorite(context: Context, exam: ExamQuestion, titleType: TitleType) {
        val map = loadQuestionsByTitle(context)

        val list = map[titleType] ?: mutableListOf()
        // Membership is decided by equals, so two calls with an equal question first add it and
        // then remove it.
        if (!list.contains(exam)) list.add(exam) else list.remove(exam)

        map[titleType] = list
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), Gson().toJson(map))
        Log.d(StringDecoder.decode(""), map.toString())
    }

    fun submitExam(exam: Exam): ExamResult {
        // Statistics are written in a launched block, so the result is returned before those
        // writes finish.
        val answered = answeredMap.value ?: emptyMap()
        recordStatistics(exam, answered)
        // Uses the shuffled order so the answer keys line up with the questions in the result.
        val questions = questionList.value ?: emptyList()
        return ExamResult(
            exam.copy(questions = questions),
            answered
        )
    }

    fun clearStarResult() {
        starred.setValue(false)
    }


    fun toggleStar(type: ExamType, action: ExamAction, question: ExamQuestion) {
        launchKeyed(StringDecoder.decode("")) {
            onSuccess()
            // The Boolean returned by insertQuestion becomes the published star state.
            val b = examDao.insertQuestion(type, action, question.question,question.answers,question.options)

            starResult.suspendSetValue(b)
            onLoading()
        }

    }

    private fun shuffleOptions(question: ExamQuestion): ExamQuestion {
        return if (question.shuffle) {
            question.copy(options = question.options.shuffled())
        } else {
            question
        }
    }

    private fun recordStatistics(exam: Exam, answered: Map<Int, List<String>>) {
        launchKeyed(StringDecoder.decode("")) {
                onSuccess()
                val questions = questionList.value ?: emptyList()
                // Each answered key indexes questionList; an answer that passes
                // haveSameElementCounts against the stored answers is logged as Note, otherwise
                // Wrong.
                val logs = answered.map { (index, answers) ->
                    val q = questions[index]
                    ExamTableData.build(
                        examType = exam.examType,
                        action = if (answers.haveSameElementCounts(q.answers)) ExamAction.Note else ExamAction.Wrong,
                        question = q.question,
                        answer = q.answers,
                        option = q.options,
                        imageUrl = q.imageUrl,
                        title = exam.title
                    )
                }

            val report = LearningReportDataBase(appContext).writableDatabase
            //如果是试卷测试，则插入记录表
            if (exam.examAction == ExamAction.Answer && (exam.examType == ExamType.Teacher || exam.examType == ExamType.Computer)) {
                // One report row per answered question, stamped with the time of mapping.
                val value2 = logs.map {
                    ReportData(it.question, System.currentTimeMillis(), it.title)
                }
                LearningReportDao.insertReportData(
                    report,
                    value2.toMutableList()
                )
            }

            examDao.upsertExams(logs)
            // Notes copy every field of the logs, including id and createdAt, so both tables get
            // matching rows.
            examDao.insertNotes(logs.map { log ->
                ExamTableNoteData(
                    id = log.id,
                    type = log.type,
                    action = log.action,
                    question = log.question,
                    answer = log.answer,
                    option = log.option,
                    imageUrl = log.imageUrl,
                    createdAt = log.createdAt,
                    title = log.title
                )
            })
            onLoading()
        }
    }


    private fun loadQuestionsByTitle(context: Context): MutableMap<TitleType, MutableList<ExamQuestion>> {
        val t = MmkvManager.getInstance3(context).getString(StringDecoder.decode(""), "") ?: ""
        // A missing or blank value yields an empty map; the TypeToken keeps the generic key and
        // list types for Gson.
        return if (t.isBlank()) mutableMapOf()
        else Gson().fromJson(t, object : TypeToken<MutableMap<TitleType, MutableList<ExamQuestion>>>() {}.type)
    }
}
