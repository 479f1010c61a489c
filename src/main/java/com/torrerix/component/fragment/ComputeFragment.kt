package com.torrerix.component.fragment

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlin.random.Random

/** Mental arithmetic: one sum of two numbers up to 100 at a time; a right answer scores and brings the next. */
class ComputeFragment : Fragment() {

    private var left = 0
    private var right = 0
    private var plus = true
    var score = 0
        private set

    private lateinit var questionText: TextView
    private lateinit var answerInput: EditText
    private lateinit var scoreText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        questionText = TextView(context).apply { textSize = 24f; gravity = Gravity.CENTER }
        answerInput = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED }
        scoreText = TextView(context).apply { gravity = Gravity.CENTER }
        val check = Button(context).apply {
            text = "OK"
            setOnClickListener { check(answerInput.text.toString()) }
        }
        nextQuestion()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(questionText)
            addView(answerInput)
            addView(check)
            addView(scoreText)
        }
    }

    fun question(): String = "$left ${if (plus) "+" else "-"} $right ="

    fun answer(): Int = if (plus) left + right else left - right

    /** Scores a right answer and moves on; a wrong one stays for another try. */
    fun check(input: String): Boolean {
        val correct = input.trim().toIntOrNull() == answer()
        if (correct) {
            score++
            nextQuestion()
        }
        answerInput.setText("")
        return correct
    }

    private fun nextQuestion() {
        plus = Random.nextBoolean()
        left = Random.nextInt(1, 100)
        right = Random.nextInt(1, if (plus) 100 else left + 1)
        questionText.text = question()
        scoreText.text = score.toString()
    }
}
