/*
 * Shows a button that starts a randomly drawn exam from a pool of step music questions.
 * setDataJson must fill examData before initView, because bindViews reads it. initView attaches
 * the layout, wires the click handler and requests the question list. Questions arrive
 * asynchronously through a LiveData observer and replace the questions field, so a tap before they
 * arrive builds an exam with zero questions. On tap, the handler samples up to 50 distinct
 * questions, maps each to an ExamQuestion and passes the Exam along with examData to ExamActivity.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.MusicExamView2Data
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.databinding.EducationViewMusicExam2Binding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.StringDecoder

class MusicExamView2(context: Context, attrs: AttributeSet? = null): JsonBaseView(context, attrs) {
    private val binding = EducationViewMusicExam2Binding.inflate(LayoutInflater.from(context))
    /**
     * Holds the full pool; it stays empty until the observer in loadQuestions delivers data, and
     * each delivery replaces it whole.
     */
    private var questions = listOf<StepMusicExmQueData>()
    /**
     * Reading this before setDataJson runs throws UninitializedPropertyAccessException.
     */
    private lateinit var examData: MusicExamView2Data

    constructor(context: Context) : this(context, null)

    private fun loadQuestions(){
        // The first view model only owns the LiveData, observed with this view as lifecycle owner;
        // the second performs the request and posts its results into that same LiveData.
        val viewModel = JsonEducationViewModel()
        viewModel.stepMusicExmQues.observe(this){
            setQuestions(it)
        }
        val viewModel2 = JsonEducationViewModel()
        viewModel2.requestSplitData(StringDecoder.decode(""),1, 1000, StepMusicExmQueData::class.java, viewModel.stepMusicExmQues)
    }

    private fun bindViews(){
        binding.containerButton.text = examData.str
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable color
        // string.
        binding.toExamButton.setBackgroundColor(Color.parseColor(examData.themeColor))
    }

    private fun bindClickListener(){
        binding.toExamButton.setOnClickListener {
            // Pick 50 distinct questions at random (all of them when fewer)
            val index = mutableMapOf<Int, Int>()
            // The map serves as a set of indices already taken; its stored values are never read.
            val selected = mutableListOf<StepMusicExmQueData>()
            // The target is capped at the pool size, so with 30 questions all 30 are taken in
            // random order, and with an empty pool the loop never runs and random() is never
            // called on an empty range.
            while (selected.size != minOf(50, questions.size)){
                val k = (questions.indices).random()
                // Rejection sampling: repeated indices are skipped, so retries grow as the
                // selection approaches the pool size.
                if(index.containsKey(k)){
                    continue
                }
                selected.add(questions[k])
                index[k] = 0
            }
            // Each question gets its single answer wrapped in a list, every option paired with
            // null, a 2.0 value and lettered option labels.
            val exam = selected.map {
                ExamQuestion(
                    it.question,
                    mutableListOf(it.answer),
                    it.options.map {option -> option to null },
                    it.imgUrl,
                    2.0,
                    true,
                    OptionSerialType.Letter
                )
            }.let { questions ->
                Exam(examData.str, ExamType.StepMusic, ExamAction.Answer, questions, true, true, true)
            }
            ExamActivity.start(context, exam, examData)
        }
    }

    private fun setQuestions(list: List<StepMusicExmQueData>?){
        // A null result is stored as an empty pool.
        questions = list ?: listOf()
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        examData = Gson().fromJson(dataJson, MusicExamView2Data::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}


    fun onDataLoaded() {}

    fun onListLoaded() {}

    override fun initView() {
        addView(binding.root)
        bindClickListener()
        bindViews()
        loadQuestions()
    }
}
