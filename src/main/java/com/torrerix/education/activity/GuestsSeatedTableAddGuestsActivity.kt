/*
 * Lets the user choose which of an event's guests sit at one table, then writes the whole event
 * list back on Done. The event and the table are picked by two integer extras that default to 0,
 * and the list shows every guest of that event. The checkbox handler keeps each guest's
 * tableNumber and the tables' peopleList entries in step. Back finishes without calling
 * saveEvents.
 */
package com.torrerix.education.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GuestsSeatedTableAddGuestsAdapter
import com.torrerix.education.databinding.EducationActivityTableAddGuestsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import unnamed.StringDecoder

// Seats an event's guests at one table: a checked guest sits there, an unchecked one leaves it
class GuestsSeatedTableAddGuestsActivity : BaseActivity<EducationActivityTableAddGuestsBinding>() {

    private val viewModel = GuestsSeatedViewModel()
    private val adapter = GuestsSeatedTableAddGuestsAdapter()

    override fun inflateBinding(): EducationActivityTableAddGuestsBinding {
        return EducationActivityTableAddGuestsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        val eventIndex = intent.getIntExtra(StringDecoder.decode(""), 0)
        val tableIndex = intent.getIntExtra(StringDecoder.decode(""), 0)
        // These indexes are not bounds-checked, so the caller's event and table indices must be
        // valid.
        val events = viewModel.loadEvents(this)
        val event = events[eventIndex]
        val table = event.tableList[tableIndex]
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.back.setOnClickListener { finish() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setList(event.peopleList)
        // The empty hint depends on the event's guest list, not on this table's.
        binding.emp.visibility = if (event.peopleList.isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.size.text = table.peopleList.size.toString()
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.box) return@setOnItemChildClickListener
            val people = event.peopleList[position]
            // First removes the guest from the table it currently holds, matched by name and phone
            // number. getOrNull skips this when tableNumber is -1 or past the end of the list.
            event.tableList.getOrNull(people.tableNumber)?.peopleList?.removeAll { it.name == people.name && it.phNumber == people.phNumber }
            // A guest already at this table is unseated (-1); any other guest moves here. For
            // example, a guest at table 2 clicked on table 0 is removed from table 2, gets
            // tableNumber 0, and is appended to table 0.
            if (people.tableNumber == tableIndex) {
                people.tableNumber = -1
            } else {
                people.tableNumber = tableIndex
                table.peopleList.add(people)
            }
            adapter.notifyItemChanged(position)
            // The counter shows this table's head count after the toggle.
            binding.size.text = table.peopleList.size.toString()
        }
        binding.done.setOnClickListener {
            // Saves every event, not just the edited one, in a single call.
            viewModel.saveEvents(this, events)
            finish()
        }
    }
}
