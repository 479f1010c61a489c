/*
 * Binds each TaskData to a planning row showing its time, an editable name, a finished checkbox,
 * an icon and a delete button. All rows share one edit-mode flag, and setEditMode rebinds every
 * row so the delete buttons appear or hide together. Name edits flow back into the bound item
 * through a TextWatcher kept in the EditText's tag, which is swapped on every bind. Clicks on the
 * icon, checkbox and delete button go to the base adapter's child-click listener.
 */
package com.torrerix.education.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationItemZhizhiTaskBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class ZhiZhiPlanningAdapter(val viewData: ZhiZhiViewData): BaseQuickAdapter<TaskData, ZhiZhiPlanningAdapter.ViewHolder>(R.layout.education_item_zhizhi_task, null) {

    init {
        // These views report clicks through the base adapter's child-click listener rather than
        // the row click.
        addChildClickViewIds(R.id.img, R.id.checkBox, R.id.del)
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = EducationItemZhizhiTaskBinding.bind(itemView)
    }

    private var editMode: Boolean = false
    /**
     * A full rebind is needed because convert reads editMode for every visible row.
     */
    fun setEditMode(flag: Boolean) {
        editMode = flag
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: TaskData) {
        // Icon URLs indexed by TaskData.iconId; the last entry is the add-image icon.
        val list = mutableListOf(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            viewData.addImgUrl
        )
        with(holder.binding) {
            container.text = item.time
            // A recycled view still carries the watcher of its previous item.
            (edit.tag as? TextWatcher)?.let {
                edit.removeTextChangedListener(it)
            }
            // The text is set before the new watcher is attached, so filling the field never
            // writes back into any item.
            edit.setText(item.name)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A position of -1 means the holder is no longer bound, so the edit is
                    // dropped.
                    if (holder.adapterPosition == -1) {
                        return
                    }
                    // The name is written only if the item now at the holder's position equals the
                    // one captured at bind time, so a late edit cannot overwrite another item.
                    if (getItem(holder.adapterPosition) == item) {
                        item.name = s?.toString() ?: ""
                    }
                }

            }

            edit.addTextChangedListener(watcher)
            // Storing the watcher in the tag lets the next bind of this view find and detach it.
            edit.tag = watcher
            checkBox.isChecked = item.isFinished
            // The list has 16 entries, so iconId 0 to 14 picks an icon and 15 picks the add-image
            // URL.
            ImageLoader2.with(context).load(list[item.iconId]).into(img)
            // INVISIBLE keeps the button's space, so rows do not shift when the mode changes.
            del.visibility = if (editMode) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
}
