/*
 * Shows one DiceView per Int item, using the item as its point count, and passes dot-fill progress
 * and stay events to outside listeners. On each bind, convert styles a hidden stroke in the theme
 * color and reattaches the fill listener. filledCallback receives the row position with the fill
 * count, and StayListener receives events that callers push through notifyStay.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationItemRhythmPractice1Binding
import com.torrerix.education.view.DiceView

class RhythmPracticeAdapter1(
    val viewData: RhythmPracticeViewData
) : BaseQuickAdapter<Int, RhythmPracticeAdapter1.ViewHolder>(R.layout.education_item_rhythm_practice1) {

    interface StayListener {
        fun onStay(holder: ViewHolder, checkedPos: Int, duration: Long)
    }

    fun notifyStay(holder: ViewHolder, checkedPos: Int, duration: Long) {
        listener?.onStay(holder, checkedPos, duration)
        // After the listener runs, the current time is stored on the row under
        // tag_stroke_start_time, replacing any earlier stamp.
        holder.itemView.setTag(R.id.tag_stroke_start_time, System.currentTimeMillis())
    }

    private var listener: StayListener? = null
    var filledCallback: ((pos: Int, filledCount: Int) -> Unit)? = null

    fun setStayListener(listener: StayListener) {
        this.listener = listener
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemRhythmPractice1Binding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: Int) {
        holder.binding.diceView.setPointCount(item)

        // 使用主题色作为描边颜色
        val strokeColor = Color.parseColor(viewData.themeColor)
        holder.binding.stroke.setStrokeColor(strokeColor)

        // Every bind hides the stroke, so a reused row never keeps a visible stroke from its
        // earlier item.
        holder.binding.stroke.visibility = View.INVISIBLE

        // Clearing first drops the listener of the row's previous item before the new one is set.
        holder.binding.diceView.setOnDotFilledListener(null) // 清空旧的
        holder.binding.diceView.setOnDotFilledListener(object : DiceView.OnDotFilledListener {
            override fun onDotFilled(currentFilledCount: Int) {
                // layoutPosition is read when a dot fills, not at bind time, so it follows later
                // moves of the row.
                filledCallback?.invoke(holder.layoutPosition, currentFilledCount)
            }

        })
    }
}
