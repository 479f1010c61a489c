/*
 * Shows a list of seating events in a RecyclerView and lets the user open, edit, delete or add
 * them by starting other activities. initView attaches the layout, wires the adapter and click
 * listeners in setupView, and then fills the list in loadData. That order matters because loadData
 * calls setList on the lateinit adapter. The mutable events list is shared by the delete handler,
 * loadData and saveData, and onPause writes it back through GuestsSeatedViewModel. The data object
 * parsed in setDataJson is attached to every intent this view starts.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.d.lib.slidelayout.SlideLayout
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.GuestsSeatedActivity
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.adapter.GuestsSeatedEventAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationViewGuestSeatedBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import unnamed.DateUtils3
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class GuestsSeatedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    private lateinit var adapter: GuestsSeatedEventAdapter
    /**
     * Assigned only in setDataJson, so it must be set before any click handler runs, or reading
     * this lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var data: BaseJsonViewData

    /**
     * Inflated with no parent and attached later by addView in initView.
     */
    private val binding = EducationViewGuestSeatedBinding.inflate(LayoutInflater.from(context))
    private val viewModel = GuestsSeatedViewModel()

    /**
     * loadData either replaces this list or appends to it, and the delete handler changes it in
     * place; the adapter receives it through setList.
     */
    private var events = mutableListOf<Event>()

    override fun initView() {
        addView(binding.root)
        setupView()
        loadData()
    }

    private fun setupView() {
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.emp)
        adapter = GuestsSeatedEventAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Registers which child views report to the child click listener below, which then
        // dispatches on view.id.
        adapter.addChildClickViewIds(R.id.delete, R.id.edit, R.id.container)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The edit path sends data, the tapped position and the integer 1; the add button
                // starts the same activity with 2 and no position.
                R.id.edit -> {
                    val intent = Intent(context, GuestsSeatedAddEventActivity::class.java)
                    intent.putExtra(StringDecoder.decode(""), data)
                    intent.putExtra(StringDecoder.decode(""), position)
                    intent.putExtra(StringDecoder.decode(""), 1)
                    context.startActivity(intent)
                }
                R.id.delete -> {
                    // The trailing lambda passed to YesOrNoDialog removes the row, toggles the
                    // empty image, refreshes the adapter and calls setOpen(false, false) on the
                    // first SlideLayout that findViewById returns. Deleting the only remaining
                    // event leaves size 0, so emp becomes VISIBLE.
                    YesOrNoDialog(context, data, StringDecoder.decode("")) {
                        // The removal stays in memory until onPause calls saveData.
                        events.removeAt(position)
                        if (events.isEmpty()) {
                            binding.emp.visibility = VISIBLE
                        } else {
                            // INVISIBLE keeps the image's layout space, unlike GONE.
                            binding.emp.visibility = INVISIBLE
                        }
                        adapter.setList(events)
                        findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)
                        Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    }.show()
                }
                // Tapping the container and tapping the row itself (setOnItemClickListener below)
                // both open GuestsSeatedActivity with the same extras.
                R.id.container -> {
                    val intent = Intent(context, GuestsSeatedActivity::class.java)
                    intent.putExtra(StringDecoder.decode(""), data)
                    intent.putExtra(StringDecoder.decode(""), position)
                    context.startActivity(intent)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, GuestsSeatedActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), position)
            context.startActivity(intent)
        }
        binding.add.setOnClickListener {
            val intent = Intent(context, GuestsSeatedAddEventActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), 2)
            intent.putExtra(StringDecoder.decode(""), data)
            context.startActivity(intent)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * The parsed object is what all the click handlers attach to their intents.
     */
    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRelease() {
    }

    /**
     * Picks stored or seeded events by a boolean read from MmkvManager with default false, so a
     * missing key counts as not yet seeded. In both cases the final list goes to the adapter.
     */
    fun loadData() {
        if (MmkvManager.getInstance(context).getBoolean(StringDecoder.decode(""), false)) {
            events = viewModel.loadEvents(context)
            // For example, if loadEvents returns an empty list, emp becomes VISIBLE and the
            // recycler shows no rows.
            if (events.isEmpty()) {
                binding.emp.visibility = VISIBLE
            } else {
                binding.emp.visibility = INVISIBLE
            }
        } else {
            // First launch: seed sample events and remember that it was done
            events.add(
                Event(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    DateUtils3.getCompactToday(),
                    StringDecoder.decode(""),
                    200,
                    StringDecoder.decode(""),
                    mutableListOf(),
                    mutableListOf()
                )
            )
            // Each seeded event gets today's compact date from DateUtils3, the integer 200 and two
            // new empty lists, so a first run shows five rows.
            events.add(
                Event(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    DateUtils3.getCompactToday(),
                    StringDecoder.decode(""),
                    200,
                    StringDecoder.decode(""),
                    mutableListOf(),
                    mutableListOf()
                )
            )
            events.add(
                Event(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    DateUtils3.getCompactToday(),
                    StringDecoder.decode(""),
                    200,
                    StringDecoder.decode(""),
                    mutableListOf(),
                    mutableListOf()
                )
            )
            events.add(
                Event(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    DateUtils3.getCompactToday(),
                    StringDecoder.decode(""),
                    200,
                    StringDecoder.decode(""),
                    mutableListOf(),
                    mutableListOf()
                )
            )
            events.add(
                Event(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    DateUtils3.getCompactToday(),
                    StringDecoder.decode(""),
                    200,
                    StringDecoder.decode(""),
                    mutableListOf(),
                    mutableListOf()
                )
            )
            // After the flag is set, later calls take the stored branch; the seeded events reach
            // storage only when saveData runs.
            MmkvManager.getInstance(context).putBoolean(StringDecoder.decode(""), true)
        }
        adapter.setList(events)
    }

    /**
     * Saves on every pause, so deletions made since the last save are kept.
     */
    override fun onPause() {
        saveData()
    }

    fun saveData() {
        viewModel.saveEvents(context, events)
    }
}
