/*
 * Runs a timed multiple-choice quiz. Questions are restored from MMKV storage or fetched through
 * JsonViewModel, then shuffled, saved back as JSON and shown one at a time in a RecyclerView.
 * setDataJson must run before initView, because restoreState reads viewData for colours and images
 * before it binds the stored list or requests a new one. Tapping an option locks input and marks
 * the options. After one second the view moves to the next question, or after the last one it
 * resets the counters and opens a JourneyWestQueDialog whose callback loads a fresh set. onPause
 * saves the index and counters so that restoreState can resume them.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.JourneyWestQueAdapter
import com.torrerix.component.data.JourneyWestQueViewData
import com.torrerix.component.data.JourneyWestQuestionData
import com.torrerix.component.databinding.ComponentJourneyWestViewBinding
import com.torrerix.component.dialog.JourneyWestQueDialog
import com.torrerix.component.viewmodel.JsonViewModel
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class JourneyWestQueView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    private val binding = ComponentJourneyWestViewBinding.inflate(LayoutInflater.from(context))
    private var viewData: JourneyWestQueViewData? = null

    /**
     * 当前题号
     */
    private var currentIndex = 0

    /**
     * 正确个数
     */
    private var correctCount = 0

    /**
     * 错误个数
     */
    private var wrongCount = 0

    /**
     * 原始数据
     */
    private var questions = mutableListOf<JourneyWestQuestionData>()

    /**
     * 答案列表
     */
    private var options = mutableListOf<OptionItem>()

    /**
     * 题号
     */
    private var questionNumber = 1

    /**
     * Set when an option is tapped and cleared only by bindData, so further taps are ignored
     * during the one-second pause before the next question.
     */
    private var isLocked = false
    private lateinit var adapter: JourneyWestQueAdapter

    /**
     * isCorrect stays null until an answer is chosen. Then every item gets true or false by
     * comparing its text with the answer, so the adapter can mark the right option as well as the
     * picked one.
     */
    data class OptionItem(val option: String, var isSelected: Boolean = false, var isCorrect: Boolean? = null)

    init {
        /**
         * binding is inflated without a parent, so adding its root here is what places the layout
         * inside this view.
         */
        addView(binding.root)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.westRecycler.layoutManager = linearLayoutManager
    }

    /**
     * Callers must make sure questions is non-empty and currentIndex is in range. Each call
     * shuffles the options and wraps them in new OptionItems, so marks from the previous question
     * do not carry over.
     */
    private fun bindData() {
        isLocked = false
        binding.westTrueNumber.text = StringDecoder.decode("") + correctCount
        binding.westProgressBar.max = questions.size
        binding.westQueNumber.text = "(" + questionNumber + "/" + questions.size + ")"
        binding.westQuestion.text = questions[currentIndex].question
        options = questions[currentIndex].options.shuffled().map { OptionItem(it) }.toMutableList()

        adapter = JourneyWestQueAdapter(options) { position, selectedText ->
            if (!isLocked) {
                if (questions.isNotEmpty()) {
                    // The bar's max is the question count, so with 10 questions the bar stands at
                    // 3 after three answers.
                    binding.westProgressBar.progress += 1
                    isLocked = true
                    options.forEachIndexed { i, item ->
                        item.isSelected = i == position
                        item.isCorrect = questions[currentIndex].answer == item.option
                    }
                    adapter.setItems(options)
                    // Scoring waits until the delay ends. With 5 questions, answering the fifth
                    // raises currentIndex to 5, which is not below 5, so the end-of-round branch
                    // runs instead of bindData.
                    binding.root.postDelayed(Runnable {
                        if (questions[currentIndex].answer == selectedText) {
                            correctCount += 1
                        }
                        questionNumber += 1
                        currentIndex += 1
                        if (currentIndex < questions.size) {
                            bindData()
                        } else {
                            currentIndex = 0
                            questionNumber = 1
                            // The score is copied before correctCount is reset, so the label and
                            // the dialog both show the final result.
                            val number = correctCount
                            correctCount = 0
                            // Emptying the list makes the tap handler's isNotEmpty check fail
                            // until a new set is loaded.
                            questions.clear()
                            binding.westTrueNumber.text = StringDecoder.decode("") + number
                            // The dialog appears only when viewData was parsed. Its callback
                            // clears the score, requests new questions and resets the progress
                            // bar.
                            viewData?.apply {
                                JourneyWestQueDialog(
                                    context,
                                    this,
                                    number
                                ) {
                                    correctCount = 0
                                    getHttpData()
                                    binding.westProgressBar.progress = 0
                                }.show()
                            }
                        }
                    }, 1000)
                }

            }
        }

        binding.westRecycler.adapter = adapter
    }

    /**
     * Storing the shuffled list lets getList restore the same order later. An empty result leaves
     * the screen unbound.
     */
    private fun onQuestionsLoaded(list: List<JourneyWestQuestionData>) {
        questions = list.shuffled().toMutableList()
        val data = Gson().toJson(questions)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), data)
        if (questions.isNotEmpty()) bindData()
    }

    /**
     * 网络请求
     */
    private fun getHttpData() {
        // Each call creates a new JsonViewModel and observes its LiveData with this view as owner.
        // Results arrive in onQuestionsLoaded.
        val jsonModel = JsonViewModel()
        jsonModel.confirm2LiveData.observe(this) { list ->
            onQuestionsLoaded(list)
        }
        jsonModel.getConfirm2Data(
            StringDecoder.decode(""),
            1,
            100,
            JourneyWestQuestionData::class.java,
            jsonModel.confirm2LiveData
        )
    }

    /**
     * 恢复状态
     */
    private fun restoreState() {
        // These read back the values onPause writes. When nothing is stored, they fall back to 0,
        // and to 1 for the question number.
        currentIndex = MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""), 0)
        correctCount = MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""), 0)
        wrongCount = MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""), 0)
        questionNumber = MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""), 1)
        binding.westProgressBar.progress = questionNumber

        // 设置主色
        val themeColor = Color.parseColor(viewData?.themeColor)
        binding.westTrueNumber.setTextColor(themeColor)
        binding.westQueText.setTextColor(themeColor)
        binding.westQueNumber.setTextColor(themeColor)
        binding.westQuestion.setTextColor(themeColor)

        // 设置背景色
        binding.westQueContainer.setBackgroundColor(Color.parseColor(viewData?.docColor))

        // 设置图标
        ImageLoader2.with(context).load(viewData?.titleImgUrl)
            .into(binding.westQueNumberImg)
        ImageLoader2.with(context).load(viewData?.docImgUrl).into(binding.westDocImg1)
        ImageLoader2.with(context).load(viewData?.docImgUrl).into(binding.westDocImg2)
        // A stored list takes precedence, and the network is asked only when none is saved.
        questions = getList()
        // 获取并渲染数据
        if (questions.isEmpty()) {
            getHttpData()
        } else {
            bindData()
        }
    }

    override fun initView() {
        initRecyclerView()
        restoreState()
    }

    override fun onResume() {

    }

    /**
     * This must be called before initView, because restoreState and the end-of-round dialog read
     * viewData.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, JourneyWestQueViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // 无数据
    }

    override fun setViewJson(viewJson: String) {
        // 无数据
    }

    /**
     * 获取本地数据
     */
    fun getList(): MutableList<JourneyWestQuestionData> {
        // A missing or blank value gives an empty list. Otherwise Gson rebuilds it, with the
        // TypeToken keeping the element type as JourneyWestQuestionData.
        val string = MmkvManager.getInstance3(context).getString(StringDecoder.decode(""), "") ?: ""
        if (string.isBlank()) {
            return mutableListOf()
        } else {
            return Gson().fromJson(string, object : TypeToken<MutableList<JourneyWestQuestionData>>() {}.type)
        }
    }

    /**
     * Only the counters are written here, because the question list itself is saved in
     * onQuestionsLoaded.
     */
    override fun onPause() {
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""), currentIndex)
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""), correctCount)
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""), wrongCount)
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""), questionNumber)
    }
}
