/*
 * Shows one exam question's options read-only and colours each row by whether the option is a
 * correct answer and whether the user picked it. setQuestion supplies the question and its option
 * list and redraws every row. setSelectedPosition picks which entry of the answered map holds the
 * user's picks. It does not redraw by itself, so it has to be called before setQuestion or
 * followed by a redraw.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.graphics.ColorUtils
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationItemExamOptionBinding
import kotlin.Pair
import unnamed.ImageLoader2
import unnamed.StringDecoder

internal class ExamDetailAdapter(
    private val viewData: BaseJsonViewData?, private val answered: Map<Int, List<String>>,
): BaseViewBindingRecycleViewAdapter<EducationItemExamOptionBinding>(
    { EducationItemExamOptionBinding.inflate(it) }
) {

    // This is the key into answered. It starts at 0, so the picks stored under key 0 are used
    // until it is set.
    private var selectedPosition: Int = 0

    // This is the base row colour at alpha 10 out of 255, and the fallback for the theme colours
    // below.
    private val defaultColor = ColorUtils.setAlphaComponent(
        Color.parseColor(StringDecoder.decode("")), 10
    )
    // The theme colour from viewData is used at alpha 25, falling back to defaultColor when there
    // is no view data or theme. Color.parseColor throws on a theme string it cannot parse.
    private val answerColor = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.let { Color.parseColor(it) } ?: defaultColor, 25
    )
    private val selectedAnswerColor = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.let { Color.parseColor(it) } ?: defaultColor, 25
    )
    private val selectedColor = Color.parseColor(StringDecoder.decode(""))

    private var question: ExamQuestion? = null

    private var options = listOf<Pair<String, String?>>()

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount() = options.size

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestion(question: ExamQuestion) {
        this.question = question
        options = question.options
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemExamOptionBinding, position: Int) {
        super.bindItem(binding, position)
        val (option, url) = options[position]
        // Rows are bound only once a question is set; until then the row keeps just the base
        // binding.
        val question = question ?: return
        binding.optionText.text = buildString {
            // For the prefix, Letter gives 'A' plus the position (position 2 gives C), Number
            // gives one-based numbers (position 2 gives 3), and other types give none. A decoded
            // separator and the option text follow.
            when(question.serialType) {
                OptionSerialType.Letter -> append(('A' + position))
                OptionSerialType.Number -> append((position + 1).toString())
                else -> {}
            }
            append(StringDecoder.decode(""))
            append(option)
        }
        // Clearing first keeps a recycled row from showing an image still loading for its previous
        // option.
        ImageLoader2.with(binding.picture).clear(binding.picture)
        url?.run {
            ImageLoader2.with(binding.picture).load(url).into(binding.picture)
        }?: kotlin.run {
            binding.picture.visibility = View.GONE
        }
        // Options are matched by text. The colour order is: picked and correct gives
        // selectedAnswerColor, correct only gives answerColor, picked only gives selectedColor,
        // anything else gives defaultColor. For example, answers ["B"] with picks ["B"] makes row
        // B selectedAnswerColor.
        val isAnswer = question.answers.contains(option)
        val checked: Boolean = answered[selectedPosition]?.contains(option) ?: false
        Log.d(StringDecoder.decode(""), answered[selectedPosition].toString())
        binding.container.setBackgroundColor(
            if (isAnswer && checked) selectedAnswerColor
            else if (isAnswer) answerColor
            else if (checked) selectedColor else defaultColor
        )
        // The listener is cleared and the row is made non-clickable and non-focusable, so this
        // view cannot change picks.
        binding.container.setOnClickListener(null)
        binding.container.isClickable = false
        binding.container.isFocusable = false
    }
}
