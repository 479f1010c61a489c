/*
 * Runs a card-matching memory grid: a tap flips a card through DoubleSidedCard, and the flip's
 * turn-back callback judges that pick against the previous one. Odd steps store the first pick in
 * position1. Even steps start a main-thread coroutine that either waits 500 ms and rebinds both
 * cards, or shows their green backs, then hides them and counts a pair. Eight pairs invoke
 * checkWin and restart the count. isFlipping and isJudging block clicks while a flip or comparison
 * runs, and resetItems swaps the list and seeds pairCount.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.view.DoubleSidedCard
import com.torrerix.education.R
import com.torrerix.education.activity.TopGeniusTwoGamesActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ImageLoader2
import unnamed.StringDecoder

class TopGeniusRememberAdapter(
    val context: Context,
    var items: List<TopGeniusTwoGamesActivity.Item>,
    val checkWin: () -> Unit
) : RecyclerView.Adapter<TopGeniusRememberAdapter.ViewHolder>() {
    /**
     * True from the start of a flip until its turn-back callback runs, and ignores clicks on every
     * card in that time.
     */
    private var isFlipping = false
    var isJudging = false
    /**
     * Counts picks from 1, so an odd value means the next pick is a first card and an even value
     * means it is compared. For example, step 1 stores the pick and becomes 2, and the next pick
     * is judged.
     */
    private var step = 1
    /**
     * Only the latest comparison is kept, and starting a new one cancels the previous job.
     */
    private var judgeJob: Job? = null
    /**
     * -1 means no first card is waiting.
     */
    private var position1 = -1
    /**
     * Uses the main dispatcher so the coroutine can call notifyItemChanged directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    var pairCount = 0

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val frontImage: ImageView = itemView.findViewById(R.id.remember_front)
        val redBack: ImageView = itemView.findViewById(R.id.remember_back_red)
        val greenBack: ImageView = itemView.findViewById(R.id.remember_back_green)
        val numberText: TextView = itemView.findViewById(R.id.remember_back_number)
        val card: DoubleSidedCard = itemView.findViewById(R.id.remember_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_top_genius_remenber_item, parent, false)
        return ViewHolder(view)
    }

    // every second selection is compared with the first one
    private fun judgeSelection(holder: ViewHolder, position: Int) {
        if (step % 2 == 0) {
            isJudging = true
            judgeJob?.cancel()
            judgeJob = scope.launch {
                // On a mismatch, or the same card twice, both cards stay face-up for 500 ms.
                // Rebinding them with an unchanged state then resets them to the red back.
                if (items[position1].type != items[position].type || position == position1) {
                    delay(500L)
                    notifyItemChanged(position1)
                    notifyItemChanged(position)
                } else {
                    // On a match, state 2 shows the green backs for 500 ms, then state 1 hides
                    // both cards.
                    items[position1].state = 2
                    items[position].state = 2
                    notifyItemChanged(position1)
                    notifyItemChanged(position)
                    delay(500L)
                    items[position1].state = 1
                    items[position].state = 1
                    notifyItemChanged(position1)
                    notifyItemChanged(position)
                    pairCount++
                    if (pairCount == 8) {
                        checkWin()
                        pairCount = 0
                    }
                }
                // Runs after either branch's delay, so isJudging keeps clicks blocked until the
                // result has been shown.
                step++
                position1 = -1
                isJudging = false
            }
        } else {
            position1 = position
            step++
        }
    }

    private fun handleClick(holder: ViewHolder, position: Int) {
        // Flip is disabled during the animation so repeated taps can't restart it.
        holder.card.setEnableFlip(false)
        isFlipping = true
        // The callback is replaced on every click so it captures this card's position.
        holder.card.setOnTurnBack {
            holder.card.setEnableFlip(true)
            isFlipping = false
            judgeSelection(holder, position)
        }
        holder.card.flip()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The back shows the item's type, which is the value pairs are matched on.
        holder.numberText.text = items[position].type.toString()
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.frontImage)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.redBack)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.greenBack)
        // state 1 hides the card, state 2 shows the green back
        if (items[position].state == 1) {
            holder.card.visibility = View.GONE
        } else if (items[position].state == 2) {
            holder.redBack.visibility = View.INVISIBLE
            holder.greenBack.visibility = View.VISIBLE
        } else {
            holder.card.visibility = View.VISIBLE
            // While step is still 1, nothing has been picked, so the card is left as bound.
            // Otherwise reset() turns it back with the red side showing.
            if (step != 1) {
                holder.card.reset()
                holder.greenBack.visibility = View.INVISIBLE
                holder.redBack.visibility = View.VISIBLE
            }
        }
        holder.itemView.setOnClickListener {
            // Ignores the click while judging or flipping, or if the card is already held as the
            // first pick.
            if (!(isJudging || position == position1 || isFlipping)) {
                if (items[position].state != 3) {
                    handleClick(holder, position)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun resetItems(newlist: List<TopGeniusTwoGamesActivity.Item>, flag: Int) {
        // flag becomes the starting pair count. notifyDataSetChanged rebinds every card from the
        // new list.
        pairCount = flag
        this.items = newlist
        notifyDataSetChanged()
    }
}
