/*
 * Runs a timed memory-and-addition game: five pairs of two-digit numbers are generated, and each
 * screen shows a new pair while the player types the sum of the pair shown before it. A step
 * counter from 0 to 5 drives both refreshView, which picks what is visible, and the bottom button
 * listener, which advances or checks the answer. One 31-second CountDownTimer runs across all
 * steps. A wrong answer, the timeout or a correct final answer opens TopGeniusGameDialog, whose
 * two callbacks either finish the activity or call resetGame to start over with fresh numbers.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationActivityCountTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog

import unnamed.ImageLoader2
import unnamed.StringDecoder

class TopGeniusCountActivity : BaseActivity<EducationActivityCountTopGeniusBinding>() {
    /**
     * Current screen: 0 is the introduction, 1 to 4 show questions[step] while asking for the sum
     * of questions[step - 1], and 5 only asks for the sum of questions[4].
     */
    private var step = 0
    /**
     * Whole seconds left, as last set by onTick; every result dialog receives this value.
     */
    private var timeLeft = 0L
    private var questions = mutableListOf<question>()

    /**
     * Counts 31 seconds in 1-second ticks; the integer division in onTick shows, for example,
     * 30998 ms as 30.
     */
    private val timer: CountDownTimer = object : CountDownTimer(31000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            timeLeft = millisUntilFinished / 1000
            getBinding().timer.text = StringDecoder.decode("") + timeLeft
        }

        // When time runs out, the dialog opens with type 2, the same type used for a wrong answer.
        override fun onFinish() {
            TopGeniusGameDialog(this@TopGeniusCountActivity, 2, timeLeft, {
                finish()
            }) {
                resetGame()
            }.show()
        }
    }

    private fun resetGame() {
        step = 0
        // The list is cleared first because generateQuestions appends; without this it would grow
        // to ten and indices 0 to 4 would keep the old numbers.
        questions.clear()
        generateQuestions()
        timeLeft = 0
        refreshView()
        // Cancelling before starting makes the countdown restart from the full 31 seconds instead
        // of continuing the old run.
        timer.cancel()
        timer.start()
    }

    private fun initData() {
        // The cast succeeds only if the intent carries a TopGeniusGameViewData extra.
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as TopGeniusGameViewData
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(getBinding().execute)
        ImageLoader2.with(this).load(viewData.docImgUrl).into(getBinding().document)
        ImageLoader2.with(this).load(viewData.countContainerImgUrl)
            .into(getBinding().container)
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        val themeColor = Color.parseColor(viewData.themeColor)
        val containerColor = Color.parseColor(viewData.countItemColor)
        getBinding().timer.setTextColor(themeColor)
        getBinding().numberOne.setTextColor(themeColor)
        getBinding().numberTwo.setTextColor(themeColor)
        getBinding().answerEdit.setTextColor(themeColor)
        getBinding().header.setTextColor(themeColor)
        getBinding().numberOne.setBackgroundColor(containerColor)
        getBinding().numberTwo.setBackgroundColor(containerColor)
        getBinding().numberThree.setBackgroundColor(containerColor)
        getBinding().answerEdit.setBackgroundColor(containerColor)
    }

    /**
     * initView calls this before initData, so the first pair is shown and the timer is running
     * before the theme images and colors are applied.
     */
    private fun setupView() {
        generateQuestions()
        setupListeners()
        refreshView()
        timer.start()
    }

    private fun refreshView() {
        when (step) {
            // Returns early because there is no questions[5]; the last step hides the pair and
            // only takes the answer for questions[4].
            5 -> {
                getBinding().bottomButton.text = StringDecoder.decode("")
                getBinding().tip.visibility = View.INVISIBLE
                getBinding().question.visibility = View.INVISIBLE
                getBinding().answers.visibility = View.VISIBLE
                getBinding().answerEdit.setText("")
                return
            }
            0 -> {
                getBinding().bottomButton.text = StringDecoder.decode("")
                getBinding().tip.visibility = View.VISIBLE
                getBinding().question.visibility = View.VISIBLE
                getBinding().answers.visibility = View.INVISIBLE
            }
            else -> {
                getBinding().bottomButton.text = StringDecoder.decode("")
                getBinding().tip.visibility = View.INVISIBLE
                getBinding().question.visibility = View.VISIBLE
                getBinding().answers.visibility = View.VISIBLE
                getBinding().answerEdit.setText("")
            }
        }
        // Shows the pair the player must remember for the next step.
        getBinding().numberOne.text = questions[step].num1.toString()
        getBinding().numberTwo.text = questions[step].num2.toString()
    }

    private fun setupListeners() {
        getBinding().bottomButton.setOnClickListener {
            val answer = getBinding().answerEdit.text.toString()
            // Blank input is ignored at steps 1 to 5, so an empty press neither advances nor ends
            // the round.
            when (step) {
                0 -> {
                    step++
                    refreshView()
                }
                5 -> {
                    if (answer.isBlank()) {
                        return@setOnClickListener
                    }
                    // Cancelling the timer after a result dialog opens keeps onFinish from opening
                    // a second dialog.
                    if (answer.toInt() == questions[4].ans) {
                        TopGeniusGameDialog(this@TopGeniusCountActivity, 1, timeLeft, {
                            finish()
                        }) {
                            resetGame()
                        }.show()
                        timer.cancel()
                    } else {
                        TopGeniusGameDialog(this@TopGeniusCountActivity, 2, timeLeft, {
                            finish()
                        }) {
                            resetGame()
                        }.show()
                        timer.cancel()
                    }
                }
                else -> {
                    if (answer.isBlank()) {
                        return@setOnClickListener
                    }
                    checkAnswer()
                }
            }
        }
        getBinding().execute.setOnClickListener {
            finish()
        }
    }

    private fun generateQuestions() {
        for (i in 0 until 5) {
            // Both numbers come from 10..99, so each sum is in 20..198; for example, 37 and 58
            // give ans 95.
            val num1 = (10..99).random()
            val num2 = (10..99).random()
            questions.add(question(num1, num2, num1 + num2))
        }
    }

    // The entered answer belongs to the previously shown question.
    private fun checkAnswer() {
        val answer = getBinding().answerEdit.text.toString()
        if (answer.toInt() == questions[step - 1].ans) {
            step++
            refreshView()
        } else {
            TopGeniusGameDialog(
                this,
                2,
                timeLeft, {
                    finish()
                }) {
                resetGame()
            }.show()
            timer.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that onTick and onFinish do not touch the binding or open a
        // dialog after the activity is destroyed.
        timer.cancel()
    }

    override fun initView() {
        setupView()
        initData()
    }

    override fun inflateBinding(): EducationActivityCountTopGeniusBinding {
        return EducationActivityCountTopGeniusBinding.inflate(layoutInflater)
    }

    /**
     * One addition item; ans is stored when the item is generated, and answers are compared
     * against it.
     */
    data class question(val num1: Int, val num2: Int, val ans: Int)
}
