/*
 * Shows a list of note books in a RecyclerView that switches between a two-column grid and a
 * single-column list. Gson parses its configuration from JSON into viewData in setDataJson, and
 * this must run before initView, because initView builds both adapters from it. initView then
 * attaches the layout, wires the click handlers and calls onRefresh, which loads the notes through
 * the view model and gives the same list to both adapters. Each add or remove in the handlers is
 * followed by setList on both adapters so they stay in step, and onPause writes the list back
 * through saveData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.PlanningNote1Activity
import com.torrerix.education.adapter.PlanningNoteGridAdapter
import com.torrerix.education.adapter.PlanningNoteLineAdapter
import com.torrerix.education.data.PlanNoteBookData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationViewPlanningNoteBinding
import com.torrerix.education.dialog.InputStringDialog
import com.torrerix.education.dialog.NoteBookDetailedDialog
import com.torrerix.education.dialog.NoteBookTipDialog
import com.torrerix.education.viewmodel.PlanningNoteViewModel
import unnamed.ImageLoader
import unnamed.StringDecoder

class PlanningNoteView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * Inflated without a parent; it becomes part of the hierarchy only when initView calls
     * addView.
     */
    private val binding = EducationViewPlanningNoteBinding.inflate(LayoutInflater.from(context))
    private val viewModel = PlanningNoteViewModel()

    private lateinit var viewData: PlanningNoteViewData
    private lateinit var gridAdapter: PlanningNoteGridAdapter
    private lateinit var lineAdapter: PlanningNoteLineAdapter

    /**
     * Backing list shared by both adapters. Index 0 is treated as the add-new-book entry, so
     * inserts go to index 1. onRefresh swaps in a new list, and the handlers read this field at
     * click time, so they always act on the current list.
     */
    private var noteBooks: MutableList<PlanNoteBookData> = mutableListOf()
    /**
     * Starts false even though onRefresh shows the grid, so the first tap on type takes the else
     * branch and switches to the list layout; after that the flag alternates with each tap.
     */
    private var gridMode = false

    override fun setDataJson(dataJson: String) {
        // viewData is lateinit, so initView and loadGridImage throw
        // UninitializedPropertyAccessException if this has not run first.
        viewData = Gson().fromJson(dataJson, PlanningNoteViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Unused
    }

    override fun setViewJson(viewJson: String) {
        // Unused
    }

    override fun initView() {
        addView(binding.root)

        // Both adapters must exist before setupView registers listeners on them and before
        // onRefresh calls setList.
        gridAdapter = PlanningNoteGridAdapter(viewData)
        lineAdapter = PlanningNoteLineAdapter(viewData)

        setupView()
        loadGridImage()
        onRefresh()
    }

    private fun setupView() {
        // Toggles between the grid and the line layout
        binding.type.setOnClickListener {
            // The branch is chosen by the flag's value before the flip at the end. For example, a
            // false flag installs the linear manager, the line adapter and lineImgUrl, and then
            // the flag becomes true.
            if (gridMode) {
                binding.recycler.layoutManager = GridLayoutManager(context, 2)
                binding.recycler.adapter = gridAdapter
                ImageLoader.with(context).load(viewData.gridImgUrl).into(binding.type)
            } else {
                binding.recycler.layoutManager = LinearLayoutManager(context)
                binding.recycler.adapter = lineAdapter
                ImageLoader.with(context).load(viewData.lineImgUrl).into(binding.type)
            }
            gridMode = !gridMode
        }

        // The first item adds a new note book
        gridAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                // The dialog passes the entered text as it, and the new empty book goes to index
                // 1, just after the fixed first entry.
                InputStringDialog(context, viewData, StringDecoder.decode("")) {
                    noteBooks.add(1, PlanNoteBookData(it, mutableListOf()))
                    gridAdapter.setList(noteBooks)
                    lineAdapter.setList(noteBooks)
                }.show()
            } else {
                // Any other position opens PlanningNote1Activity, passing viewData and the tapped
                // adapter position as extras.
                val intent = Intent(context, PlanningNote1Activity::class.java)
                intent.putExtra(StringDecoder.decode(""), viewData)
                intent.putExtra(StringDecoder.decode(""), position)
                context.startActivity(intent)
            }
        }

        gridAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position == 0) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as PlanNoteBookData
            when (view.id) {
                R.id.note_name -> {
                    NoteBookDetailedDialog(
                        context,
                        viewData,
                        item.name,
                        object : NoteBookDetailedDialog.Callback {
                            override fun onDelete() {
                                // Deletion needs a second confirmation. The callback removes the
                                // item captured at click time rather than an index, so the removal
                                // does not depend on where that entry now sits.
                                NoteBookTipDialog(
                                    context,
                                    viewData,
                                    noteBooks[position].name
                                ) {
                                    noteBooks.remove(item)
                                    gridAdapter.setList(noteBooks)
                                    lineAdapter.setList(noteBooks)
                                }.show()
                            }

                            override fun onEdit() {
                                // Inserts a new entry at index 1 built from the name and noteList
                                // of the entry at position. The original entry stays in the list.
                                noteBooks.add(
                                    1,
                                    PlanNoteBookData(noteBooks[position].name, noteBooks[position].noteList)
                                )
                                gridAdapter.setList(noteBooks)
                                lineAdapter.setList(noteBooks)
                            }
                        }).show()
                }
            }

        }

        // The first item adds a new note book
        lineAdapter.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                InputStringDialog(context, viewData, StringDecoder.decode("")) {
                    noteBooks.add(1, PlanNoteBookData(it, mutableListOf()))
                    gridAdapter.setList(noteBooks)
                    lineAdapter.setList(noteBooks)
                }.show()
            } else {
                val intent = Intent(context, PlanningNote1Activity::class.java)
                intent.putExtra(StringDecoder.decode(""), viewData)
                intent.putExtra(StringDecoder.decode(""), position)
                context.startActivity(intent)
            }
        }

        // Mirrors the grid child-click handler: position 0 is skipped, and only note_name opens
        // the detail dialog.
        lineAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position == 0) return@setOnItemChildClickListener
            val item = adapter.getItem(position) as PlanNoteBookData

            when (view.id) {
                R.id.note_name -> {
                    NoteBookDetailedDialog(
                        context,
                        viewData,
                        item.name,
                        object : NoteBookDetailedDialog.Callback {
                            override fun onDelete() {
                                NoteBookTipDialog(context, viewData, noteBooks[position].name, {
                                    noteBooks.remove(item)
                                    gridAdapter.setList(noteBooks)
                                    lineAdapter.setList(noteBooks)
                                }).show()
                            }

                            override fun onEdit() {
                                noteBooks.add(
                                    1,
                                    PlanNoteBookData(
                                        noteBooks[position].name,
                                        noteBooks[position].noteList
                                    )
                                )
                                gridAdapter.setList(noteBooks)
                                lineAdapter.setList(noteBooks)
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * Starts the toggle icon on the grid image, to match the grid layout that onRefresh installs.
     */
    private fun loadGridImage() {
        ImageLoader.with(context).load(viewData.gridImgUrl).into(binding.type)
    }

    override fun onRelease() {}

    override fun onRefresh() {
        // toMutableList copies what the view model returns, so later edits change only this view's
        // list.
        noteBooks = viewModel.loadNotes(context).toMutableList()
        // When nothing is stored, three starter entries are added, so the first entry at index 0
        // always exists for the handlers.
        if (noteBooks.size == 0) {
            noteBooks.add(PlanNoteBookData(StringDecoder.decode(""), mutableListOf()))
            noteBooks.add(PlanNoteBookData(StringDecoder.decode(""), mutableListOf()))
            noteBooks.add(PlanNoteBookData(StringDecoder.decode(""), mutableListOf()))
        }

        gridAdapter.setList(noteBooks)
        lineAdapter.setList(noteBooks)

        // Every refresh resets to the grid layout and grid adapter, whatever gridMode holds.
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = gridAdapter
    }

    override fun onPause() {
        // Writes the list out whenever the host pauses, so edits made since the last refresh are
        // kept.
        saveData()
    }

    /**
     * Public so a host can also save outside onPause; it writes whatever noteBooks holds at the
     * moment of the call.
     */
    fun saveData() {
        viewModel.saveNotes(context, noteBooks)
    }
}
