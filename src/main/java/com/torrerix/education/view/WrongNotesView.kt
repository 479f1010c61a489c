/*
 * Shows a grid of subjects for a wrong-answer notebook and lets the user add, reorder and open
 * note editors from it. Configuration arrives as JSON: setDataJson fills viewData, which every
 * lazily built dialog, adapter and drag callback reads. setDataListJson supplies default subjects,
 * which are written once through the shared view model. The view model is scoped to the hosting
 * activity, and its LiveData feeds the adapter and the edit-mode toggle. A one-shot flag in MMKV
 * keeps default subjects from being inserted more than once.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.WrongNotesAddNoteActivity
import com.torrerix.education.adapter.DragSortCallback
import com.torrerix.education.adapter.WrongNotesSubjectAdapter
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationViewWrongNotesBinding
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.dialog.WrongNotesAddIconDialog
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import unnamed.MmkvManager
import unnamed.StringDecoder

class WrongNotesView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {

        // Copies the incoming list and puts a placeholder entry at index 0 before handing it to
        // the adapter, so the first grid cell is always the add tile. The placeholder is marked by
        // the IconAdd icon, position -1 and count -1. For example, three stored subjects become
        // four adapter items, with the add tile first. The caller's list is left unchanged because
        // toMutableList makes a new list.
        private fun WrongNotesView.submitSubjects(list: MutableList<SubjectWithNoteCount>) {
            subjectAdapter.setData((list.toMutableList().apply {
                add(
                    0,
                    SubjectWithNoteCount(
                        WrongNotesSubjectEntity(
                            subjectName = StringDecoder.decode(""),
                            subjectIcon = WrongNoteSubjectIconType.IconAdd,
                            position = -1
                        ),
                        -1
                    )
                )
            }))
        }

        // Drag permission is set on both the touch callback and the adapter, so reordering is
        // possible only while edit mode is on. The manage button label changes to match the
        // current mode.
        private fun WrongNotesView.applyEditMode(isEdit: Boolean) {
            dragSortCallback.allowDrag = isEdit
            subjectAdapter.setDragEnabled(isEdit)
            if (isEdit) {
                binding.manageSubject.text = StringDecoder.decode("")

            } else {
                binding.manageSubject.text = StringDecoder.decode("")
            }
        }

        // A null or empty list returns before the flag is read, so an empty delivery does not use
        // up the one-time seeding.
        private fun WrongNotesView.seedDefaultSubjects(list: List<WrongNotesDefaultData>?) {
            if (list.isNullOrEmpty()) return
            val flag = shared.getBoolean(
                StringDecoder.decode(""),
                true
            )
            // The flag is read with a default of true and is cleared before any insert. Later
            // deliveries of defaultData therefore insert nothing, even if the first insert fails.
            if (flag) {
                shared.putBoolean(
                    StringDecoder.decode(""),
                    false
                )
                // Entities are inserted last to first. For example, a list of A, B, C is inserted
                // as C, then B, then A.
                list.map {
                    WrongNotesSubjectEntity(
                        subjectName = it.name,
                        subjectIcon = it.icon
                    )
                }.reversed().forEach {
                    viewModel.insertSubject(it)
                }
            }
        }

        private fun WrongNotesView.onAddSubjectClick() {
            viewModel.addSubject()
        }

        // Builds the editor Intent with four extras, sending the action mode as its ordinal. The
        // receiver therefore has to map that number back through the same enum order. When noteId
        // is omitted it is null, which is what the Add flow from this view passes.
        fun Context.startEditor(
            viewData: WrongNotesViewData?,
            subject: WrongNotesSubjectEntity?,
            actionModel: WrongNotesViewModel.ActionMode = WrongNotesViewModel.ActionMode.Add,
            noteId: Long? = null
        ) {
            startActivity(
                Intent(this, WrongNotesAddNoteActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), subject)
                    putExtra(StringDecoder.decode(""), actionModel.ordinal)
                    putExtra(StringDecoder.decode(""), noteId)
                }
            )
        }

    }

    /**
     * The layout is inflated without a parent and only joins the view hierarchy when initView
     * calls addView.
     */
    private val binding by lazy {
        EducationViewWrongNotesBinding.inflate(LayoutInflater.from(context))
    }

    private val dao by lazy {
        WrongNotesDatabase.getDatabase(context).wrongNotesDao()
    }

    /**
     * This must be set by setDataJson before initView runs. The lazy dialogs, adapter and drag
     * callback below read it on first access, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: WrongNotesViewData

    private val addSubjectDialog by lazy {
        WrongNotesAddSubjectDialog(context, viewData)
    }

    private val selectIconDialog by lazy {
        WrongNotesAddIconDialog(context, viewData)
    }

    private val subjectAdapter by lazy {
        WrongNotesSubjectAdapter(viewData, addSubjectDialog, viewModel)
    }

    /**
     * When a drag finishes, the callback hands the reordered list to the view model so the new
     * indices can be stored.
     */
    private val dragSortCallback by lazy {
        DragSortCallback(subjectAdapter) { list ->
            viewModel.updateListIndex(list)
        }
    }

    private val jsonViewModel by activity.viewModels<JsonViewModel>()

    /**
     * Because this is scoped to the activity, every view in the same activity shares one instance,
     * built with this view's DAO.
     */
    private val viewModel by activity.viewModels<WrongNotesViewModel>(factoryProducer = {
        WrongNotesViewModelFactory(dao)
    })

    private val shared by lazy {
        MmkvManager.getMmkv(context)
    }

    private fun setupViews() {
        viewData.apply {
            // Color.parseColor throws IllegalArgumentException if a color string in viewData is
            // malformed.
            binding.addNote.setBackgroundColor(
                Color.parseColor(themeColor)
            )
            binding.addNoteContainer.setBackgroundColor(
                Color.parseColor(addNoteContainerColor)
            )
            GlideUtils.loadImage(addNoteBookIconUrl, binding.addNoteIcon)
        }
        // Subjects are laid out in three vertical staggered columns.
        binding.subjectList.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.subjectList.adapter = subjectAdapter
        val itemTouchHelper = ItemTouchHelper(dragSortCallback)
        itemTouchHelper.attachToRecyclerView(binding.subjectList)
        binding.addNote.setOnClickListener {
            // Taps on add-note are ignored while edit mode is on. When the subject list is null or
            // empty, a toast is shown and the editor does not open.
            if (viewModel.isEditState.value == true) return@setOnClickListener
            val list = viewModel.subjectList.value
            if (list.isNullOrEmpty()) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            context.startEditor(viewData, null, WrongNotesViewModel.ActionMode.Add)
        }
        binding.manageSubject.setOnClickListener {
            onAddSubjectClick()
        }
        // The two dialogs are chained: tapping the icon in the add-subject dialog opens the icon
        // picker, and the chosen icon is fed back into the add-subject dialog. Submitting inserts
        // a new subject through the view model.
        addSubjectDialog.apply {
            setOnIconClickListener {
                selectIconDialog.show()
            }
            setOnSubmitListener { icon, name ->
                viewModel.insertSubject(WrongNotesSubjectEntity(subjectName = name, subjectIcon = icon))
            }
        }
        selectIconDialog.apply {
            setOnIconSelectedListener {
                addSubjectDialog.setIcon(it)
            }
        }
    }

    private fun observeViewModel() {
        // Subject and edit-state updates are tied to the activity lifecycle. Default data is tied
        // to this view's own lifecycle.
        viewModel.subjectList.observe(activity) {
            submitSubjects(it)
        }
        viewModel.isEditState.observe(activity) {
            applyEditMode(it)
        }
        viewModel.defaultData.observe(this) {
            seedDefaultSubjects(it)
        }
    }

    override fun initView() {
        // The order matters: the root is added first, then listeners are wired, then observers
        // start. The observers can deliver current values right away to an adapter that already
        // exists.
        addView(binding.root)
        setupViews()
        observeViewModel()
    }

    override fun setViewJson(viewJson: String) {

    }

    fun onAttached() {

    }

    override fun onRelease() {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, WrongNotesViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        try {
            // If the JSON is malformed, Gson throws. If the result is null, for example from empty
            // input, toMutableList fails. Both cases end in the catch block below.
            val list = Gson().fromJson<List<WrongNotesDefaultData>>(
                dataListJson,
                object : TypeToken<List<WrongNotesDefaultData>>() {}.type
            )
            viewModel.defaultData.value = list.toMutableList()
        } catch (e: Exception) {
            // Seed the built-in subjects once when no default list can be parsed
            val flag = shared.getBoolean(StringDecoder.decode(""), true)
            // The flag is read with a default of true and cleared before inserting, so this
            // fallback runs only the first time.
            if (flag) {
                shared.putBoolean(StringDecoder.decode(""), false)
                // Nine built-in subjects are inserted in reverse order, with the Icon9 entry first
                // and the Icon1 entry last.
                listOf(
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon1
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon2
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon3
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon4
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon5
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon6
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon7
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon8
                    ),
                    WrongNotesSubjectEntity(
                        subjectName = StringDecoder.decode(""),
                        subjectIcon = WrongNoteSubjectIconType.Icon9
                    )
                ).reversed().forEach {
                    viewModel.insertSubject(it)
                }
            }
        }
    }

    override fun onRefresh() {

    }

}
