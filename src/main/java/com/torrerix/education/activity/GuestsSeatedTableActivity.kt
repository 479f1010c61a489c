/*
 * Shows the tables of one event as a list and lets the user add empty tables, filter tables by
 * guest name and open a table in an editor screen. initView reads the event index and view data
 * from the intent and builds the adapter. onResume then reloads all events from the view model and
 * shows the selected event's tables, and onPause saves them back, so changes made in the editor
 * appear on return. Every handler reads and mutates the shared events list in place, so additions
 * are persisted on the next pause.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GuestsSeatedTableAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.data.TableInfo
import com.torrerix.education.databinding.EducationActivityGuestsSeatedSeatsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GuestsSeatedTableActivity : BaseActivity<EducationActivityGuestsSeatedSeatsBinding>() {

    private lateinit var viewData: BaseJsonViewData

    private val viewModel = GuestsSeatedViewModel()

    /**
     * Index into events of the event being shown; events must hold an entry at this index whenever
     * a handler reads it.
     */
    private var eventIndex = 0

    private lateinit var seatTableAdapter: GuestsSeatedTableAdapter

    /**
     * Replaced on each resume, so handlers always see the latest saved data.
     */
    private var events: MutableList<Event> = mutableListOf()

    override fun inflateBinding(): EducationActivityGuestsSeatedSeatsBinding {
        return EducationActivityGuestsSeatedSeatsBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()

        viewModel.saveEvents(this, events)
    }

    override fun onResume() {
        super.onResume()

        // Uses the adapter, so initView must already have created it.
        events = viewModel.loadEvents(this)

        if (events[eventIndex].tableList.isEmpty()) {
            binding.emptyImage.visibility = View.VISIBLE
        } else {
            binding.emptyImage.visibility = View.INVISIBLE
        }

        seatTableAdapter.setList(events[eventIndex].tableList)
    }

    override fun initView() {
        // Missing extra falls back to the first event.
        eventIndex = intent.getIntExtra(StringDecoder.decode(""), 0)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.emptyImage)

        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        seatTableAdapter = GuestsSeatedTableAdapter(viewData)

        binding.recyclerView.adapter = seatTableAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        initData()
        bindListeners()
    }

    private fun bindListeners() {
        binding.backImage.setOnClickListener {
            finish()
        }

        seatTableAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.edit) {
                // 编辑
                val intent = Intent(this, GuestsSeatedTableAddGuestsActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), viewData)
                intent.putExtra(StringDecoder.decode(""), eventIndex)
                // Position refers to the adapter's list, which may be a filtered subset, so it is
                // mapped back by identity to the full list; if the filter shows full tables 0 and
                // 3, tapping position 1 sends 3.
                intent.putExtra(StringDecoder.decode(""), events[eventIndex].tableList.indexOfFirst { it === seatTableAdapter.getItem(position) })
                startActivity(intent)
            }
        }

        binding.addButton.setOnClickListener {
            // Added to the event itself, not just the adapter, so the new table is saved on pause.
            events[eventIndex].tableList.add(TableInfo(mutableListOf()))
            seatTableAdapter.setList(events[eventIndex].tableList)
            // The list cannot be empty right after an add.
            binding.emptyImage.visibility = View.INVISIBLE
        }

        binding.searchButton.setOnClickListener {
            val searchText = binding.editText.text.toString().trim()

            val tableList = events[eventIndex].tableList

            // An empty search restores the full list and clears any filter.
            if (searchText.isEmpty()) {
                seatTableAdapter.setList(tableList)
                binding.emptyImage.visibility = if (tableList.isEmpty()) View.VISIBLE else View.INVISIBLE
            } else {
                val newTableList = mutableListOf<TableInfo>()

                for (table in tableList) {
                    // A table matches when any guest's name contains the text, ignoring case.
                    if (table.peopleList.any { it.name.contains(searchText, true) }) {
                        newTableList.add(table)
                    }
                }

                seatTableAdapter.setList(newTableList)

                binding.emptyImage.visibility = if (newTableList.isEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable color
        // string.
        binding.addButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.searchButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }
}
