/*
 * Binds a list of check-in tasks, each with an editable task text, a finish checkbox and a cancel
 * image. Edits to the text are written back into the bound item. Clicks on the container, checkbox
 * and cancel views go out through BaseQuickAdapter's child-click mechanism. Finished tasks get the
 * document colour as their background, and the checkbox tint follows its checked state.
 */
package com.torrerix.education.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.widget.CompoundButtonCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CheckInDiary
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationItemCheckinBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class CheckInAdapter(val viewData: CheckInDiaryViewData) :
    BaseQuickAdapter<CheckInDiary, CheckInAdapter.ViewHolder>(R.layout.education_item_checkin) {

    /**
     * Registering these ids makes BaseQuickAdapter pass their clicks to the owner's child-click
     * listener.
     */
    init {
        addChildClickViewIds(R.id.container)
        addChildClickViewIds(R.id.checkBox)
        addChildClickViewIds(R.id.cancel)
    }

    override fun convert(holder: ViewHolder, item: CheckInDiary) {
        val binding = holder.binding
        // If the old watcher is still attached, this setText fires it; the item check in
        // afterTextChanged keeps it from writing into the newly bound entry.
        binding.edit.setText(item.task)
        binding.checkBox.isChecked = item.isFinish
        // Drop the watcher left over from a previous bind of this recycled view
        val tw = binding.edit.tag
        if (tw is TextWatcher) {
            binding.edit.removeTextChangedListener(tw)
        }
        if (item.isFinish) {
            binding.container.setBackgroundColor(Color.parseColor(viewData.docColor))
        } else {
            binding.container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
        (object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An adapterPosition of -1 means the holder has no current position, so the edit
                // is ignored.
                if (holder.adapterPosition != -1) {
                    // The watcher captured the item of its own bind, so it writes only while the
                    // holder still shows that same item.
                    if (getItem(holder.adapterPosition) == item) {
                        // A null Editable is stored as an empty task.
                        item.task = s?.toString() ?: ""
                    }
                }
            }

        }).also {
            binding.edit.addTextChangedListener(it)
            // The tag keeps the watcher so the next bind of this view can remove it.
            binding.edit.tag = it
        }

        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.cancel)

        val themeColor = Color.parseColor(viewData.themeColor)
        // State sets are matched in order: a checked box takes the theme colour and an unchecked
        // one takes the fixed colour.
        val colorStateList: ColorStateList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    themeColor,
                    Color.parseColor(StringDecoder.decode(""))
                )
            )
        CompoundButtonCompat.setButtonTintList(binding.checkBox, colorStateList)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemCheckinBinding = EducationItemCheckinBinding.bind(view)
    }
}
