/*
 * A quiz view that loads a list of IQ questions through a view model, shows one question at a time
 * with its options in a RecyclerView, and tracks the chosen answers, score and progress. initView
 * first runs initLayout, which adds the layout, wires the buttons and starts the request, and then
 * applyTheme, which reads data; setDataJson is expected to have filled data before that. When the
 * questions arrive, bindData builds the adapter, whose selection callback updates answers, score
 * and progress. The navigation buttons move questionIndex and call updateQuestion, and the last
 * button opens TopGeniusEndDialog, which either closes the activity or resets every counter and
 * shuffles the questions.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.TopGeniusAdapter
import com.torrerix.education.data.TopGeniusIQData
import com.torrerix.education.data.TopGeniusIQViewData
import com.torrerix.education.databinding.EducationTopGeniusIqViewBinding
import com.torrerix.education.dialog.TopGeniusEndDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import java.util.Collections
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.StringDecoder

class TopGeniusIQView constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Set only in bindData, and only when data is non-null; updateQuestion and the selection
     * callback read it, so they rely on bindData having run.
     */
    private lateinit var adapter: TopGeniusAdapter
    private var data: TopGeniusIQViewData? = null
    private val binding: EducationTopGeniusIqViewBinding

    init {
        binding = EducationTopGeniusIqViewBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Changes only in steps of 5 inside the selection callback, and is set back to 0 by the
     * dialog's reset.
     */
    private var score = 0
    private var questionIndex = 0
    private var progress = 0f
    /**
     * Raised once per question, on its first selection, whether or not that option is right, so it
     * counts answered questions; next2 opens the dialog only when it is 30.
     */
    private var correctCount = 0
    private var questions :List<TopGeniusIQData> = arrayListOf()
    /**
     * selected drives the highlight in the adapter; flag is never set by this class.
     */
    data class Option(
        val option: String,
        var selected: Boolean = false,
        var flag: Boolean? =null
    )
    /**
     * Added once per first answer, so 30 answers give 30 × 0.03333 = 0.9999 of progress.
     */
    private var progressStep = 0.03333f

    private var options: MutableList<Option> = mutableListOf()
    /**
     * Maps a question index to the chosen option position; an entry's presence is what marks a
     * question as answered.
     */
    private val answers = mutableMapOf<Int, Int>()
    /**
     * Builds fresh Option objects so a highlight from another question never carries over, then
     * restores this question's saved choice from answers.
     */
    private  fun updateQuestion(){
        options = questions[questionIndex].options.map {
            Option(it)
        }.toMutableList()
        if (answers.containsKey(questionIndex)) {
            options[answers[questionIndex]!!].selected = true
        }
        adapter.setItems(options)
        binding.question.text = "${(questionIndex+1)}."+questions[questionIndex].question
        // The first question offers only next1, because there is nothing to go back to.
        if (questionIndex==0) {
            binding.back1.visibility = View.INVISIBLE
        binding.back2.visibility = View.INVISIBLE
        binding.img1.visibility = View.INVISIBLE
        binding.img2.visibility = View.INVISIBLE
        binding.next1.visibility = View.VISIBLE
        binding.next2.visibility = View.INVISIBLE
        } else if (questionIndex==29) {
            // 最后一题：全部作答后才显示提交按钮
            var isAllQuestionsAnswered = true
            // Stops at the first unanswered index: with all of 0..29 in answers the result is
            // true, but if index 5 is missing it is false, and only the back controls are shown.
            for (i in 0..29) {
                isAllQuestionsAnswered = answers.containsKey(i)
                if (!isAllQuestionsAnswered) {
                    break
                }
            }
            if (isAllQuestionsAnswered) {
                binding.back1.visibility = View.INVISIBLE
            binding.back2.visibility = View.VISIBLE
            binding.img1.visibility = View.INVISIBLE
            binding.img2.visibility = View.VISIBLE
            binding.next1.visibility = View.INVISIBLE
            binding.next2.visibility = View.VISIBLE
            } else {
                binding.back1.visibility = View.VISIBLE
            binding.back2.visibility = View.INVISIBLE
            binding.img1.visibility = View.VISIBLE
            binding.img2.visibility = View.INVISIBLE
            binding.next1.visibility = View.INVISIBLE
            binding.next2.visibility = View.INVISIBLE
            }
        } else {
            binding.back1.visibility = View.INVISIBLE
            binding.back2.visibility = View.VISIBLE
            binding.img1.visibility = View.INVISIBLE
            binding.img2.visibility = View.VISIBLE
            binding.next1.visibility = View.INVISIBLE
            binding.next2.visibility = View.VISIBLE
        }
        // The next2 label on the last question differs from the one used on the others.
        if (questionIndex == 29) {
            binding.next2.text = StringDecoder.decode("")
        } else {
            binding.next2.text = StringDecoder.decode("")
        }
    }

    constructor(context: Context) : this(context, null)

    /**
     * Starts with the same button state that updateQuestion uses for question 0, since no
     * questions are loaded yet.
     */
    private fun initLayout() {
        addView(binding.root)
        binding.back1.visibility = View.INVISIBLE
        binding.back2.visibility = View.INVISIBLE
        binding.img1.visibility = View.INVISIBLE
        binding.img2.visibility = View.INVISIBLE
        binding.next1.visibility = View.VISIBLE
        binding.next2.visibility = View.INVISIBLE

        binding.recycler.layoutManager = LinearLayoutManager(context)

        initClick()
        getHttpData()
    }

    private fun bindData() {

        options = questions[questionIndex].options.map {
            Option(it)
        }.toMutableList()
        binding.question.text = "${(questionIndex+1)}."+questions[questionIndex].question
        data?.let {
            // Position -1 is ignored; any other position is the index of the tapped option in
            // options.
            adapter = TopGeniusAdapter(options, it) {position,string->
                if (position==-1){
                    return@TopGeniusAdapter
                }
                // Changing an answer: going from a right option to a wrong one gives -5, and from
                // a wrong option to the right one gives +5; tapping the same option again changes
                // nothing.
                if(answers.containsKey(questionIndex)) {
                    if (answers[questionIndex] == position) return@TopGeniusAdapter
                    val unSelect =
                        options[answers[questionIndex]!!].option == questions[questionIndex].answer
                    if (unSelect) {
                        score -= 5
                    } else if (!unSelect && options[position].option == questions[questionIndex].answer) {
                        score += 5
                    }
                    options[answers[questionIndex]!!].selected = false
                    options[position].selected = true
                    answers[questionIndex] = position
                } else {
                    // The first answer to a question adds score if it is right, and always
                    // advances progress and correctCount.
                    if(options[position].option == questions[questionIndex].answer){
                        score += 5
                    }
                    options[position].selected = true
                    progress +=progressStep
                    correctCount++
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + correctCount)
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + questionIndex)
                    binding.process.progress = progress
                    answers[questionIndex] = position
                }
                // On the last question, the button state is worked out again, so next2 appears as
                // soon as the final missing answer is given.
                if(questionIndex ==29){
                    updateQuestion()
                }
                // Pushes the changed selected flags to the adapter so the highlight moves.
                adapter.setItems(options)
            }
        }
        binding.recycler.adapter = adapter
    }

    private fun initClick() {
        binding.img1.setOnClickListener {
            // img1 and img2 are visible only when questionIndex is above 0, so stepping back does
            // not go below the first question.
            questionIndex--
            updateQuestion()
        }
        binding.img2.setOnClickListener {
            questionIndex--
            updateQuestion()
        }
        binding.next1.setOnClickListener{
            questionIndex++
            updateQuestion()
        }
        binding.next2.setOnClickListener {
            // The dialog opens only on question 29 after 30 first answers; anywhere else the
            // button moves to the next question.
            if (questionIndex ==29 && correctCount ==30){
                TopGeniusEndDialog(
                    context,
                    score,
                    {
                        (context as? Activity)?.finish()
                    },
                    {
                        // 重置答题状态
                        options.clear()
                        questionIndex = 0
                        score = 0
                        progress = 0f
                        correctCount = 0
                        // The order is shuffled, so the saved answers, which are keyed by the old
                        // indices, must be cleared with it.
                        Collections.shuffle(questions)
                        binding.process.progress = 0f
                        answers.clear()
                        updateQuestion()
                    }
                ).show()
            } else {
                questionIndex++
                updateQuestion()
           }
        }
    }
    private fun getHttpData() {
        val viewModel = JsonEducationViewModel()
        // Each emission replaces questions and rebuilds the adapter for the current questionIndex.
        viewModel.topGeniusIQs.observe(this) {
            questions = it.toMutableList()
            bindData()
        }

        lifecycleScope.launch {
            viewModel.requestSplitData(
                StringDecoder.decode(""),
                1,
                100,
                TopGeniusIQData::class.java,
                viewModel.topGeniusIQs
            )
        }
    }

    private fun applyTheme() {
        ImageLoader2.with(context)
            .load(data?.docImgUrl)
            .into(binding.containerTop)

        ImageLoader2.with(context)
            .load(data?.containerImgUrl)
            .into(binding.container)


        // The colour strings must be in a form Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        binding.process.setBgColor(Color.parseColor(data?.progressBackColor))
        binding.process.setFgColor(Color.parseColor(data?.progressColor))

        val color = Color.parseColor(data?.themeColor)
        binding.next1.setBackgroundColor(color)
        binding.next2.setBackgroundColor(color)
        binding.back1.setTextColor(color)
        binding.back2.setTextColor(color)


        ImageLoader2.with(context)
            .load(data?.button1ImgUrl)
            .into(binding.img1)
        ImageLoader2.with(context)
            .load(data?.button2ImgUrl)
            .into(binding.img2)
    }

    /**
     * Layout comes before the theme, because applyTheme loads images and colours into views of the
     * inflated binding.
     */
    override fun initView() {
        initLayout()
        applyTheme()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Called before initView, so bindData and applyTheme can read the parsed data.
        data = Gson().fromJson(dataJson, TopGeniusIQViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onRelease() {

    }

}
