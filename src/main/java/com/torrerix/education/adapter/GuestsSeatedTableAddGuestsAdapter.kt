/*
 * Lists People with name, relation and head count. The checkbox is ticked when the person already
 * has a table, meaning tableNumber is not -1. Clicks on box go through the child-click listener.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationItemTableAddGuestsBinding

class GuestsSeatedTableAddGuestsAdapter :
    BaseQuickAdapter<People, GuestsSeatedTableAddGuestsAdapter.ViewHolder>(R.layout.education_item_table_add_guests) {
    init {
        addChildClickViewIds(R.id.box)
    }

    override fun convert(holder: ViewHolder, item: People) {
        holder.binding.let {
            it.nameText.text = item.name
            it.relationText.text = item.relation
            it.numberText.text = "${item.number}${""}"
            // -1 marks no table; any other value, including 0, shows as checked.
            it.checkBox.isChecked = item.tableNumber != -1
            it.checkBox.setOnCheckedChangeListener(null)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemTableAddGuestsBinding.bind(view)
    }
}
