/*
 * Shows the wrong notes stored for one subject in a single-column list, with a placeholder when
 * there are none. The activity's intent supplies the view data and subject, and the subject id
 * tells the view model which notes to load. The view model publishes the loaded notes and the
 * select-all state, and the activity pushes each into the adapter and the edit button. The DAO,
 * view model and adapter are each created lazily on first use, and the adapter captures the intent
 * data, so setupView must fill those fields before anything reads the adapter.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.WrongNotesListAdapter
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationActivityWrongNotesListBinding
import com.torrerix.education.db.notes.WrongNotesDao
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.view.WrongNotesView
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import unnamed.StringDecoder

/**
 * 错题卷列表
 */
class WrongNotesListActivity : BaseActivity<EducationActivityWrongNotesListBinding>() {

    override fun inflateBinding(): EducationActivityWrongNotesListBinding {
        return lazy {
            EducationActivityWrongNotesListBinding.inflate(LayoutInflater.from(this))
        }.value
    }

    private val daoLazy = lazy {
        WrongNotesDatabase.getDatabase(this).wrongNotesDao()
    }

    /**
     * Scoped to this activity's viewModelStore; the factory asks for the DAO, so the database is
     * opened only when the view model is first created.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass = WrongNotesViewModel::class,
        storeProducer = {
            viewModelStore
        },
        factoryProducer = {
            WrongNotesViewModelFactory(getNotesDao())
        }
    )

    /**
     * Reading the lazy through a function reference means the first call creates the view model
     * and later calls return the same instance.
     */
    private val getViewModel: () -> WrongNotesViewModel = viewModelLazy::value

    private fun showNotes(list: List<WrongNoteWithPicturesAndSubject>) {

        // Only the note part of each entry reaches the adapter; pictures and subject are dropped
        // here.
        getAdapter().updateNotes(list.map { it.note })

        // The placeholder shows only for an empty list, so zero notes gives an empty list plus a
        // visible placeholder.
        binding.emptyContainer.visibility = if (list.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    /**
     * Built on the first getAdapter call with an empty list, which fills in later through
     * updateNotes.
     */
    private val adapterLazy: Lazy<WrongNotesListAdapter> = lazy {
        WrongNotesListAdapter(viewData, emptyList(), getViewModel.invoke(), subjectEntity)
    }

    private val getAdapter: () -> WrongNotesListAdapter = adapterLazy::value

    private lateinit var viewData: WrongNotesViewData

    private lateinit var subjectEntity: WrongNotesSubjectEntity

    private fun setupView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as WrongNotesViewData

        subjectEntity = intent.getSerializableExtra(StringDecoder.decode("")) as WrongNotesSubjectEntity

        binding.back.setOnClickListener {
            onBackClick(it)
        }

        binding.edit.setOnClickListener {
            onSelectAllClick(it)
        }

        // Loading is keyed by the subject id from the intent.
        getViewModel.invoke().loadNotes(subjectEntity.id)

        binding.noteList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        binding.noteList.adapter = getAdapter.invoke()

        binding.add.setOnClickListener(::onAddClick)

    }

    private fun getNotesDao(): WrongNotesDao = daoLazy.value

    private fun updateButtonState(isChecked: Boolean) {

        // False restores the default look, while true uses white text on the theme color, so the
        // button reflects the view model's select-all state.
        if (!isChecked) {
            binding.edit.text = StringDecoder.decode("")
            binding.edit.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.edit.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            binding.edit.text = StringDecoder.decode("")
            binding.edit.setTextColor(Color.WHITE)
            binding.edit.setBackgroundColor(Color.parseColor(viewData.themeColor))

        }

        // Dragging is enabled only while everything is selected.
        getAdapter().setAllowDrag(isChecked)

    }

    private fun observeViewModel() {

        getViewModel.invoke().notesWithSubject.observe(this) {
            showNotes(it)
        }

        getViewModel.invoke().allSelected.observe(this) {
            updateButtonState(it)
        }

    }

    override fun initView() {
        // setupView must come first, because the observers call showNotes and updateButtonState,
        // which read the adapter and viewData.
        setupView()
        observeViewModel()
    }

    private fun onSelectAllClick(view: View) {
        // The button's look is not changed here; it changes when allSelected emits and reaches
        // updateButtonState.
        getViewModel.invoke().selectAll()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAddClick(view: View) {

        // Opens the editor in Add mode with the same view data and subject this list was opened
        // with.
        WrongNotesView.run { this@WrongNotesListActivity.startEditor(
            viewData,
            subjectEntity,
            WrongNotesViewModel.ActionMode.Add
        ) }

    }

}
