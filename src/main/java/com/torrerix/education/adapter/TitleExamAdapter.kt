/*
 * Renders exam category rows. Each TitleCollectData item shows its type label with the bracketed
 * part styled, the number of questions held for that type, a start button and an icon loaded from
 * the item's url. Question lists live in a map keyed by TitleType that is set apart from the item
 * list. setExamQuestionsByType does not refresh rows, so rows already shown keep their old count
 * until rebound, while setHighlightColor refreshes every row.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationItemTitleCollectExamBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TextSpanUtils

class TitleExamAdapter :
    BaseQuickAdapter<TitleCollectData, TitleExamAdapter.ExamViewHolder>(R.layout.education_item_title_collect_exam) {

    /**
     * Replaced as a whole by setExamQuestionsByType, which stores the caller's map itself.
     */
    private var examQuestionsByType: Map<TitleType, List<ExamQuestion>> = mutableMapOf()

    /**
     * Shared by the count text and the start button of every row, and starts as a decoded color
     * constant.
     */
    private var highlightColor: Int = Color.parseColor(StringDecoder.decode(""))

    fun setExamQuestionsByType(questions: Map<TitleType, List<ExamQuestion>>) {
        this.examQuestionsByType = questions
    }

    fun setHighlightColor(color: Int) {
        this.highlightColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: ExamViewHolder, item: TitleCollectData) {
        val binding = holder.binding
        binding.titleText.apply {
            // Styles the bracketed part of the title with its own color and size
            TextSpanUtils.highlightBracketed(
                this,
                item.titleType.value,
                '(',
                ')',
                Color.parseColor(StringDecoder.decode("")),
                13
            )
        }
        // A type with no entry in the map shows a total of 0. For example, a map holding only one
        // type leaves every other type's row at 0.
        val questions = getExamQuestionsByType()[item.titleType] ?: emptyList()
        val total = questions.size
        binding.totalNumberText.text = "$total"
        binding.totalNumberText.setTextColor(highlightColor)

        binding.startButton.setBackgroundColor(highlightColor)

        ImageLoader2.with(context.applicationContext)
            .load(item.url)
            .into(binding.icon)

    }

    fun getExamQuestionsByType(): Map<TitleType, List<ExamQuestion>> = examQuestionsByType

    /**
     * Binds the generated view binding once per holder, so convert reuses it instead of looking up
     * views on each bind.
     */
    class ExamViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemTitleCollectExamBinding.bind(view)
    }

}
