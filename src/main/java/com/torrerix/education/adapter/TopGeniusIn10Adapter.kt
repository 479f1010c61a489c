/*
 * Runs a grid where the player taps two number cards whose values must add up to ten. A tap goes
 * from onBindViewHolder to handleClick, which uses the parity of clickStep to treat taps
 * alternately as a first pick or a second pick. On a second pick, a main-thread coroutine checks
 * the sum, updates both items' states and redraws those cells with notifyItemChanged. The
 * clickable flag blocks taps while that check runs, and progress counts cleared pairs until
 * checkWin is called.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader
import unnamed.StringDecoder

class TopGeniusIn10Adapter(
    val context: Context,
    var items: List<TopGeniusTwoGamesActivity.Item>,
    val checkWin: () -> Unit
) : RecyclerView.Adapter<TopGeniusIn10Adapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ImageView
        val number: TextView
        val card: ViewGroup

        init {
            container = view.findViewById(R.id.in10_container)
            number = view.findViewById(R.id.in10_number)
            card = view.findViewById(R.id.in10_card)
        }
    }

    /**
     * Number of cleared pairs. It is reset to zero by reset and set to the passed flag by
     * updateItems.
     */
    var progress = 0
    private var firstPosition = -1
    /**
     * Odd means the next tap is a first pick and even means it is a second pick. It starts at 1
     * and rises once per pick.
     */
    private var clickStep = 1
    /**
     * False while a pick is being handled, including the 500 ms pause before a pair is resolved.
     */
    private var clickable = true
    private var clickJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.education_top_genius_in10_item, parent, false)
        )
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        updateItemView(holder, position)
        holder.itemView.setOnClickListener {
            // Taps are ignored on hidden cards (state 3) and on the card already chosen as the
            // first pick, so a card cannot be paired with itself.
            if (clickable && items[position].state != 3 && firstPosition != position) { // clickable
                handleClick(holder, position)
            }
        }
    }

    private fun updateItemView(holder: ViewHolder, position: Int) {
        holder.card.visibility = View.VISIBLE
        // State 3 makes the card invisible but keeps its space in the grid. States 0, 1 and 2 each
        // load their own image into container.
        when (items[position].state) {
            0 -> ImageLoader.with(context).load(StringDecoder.decode("")).into(holder.container)
            1 -> ImageLoader.with(context).load(StringDecoder.decode("")).into(holder.container)
            2 -> ImageLoader.with(context).load(StringDecoder.decode("")).into(holder.container)
            3 -> holder.card.visibility = View.INVISIBLE
        }
        holder.number.text = items[position].type.toString()
    }

    @SuppressLint("CheckResult")
    private fun handleClick(holder: ViewHolder, position: Int) {
        clickable = false // not clickable
        // With clickStep = 2, 2 % 2 = 0, so the tap is a second pick. With 1 or 3 the tap is a
        // first pick.
        when (clickStep % 2) {
            0 -> { // second click
                val first = firstPosition
                items[position].state = 1
                notifyItemChanged(position)
                if (position == -1 || first == -1) return
                clickJob?.cancel()
                clickJob = scope.launch {
                    // For example, types 3 and 7 sum to 10, so both cards show state 2 for 500 ms
                    // and then become hidden. Types 4 and 5 sum to 9, so both return to state 0.
                    if (items[first].type + items[position].type == 10) {
                        items[first].state = 2
                        items[position].state = 2
                        notifyItemChanged(first)
                        notifyItemChanged(position)

                        delay(500)

                        items[first].state = 3
                        items[position].state = 3
                        notifyItemChanged(first)
                        notifyItemChanged(position)
                        progress++
                        if (progress == 18) {
                            checkWin()
                            reset()
                        }
                    } else {
                        delay(500)
                        items[first].state = 0
                        items[position].state = 0
                        notifyItemChanged(first)
                        notifyItemChanged(position)
                    }
                    // Clearing the selection and advancing clickStep only here keeps the next tap
                    // from being a second pick before this pair is resolved.
                    firstPosition = -1
                    clickStep++
                    clickable = true
                }
            }
            else -> { // first click
                firstPosition = position
                clickStep++
                items[position].state = 1
                notifyItemChanged(position)
                clickable = true
            }
        }
    }

    /**
     * Reset clears the counters and the selection but does not change any item's state.
     */
    fun reset() {
        progress = 0
        firstPosition = -1
        clickStep = 1
        clickable = true
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The flag becomes the new progress value, so the win check counts from it rather than from
     * zero.
     */
    fun updateItems(newlist: List<TopGeniusTwoGamesActivity.Item>, flag: Int) {
        progress = flag
        items = newlist
        notifyDataSetChanged()
    }
}
