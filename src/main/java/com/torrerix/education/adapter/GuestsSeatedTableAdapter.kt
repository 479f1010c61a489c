/*
 * Binds TableInfo cards. Each card shows a table number taken from its list position, the summed
 * head count of its people, and one inflated info row per person. The edit area is tinted with
 * viewData.themeColor, and clicks on the edit view reach the owner through the adapter's
 * child-click mechanism.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.data.TableInfo
import com.torrerix.education.databinding.EducationItemTableTableBinding
import unnamed.StringDecoder

class GuestsSeatedTableAdapter(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<TableInfo, GuestsSeatedTableAdapter.ViewHolder>(R.layout.education_item_table_table) {
    init {
        addChildClickViewIds(R.id.edit)
    }

    override fun convert(holder: ViewHolder, item: TableInfo) {
        holder.binding.let {
            // The number is position plus one, so the first card reads 1; it follows list order,
            // not any field of TableInfo.
            it.tableNumberText.text = "${holder.layoutPosition + 1}${StringDecoder.decode("")}"
            // Sums every person's number whatever their state: entries of 2 and 3 give 5, and an
            // empty list gives 0.
            var fact = 0
            item.peopleList.forEach { people ->
                fact += people.number
            }
            it.sizeText.text = "${StringDecoder.decode("")}${fact}${StringDecoder.decode("")}"
            // Cleared first because holders are recycled; without this, the rows of the previously
            // bound table would stay above this table's people.
            it.peopleContainer.removeAllViews()
            it.editView.setBackgroundColor(
                Color.parseColor(viewData.themeColor)
            )
            // One row per person is inflated on every bind, with attachToRoot false, and then
            // added explicitly.
            item.peopleList.forEach { people ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.education_item_people_info, it.peopleContainer, false)
                view.findViewById<TextView>(R.id.tvName).text = people.name
                view.findViewById<TextView>(R.id.tvRelation).text = people.relation
                view.findViewById<TextView>(R.id.tvGender).text = people.gender
                view.findViewById<TextView>(R.id.tvNumber).text = people.number.toString()
                it.peopleContainer.addView(view)
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemTableTableBinding.bind(view)
    }
}
