/*
 * Lists Event rows. Each row shows the event's name, theme, date and invited count, plus the
 * number of guests whose state is set. Each row's background comes from a fixed five-entry
 * palette, chosen by the row's position.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationItemGuestsSeatedEventBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GuestsSeatedEventAdapter :
    BaseQuickAdapter<Event, GuestsSeatedEventAdapter.ViewHolder>(R.layout.education_item_guests_seated_event) {
    private val colorPalette = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun convert(holder: ViewHolder, item: Event) {
        holder.binding.let {
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(it.delete)
            it.container.text = item.name
            it.theme.text = item.theme
            it.date.text = item.date
            it.size.text = "/${item.invited}${""}"
            // Counts heads, not entries: each guest with state true adds its number. Confirmed
            // guests of 2 and 3 plus an unconfirmed guest of 4 give 5.
            var fact = 0
            item.peopleList.forEach { people ->
                if (people.state) {
                    fact += people.number
                }
            }
            it.fact.text = fact.toString()
            // Position modulo 5 cycles through the palette, so rows 0 and 5 share the first colour
            // and row 7 takes the third. The index always stays within the five entries.
            it.container.setBackgroundColor(Color.parseColor(colorPalette[holder.layoutPosition % 5]))
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemGuestsSeatedEventBinding.bind(view)
    }
}
