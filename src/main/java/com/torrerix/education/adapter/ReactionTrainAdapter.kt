/*
 * Runs a number-order reaction drill in a grid: each tap is timed, then compared with the current
 * stage number. A correct tap advances the stage, and a tap on a higher number is flagged as
 * premature. The click handler from onCreateViewHolder records every tap's gap, then calls
 * updateItem, which routes to advanceStep or markMissed. Both change item state and ask
 * RecyclerView to rebind, and onBindViewHolder turns that state into colors. The numbers map from
 * updateNumbers must be set before any premature tap. Tapping 25 computes the two averages and
 * passes them with the error count to callback.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.education.R
import com.torrerix.education.data.ReactionTrainAdapterViewData

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.StringDecoder

class ReactionTrainAdapter(
    val items: List<ReactionTrainAdapterViewData>,
    val callback: (averageTime: Double, intervalTime: Double, errorCount: Int) -> Unit
) : RecyclerView.Adapter<ReactionTrainAdapter.ViewHolder>() {

    /**
     * Number the player must tap next; starts at 1 and rises by one per correct tap until 25.
     */
    private var stage = 1
    /**
     * Keyed by number and valued by adapter position, since markMissed uses numbers[stage] to find
     * the cell to highlight.
     */
    private lateinit var numbers: Map<Int, Int> // Map to keep track of number positions

    /**
     * Positions currently shown as wrong (state 2); the next correct tap resets each to state 0
     * and empties the list.
     */
    val pendingPositions = mutableListOf<Int>()

    private var errorCount = 0       // 错误点击的次数（点击了尚未轮到的数字）
    private var touchCount = 0       // 点击总次数（无论点击哪个位置，包括错误点击和正常点击）
    private var lastTouchTime: Long? = null // 上次点击的时间（无论点击哪个位置）
    private var totalTouchInterval = 0L // 所有点击间隔时间总和（单位毫秒）

    private var stepCount = 0        // 正常点击的阶段数
    private var lastStepTime: Long? = null // 上一次正常点击的时间，用于计算相邻正常点击间隔
    private var totalStepTime = 0L   // 所有相邻正常点击间隔时间总和（单位毫秒）

    /**
     * averageTime and intervalTime are in seconds and are set only by reportResult.
     */
    private var averageTime = 0.0
    private var intervalTime = 0.0

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.reaction_train_recycler_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.reaction_train_recycler_item,
            parent,
            false
        )
        val holder = ViewHolder(view)
        // Attached once per holder rather than per bind, so updateItem reads holder.layoutPosition
        // at tap time instead of using a captured position.
        holder.itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // 无论点击的是哪个位置的按钮，都记录点击次数和间隔（用于intervalTime）
            touchCount++
            if (lastTouchTime != null) {
                // The first tap only sets lastTouchTime, so N taps add N-1 gaps here.
                totalTouchInterval += currentTime - lastTouchTime!!
            }
            lastTouchTime = currentTime

            // 根据点击的位置进行处理（正常点击或错误点击）
            updateItem(holder, currentTime)
        }
        return holder
    }

    // 设置数字到位置的映射
    fun updateNumbers(numbers: Map<Int, Int>) {
        this.numbers = numbers
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.number.toString()

        // 根据状态设置不同的背景颜色和文字颜色
        when (item.state) {
            // State 1 marks correct or hinted cells, 2 marks premature taps, and any other value
            // gets the untouched look.
            1 -> {
                holder.textView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                holder.textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            2 -> {
                holder.textView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                holder.textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            else -> {
                holder.textView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                holder.textView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    private fun updateItem(holder: ViewHolder, currentTime: Long) {
        val position = holder.layoutPosition
        val itemCurrent = items.get(position)

        // Tapping a number already passed also goes to markMissed, which ignores it.
        if (itemCurrent.number == stage) {
            advanceStep(holder, currentTime)
        } else {
            markMissed(holder)
        }
    }

    private fun advanceStep(holder: ViewHolder, currentTime: Long) {
        stepCount++
        if (lastStepTime != null) {
            totalStepTime += currentTime - lastStepTime!!
        }
        lastStepTime = currentTime

        val position = holder.layoutPosition

        // The tap on 25 only reports; stage is not increased and pending wrong marks stay as they
        // are.
        if (stage == 25) {
            reportResult()
        } else {
            if (pendingPositions.size != 0) {
                pendingPositions.forEach {
                    // Earlier wrong marks are cleared only when the correct cell is finally
                    // tapped.
                    items[it].state = 0 // 恢复之前错误点击的按钮
                    notifyItemChanged(it)
                }
                pendingPositions.clear()
            }

            items[position].state = 1 // 标记为正确点击
            stage++
            notifyItemChanged(position)
        }
    }

    private fun reportResult() {
        // averageTime：正常点击的平均间隔时间（两次正常点击之间的平均时间）
        averageTime = if (stepCount > 1) {
            // The sum is divided by a fixed 24 gaps, rounded to two decimals in milliseconds, then
            // turned into seconds: 24 gaps totaling 36000 ms give 1500.00, then 1.5.
            round2(totalStepTime.toDouble() / (25 - 1)) / 1000.0
        } else {
            0.0
        }

        // intervalTime：所有点击平均间隔时间
        intervalTime = if (touchCount > 1) {
            // Divides by every gap between taps, wrong ones included: 30 taps spanning 58000 ms
            // give 2000.00 ms, then 2.0 s.
            round2(totalTouchInterval.toDouble() / (touchCount - 1)) / 1000.0
        } else {
            0.0
        }
        callback.invoke(averageTime, intervalTime, errorCount)
    }

    private fun round2(value: Double): Double {
        // BigDecimal(Double) keeps the exact binary value before HALF_UP rounding to two decimals.
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    private fun markMissed(holder: ViewHolder) {
        val position = holder.layoutPosition

        // Only numbers above the current stage count as errors; tapping a lower number does
        // nothing here.
        if (stage < items[position].number) {
            // 点击了尚未轮到的数字：标记为错误，并提示当前应点击的数字
            items[position].state = 2 // 标记为错误点击
            // The expected cell is set to state 1 as a hint; numbers must contain stage, or the !!
            // throws.
            items[numbers[stage]!!].state = 1
            notifyItemChanged(position)
            notifyItemChanged(numbers[stage]!!)
            // Tapping the same cell again adds it again and counts another error.
            pendingPositions.add(position)
            errorCount++
        }
    }
}
