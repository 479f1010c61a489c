/*
 * Shows one dice per row, with the row's item read as a number and used as the dice's dot count.
 * convert hands that count to bindDots. bindDots sets the theme-coloured stroke, hides it, and
 * wires the dice's dot-filled events to filledCallback. Stay events are forwarded to a
 * StayListener through dispatchStay, which then stamps the current time onto the row's view.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationItemRhythmPractice2Binding
import com.torrerix.education.view.DiceView

class RhythmPracticeAdapter2(val viewData:RhythmPracticeViewData) :
    BaseQuickAdapter<Any, RhythmPracticeAdapter2.ViewHolder>(R.layout.education_item_rhythm_practice2) {
    private var stayListener: StayListener? = null
    var filledCallback: ((pos: Int, filledCount: Int) -> Unit)? = null
    override fun convert(holder: ViewHolder, item: Any) {
        // Items must be Number instances; any other item type throws ClassCastException here.
        val index = (item as Number).toInt()
        bindDots(holder, index)
    }

    /**
     * The listener runs before the tag is overwritten, so it can still read the previous start
     * time stored on the view.
     */
    fun dispatchStay(holder: ViewHolder, position: Int, stayTime: Long) {
        stayListener?.onStay(holder, position, stayTime)
        holder.itemView.setTag(R.id.tag_stroke_start_time, System.currentTimeMillis())
    }

    /**
     * The value passed as position becomes the dice's point count, not the row index; for example,
     * an item of 3 draws three dots.
     */
    fun bindDots(holder: ViewHolder, position: Int) {
        holder.binding.diceView.pointCount = position
        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid colour
        // string.
        holder.binding.stroke.setStrokeColor(Color.parseColor(viewData.themeColor))
        holder.binding.stroke.visibility = View.INVISIBLE
        holder.binding.diceView.onDotFilledListener = null
        holder.binding.diceView.onDotFilledListener = object : DiceView.OnDotFilledListener {
            override fun onDotFilled(currentFilledCount: Int) {
                filledCallback?.invoke(
                    holder.layoutPosition,
                    currentFilledCount
                )
            }

        }
    }


    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemRhythmPractice2Binding
        init {
            binding = EducationItemRhythmPractice2Binding.bind(view)
        }
    }

    interface StayListener {
         fun onStay(holder: ViewHolder, pos: Int, stayTime: Long)
    }

    fun setStayListener(listener: StayListener) {
        stayListener = listener
    }

}
