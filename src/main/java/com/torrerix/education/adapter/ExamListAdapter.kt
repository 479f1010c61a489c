/*
 * Shows a question's options as selectable rows and tracks the user's picks in selectedMap, keyed
 * and valued by option text, with null marking an option tapped off again. setQuestion resets the
 * picks and takes the number of correct answers as the pick limit, and setSelected replaces the
 * picks from outside. In Answer mode, rows only show what is picked; in other actions, picked rows
 * are coloured right or wrong against the answers. Each tap rebuilds the map, reports through
 * onOptionClick, then redraws every row.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationItemExamOptionBinding
import kotlin.Pair
import unnamed.ImageLoader2
import unnamed.StringDecoder

internal class ExamListAdapter(
    private val action: ExamAction, viewData: BaseJsonViewData?,
    private val onOptionClick: (String, Int, Int) -> Unit,
): BaseViewBindingRecycleViewAdapter<EducationItemExamOptionBinding>(
    { EducationItemExamOptionBinding.inflate(it) }
) {

    private val selectedColor = Color.parseColor(StringDecoder.decode(""))
    // The theme colour at alpha 25 marks a picked row in Answer mode, or a correctly picked row
    // otherwise. It falls back to selectedColor without a theme.
    private val selectedColor1 = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.let { Color.parseColor(it) } ?: selectedColor,
        25
    )
    private val unselectedColor = ColorUtils.setAlphaComponent(
            Color.parseColor(StringDecoder.decode("")), 10
    )
    // Used for a picked option that is not among the question's answers, outside Answer mode.
    private val wrongColor = Color.parseColor(StringDecoder.decode(""))

    private var question: ExamQuestion? = null

    private var options = listOf<Pair<String, String?>>()
    private var selectedMap: Map<String, String?> = mapOf()

    // This is the number of correct answers. A value of 1 makes taps behave as single choice;
    // larger values allow multiple picks up to this limit.
    private var answerCount = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemExamOptionBinding, position: Int) {
        super.bindItem(binding, position)
        val (option, url) = options[position]
        binding.optionText.text = buildString {
            // With no question set, the prefix defaults to letters.
            when(question?.serialType ?: OptionSerialType.Letter) {
                OptionSerialType.Letter -> append(('A' + position))
                OptionSerialType.Number -> append((position + 1).toString())
                else -> {}
            }
            append(StringDecoder.decode(""))
            append(option)
        }
        ImageLoader2.with(binding.picture).clear(binding.picture)
        ImageLoader2.with(binding.picture).load(url).into(binding.picture)

        // key is an answer whose pick equals this option, so checked means the option was picked
        // and is correct. For example, answers ["A","C"] with selectedMap {"C":"C"} makes row C
        // checked.
        val key = question?.answers?.find { selectedMap[it] == option }
        val checked = key != null
        binding.container.setBackgroundColor(
            if (action == ExamAction.Answer) {
                if (option == selectedMap[option])
                    selectedColor1
                else
                    unselectedColor
            }
            else if (selectedMap[option] == null) {
                unselectedColor
            }
            else if (checked){
                selectedColor1
            }
            else {
                wrongColor
            }
        )
        binding.container.setOnClickListener {
            // When the limit is above one, a tap is ignored once selectedMap holds answerCount
            // entries. For example, answerCount 2 with A and B held ignores a tap on C. Single
            // choice skips this check so that a new tap replaces the pick.
            if (selectedMap.values.size >= answerCount && answerCount != 1) return@setOnClickListener
            // Changes are made on a copy and then swapped in, so a map passed to setSelected is
            // never modified.
            val selectedTemp = selectedMap.toMutableMap()

            val value = selectedTemp[option]

            // For single choice, the map is cleared first so only the tapped option remains
            // picked.
            if (answerCount == 1) {
                selectedTemp.clear()
                selectedTemp[option] = option
            }
            else if (value == null) {
                selectedTemp[option] = option
            }
            else {
                // A second tap on a picked option keeps its key but sets the value to null, which
                // the colouring treats as unpicked.
                selectedTemp[option] = null
            }

            selectedMap = selectedTemp
            // The callback receives the option text, the row position and the pick limit, after
            // selectedMap is updated and before the redraw.
            onOptionClick(option, position, answerCount)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = options.size

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestion(question: ExamQuestion) {
        this.question = question
        options = question.options
        // Picks from the previous question are dropped, so every row starts unselected.
        selectedMap = mapOf()
        answerCount = question.answers.size
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(selected: Map<String, String>) {
        // The given map is stored as is; later taps copy it before changing anything.
        selectedMap = selected
        notifyDataSetChanged()
    }
}
