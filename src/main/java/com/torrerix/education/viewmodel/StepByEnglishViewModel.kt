/*
 * Runs a word-ordering English exercise. loadData must run first: it reads a distractor word pool
 * and a sentence set from JSON assets. For the sentence at currentIndex, getShuffledWords mixes
 * its words with up to six distractors, loadTranslation publishes the prompt and appendWord builds
 * the learner's answer text. showResult then publishes the feedback text, colour, hint and answer
 * through LiveData. nextSentence either clears that feedback and moves to the next index or, after
 * the last sentence, opens the finish screen.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.DisruptiveModel
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData
import unnamed.StringDecoder
import unnamed.TextHelper

class StepByEnglishViewModel : ViewModel() {

    private var disruptiveData: DisruptiveModel? = null
    private var englishQuestions: EnglishQuestionsModel? = null
    /**
     * Zero-based index into englishSentences that selects the sentence for every per-sentence
     * method; only nextSentence changes it.
     */
    private var currentIndex = 0
    /**
     * Starts at 0 and is replaced in loadData by the sentence count, or null if the questions
     * asset produced no object; nextSentence compares against it.
     */
    private var sentenceCount: Int? = 0
    private var disruptiveWords: List<String> = emptyList()

    // 句子主要信息模块
    private val sentenceData = MutableLiveData<String>()
    val sentence: LiveData<String> get() = sentenceData

    private val translationData = MutableLiveData<String>()
    val translation: LiveData<String> get() = translationData

    private val feedbackLive = MutableLiveData<String>()
    val feedback: LiveData<String> get() = feedbackLive

    private val answerData = MutableLiveData<String>()
    val answer: LiveData<String> get() = answerData

    private val colorData = MutableLiveData<Int>()
    val color: LiveData<Int> get() = colorData

    private val sentenceBuilder = MutableLiveData<String>()

    init {
        // Starting from an empty string matters because the += in appendWord on a null String?
        // value would produce the text "null" before the first word.
        sentenceBuilder.value = ""
    }

    fun getSentenceBuilder(): LiveData<String> = sentenceBuilder
    /**
     * Public mutable list of the learner's picks, kept apart from sentenceBuilder; addSelectedWord
     * and clearSelected change it here.
     */
    val selectedWords = mutableListOf<String>()

    private val correctData = MutableLiveData<Boolean>()
    val correct: LiveData<Boolean> get() = correctData

    private val hintSource = MutableLiveData<String>()
    val hint: LiveData<String> get() = hintSource
    /**
     * Correct-order words of the current sentence, refreshed by each getShuffledWords call.
     */
    var sentenceWords: List<String> = emptyList()

    fun addSelectedWord(words: String) {
        selectedWords.add(words)
    }

    fun clearSelected() {
        selectedWords.clear()
    }

    fun loadData(context: Context) {
        disruptiveData = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode(""),
            DisruptiveModel::class.java
        )
        englishQuestions = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode(""),
            EnglishQuestionsModel::class.java
        )
        // A missing asset object or word list leaves an empty pool, so getShuffledWords then adds
        // no distractors.
        disruptiveWords = disruptiveData?.disruptive_words ?: emptyList()
        sentenceCount = englishQuestions?.englishSentences?.size

    }

    fun appendWord(isReset: Boolean, word: String) {
        if (isReset) {
            sentenceBuilder.value = ""
        } else {
            sentenceBuilder.value += "$word "
        }


    }

    /**
     * Example: a 4-word sentence and a pool holding 10 words not in the sentence return 4 + 6 = 10
     * words in random order; with only 3 eligible distractors, 7 words come back.
     */
    fun getShuffledWords(): List<String> {
        // 获取当前句子正确顺序（例如：I don't like morning.）
        sentenceWords = englishQuestions?.englishSentences?.get(currentIndex)?.words ?: emptyList()

        // 抽干扰词（6个）
        val randomDistractors = disruptiveWords
            .filterNot { sentenceWords.toSet().contains(it) }
            .shuffled()
            .take(6)

        // 合并正确词与干扰词
        return (sentenceWords + randomDistractors).shuffled()
    }

    fun loadTranslation() {
        translationData.value = englishQuestions
            ?.englishSentences
            ?.get(currentIndex)
            ?.translation
    }

    /**
     * Both branches set correct to true, and nextSentence sets it back to false. Only the
     * wrong-answer branch puts the current sentence into the answer text after a decoded prefix;
     * the other branch shows the correct colour.
     */
    fun showResult(context: Context, isWrong: Boolean) {
        if (isWrong) {
            feedbackLive.value = StringDecoder.decode("")
            colorData.value = ContextCompat.getColor(context, R.color.english_error)
            correctData.value = true
            hintSource.value = StringDecoder.decode("")
            answerData.value =
                StringDecoder.decode("") + englishQuestions?.englishSentences?.get(
                    currentIndex
                )?.sentence
        } else {
            feedbackLive.value = StringDecoder.decode("")
            colorData.value = ContextCompat.getColor(context, R.color.english_correct)
            answerData.value = StringDecoder.decode("")
            correctData.value = true
            hintSource.value = StringDecoder.decode("")
        }
    }

    fun nextSentence(context: Context, questionsData: StepByEnglishViewData): Boolean {
        // Example with 5 sentences: at index 4, 4 + 1 >= 5, so the finish screen opens, false is
        // returned and the index stays put. At index 3, feedback, answer and correct are cleared,
        // the index becomes 4 and true is returned. Translation and the built sentence are not
        // cleared here.
        return if (currentIndex + 1 >= sentenceCount!!) {
            val intent = Intent(context, EnglishFinishAllActivity::class.java).putExtra(
                StringDecoder.decode(""), questionsData
            )
            context.startActivity(intent)
            false
        } else {
            feedbackLive.value = ""
            answerData.value = ""
            correctData.value = false
            currentIndex++
            true
        }
    }

}
