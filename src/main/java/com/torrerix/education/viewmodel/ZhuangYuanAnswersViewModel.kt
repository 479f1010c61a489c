/*
 * Steps through the questions of one answer set for the UI, with saved answers read from and
 * written to the answer DAO. initQuestions must run first: it builds the question list, picks a
 * start index from the saved answers, and publishes the list, index and current question. Until
 * then, navigation does nothing and isAtEnd reports true. previousQuestion and nextQuestion move
 * one step at a time and keep the index and current question in step.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.data.ZhuangYuanQuestion

import kotlinx.coroutines.Job

import unnamed.AnswerDao

class ZhuangYuanAnswersViewModel(
    private val answerDao: AnswerDao
) : BaseViewModel() {
    val examSets: MutableLiveData<List<ZhuangYuanAnswersSet>> = MutableLiveData()
    private val questions: MutableLiveData<List<ExamQuestion>> = MutableLiveData()
    /**
     * -1 means no question is selected, and every navigation check treats it as out of range.
     */
    private val currentIndex: MutableLiveData<Int> = MutableLiveData(-1)
    val indexLiveData: LiveData<Int> = currentIndex
    private val currentQuestion: MutableLiveData<ExamQuestion> = MutableLiveData()
    val currentQuestionLiveData: LiveData<ExamQuestion> = currentQuestion

    val allAnswers: LiveData<List<ZhuangYuanAnswerTable>> = answerDao.getAll()

    /**
     * Each option is paired with null.
     */
    private fun ZhuangYuanQuestion.toExamQuestion(): ExamQuestion =
        ExamQuestion(question, answers, options.map { it to null })

    fun initQuestions(exam: ZhuangYuanAnswersSet): Job = launch({
        // Only the first call with a non-empty set loads anything. Later calls, or an empty set,
        // leave the state unchanged.
        if (questions.value != null || exam.answers.isEmpty()) return@launch
        val list = exam.answers.map { it.toExamQuestion() }
        val savedAnswers = answerDao.loadAllAnswers()
        // Resume at the first question that has not been answered correctly yet
        val correctIndex = list.toList().indexOfFirst { q ->
            savedAnswers.firstOrNull { it.question == q.question }
                ?.correct != true
        }.takeIf { it >= 0 }
        questions.suspendSetValue(list)
        // A question matches a saved answer by its text. When every question has a correct saved
        // answer, indexOfFirst gives -1, which becomes null, so the start is 0. With three
        // questions and the first two saved as correct, the start is 2.
        val index = correctIndex ?: 0
        currentIndex.suspendSetValue(index)
        // Indexing cannot fail here, because the list is non-empty and index is either 0 or a
        // found position.
        currentQuestion.suspendSetValue(list[index])
    }, { })

    fun insert(answer: ZhuangYuanAnswerTable): Job = launch({
        answerDao.insertAnswer(answer)
    })

    fun clean(label: String): Job = launch({
        answerDao.deleteByLabel(label)
    })

    /**
     * Move to previous question.
     * If already at the first question, invoke [onFirst] callback.
     */
    fun previousQuestion(onFirst: () -> Unit = { }) {
        val list = questions.value ?: return
        val index = currentIndex.value ?: -1
        if (list.isEmpty() || index !in list.indices) return
        // At the first question the index stays where it is, and only onFirst runs.
        if (index == 0) {
            onFirst()
            return
        }
        val newIndex = index - 1
        // These are direct LiveData value writes, so this method must be called on the main
        // thread.
        currentIndex.value = newIndex
        currentQuestion.value = list[newIndex]
    }

    /**
     * Move to next question.
     * If already at the last question, invoke [onLast] callback.
     */
    fun nextQuestion(onLast: () -> Unit = { }) {
        val list = questions.value ?: return
        val index = currentIndex.value ?: -1
        if (list.isEmpty() || index !in list.indices) return
        // At the last question nothing moves, and only onLast runs.
        if (index == list.size - 1) {
            onLast()
            return
        }
        val newIndex = index + 1
        currentIndex.value = newIndex
        currentQuestion.value = list[newIndex]
    }

    fun isAtEnd(): Boolean {
        val list = questions.value ?: return true
        val index = currentIndex.value ?: -1
        // Returns true when nothing is loaded or the index is invalid, so an uninitialised model
        // counts as finished.
        if (list.isEmpty() || index !in list.indices) return true
        return index == list.size - 1
    }
}
