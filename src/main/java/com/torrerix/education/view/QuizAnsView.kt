/*
 * Shows a two-option quiz whose content arrives as JSON through the JsonBaseView setters:
 * setDataJson fills the card settings and setDataListJson the question list. initView wires the
 * two option clicks and copies title, colors and the first question into the layout, so both JSON
 * setters must run before initView for their values to appear. A click compares the option's text
 * with the current question's ans and marks it right or wrong; a right answer advances
 * currentIndex, while a wrong one also marks the other option as correct and stays on the
 * question.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.QuizAnsData
import com.torrerix.education.data.QuizAnsViewData
import com.torrerix.education.databinding.EducationViewQuizAnsBinding
import unnamed.StringDecoder

class QuizAnsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, then added as a child in init.
     */
    val binding = EducationViewQuizAnsBinding.inflate(LayoutInflater.from(context))
    private var quizList: MutableList<QuizAnsData> = mutableListOf()
    var data: QuizAnsViewData = QuizAnsViewData()
    /**
     * Index into quizList of the question on screen; nextQuestion keeps it between 0 and size - 1.
     */
    private var currentIndex = 0

    init {
        addView(binding.root)
    }

    override fun initView() {
        bindClickListeners()
        applyData()
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    // 绑定所有点击事件监听器
    private fun bindClickListeners() {
        binding.item1.setOnClickListener {
            checkAnswer(binding.item1)
        }
        binding.item2.setOnClickListener {
            checkAnswer(binding.item2)
        }
    }

    // 处理答案选择逻辑
    private fun checkAnswer(textview: TextView) {
        // Keeps quizList[currentIndex] from being read when no list was set.
        if (quizList.isEmpty()) return
        val correctAnswer = quizList[currentIndex].ans
        // With only two options, when the clicked text does not equal ans, the option not clicked
        // is the one shown as correct.
        if (textview == binding.item1) {
            if (correctAnswer == textview.text.toString()) {
                binding.item1.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item1Judge.visibility = View.VISIBLE
                nextQuestion()
            } else {
                binding.item1.setBackgroundResource(R.drawable.round100_ff5e5e_ffdede)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
                // 显示正确答案
                binding.item2.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item1Judge.visibility = View.VISIBLE
                binding.item2Judge.visibility = View.VISIBLE
            }
        } else {
            if (correctAnswer == textview.text.toString()) {
                binding.item2.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item2Judge.visibility = View.VISIBLE
                nextQuestion()
            } else {
                binding.item2.setBackgroundResource(R.drawable.round100_ff5e5e_ffdede)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
                // 显示正确答案
                binding.item1.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item2Judge.visibility = View.VISIBLE
                binding.item1Judge.visibility = View.VISIBLE
            }
        }
    }

    // 应用数据到UI
    private fun applyData() {
        data.apply {
            // 应用标题
            if (cardTitle.isNotBlank()) {
                binding.topTitle.text = cardTitle
            }
            // 应用主题颜色
            themeColor?.takeIf { it.isNotBlank() }?.let {
                binding.topTitle.setTextColor(Color.parseColor(it))
                binding.item1.setTextColor(Color.parseColor(it))
                binding.item2.setTextColor(Color.parseColor(it))
            }

            // 应用标题颜色
            titleColor?.takeIf { it.isNotBlank() }?.let {
                binding.question.setTextColor(Color.parseColor(it))
            }
            // Always restarts at the first question; with an empty list the layout's own question
            // and option texts stay.
            if (quizList.isNotEmpty()) {
                currentIndex = 0
                binding.question.text = quizList[currentIndex].question
                binding.item1.text = quizList[currentIndex].item1
                binding.item2.text = quizList[currentIndex].item2
            }
        }
    }

    // 跳转到下一道题
    private fun nextQuestion() {
        // Steps forward and undoes the step when past the end: with 3 questions and currentIndex
        // 2, it becomes 3, the toast shows, and it returns to 2, leaving the last question and its
        // marks in place.
        currentIndex++
        if (currentIndex >= quizList.size) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                .show()
            currentIndex--
            return
        }
        resetOptions()
        binding.question.text = quizList[currentIndex].question
        binding.item1.text = quizList[currentIndex].item1
        binding.item2.text = quizList[currentIndex].item2
    }

    // 重置选项状态
    private fun resetOptions() {
        // Restores the neutral backgrounds and hides both judge icons before the next question's
        // text is set.
        binding.item1.setBackgroundResource(R.drawable.round100_3838_1)
        binding.item2.setBackgroundResource(R.drawable.round100_3838_1)
        binding.item1Judge.visibility = View.GONE
        binding.item2Judge.visibility = View.GONE
    }

    override fun setDataJson(dataJson: String) {
        if (!dataJson.isBlank()) {
            // A blank string keeps the previous data, which starts as a default QuizAnsViewData.
            data = Gson().fromJson(dataJson, QuizAnsViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        if (!dataListJson.isBlank()) {
            // Replaces the whole list; the TypeToken gives Gson the QuizAnsData element type of
            // the generic list.
            quizList = Gson().fromJson(dataListJson, object : TypeToken<MutableList<QuizAnsData>>() {}.type)
        }
    }

    override fun onRelease() {
    }
}
