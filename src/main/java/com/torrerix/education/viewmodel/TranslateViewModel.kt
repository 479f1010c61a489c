/*
 * Drives a one-by-one English translation drill: it loads the question set from an app asset,
 * shows the sentence at the current index, and checks a typed answer against that sentence's
 * stored translation, reporting everything through LiveData. Callers are expected to call
 * loadQuestions first, then showSentence, then checkAnswer, and to call nextSentence followed by
 * showSentence for each later step. When the index passes the last sentence, showSentence opens
 * the finish screen and closes the current activity.
 */
package com.torrerix.education.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData
import unnamed.StringDecoder
import unnamed.TextHelper

class TranslateViewModel : ViewModel() {

    /**
     * Null until loadQuestions runs; while it is null, showSentence treats the sentence count as 0
     * and goes straight to the finish screen.
     */
    private var questionsModel: EnglishQuestionsModel? = null
    private var currentIndex: Int = 0

    /** 当前句子 */
    private val _sentence = MutableLiveData<String>()
    val sentence: LiveData<String> get() = _sentence

    /** 转译结果 */
    private val _result = MutableLiveData<String>()
    val result: LiveData<String> get() = _result

    /** 提示文本 */
    private val _hint = MutableLiveData<String>()
    val hint: LiveData<String> get() = _hint

    /** 结果的颜色 */
    private val _color = MutableLiveData<Int>()
    val color: LiveData<Int> get() = _color

    /** 已回答 */
    private val _answered = MutableLiveData<Boolean>()
    val answered: LiveData<Boolean> get() = _answered

    /** 状态 */
    private val _status = MutableLiveData<String>()
    val status: LiveData<String> get() = _status

    fun nextSentence() {
        // Only advances the index; nothing on screen changes until showSentence is called.
        currentIndex++
    }

    fun showSentence(context: Context, englishReviewData: StepByEnglishViewData) {

        // E.g. with 5 sentences, indexes 0 to 4 show a sentence and index 5 ends the drill.
        if (currentIndex >= (questionsModel?.englishSentences?.size ?: 0)) {
            // The context must be an Activity, because it is cast in order to finish it after the
            // finish screen starts.
            context.startActivity(
                Intent(
                    context, EnglishFinishAllActivity::class.java
                ).putExtra(StringDecoder.decode(""), englishReviewData)
            )
            (context as Activity).finish()
            return
        }

        // Clears the previous result and hint and resets answered before the new sentence appears.
        _result.value = ""
        _hint.value = ""
        _answered.value = false

        _sentence.value = questionsModel?.englishSentences?.get(currentIndex)?.sentence
    }

    fun checkAnswer(context: Context, answer: String) {
        if (answer.isNotEmpty()) {
            // Exact, case-sensitive comparison; both branches mark the question answered, and on a
            // wrong answer the hint also carries the correct translation.
            if (answer == questionsModel?.englishSentences?.get(currentIndex)?.translation) {
                _result.value = StringDecoder.decode("")
                _color.value = ContextCompat.getColor(context, R.color.english_correct)
                _hint.value = StringDecoder.decode("")
                _answered.value = true
                _status.value = StringDecoder.decode("")
            } else {
                _result.value = StringDecoder.decode("")
                _color.value = ContextCompat.getColor(context, R.color.english_error)
                _hint.value = StringDecoder.decode("") + questionsModel?.englishSentences?.get(currentIndex)?.translation
                _answered.value = true
                _status.value = StringDecoder.decode("")
            }
        } else {
            // An empty answer only shows a toast and leaves all state unchanged.
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    /**
     * Replaces the model, but currentIndex is not reset here.
     */
    fun loadQuestions(context: Context) {
        questionsModel = TextHelper.loadJsonAsset(
            context, StringDecoder.decode(""), EnglishQuestionsModel::class.java
        )
    }

}
