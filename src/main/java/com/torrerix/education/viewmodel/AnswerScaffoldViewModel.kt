/*
 * Drives a question-practice session. start copies an exam's questions once, optionally shuffling
 * their order and each question's options, then points the index and the current question at the
 * first one. nextQuestion and previousQuestion move the index within bounds and call the supplied
 * callback at either end instead of moving. setAnswer records selections by position in a fresh
 * map, and buildResult pairs the exam, with its questions replaced by the session's shuffled list,
 * with those answers. The index starts at -1, so navigation does nothing until start has run.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.JsonExamQuestion

/**
 * 刷题容器 ViewModel
 */
class AnswerScaffoldViewModel : BaseViewModel() {
    private val questionsData = MutableLiveData<List<ExamQuestion>>()
    private val indexData = MutableLiveData<Int>(-1)
    val index: LiveData<Int> = indexData

    private val currentQuestionData = MutableLiveData<ExamQuestion?>()
    val currentQuestion: LiveData<ExamQuestion?> = currentQuestionData

    // position -> selected answers
    private val answersData = MutableLiveData<Map<Int, List<String>>>()

    val answers: LiveData<Map<Int, List<String>>> = answersData

    // 题目展开的标志
    private val expandedData = MutableLiveData(false)
    val expanded: LiveData<Boolean> = expandedData

    // 已完成的题目标志
    private val completedData = MutableLiveData(false)
    val completed: LiveData<Boolean> = completedData



    private val jsonQuestionsData = MutableLiveData<List<JsonExamQuestion>>()
    fun getJsonQuestionsData(): MutableLiveData<List<JsonExamQuestion>> {
        return jsonQuestionsData
    }
    /**
     * 开始刷题
     */
    fun start(exam: Exam) {
        // A second call keeps the existing order and answers. An exam with no questions leaves
        // everything unset.
        if (questionsData.value == null && exam.questions.isNotEmpty()) {
            var list = exam.questions
            // 整卷乱序
            if (exam.shuffle) {
                list = list.shuffled()
            }
            // 独立题目中的选择项乱序
            val copyList = mutableListOf<ExamQuestion>()
            for (question in list) {
                copyList.add(shuffleOptions(question))
            }
            list = copyList
            questionsData.value = list
            // 不预置答卷
            answersData.value = mapOf()
            indexData.value = 0
            currentQuestionData.value = list[0]
        }
    }

    /**
     * 题目选项乱序
     */
    private fun shuffleOptions(question: ExamQuestion): ExamQuestion {
        // Questions with shuffle off are returned as the same instance, while shuffled ones are
        // copies, so the exam's own questions are not changed.
        if (question.shuffle) {
            return question.copy(
                options = question.options.shuffled()
            )
        }
        return question
    }

    /**
     * 题目收起
     */
    fun collapse() {
        expandedData.value = false
    }

    /**
     * 切换题目展开状态
     */
    fun toggleExpanded() {
        // A null value counts as false, so the first toggle yields true.
        expandedData.value = !(expandedData.value ?: false)
    }

    /**
     * 设置答案
     */
    fun setAnswer(position: Int, selectedList: List<String>) {
        val answers = this.answersData.value
        // A new map is built instead of changing the old one, so LiveData receives a distinct
        // value. For example, {0: [A]} plus setAnswer(1, [B, C]) gives {0: [A], 1: [B, C]}, and
        // setting the same position again overwrites it.
        val newAnswers = answers.orEmpty().toMutableMap()
        newAnswers[position] = selectedList
        this.answersData.value = newAnswers
    }

    /**
     * 生成刷题结果集
     */
    fun buildResult(exam: Exam): ExamResult {
        val answers = answersData.value.orEmpty()
        // Before start, this gives an exam with no questions and an empty answer map.
        val questions = questionsData.value ?: emptyList()
        return ExamResult(
            exam.copy(questions = questions),
            answers
        )
    }

    /**
     * 前进到下一题
     *
     * @param onLast 在最后一题的时候的处理
     */
    fun nextQuestion(onLast: () -> Unit = {}) {
        val list = questionsData.value
        var index = indexData.value ?: -1
        if (!list.isNullOrEmpty() && index >= 0 && index < list.size) {
            // With 5 questions at index 4, onLast runs and the index stays 4. At index 2, the
            // index becomes 3 and the current question is list[3].
            val last = index == list.size - 1
            if (last) {
                onLast()
            } else {
                // 前进到下一题
                index += 1
                indexData.value = index
                currentQuestionData.value = list[index]
            }
        }
    }

    /**
     * 回退到上一题
     *
     * @param onFirst 在第一题的时候的处理
     */
    fun previousQuestion(onFirst: () -> Unit = {}) {
        val list = questionsData.value
        var index = indexData.value ?: -1
        if (!list.isNullOrEmpty() && index >= 0 && index < list.size) {
            // At index 0, onFirst runs and nothing moves. At index 3, the index becomes 2.
            val first = index == 0
            if (first) {
                onFirst()
            } else {
                // 回退到上一题
                index -= 1
                indexData.value = index
                currentQuestionData.value = list[index]
            }
        }
    }

    /**
     * Only the answers and the index are reset. The question order, currentQuestion and the
     * expanded and completed flags keep their values.
     */
    fun reset() {
        answersData.value = mapOf()
        indexData.value = 0
    }
}
