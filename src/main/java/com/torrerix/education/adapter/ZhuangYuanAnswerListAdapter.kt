/*
 * Shows the options of one ExamQuestion as rows, each prefixed by a letter or number serial.
 * setQuestion supplies the option texts and answer count, and setAnswered supplies the answer
 * records; both rebind every row. A row is tinted with the answer set's color only when the
 * current question's record is marked correct and the row's text equals the question's first
 * answer. Tapping a row passes its text, position and the answer count to onClick, then rebinds
 * all rows.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.core.graphics.ColorUtils

import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswerOptionBinding

import unnamed.StringDecoder

/**
 * onClick receives the option text, the row position and the current question's number of answers.
 */
class ZhuangYuanAnswerListAdapter(answerSet: ZhuangYuanAnswersSet, private val onClick: (String, Int, Int) -> Unit): BaseViewBindingRecycleViewAdapter<EducationItemZhuangYuanAnswerOptionBinding>({ inflator ->
    EducationItemZhuangYuanAnswerOptionBinding.inflate(inflator)
}) {
    private var options: List<String> = listOf()
    private var question: ExamQuestion? = null
    private var answered: List<ZhuangYuanAnswerTable> = listOf()
    private val defaultColor: Int = Color.parseColor(StringDecoder.decode(""))
    private val answerColor: Int = Color.parseColor(answerSet.color)
    // An alpha of 25 out of 255 gives a faint version of answerColor for the row background.
    private val answerTintColor: Int = ColorUtils.setAlphaComponent(answerColor, 25)
    private val neutralColor: Int = Color.parseColor(StringDecoder.decode(""))

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemZhuangYuanAnswerOptionBinding, adapterPosition: Int) {
        super.bindItem(binding, adapterPosition)
        val option = options[adapterPosition]
        val view = binding.option
        val sb = StringBuilder()
        // With no question set, letters are used; any other serial type gets no prefix.
        when ((question?.serialType) ?: OptionSerialType.Letter) {
            OptionSerialType.Letter -> {
                // Position 2 gives 'C'.
                sb.append(('A' + adapterPosition))
            }
            OptionSerialType.Number -> {
                // Number serials start at 1, so position 2 shows "3".
                sb.append(adapterPosition + 1)
            }
            else -> {
            }
        }




        sb.append(StringDecoder.decode(""))
        sb.append(option)
        view.text = sb.toString()
        // Records are matched on the question text, and the first matching record is used.
        val answeredRecord = answered.find {
            it.question == question?.question
        }
        // Highlight only the correct option of a question that was answered correctly.
        val answerRight = (answeredRecord?.correct ?: false) && (option == question?.answers?.first())
        binding.container.setBackgroundColor(if(answerRight) {
            answerTintColor
        } else {
            neutralColor
        })
        binding.border.setStrokeColor(if(answerRight) {
            answerColor
        } else {
            neutralColor
        })

        binding.container.setOnClickListener {
            // The position is the one captured at bind time, while answerCount is read when the
            // tap happens.
            onClick(option, adapterPosition, answerCount)
            // Every row is rebound after the callback so the highlights reflect any state it
            // changed.
            notifyDataSetChanged()
        }
    }
    // This stays 0 until setQuestion runs.
    private var answerCount = 0
    // There are no rows until setQuestion provides options.
    override fun getItemCount(): Int {
        return options.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestion(question: ExamQuestion) {
        this.question = question
        // Only the first element of each option pair is kept, and it is used as the row's text.
        this.options = question.options.map {
            it.first
        }
        answerCount = question.answers.size
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAnswered(answered: List<ZhuangYuanAnswerTable>) {
        this.answered = answered
        notifyDataSetChanged()
    }

}
