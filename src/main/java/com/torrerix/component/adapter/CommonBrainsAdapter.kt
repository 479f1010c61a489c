/*
 * Binds each arithmetic item to a row that holds the question text, an answer field and a judge
 * icon. onBindViewHolder looks at myAns to decide whether the field stays editable or shows the
 * verdict. The view holder's text watcher reports edits through editListener, and its editor
 * listener reports answers through onAnswer. The adapter never writes myAns itself, so a row locks
 * only after the caller stores the answer and the row is bound again, for example through
 * updateData.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.data.CommonBrains

/**
 * The sums of the quick-compute drill. A sum without an answer takes one typed in; "done" on the keyboard hands
 * it to [onAnswer] with the sum's position. An answered sum shows its answer, locked, marked right or wrong.
 */
class CommonBrainsAdapter(
    private var brains: List<CommonBrains>,
    private val onAnswer: (String, Int) -> Unit
) : RecyclerView.Adapter<CommonBrainsAdapter.ViewHolder>() {

    interface OnEditListener {
        fun onEdit()
    }

    /**
     * Optional; while it is unset, edits are not reported.
     */
    private var editListener: OnEditListener? = null
    /**
     * Null until setThemeColor is called; once set, every question is recoloured when its row is
     * bound again.
     */
    private var themeColor: Int? = null

    fun setOnEditListener(listener: OnEditListener) {
        editListener = listener
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setThemeColor(color: String) {
        themeColor = Color.parseColor(color)
        notifyDataSetChanged()
    }

    fun updateData(list: List<CommonBrains>) {
        brains = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = brains.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.component_item_common_brains, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = brains[position]
        holder.question.text = "${item.firstNum} ${item.sign} ${item.secondNum} ="
        // binding stays true while setText runs, so the watcher skips onEdit for text that binding
        // puts in rather than text the user types.
        holder.binding = true
        holder.answer.setText(item.myAns)
        holder.binding = false
        themeColor?.let { holder.question.setTextColor(it) }
        // A blank answer, such as spaces only, counts as unanswered and leaves the field open.
        if (item.myAns.isBlank()) {
            holder.answer.isEnabled = true
            holder.judge.visibility = View.GONE
        } else {
            holder.answer.isEnabled = false
            holder.judge.visibility = View.VISIBLE
            // Trimmed input is compared with answer as strings, so " 12" matches "12" but "12.0"
            // does not.
            holder.judge.setImageResource(
                if (item.myAns.trim() == item.answer) R.mipmap.ic_time_click
                else R.mipmap.education_ic_driver_class_exam_selected_false
            )
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.brains_question)
        val answer: EditText = view.findViewById(R.id.brains_answer)
        val judge: ImageView = view.findViewById(R.id.brains_judge)
        var binding = false

        init {
            answer.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!binding) editListener?.onEdit()
                }
            })
            answer.setOnEditorActionListener { v, actionId, _ ->
                val text = v.text.toString().trim()
                val pos = bindingAdapterPosition
                // Only the done action counts, and only with non-blank text and a row that is
                // still bound to a position.
                if (actionId == EditorInfo.IME_ACTION_DONE && text.isNotEmpty() && pos != RecyclerView.NO_POSITION) {
                    onAnswer(text, pos)
                }
                false
            }
        }
    }
}
