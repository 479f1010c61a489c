/*
 * Runs a four-character idiom puzzle: it shows a question image and a shuffled five-column grid of
 * options, and each tap fills the next of four slots until the picks can be checked against the
 * answer. initView builds the layout, restores the saved question index, starts the request and
 * then applies styling from currentData, so setDataJson has to run before it. Each LiveData
 * delivery replaces the question list and calls bindData. onPause saves currentIndex, so the next
 * launch resumes at that question.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.InkPieceIdiomAdapter
import com.torrerix.education.data.InkPieceIdiomQueData
import com.torrerix.education.data.InkPieceIdiomViewData
import com.torrerix.education.databinding.EducationPieceIdiomViewBinding
import com.torrerix.education.databinding.EducationPieceIdiomViewVerseBinding
import com.torrerix.education.dialog.InkIdiomDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class InkPieceIdiomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = EducationPieceIdiomViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Filled only by setDataJson; it supplies the container image and title colour, and is handed
     * to the adapter.
     */
    private var currentData: InkPieceIdiomViewData?=null
    private var questions: MutableList<InkPieceIdiomQueData> = mutableListOf()
    private var currentIndex = 0
    //记录选择过的字
    private var filledCount = 0
    private var options: MutableList<OptionItem> = mutableListOf()
    /**
     * Slots in left-to-right fill order; filledCount and the clearing loops index into this list.
     */
    private var verseBindings: MutableList<EducationPieceIdiomViewVerseBinding> = mutableListOf()
    private lateinit var adapter :InkPieceIdiomAdapter
    override fun onRelease() {

    }

    override fun initView() {
        initViews()
        loadImages()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        currentData = Gson().fromJson(dataJson, InkPieceIdiomViewData::class.java)

    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRefresh() {

    }
    override fun onPause() {
        // Written under the same key that initViews reads back on the next launch.
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""),currentIndex)

    }
    private fun initViews(){
        addView(binding.root)
        verseBindings = mutableListOf(
            binding.inkPieceFirst,
            binding.inkPieceSecond,
            binding.inkPieceThird,
            binding.inkPieceForth
        )
        // Restored before the request starts, so the first bindData opens on the saved question.
        currentIndex = MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""),0)
        getHttpData()
        binding.inkPieceBack.setOnClickListener { onCloseClick(it) }

    }
    private fun getHttpData(){
        val jsonViewModel = JsonEducationViewModel()
        // Every emission rebinds from the current index, replacing any options already shown.
        jsonViewModel.inkPieceIdiomQues.observe(this){
            onQuestionsLoaded(it)
        }
        lifecycleScope.launch {
            jsonViewModel.requestSplitData(StringDecoder.decode(""), 1, 100,InkPieceIdiomQueData::class.java,jsonViewModel.inkPieceIdiomQues)
        }

    }
    private fun onQuestionsLoaded(list: List<InkPieceIdiomQueData>){
        questions = list.toMutableList()
        bindData()

    }
    private fun loadImages(){
        ImageLoader2.with(context).load(currentData?.containerImgUrl).into(binding.inkPieceContainer)
        binding.inkPieceTitle.setTextColor(Color.parseColor(currentData?.titleColor))
        for (i in 0 .. 3){
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(verseBindings[i].pieceVerImg)
        }
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.inkPieceBack)
    }
    private fun onCloseClick(view: View) {
        // 关闭当前页面
        (context as Activity).finish()
    }
    private fun bindData() {
        // Local to this call, so each rebind starts an empty record of picks that only this call's
        // onSelect appends to.
        val optionStrBuilder = StringBuilder()
        optionStrBuilder.clear()
        options.clear()
        ImageLoader2.with(context).load(questions[currentIndex].src).into(binding.inkPieceQue)
        questions[currentIndex].options.forEach {
            options.add(OptionItem(it))
        }
        // Shuffled so the grid order does not follow the order of the data.
        options.shuffle()

        val onSelect : (String) -> Unit = { option ->
            // 首先用当前的索引的选中 verse
            verseBindings[filledCount].pieceVerText.text = option
            optionStrBuilder.append(option)
            filledCount++
            if (filledCount == 4){
                filledCount = 0

                //用stringBuilder去得到的verse跟answer进行对比
                val iterationCount = if(optionStrBuilder.toString() != questions[currentIndex].answer) 2 else 1
                val model = InkIdiomDialog(context, iterationCount, listener = object : InkIdiomDialog.Listener2{

                    //选择下一个
                    override fun onChoose() {
                        // Moves on and wraps around: with 5 questions, index 4 becomes 5 and is
                        // reset to 0.
                        currentIndex++
                        if (currentIndex == questions.size){
                            currentIndex = 0
                        }
                        bindData()
                        // The slots are cleared after the rebind, so the new question starts with
                        // four empty slots.
                        for (i in 0 .. 3){
                            verseBindings[i].pieceVerText.text = ""
                        }
                    }

                    //跳过
                    override fun onSkip() {
                        // The index stays the same, so the same question is rebound with a fresh
                        // shuffle of its options.
                        bindData()
                        for (i in 0 .. 3){
                            verseBindings[i].pieceVerText.text = ""
                        }
                    }
                })
                model.show()
            }
        }

        // A new adapter is built on every bind, so its onSelect closure refers to this call's
        // string builder.
        adapter = InkPieceIdiomAdapter(context, options, currentData,  onSelect)
        binding.inkPieceRecycler.adapter = adapter
        binding.inkPieceRecycler.layoutManager = GridLayoutManager(context, 5)
    }

    /**
     * Pairs an option's text with a state value that starts at 0.
     */
    inner class OptionItem(
        val option: String = "",
        var state: Int = 0
    )
}
