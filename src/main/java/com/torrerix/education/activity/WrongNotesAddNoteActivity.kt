/*
 * Add, edit and preview screen for a single wrong-question note, built from intent extras and
 * driven by a WrongNotesViewModel whose actionMode value decides which controls are editable.
 * setupView reads the extras, sets the starting mode, optionally loads an existing note and wires
 * the lists and buttons; observeViewModel then fills the subject list and the loaded note, and
 * calls applyMode on every mode change. Save checks the form and then adds or updates the note
 * through the view model, depending on the current mode. The picture list is filled from a
 * document picker, which opens only after a permission request.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.RadioBoxAdapter
import com.torrerix.education.adapter.WrongNotesSelectPicturesAdapter
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationActivityWrongNotesAddNoteBinding
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.PermissionHelper
import unnamed.StringDecoder

/**
 * 添加/编辑錯題筆記頁面
 */
class WrongNotesAddNoteActivity : BaseActivity<EducationActivityWrongNotesAddNoteBinding>() {
    /**
     * Assigned first thing in setupView; the lazy adapters below read it, so none of them may be
     * touched before setupView runs.
     */
    private lateinit var viewData: WrongNotesViewData
    /**
     * Comes from the intent extra when supplied, which also hides the subject picker; otherwise it
     * is set by the subject list's listener in observeViewModel.
     */
    private var subject: WrongNotesSubjectEntity? = null
    /**
     * Set from a difficulty-list tap or from a loaded note; save refuses to proceed while it is
     * null.
     */
    private var difficulty: Difficulty? = null
    /**
     * getLongExtra gives -1 when the extra is absent, and -1 means there is no existing note to
     * load.
     */
    private var noteId: Long? = null
    private val dao by lazy {
        WrongNotesDatabase.getDatabase(this).wrongNotesDao()
    }
    /**
     * The factory hands the DAO to the view model; the database itself is opened lazily on first
     * use.
     */
    private val viewModel: WrongNotesViewModel by viewModels { WrongNotesViewModelFactory(dao) }
    private val subjectListAdapter by lazy { RadioBoxAdapter(viewData) }
    private val difficultyListAdapter by lazy {
        // Labels are produced in Difficulty.values() order, so a list position maps straight back
        // to the enum constant with values()[position].
        RadioBoxAdapter(viewData, Difficulty.values().map {
            when (it) {
                Difficulty.Easy -> StringDecoder.decode("")
                Difficulty.Medium -> StringDecoder.decode("")
                Difficulty.Hard -> StringDecoder.decode("")
            }
        })
    }
    /**
     * The mode captured here is whatever actionMode holds on first access, with Add as the
     * fallback; applyMode keeps it current afterwards through setActionMode.
     */
    private val pictureListAdapter: WrongNotesSelectPicturesAdapter by lazy {
        WrongNotesSelectPicturesAdapter(
            viewModel = viewModel,
            actionMode = viewModel.actionMode.value ?: WrongNotesViewModel.ActionMode.Add
        )
    }
    // 使用 OpenDocument 契约选择文档
    private val documentLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // 持久化访问，避免重启后丢失读取权限
                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Each picked document is stored as a picture entity whose path is the URI string.
                pictureListAdapter.addPicture(WrongNotesPictureEntity(path = uri.toString()))
            }
        }

    /**
     * The lazy is evaluated immediately through .value, so every call inflates a fresh binding.
     */
    override fun inflateBinding(): EducationActivityWrongNotesAddNoteBinding =
        lazy { EducationActivityWrongNotesAddNoteBinding.inflate(LayoutInflater.from(this)) }.value

    override fun initView() {
        setupView()
        observeViewModel()
    }

    private fun setupView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as WrongNotesViewData
        subject = intent.getSerializableExtra(StringDecoder.decode("")) as WrongNotesSubjectEntity?
        noteId = intent.getLongExtra(StringDecoder.decode(""), -1)
        // 解析初始模式并应用
        val modeIndex = intent.getIntExtra(StringDecoder.decode(""), 0)
        // The extra is used as an ordinal, so a missing extra selects the first ActionMode
        // constant, and an out-of-range value throws.
        viewModel.setMode(WrongNotesViewModel.ActionMode.values()[modeIndex])
        // noteId is never null after getLongExtra, so in practice this loads whenever an id other
        // than -1 was passed; the same test in observeViewModel decides whether noteDetails is
        // observed.
        if (noteId == null || noteId != -1L) {
            viewModel.loadNote(noteId ?: 0L)
        }

        // 设置颜色为传入的主题色
        val themeColor = Color.parseColor(viewData.themeColor)
        // Color.parseColor throws IllegalArgumentException if viewData.themeColor is not a valid
        // colour string.
        binding.save.setBackgroundColor(themeColor)
        binding.edit.setBackgroundColor(themeColor)
        binding.edit.setTextColor(Color.WHITE)

        // 返回按钮行为：在编辑模式只退出编辑，回到预览模式；其他模式退出界面
        binding.back.setOnClickListener {
            // The same routine backs onBackPressed, so the toolbar button and the system back key
            // behave the same way.
            exitOrPreview()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 根据传入参数决定是否显示科目选择
        if (subject != null) {
            binding.subjectText.visibility = View.GONE
            binding.subjectList.visibility = View.GONE
        } else {
            binding.subjectText.visibility = View.VISIBLE
            binding.subjectList.visibility = View.VISIBLE
        }

        // 綁定圖片列表
        binding.pictureList.adapter = pictureListAdapter
        // Each of the three lists uses a row flexbox that wraps, so chips flow onto new lines
        // instead of scrolling sideways.
        binding.pictureList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }

        // 設置圖片列表的回調：從相冊選擇圖片
        pictureListAdapter.setCallback {
            // Runs whenever the adapter signals that a picture should be added.
            pickPhotoFromAlbum()
        }

        // 初始化科目列表
        binding.subjectList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        binding.subjectList.adapter = subjectListAdapter

        // 初始化難度列表
        binding.difficultyList.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        binding.difficultyList.adapter = difficultyListAdapter
        // A tap only records the enum value; nothing is saved until the save button is pressed.
        difficultyListAdapter.setListener { _, position ->
            difficulty = Difficulty.values()[position]
        }

        binding.save.setOnClickListener {
            val title = binding.titleEditText.text?.toString()
            // Local copies let the null checks below smart-cast these mutable properties to
            // non-null.
            val subject = subject
            val difficulty = difficulty
            val picturePathList = pictureListAdapter.getSelectedPictures()
            val description = binding.descriptionEditText.text?.toString()

            // 检查必需字段
            if (title.isNullOrBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (subject == null) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (difficulty == null) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // 保存到数据库
            when (viewModel.actionMode.value) {
                // A new entity is built without an id, and a successful add closes the screen.
                WrongNotesViewModel.ActionMode.Add -> {
                    viewModel.addNote(
                        note = WrongNotesEntity(
                            title = title,
                            subjectId = subject.id,
                            difficulty = difficulty,
                            content = description
                        ),
                        pictures = picturePathList,
                        onSuccess = {
                            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    )
                }

                // The id comes from the intent, defaulting to 0 only if noteId were null. A
                // successful update stays on the screen and switches to Preview.
                WrongNotesViewModel.ActionMode.Edit -> {
                    viewModel.updateNote(
                        note = WrongNotesEntity(
                            id = noteId ?: 0L,
                            title = title,
                            subjectId = subject.id,
                            difficulty = difficulty,
                            content = description
                        ),
                        pictures = picturePathList,
                        onSuccess = {
                            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            // 保存后回到预览模式
                            viewModel.setMode(WrongNotesViewModel.ActionMode.Preview)
                        }
                    )
                }

                else -> {

                }
            }
            // Reached in Add, Edit and any other mode once validation has passed; Preview mode
            // does nothing beyond this tracking call.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 编辑按钮：预览时切换到编辑，否则切换到预览
        binding.edit.setOnClickListener {
            // A toggle: Preview goes to Edit, and any other mode, including Add, goes to Preview.
            viewModel.setMode(
                if (viewModel.actionMode.value == WrongNotesViewModel.ActionMode.Preview)
                    WrongNotesViewModel.ActionMode.Edit else WrongNotesViewModel.ActionMode.Preview
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Called by the actionMode observer on every mode change. Add and Edit set up the same
     * editable controls, and Preview makes everything read-only.
     */
    private fun applyMode(mode: WrongNotesViewModel.ActionMode) {
        // 通知适配器当前模式
        pictureListAdapter.setActionMode(mode)
        when (mode) {
            WrongNotesViewModel.ActionMode.Add -> {
                // 隐藏编辑按钮，显示保存按钮
                binding.titleText.text = highlightLastStar(StringDecoder.decode(""))
                binding.subjectText.text = highlightLastStar(StringDecoder.decode(""))
                binding.difficultyText.text = highlightLastStar(StringDecoder.decode(""))
                binding.topTitle.text = StringDecoder.decode("")
                binding.edit.visibility = View.GONE
                binding.save.visibility = View.VISIBLE
                subjectListAdapter.setSelectable(true)
                difficultyListAdapter.setSelectable(true)
                pictureListAdapter.setEditMode(true)
                // Switching inputType here is what makes the title editable or not. In Preview,
                // TYPE_NULL blocks the keyboard, while the description is instead disabled.
                binding.titleEditText.inputType = InputType.TYPE_CLASS_TEXT
                binding.descriptionEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.descriptionEditText.isEnabled = true
                // 編輯/新增：圖片與描述區塊必顯示
                binding.pictureText.visibility = View.VISIBLE
                binding.pictureList.visibility = View.VISIBLE
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionEditText.visibility = View.VISIBLE
            }

            WrongNotesViewModel.ActionMode.Edit -> {
                // 隐藏编辑按钮，显示保存按钮
                binding.titleText.text = highlightLastStar(StringDecoder.decode(""))
                binding.subjectText.text = highlightLastStar(StringDecoder.decode(""))
                binding.difficultyText.text = highlightLastStar(StringDecoder.decode(""))
                binding.topTitle.text = StringDecoder.decode("")
                binding.edit.visibility = View.GONE
                binding.save.visibility = View.VISIBLE
                subjectListAdapter.setSelectable(true)
                difficultyListAdapter.setSelectable(true)
                pictureListAdapter.setEditMode(true)
                binding.titleEditText.inputType = InputType.TYPE_CLASS_TEXT
                binding.descriptionEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.descriptionEditText.isEnabled = true
                // 編輯/新增：圖片與描述區塊必顯示
                binding.pictureText.visibility = View.VISIBLE
                binding.pictureList.visibility = View.VISIBLE
                binding.descriptionText.visibility = View.VISIBLE
                binding.descriptionEditText.visibility = View.VISIBLE
            }

            WrongNotesViewModel.ActionMode.Preview -> {
                // 显示编辑按钮，隐藏保存按钮
                binding.titleText.text = highlightLastStar(StringDecoder.decode(""))
                binding.subjectText.text = highlightLastStar(StringDecoder.decode(""))
                binding.difficultyText.text = highlightLastStar(StringDecoder.decode(""))
                binding.topTitle.text = StringDecoder.decode("")
                binding.edit.visibility = View.VISIBLE
                binding.save.visibility = View.GONE
                subjectListAdapter.setSelectable(false)
                difficultyListAdapter.setSelectable(false)
                pictureListAdapter.setEditMode(false)
                binding.titleEditText.inputType = InputType.TYPE_NULL
                binding.descriptionEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                binding.descriptionEditText.isEnabled = false
                // 预览：若无图片则完全隐藏；若无描述则完全隐藏
                val hasPics = viewModel.noteDetails.value?.pictures.isNullOrEmpty().not()
                if (hasPics) {
                    binding.pictureText.visibility = View.VISIBLE
                    binding.pictureList.visibility = View.VISIBLE
                } else {
                    binding.pictureText.visibility = View.GONE
                    binding.pictureList.visibility = View.GONE
                }
                val hasDesc = !viewModel.noteDetails.value?.note?.content.isNullOrBlank()
                if (hasDesc) {
                    binding.descriptionText.visibility = View.VISIBLE
                    binding.descriptionEditText.visibility = View.VISIBLE
                } else {
                    binding.descriptionText.visibility = View.GONE
                    binding.descriptionEditText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the last '*' is coloured red. For "Title *" the index is 6, so the span covers 6 to 7;
     * text without a star is returned unstyled.
     */
    private fun highlightLastStar(text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val index = text.lastIndexOf('*')
        if (index != -1) {
            builder.setSpan(
                ForegroundColorSpan(Color.RED),
                index,
                index + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    private fun observeViewModel() {
        // The listener is installed again on every emission so that positions index into the
        // newest subjects list.
        viewModel.subjectList.observe(this) { subjects ->
            if (subjects != null) {
                subjectListAdapter.setItems(subjects.map { it.subject.subjectName } )
                subjectListAdapter.setListener { _, position ->
                    subject = subjects[position].subject
                }
            }
        }

        if (noteId == null || noteId != -1L) {
            viewModel.noteDetails.observe(this) { noteWithExtras ->
                // 填充圖片
                pictureListAdapter.setPictures(listOf(null))
                noteWithExtras.pictures.forEach { pictureListAdapter.addPicture(it) }
                // 重新應用當前模式
                viewModel.setMode(viewModel.actionMode.value ?: WrongNotesViewModel.ActionMode.Add)
                // 填充文本欄位
                binding.titleEditText.setText(noteWithExtras.note.title)
                // The selection comes from the subject field (intent or earlier tap), not from the
                // note's subjectId, so it is null when neither is set.
                subjectListAdapter.setSelectedText(subject?.subjectName)
                // The labels must match those in difficultyListAdapter for setSelectedText to find
                // the item.
                difficultyListAdapter.setSelectedText(
                    when (noteWithExtras.note.difficulty) {
                        Difficulty.Easy -> StringDecoder.decode("")
                        Difficulty.Medium -> StringDecoder.decode("")
                        Difficulty.Hard -> StringDecoder.decode("")
                    }
                )
                binding.descriptionEditText.setText(noteWithExtras.note.content)
                difficulty = noteWithExtras.note.difficulty
            }
        }

        // Registered last, so the subject and note observers are already attached when the mode is
        // first applied.
        viewModel.actionMode.observe(this) { mode ->
            applyMode(mode)
        }
    }

    /**
     * super is not called, so the default back handling is replaced entirely.
     */
    override fun onBackPressed() {
        // 系统返回：编辑返回预览；其他模式直接退出
        exitOrPreview()
    }

    /**
     * Leaving Edit only returns to Preview without saving; Add and Preview close the activity.
     */
    private fun exitOrPreview() {
        if (viewModel.actionMode.value == WrongNotesViewModel.ActionMode.Edit) {
            viewModel.setMode(WrongNotesViewModel.ActionMode.Preview)
        } else {
            finish()
        }
    }

    /**
     * 经权限请求后，从相册选择图片并加入列表
     */
    private fun pickPhotoFromAlbum() {
        // The picker is launched only from the permission helper's callback, so nothing opens
        // until permission is granted.
        val message = StringDecoder.decode("")
        PermissionHelper.requestPermission(this, StringDecoder.decode(""), message) {
            // 启动文档选择器
            documentLauncher.launch(arrayOf(StringDecoder.decode("")))
        }
    }
}
