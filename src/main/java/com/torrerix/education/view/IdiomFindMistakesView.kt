/*
 * A quiz view: initView reads a list of levels from an asset, keeps up to 20 of them in random
 * order, then wires the layout. The view model sends four characters for the current level, which
 * fill four option buttons. Tapping options copies their characters into two answer slots in tap
 * order, and submit passes the chosen option indices to the view model. Its verdict opens a dialog
 * whose confirm button moves on to the next level. setDataJson must run before initView, because
 * initLayout wires nothing while mistakeData is null.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomFIndMistakesViewData
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.databinding.EducationViewIdiomFindMistakesBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.IdiomFindMistakesViewModel

import unnamed.StringDecoder

// 成语找错误
class IdiomFindMistakesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    /**
     * Position in levels of the level on screen; it is passed to the view model with every load
     * and submit.
     */
    private var currentIndex:Int=0
    /**
     * The two answer slots, filled in order by appendAnswer; their count caps how many options can
     * be chosen.
     */
    private var answerViews:List<TextView> = emptyList()

    /**
     * Built once in initLayout and reused for every verdict, so onAnswerResult relies on
     * initLayout having run with data.
     */
    private lateinit var parkourDialog:KnowledgeParkourDialog

    /**
     * Parsed in setDataJson; initLayout only wires listeners and observers when this is non-null.
     */
    private var mistakeData: IdiomFIndMistakesViewData? = null

    override fun setDataJson(dataJson: String) {
        mistakeData = Gson().fromJson(dataJson, IdiomFIndMistakesViewData::class.java)
    }


    private val binding = EducationViewIdiomFindMistakesBinding.inflate(LayoutInflater.from(context))

    private var levels:List<KnowledgeLevelData> = emptyList()

    /**
     * Number of answer slots already filled, which is also the index of the next slot to fill.
     */
    private var filledCount = 0

    private val viewModelLazy = lazy { IdiomFindMistakesViewModel() }
    private val viewModel: IdiomFindMistakesViewModel get() = viewModelLazy.value


    /**
     * Option indices (0 to 3) chosen for this question; being a set, the same option cannot count
     * twice, and it is what gets submitted.
     */
    private val selectedIndices = mutableSetOf<Int>()

    init {
        addView(binding.root)
    }

    private fun initLayout() {
        with(binding) {
            mistakeData?.let {
                answerViews =
                    listOf(
                        error1,
                        error2
                    )
                parkourDialog= KnowledgeParkourDialog.Builder(context)
                    .setCancelable(true)
                    .setViewData(it).build()

                // The view model pushes the current level's characters here, and later a verdict
                // for each submit.
                viewModel.answerChars().observe(this@IdiomFindMistakesView) { chars ->
                    fillAnswerChars(chars)
                }

                viewModel.answerResult().observe(this@IdiomFindMistakesView) { correct ->
                    onAnswerResult(correct)
                }
                // Loads the first level; this requires levels to hold at least one entry.
                viewModel.loadQuestion(levels[currentIndex].name,currentIndex)

                first.setOnClickListener { onFirstOptionClick() }
                second.setOnClickListener { onSecondOptionClick() }
                third.setOnClickListener { onThirdOptionClick() }
                fourth.setOnClickListener { onFourthOptionClick() }
                tvSubmit.setOnClickListener { onSubmitClick() }
                backNav.setOnClickListener { onBackClick() }
            }

        }
    }


    /**
     * Example: tapping the third option and then the first puts their characters into error1 and
     * error2 and leaves selectedIndices as {2, 0}. A further tap is ignored because filledCount +
     * 1 = 3 exceeds the two slots.
     */
    private fun appendAnswer(char: String, fromIndex: Int) {
        if (selectedIndices.contains(fromIndex)) return
        if (filledCount + 1 > answerViews.size) return

        answerViews[filledCount].text = char
        selectedIndices += fromIndex
        filledCount++
    }

    /**
     * Expects at least four characters; the first four go to the option buttons in order.
     */
    private fun fillAnswerChars(chars: String) {
        binding.first.text = chars[0].toString()
        binding.second.text = chars[1].toString()
        binding.third.text = chars[2].toString()
        binding.fourth.text = chars[3].toString()

    }

    /**
     * Both verdicts reuse the same dialog and reset its title, texts, avatar and callbacks, so no
     * setting from the previous verdict carries over.
     */
    private fun onAnswerResult(isCorrect: Boolean) {
        parkourDialog.apply {
            if (isCorrect){
                show()
                setTitle(StringDecoder.decode(""))
                setCancelText(null)
                setAvatar(R.drawable.ic_correct)
                setContent(null)
                setConfirmText(StringDecoder.decode(""))
                setConfirmCallback {
                    // after the last level start over with a reshuffled list
                    if (currentIndex + 1 > levels.size - 1) {
                        currentIndex = 0
                        levels = levels.shuffled()
                        refreshQuestion()
                    }else{
                        currentIndex++
                        refreshQuestion()
                    }
                    dismiss()
                }
            }else{
                show()
                setTitle(StringDecoder.decode(""))
                setCancelText(StringDecoder.decode(""))
                setAvatar(R.drawable.ic_wrong)
                setContent(null)
                setConfirmText(StringDecoder.decode(""))
                setConfirmCallback {
                    dismiss()
                    // A wrong answer's confirm also advances with the same wrap: with 20 levels,
                    // index 19 goes back to 0 and the list is reshuffled.
                    if (currentIndex + 1 > levels.size - 1) {
                        currentIndex = 0
                        levels = levels.shuffled()
                        refreshQuestion()
                    }else{
                        currentIndex++
                        refreshQuestion()

                    }
                    dismiss()
                }
                // reload the same level
                setCancelCallback {
                    refreshQuestion()
                    dismiss()
                }
            }
        }
    }

    /**
     * Clears both slots and the selection so the next question starts empty, then loads
     * levels[currentIndex]; used both to advance and to retry.
     */
    private fun refreshQuestion() {
        binding.apply {
            error1.text=""
            error2.text=""
        }
        selectedIndices.clear()
        filledCount=0
        viewModel.loadQuestion(levels[currentIndex].name,currentIndex)
    }

    private fun onFirstOptionClick() {
        appendAnswer(binding.first.text.toString(), 0)
    }

    private fun onSecondOptionClick() {
        appendAnswer(binding.second.text.toString(), 1)
    }

    private fun onThirdOptionClick() {
        appendAnswer(binding.third.text.toString(), 2)
    }

    private fun onFourthOptionClick() {
        appendAnswer(binding.fourth.text.toString(), 3)
    }


    private fun onSubmitClick() {
        // Submitting needs two chosen options, one per answer slot; with fewer, a short toast is
        // shown and the view model is not called.
        if (selectedIndices.size < 2) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        viewModel.submitAnswer(selectedIndices,currentIndex)
    }

    private fun onBackClick() {
        activity.finish()
    }



    override fun initView() {
        // Reads the whole asset as text; if it is empty, levels stays empty.
        val json = context.assets.open(StringDecoder.decode("")).bufferedReader().use { it.readText() }
        if (json.isNotEmpty()) {
            // A TypeToken keeps the List element type, which a plain class literal would lose.
            val list: List<KnowledgeLevelData> = Gson().fromJson(json, object : TypeToken<List<KnowledgeLevelData>>() {}.type)
            // keep the first 20 levels in random order
            levels = list.take(20).shuffled()
        }
        initLayout()
    }

    /**
     * These base-class hooks do nothing here, so release, show, list data, view JSON and refresh
     * are all ignored.
     */
    override fun onRelease() {

    }

    override fun onShow() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRefresh() {

    }


}
