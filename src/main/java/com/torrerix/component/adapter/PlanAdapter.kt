/*
 * Shows each plan with its image, title, content and a strip of seven weekday cells coloured by
 * each day's state. The cells are built once per view holder and recoloured on each bind. A tap on
 * a cell whose state is 2 runs clockIn, which updates the plan's counters and saves all plans
 * through CommonViewmodel. Any other tap goes to the item click listener with the row position.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.data.CalenderData
import com.torrerix.component.viewmodel.CommonViewmodel
import java.text.DateFormatSymbols
import java.util.Calendar

/** The plans with their week: a tap on today's day checks the plan in; a tap elsewhere opens the plan. */
class PlanAdapter(private val context: Context, private var plans: ArrayList<CalenderData.Plan>) :
    RecyclerView.Adapter<PlanAdapter.ViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null
    /**
     * Owned by this adapter; it is used only to save the plans after a check-in.
     */
    private val viewModel = CommonViewmodel()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivImage)
        val title: TextView = view.findViewById(R.id.tvTitle)
        val content: TextView = view.findViewById(R.id.tvContent)
        val week: LinearLayout = view.findViewById(R.id.llWeek)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun updateData(list: ArrayList<CalenderData.Plan>) {
        plans = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.component_item_plan, parent, false))
        val names = DateFormatSymbols.getInstance().shortWeekdays
        // shortWeekdays is indexed 1 to 7 starting at Calendar.SUNDAY, so i = 0 gives Sunday and i
        // = 6 gives Saturday.
        for (i in 0..6) {
            holder.week.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = names[Calendar.SUNDAY + i]
                setTextColor(Color.WHITE)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply { setMargins(2, 0, 2, 0) })
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        holder.image.setImageResource(plan.detail.image)
        holder.title.text = plan.detail.title
        holder.content.text = plan.detail.content
        // State i colours cell i, so stateList has to start at Sunday to match the cells.
        plan.detail.stateList.forEachIndexed { i, state ->
            val cell = holder.week.getChildAt(i)
            cell.setBackgroundColor(STATE_COLORS[state.isClock])
            // The position is read when the tap happens, not when the row is bound, so it stays
            // correct after rows move.
            cell.setOnClickListener { if (state.isClock == 2) clockIn(holder.bindingAdapterPosition) else open(holder) }
        }
        holder.itemView.setOnClickListener { open(holder) }
    }

    private fun open(holder: ViewHolder) {
        listener?.onItemClick(holder.bindingAdapterPosition)
    }

    // Marks today done, counts the day and the run of days, and keeps the plans
    private fun clockIn(position: Int) {
        val plan = plans[position]
        val today = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so Wednesday, which is 4, marks index 3.
        plan.detail.stateList[today[Calendar.DAY_OF_WEEK] - 1].isClock = 1
        // Calendar months are zero-based, hence the +1: March is 2 and is passed as 3.
        plan.clockTrueList.add(
            CalendarActivity.DateChange.dateToMillis(today[Calendar.YEAR], today[Calendar.MONTH] + 1, today[Calendar.DAY_OF_MONTH])
        )
        plan.detail.finishDay += 1
        plan.detail.lastDay += 1
        // For example, a run of 4 with a best of 4 becomes 5 and the best follows to 5; a best of
        // 9 stays 9.
        plan.detail.maxDay = maxOf(plan.detail.maxDay, plan.detail.lastDay)
        notifyItemChanged(position)
        viewModel.savePlans(plans, context)
    }

    override fun getItemCount() = plans.size

    companion object {
        /** To come, checked in, today not yet, missed. */
        private val STATE_COLORS = intArrayOf(0xFFBDBDBD.toInt(), 0xFF2E9E5B.toInt(), 0xFFF2A33A.toInt(), 0xFFD94A4A.toInt())
    }
}
