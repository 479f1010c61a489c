/*
 * Drives a memory-match card game. A click flips a face-down card, and when its flip animation
 * ends checkMatch pairs it with the previously flipped card. A matched pair gets state 1, and its
 * cards are hidden when they are rebound. A mismatched pair is rebound so both cards reset. After
 * six matches the checkWin callback runs. The isLocked, isAnimating and firstPosition fields block
 * clicks during an animation, on the already-open first card and on matched cards.
 */
package com.torrerix.page_step.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.page_step.R
import com.torrerix.page_step.dialog.RedBagPickDialog

import unnamed.ImageLoader2
import unnamed.StringDecoder

class RedBagPickAdapter(
    val items: List<RedBagPickDialog.PickItem>,
    val context: Context,
    val checkWin: () -> Unit
) : RecyclerView.Adapter<RedBagPickAdapter.ViewHolder>() {

    private var matchedCount = 0
    private var firstPosition = -1
    private var isAnimating = false
    /**
     * Starts at 1 and goes up after every finished flip, so an odd value means the flip is the
     * first of a pair. For example, the first flip sees 1 and records firstPosition, and the
     * second sees 2, so it compares.
     */
    private var flipCount = 1
    var isLocked = false

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picOn: ImageView = view.findViewById(R.id.pic_on)
        val picOff: ImageView = view.findViewById(R.id.pic_off)
        val sidedCard = view.findViewById<DoubleSidedCard>(R.id.sided_card)
    }

    /**
     * 翻转卡片
     * @param holder
     * */
    private fun bindFlipCard(holder: ViewHolder, position: Int) {
        // Flipping stays disabled and isAnimating stays set until the turn-back callback fires.
        // That callback re-enables the card and then scores the flip.
        holder.sidedCard.isEnableFlip = false
        isAnimating = true
        holder.sidedCard.setOnTurnBack {
            holder.sidedCard.isEnableFlip = true
            isAnimating = false
            checkMatch(position)
        }
        holder.sidedCard.flip()
    }

    /**
     * 检查匹配
     * */
    private fun checkMatch(position: Int) {
        if (flipCount % 2 == 0) { // 翻第二张的逻辑
            isLocked = true
            if (items[firstPosition].type == items[position].type) {
                items[firstPosition].state = 1
                items[position].state = 1
                notifyItemChanged(firstPosition)
                notifyItemChanged(position)
                // checkWin fires when this count reaches six, the number of card types handled in
                // onBindViewHolder.
                matchedCount++
                if (matchedCount == 6) checkWin()
            } else { // 翻回去
                // Rebinding both cards makes onBindViewHolder call reset on them, because
                // flipCount is no longer 1 here.
                notifyItemChanged(firstPosition)
                notifyItemChanged(position)
            }
            // 清理
            flipCount++
            firstPosition = -1
            isLocked = false
        } else {
            firstPosition = position
            flipCount++
        }

    }

    /**
     * viewholder
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.red_bag_pick_item, parent, false)
        return ViewHolder(view).apply {
            sidedCard.setOnClickListener {
                // adapterPosition is read at click time, so the index matches the holder's current
                // item. A second click on the open first card is ignored.
                if (isLocked || isAnimating || adapterPosition == firstPosition) return@setOnClickListener
                if (items[adapterPosition].state == 1) return@setOnClickListener
                bindFlipCard(this, adapterPosition)
            }
        }
    }

    /**
     * 绑定数据
     * */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // 翻开位
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.picOn)

        // 遮掩位
        when (items[position].type) {
            1 -> {
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.picOff)
            }

            2 -> {
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.picOff)
            }

            3 -> {
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.picOff)
            }

            4 -> {
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.picOff)
            }

            5 -> {
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.picOff)
            }

            6 -> {
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.picOff)
            }
        }

        if (items[position].state == 1) {
            holder.sidedCard.visibility = View.GONE
        } else {
            holder.sidedCard.visibility = View.VISIBLE
            // Cards are not reset on the initial binds before any flip finishes, so they keep
            // their default face.
            if (flipCount != 1) {
                holder.sidedCard.reset()
            }

        }
    }

    override fun getItemCount(): Int = items.size
}
