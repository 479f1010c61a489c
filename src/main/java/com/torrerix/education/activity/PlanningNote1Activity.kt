/*
 * Lists the notes of one notebook, chosen by an integer index, and lets the user add, delete or
 * open a note. Every change reloads the full notebook list from the view model, edits the chosen
 * notebook's noteList, and saves the whole list back. showNotes reloads on each onResume, so edits
 * made in the next screen show up on return. Notes are addressed by list position throughout, both
 * when deleting here and in the index handed to PlanningNote2Activity.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.adapter.PlanningNote1Adapter
import com.torrerix.education.data.PlanNoteData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationActivityPlaningNote1Binding
import com.torrerix.education.viewmodel.PlanningNoteViewModel
import unnamed.DateUtils3
import unnamed.StringDecoder

class PlanningNote1Activity : BaseActivity<EducationActivityPlaningNote1Binding>() {

    /**
     * ViewModelProvider keeps one PlanningNoteViewModel per activity across configuration changes.
     * lazy delays creating it until first use.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PlanningNoteViewModel::class.java) }
    private lateinit var viewData: PlanningNoteViewData
    /**
     * This is the index of the notebook in the loaded list. It is 0 when the extra is missing.
     */
    private var bookIndex = 0
    private val adapter = PlanningNote1Adapter()

    override fun inflateBinding(): EducationActivityPlaningNote1Binding {
        return EducationActivityPlaningNote1Binding.inflate(layoutInflater)
    }

    override fun initView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as PlanningNoteViewData
        bookIndex = intent.getIntExtra(StringDecoder.decode(""), 0)
        getBinding().back.setOnClickListener { finish() }
        // themeColor must be a string that Color.parseColor accepts.
        getBinding().button.setBackgroundColor(Color.parseColor(viewData.themeColor))
        getBinding().button.setOnClickListener { addNote() }
        getBinding().recycler.layoutManager = LinearLayoutManager(this)
        getBinding().recycler.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cancel -> deleteNote(position)
                // The view with id fasf opens the note at that row.
                R.id.fasf -> openNote(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initView refreshes the list each time the screen returns to
        // the front.
        showNotes()
    }

    // 显示本子里的笔记，没有笔记时显示提示
    private fun showNotes() {
        // The notebook list is reloaded on every call and indexed without a bounds check.
        val book = viewModel.loadNotes(this)[bookIndex]
        getBinding().title.text = book.name
        adapter.setList(book.noteList)
        // The image and the tip both appear only while the notebook has no notes.
        getBinding().image.isVisible = book.noteList.isEmpty()
        getBinding().tip.isVisible = book.noteList.isEmpty()
    }

    // 新建一条笔记并打开编辑
    private fun addNote() {
        val books = viewModel.loadNotes(this)
        val noteList = books[bookIndex].noteList
        // The new note holds only today's date and is appended last, so its index is size - 1. For
        // example, a notebook with three notes gets the new note at index 3.
        noteList.add(PlanNoteData(date = DateUtils3.getTodayDotted()))
        // Saved before opening, so the stored list already holds the new note when its index is
        // handed over.
        viewModel.saveNotes(this, books)
        openNote(noteList.size - 1)
    }

    private fun deleteNote(position: Int) {
        val books = viewModel.loadNotes(this)
        // Removes by position from a fresh load. This matches the rows only because showNotes
        // filled the adapter from the same source.
        books[bookIndex].noteList.removeAt(position)
        viewModel.saveNotes(this, books)
        showNotes()
    }

    private fun openNote(position: Int) {
        val intent = Intent(this, PlanningNote2Activity::class.java)
        // Sends the styling data, the notebook index and the note index under three separate keys.
        intent.putExtra(StringDecoder.decode("xpBGxq=="), viewData)
        intent.putExtra(StringDecoder.decode("y7+6uba0go+M0b6uxLA="), bookIndex)
        intent.putExtra(StringDecoder.decode("x4WTy7Wti7Wo1bC2"), position)
        startActivity(intent)
    }
}
