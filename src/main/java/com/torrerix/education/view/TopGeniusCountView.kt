/*
 * Runs a timed five-question addition game inside a JSON-configured view. initView starts the
 * game, then applies images and colours from data, which setDataJson fills. The bottom button's
 * listener drives the flow: it advances step, checkAnswer compares the typed sum with the question
 * shown one step earlier, and refreshView redraws for the new step. One 31-second CountDownTimer
 * is shared by all paths; it shows a dialog with code 2 when it runs out, and every ending dialog
 * can replay through resetGame. On release the timer stops and the minutes since construction are
 * added to a per-day MMKV counter.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.TopGeniusCountViewData
import com.torrerix.education.databinding.EducationActivityCountTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog

import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TravelStore

class TopGeniusCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * One addition item; generateQuestions always sets ans to num1 + num2.
     */
    data class Question(
        val num1: Int,
        val num2: Int,
        val ans: Int
    )
    /**
     * Inflated and attached during construction, so the binding exists before any method touches
     * it.
     */
    val binding = EducationActivityCountTopGeniusBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }

    /**
     * Ranges from 0 to 5. At 0 the intro shows questions[0] with no answer field. At 1 to 4,
     * questions[step] is shown while the answer to questions[step - 1] is expected. At 5 no
     * question is shown and the answer to questions[4] is expected.
     */
    private var step = 0
    private val questions = mutableListOf<Question>()
    /**
     * Seconds remaining, as last reported by onTick, and passed to every dialog. It stays 0 after
     * resetGame until the next tick.
     */
    private var timeLeft = 0L
    /**
     * Set once at construction; resetGame does not touch it, so the saved time covers the view's
     * whole life.
     */
    private val startTime = System.currentTimeMillis()

    var data = TopGeniusCountViewData()

    /**
     * Counts down 31 seconds, ticking once per second.
     */
    private val timer = object : CountDownTimer(31 * 1000L, 1000L) {
        override fun onFinish() {
            TopGeniusGameDialog(context, 2, timeLeft,
                { activity.finish() },
                { resetGame() }).show()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 30999 ms displays as 30.
            timeLeft = millisUntilFinished / 1000
            binding.timer.text = StringDecoder.decode("") + timeLeft + ""
        }
    }

    private fun bindClickListeners() {
        binding.bottomButton.setOnClickListener {
            val inputText = binding.answerEdit.text.toString()
            when(step) {
                // The intro step needs no input and just moves to the first answerable step.
                0 -> { step++; refreshView() }
                5 -> {
                    // Blank input is ignored, so the user stays on this step without a dialog.
                    if (inputText.isBlank()) return@setOnClickListener
                    // the last entered answer belongs to the fifth question
                    if (inputText.toInt() == questions[4].ans) {
                        TopGeniusGameDialog(context, 1, timeLeft,
                            {
                                TravelStore.isEmpty.postValue(true)
                                activity.finish()
                            },
                            {
                                TravelStore.isEmpty.postValue(true)
                                resetGame()
                            }).show()
                        // Cancelling stops the countdown, so onFinish cannot open a second dialog
                        // over this one.
                        timer.cancel()
                    } else {
                        TopGeniusGameDialog(context, 2, timeLeft,
                            { activity.finish() },
                            { resetGame() }).show()
                        timer.cancel()
                    }
                }
                else -> {
                    if (inputText.isBlank()) return@setOnClickListener
                    // Reached for steps 1 to 4.
                    checkAnswer()
                }
            }
        }
        binding.execute.setOnClickListener {
            activity.finish()
        }
    }

    private fun resetGame() {
        step = 0
        // Cleared first so that the new five questions fill indices 0 to 4, which refreshView and
        // the answer checks read.
        questions.clear()
        generateQuestions()
        timeLeft = 0
        refreshView()
        // Cancelling and then starting restarts the countdown from the full 31 seconds.
        timer.cancel()
        timer.start()
    }

    private fun saveElapsedTime() {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        // Whole minutes, floored; for example, 150000 ms gives 2.
        val elapsedMinutes = (System.currentTimeMillis() - startTime) / 60000
        // Adds to the total already stored under today's day-start key, so several views on one
        // day accumulate.
        val totalMinutes = getTime() + elapsedMinutes
        MmkvManager.getInstance(context).putInt(StringDecoder.decode("") + key, totalMinutes.toInt())
    }

    private fun checkAnswer() {
        // the entered answer belongs to the previously shown question
        if (binding.answerEdit.text.toString().toInt() == questions[step - 1].ans) {
            step++
            refreshView()
        } else {
            TopGeniusGameDialog(context, 2, timeLeft,
                { activity.finish() },
                { resetGame() }).show()
            timer.cancel()
        }
    }

    private fun getTime(): Int {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getInstance(context).getInt(StringDecoder.decode("") + key, 0)
    }

    private fun generateQuestions() {
        repeat(5) {
            // Both operands lie in 10..99, so every answer lies in 20..198.
            val first = (10..99).random()
            val second = (10..99).random()
            questions.add(Question(first, second, first + second))
        }
    }

    private fun startGame() {
        binding.execute.visibility = View.INVISIBLE
        // The questions must exist before refreshView indexes questions[step]. Listeners are bound
        // only here, and resetGame reuses them.
        generateQuestions()
        bindClickListeners()
        refreshView()
        timer.start()
    }

    private fun refreshView() {
        when (step) {
            0 -> {
                binding.run {
                    bottomButton.text = StringDecoder.decode("")
                    tip.visibility = View.VISIBLE
                    question.visibility = View.VISIBLE
                    answers.visibility = View.INVISIBLE
                }
            }
            5 -> {
                binding.run {
                    bottomButton.text = StringDecoder.decode("")
                    tip.visibility = View.INVISIBLE
                    question.visibility = View.INVISIBLE
                    answers.visibility = View.VISIBLE
                    answerEdit.setText("")
                }
                // no further question to show
                return
            }
            else -> {
                binding.run {
                    bottomButton.text = StringDecoder.decode("")
                    tip.visibility = View.INVISIBLE
                    question.visibility = View.VISIBLE
                    answers.visibility = View.VISIBLE
                    answerEdit.setText("")
                }
            }
        }
        // Only steps 0 to 4 reach this point; step 5 returned early, because questions holds only
        // indices 0 to 4.
        binding.numberOne.text = questions[step].num1.toString()
        binding.numberTwo.text = questions[step].num2.toString()
    }

    private fun loadImages() {
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.execute)

        ImageLoader2.with(this)
            .load(data.docImgUrl)
            .into(binding.document)
        ImageLoader2.with(this)
            .load(data.countContainerImgUrl)
            .into(binding.container)
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        // Colours come from data, so setDataJson must run before initView for the configured
        // values to apply.
        val textColor = Color.parseColor(data.themeColor)
        val itemColor = Color.parseColor(data.countItemColor)
        binding.run {
            timer.setTextColor(textColor)
            numberOne.setTextColor(textColor)
            numberTwo.setTextColor(textColor)
            answerEdit.setTextColor(textColor)
            header.setTextColor(textColor)
            numberOne.setBackgroundColor(itemColor)
            numberTwo.setBackgroundColor(itemColor)
            numberThree.setBackgroundColor(itemColor)
            answerEdit.setBackgroundColor(itemColor)
        }
    }

    override fun initView() {
        startGame()
        loadImages()
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
        // Cancelling first keeps onFinish from showing a dialog after release.
        timer.cancel()
        saveElapsedTime()
    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON leaves the current data, initially the defaults, in place.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, TopGeniusCountViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }
}
