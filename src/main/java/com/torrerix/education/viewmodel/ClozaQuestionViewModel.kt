/*
 * A fill-in-the-blank English exercise, held in a ViewModel. loadData reads a sentence set and a
 * distractor-word set from JSON assets. loadQuestion then takes the sentence at questionIndex,
 * hides one randomly chosen word, and builds a shuffled option list. It publishes the gapped
 * sentence and renders one button per option into the FlexboxLayout. Tapping a button fills the
 * gap and redraws the buttons. checkAnswer publishes the verdict through LiveData. loadData must
 * run before loadQuestion, and loadQuestion must run before any click or check, because question
 * is lateinit.
 */
package com.torrerix.education.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.flexbox.FlexboxLayout
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.DisruptiveModel
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData
import unnamed.ClozeQuestion
import unnamed.StringDecoder
import unnamed.TextHelper

class ClozaQuestionViewModel : ViewModel() {
    private var questionsModel: EnglishQuestionsModel? = null
    /**
     * Set by option clicks and reset to an empty string by checkAnswer; null or empty means
     * nothing is chosen.
     */
    private var selectedOption: String? = null
    /**
     * Only nextQuestion advances this; loadQuestion compares it against the sentence count to
     * detect the end.
     */
    private var questionIndex = 0
    private var disruptiveModel: DisruptiveModel? = null
    private lateinit var question: ClozeQuestion
    /**
     * A non-null copy of the distractor list, falling back to empty when the asset did not load.
     */
    private var disruptiveWords = emptyList<String>()

    private val sentenceData = MutableLiveData<String>()
    val sentence: LiveData<String> get() = sentenceData

    private val resultData = MutableLiveData<String>()
    val result: LiveData<String> get() = resultData

    private val hintData = MutableLiveData<String>()
    val hint: LiveData<String> get() = hintData

    private val colorData = MutableLiveData<Int>()
    val color: LiveData<Int> get() = colorData

    private val answeredData = MutableLiveData<Boolean>()
    val answered: LiveData<Boolean> get() = answeredData

    private val toastData = MutableLiveData<String>()
    val toast: LiveData<String> get() = toastData

    /**
     * Rebuilds every button on each call, so the selected state always comes from selectedOption.
     * A null options list leaves the container empty.
     */
    private fun renderOptions(context: Context, flexBoxLayout: FlexboxLayout, options: List<String?>?) {
        flexBoxLayout.removeAllViews() // 清空之前的选项

        // 渲染单词选项按钮
        options?.forEach { word ->
            val wordButton = Button(context).apply {
                text = word
                // With a density of 2.0, the 3dp side margins become 6px and the 8dp vertical
                // margins become 16px.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, // 宽度为内容的宽度
                    LinearLayout.LayoutParams.WRAP_CONTENT  // 高度为内容的高度
                ).apply {
                    // 设置外边距，实现间距效果
                    setMargins(
                        dpToPx(3, context),
                        dpToPx(8, context),
                        dpToPx(3, context),
                        dpToPx(8, context)
                    )
                }
                setPadding(
                    dpToPx(5, context), // 左边内边距
                    dpToPx(5, context), // 上边内边距
                    dpToPx(5, context), // 右边内边距
                    dpToPx(5, context)  // 下边内边距
                )
                setOnClickListener {
                    // The same options list is passed back, so re-rendering keeps the current
                    // shuffled order instead of reshuffling.
                    onOptionClick(word, context, flexBoxLayout, options)
                }

                isAllCaps = false
                // Every button whose word equals the selection shows blank text on the selected
                // background, so the word looks as if it moved into the sentence.
                val isSelected = selectedOption == word // 判断是否被选中
                if (isSelected){
                    text = ""
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.component_bg_step_by_english_selected_words
                    )
                }else{
                    text = word
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.component_bg_step_by_english_select_words
                    )
                }
                setTextColor(ContextCompat.getColor(context, R.color.black))
                textSize = 14f
            }
            flexBoxLayout.addView(wordButton) // 将按钮添加到容器
        }
    }

    // 选项点击的回调
    private fun onOptionClick(
        option: String?,
        context: Context,
        flexBoxLayout: FlexboxLayout,
        options: List<String?>?
    ) {
        selectedOption = option
        // Fill first, then re-render, so the sentence and the button highlight change together on
        // one tap.
        fillBlank(option.toString()) // 填充空位的逻辑
        renderOptions(context, flexBoxLayout, options) // 重新渲染选项
    }

    // 全局刷新句子内容
    private fun refreshSentence(context: Context,
                                flexBoxLayout: FlexboxLayout,) {
        val words = question.originalSentence?.split(" ")?.toMutableList()
        question.blankIndex?.let {
            if (words != null) {
                words[it] = StringDecoder.decode("")
            }
        }
        sentenceData.value = words?.joinToString(" ")
        renderOptions(context,flexBoxLayout, question.options)
    }

    // 辅助方法：dp 转 px
    private fun dpToPx(dp: Int, context: Context): Int {
        // The result is truncated, not rounded: 5dp at a density of 2.625 gives 13.125, which
        // becomes 13px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    // 填充选中的答案到句子的空位
    private fun fillBlank(option: String) {
        // Starts again from the original sentence each time, so only the latest choice appears and
        // earlier picks never pile up.
        val words = question.originalSentence?.split(" ")?.toMutableList()
        question.blankIndex?.let {
            if (words != null) {
                words[it] = option
            } // 替换为选中的单词
        }
        sentenceData.value = words?.joinToString(" ")
    }

    /**
     * Only moves the index; the caller must then call loadQuestion to show the next sentence or
     * reach the finish screen.
     */
    fun nextQuestion(){
        questionIndex++
    }

    fun loadQuestion(context: Context,flexBoxLayout: FlexboxLayout,dailyData: StepByEnglishViewData) {
        // A missing model counts as zero sentences, so the finish screen opens at once. The
        // context must be an Activity for the cast below.
        if (questionIndex >= (questionsModel?.englishSentences?.size ?: 0)) {
            context.startActivity(
                Intent(
                    context,
                    EnglishFinishAllActivity::class.java)
                    .putExtra(StringDecoder.decode(""), dailyData)
            )
            (context as Activity).finish()
            return
        }

        // Clears the previous verdict; the colour is left as it was.
        resultData.value = ""
        hintData.value = ""
        answeredData.value = false

        val sentence = questionsModel?.englishSentences?.get(questionIndex)?.sentence
        val words = sentence?.split(" ")
        // Index 0 and five excluded words can never be the blank. If no word qualifies, such as in
        // a one-word sentence, random() throws.
        val randomIndex = words?.indices?.filter {
            words[it] !in listOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ) && it != 0
        }?.random()
        val answer = randomIndex?.let { words[it] }
        // At most 8 distractors that differ from the answer, plus the answer, shuffled, so at most
        // 9 buttons. A null distractor model gives null options and no buttons.
        val options =
            disruptiveModel?.disruptive_words?.filter { it != answer }?.take(8)?.plus(listOfNotNull(answer))?.shuffled()
        question = ClozeQuestion(sentence.toString(), randomIndex, answer, options)

        refreshSentence(context,flexBoxLayout)
    }

    fun loadData(context: Context){
        // Both assets load through TextHelper into typed models; a failed load leaves the fields
        // null, which the later null-safe calls tolerate.
        disruptiveModel = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), DisruptiveModel::class.java)
        questionsModel = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), EnglishQuestionsModel::class.java)
        disruptiveWords = disruptiveModel?.disruptive_words ?: emptyList()
    }

    // 判断正确性逻辑
    fun checkAnswer(context: Context): Boolean {
        // With nothing chosen it publishes nothing and returns false, so the caller can tell a
        // skipped check from a graded one.
        if (selectedOption.isNullOrEmpty()) {
            selectedOption = ""
            return false
        }

        // 更新结果状态并设置颜色
        if (selectedOption == question.correctAnswer) {
            resultData.value = StringDecoder.decode("")
            colorData.value = ContextCompat.getColor(context, R.color.english_correct)
            hintData.value = StringDecoder.decode("")
            answeredData.value = true
            toastData.value = StringDecoder.decode("")
        } else {
            resultData.value = StringDecoder.decode("")
            colorData.value = ContextCompat.getColor(context, R.color.english_error)
            hintData.value = StringDecoder.decode("") + question.originalSentence
            answeredData.value = true
            toastData.value = StringDecoder.decode("")
        }
        // Clearing here makes a second check without a new tap return false.
        selectedOption = ""
        return true
    }
}
