/*
 * Edits one notebook page as a vertical list of text blocks, tables and images, each backed by a
 * NoteContent in note.contents and shown as a child of the binding's container. initView reads the
 * book and note positions from the intent, loads that note through PlanningNoteViewModel, wires
 * the buttons and builds the views from the content list. TextWatchers write edits straight into
 * the NoteContent objects, and commitEditing also copies the focused EditText's text into the
 * content whose id matches its tag. saveNote reloads the whole notebook list, puts the note back
 * at the same positions and writes the list out on pause and on back.
 */
package com.torrerix.education.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.NoteContent
import com.torrerix.education.data.NoteContentType
import com.torrerix.education.data.PlanNoteData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationActivityPlaningNote2Binding
import com.torrerix.education.viewmodel.PlanningNoteViewModel
import com.page.travel.util.GlideUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.DateUtils3
import unnamed.ImageLoader2
import unnamed.PermissionHelper
import unnamed.StringDecoder
import unnamed.setMaxLengthFilter

/**
 * Screen whose views are always derived from note.contents, so list order is display order.
 */
class PlanningNote2Activity : BaseActivity<EducationActivityPlaningNote2Binding>() {

    /**
     * Created lazily on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PlanningNoteViewModel::class.java) }
    /**
     * Holds the image URLs for the background and the two toolbar buttons; it is read only in
     * initData.
     */
    private lateinit var viewData: PlanningNoteViewData
    private lateinit var note: PlanNoteData
    /**
     * Position of the notebook in the loaded list; together with noteIndex it locates the note for
     * both loading and saving.
     */
    private var bookIndex = 0
    private var noteIndex = 0
    /**
     * Both request codes serve twice: to choose the permission set and to route the result in
     * onActivityResult.
     */
    private val galleryRequestCode = 1001
    private val cameraRequestCode = 1002
    /**
     * Filled just before the camera launches, because the camera result is looked up through this
     * path, not through the returned intent.
     */
    private var cameraImagePath: String? = null

    /**
     * Set only by addTextNote and cleared by commitEditing; editingContent is set and cleared
     * together with it.
     */
    private var focusedEditText: EditText? = null
    private var editingContent: NoteContent? = null

    /**
     * Limits that the add-row and add-column buttons check; addTable itself starts every new table
     * at 2 by 2.
     */
    private val maxTableRows = 5
    private val maxTableCols = 3

    override fun inflateBinding(): EducationActivityPlaningNote2Binding {
        return EducationActivityPlaningNote2Binding.inflate(layoutInflater)
    }

    override fun initView() {
        // Requires the extra to be present, because the unchecked cast to a non-null type throws
        // otherwise.
        viewData = intent.getSerializableExtra(StringDecoder.decode("xpBGxq==")) as PlanningNoteViewData
        bookIndex = intent.getIntExtra(StringDecoder.decode("y7+6uba0go+M0b6uxLA="), 0)
        noteIndex = intent.getIntExtra(StringDecoder.decode("x4WTy7Wti7Wo1bC2"), 0)
        // Both indices must be in range or get throws; note is an element of this freshly loaded
        // list.
        note = viewModel.loadNotes(this).get(bookIndex).noteList.get(noteIndex)
        val title = getBinding().edit
        title.setText(note.title);
        // Rendering runs after the listeners are set, and the placeholder check is posted so that
        // it sees the measured scroll height.
        initData()
        setupClickListeners()
        renderContents()
        updatePlaceholderLater()
    }

    private fun initData() {
        // The background and the two tool buttons come from viewData, while img1 and img2 load
        // from fixed encoded sources.
        GlideUtils.loadBackground(viewData.bgImgUrl, getBinding().root)
        val imageLoader = ImageLoader2.with(this)
        imageLoader.load(viewData.gridBtnImgUrl).into(getBinding().gridBtn)
        val imageLoader2 = ImageLoader2.with(this)
        imageLoader2.load(viewData.imgBtnImgUrl).into(getBinding().imgBtn)
        ImageLoader2.with(this)
            .load(StringDecoder.decode("367HHi2pEMFju0QIpSH2aKRN/V0r0qZ1lEwE9+qXu7s="))
            .into(getBinding().img1)
        ImageLoader2.with(this)
            .load(StringDecoder.decode("8MKrRcWXHMVGg5ipFiDd2t+BBfvn9CsQkuQJNNRNLZU="))
            .into(getBinding().img2)
    }

    private fun setupClickListeners() {
        // Commits the active text first; finishing then passes through onPause, which saves.
        getBinding().back.setOnClickListener {
            commitEditing()
            finish()
        }
        // A tap on the container's own area, outside its children, appends a new text block.
        getBinding().container.setOnClickListener {
            addTextNote()
        }

        getBinding().gridBtn.setOnClickListener {
            // 添加表格操作，先提交当前编辑
            commitEditing()
            // addTable renders itself, so only the placeholder needs a later update.
            addTable(2, 2)
            updatePlaceholderLater()
        }

        // Shows the chooser panel; each choice hides it again before asking for permissions.
        getBinding().imgBtn.setOnClickListener {
            commitEditing()
            getBinding().imgContainer.visibility = View.VISIBLE
        }
        getBinding().selectImg.setOnClickListener {
            getBinding().imgContainer.visibility = View.INVISIBLE
            checkPermissionAndOpen(galleryRequestCode)
        }
        getBinding().takeImg.setOnClickListener {
            getBinding().imgContainer.visibility = View.INVISIBLE
            checkPermissionAndOpen(cameraRequestCode)
        }
    }

    /**
     * The gallery path asks for one permission and the camera path for two; the trailing lambda
     * runs the opener that matches the same type.
     */
    private fun checkPermissionAndOpen(type: Int) {
        val permissions = if (type == galleryRequestCode) {
            mutableListOf(StringDecoder.decode("y7+6uba0kZPGoauotJnbzqOzo999gNLoRAjFQaCp8U+9wd0NH3OPA60hwShW46I4DuQDHAGSjKy/"))
        } else {
            mutableListOf(
                StringDecoder.decode("y7+6uba0kZPGoauotJnbzqOzo999gNLok7a1+mAX50eJR1KIXkJIGnHe"),
                StringDecoder.decode("y7+6uba0kZPGoauotJnbzqOzo999gNLoRAjFQaCp8U+9wd0NH3OPA60h")
            )
        }
        PermissionHelper.request(
            this,
            permissions,
            StringDecoder.decode("37eLvJin7Ia8u8Q/LMW1P8jzsprG")
        ) {
            if (type == galleryRequestCode) {
                openGallery()
            } else {
                openCamera()
            }
        }
    }

    /**
     * The result comes back to onActivityResult under galleryRequestCode, where its data URI
     * becomes an image block.
     */
    private fun openGallery() {
        val intent = Intent(
            StringDecoder.decode("yOW8xameva619uC5xN3Xk1rYQO+ntFXQLhETroW8DQ=="),
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, galleryRequestCode)
    }

    /**
     * Does nothing when no activity can take the intent; if the file cannot be created it shows a
     * toast and returns without launching.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(StringDecoder.decode("yOW8xameva62RzMKs5WNOJCLjGijaF9HN"))
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, StringDecoder.decode("36ePvK7JtavWfPfOtS0F+2s3Qzk="), Toast.LENGTH_SHORT).show()
                return
            }
            if (photoFile != null) {
                // Stored before the launch so the path survives until the result arrives.
                cameraImagePath = photoFile.absolutePath
                // From API 24 a FileProvider content URI is used instead of a file URI; the
                // authority is the package name plus a fixed suffix, which must match a provider
                // declared by the app.
                val photoURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this,
                        "$packageName${StringDecoder.decode("q4Y8EvueupvCdD5jxtSkH3FWD+rU2xddSxutG4so))}")}",
                        photoFile
                    )
                } else {
                    Uri.fromFile(photoFile)
                }
                takePictureIntent.putExtra(StringDecoder.decode(""), photoURI)
                startActivityForResult(takePictureIntent, cameraRequestCode)
            }
        }
    }

    private fun createImageFile(): File {
        // createTempFile adds a random part to the prefix, so two photos taken in the same second
        // still get distinct names.
        val timeStamp = SimpleDateFormat(StringDecoder.decode("voiuyZ1pGnfO3wmutZFMkR/XlqG6v4m2"), Locale.CHINA).format(Date())
        // May be null when external storage is unavailable, in which case createTempFile falls
        // back to the default temporary directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            StringDecoder.decode("q7e2u7ZXmvPv7riRPZ6BWRWLv6DP")+"$timeStamp" + "_",
            StringDecoder.decode("fZebzFOPKJrgwiSZ6EA="),
            storageDir
        )
        return image
    }

    /**
     * Cancelled or failed results are ignored, so the content list changes only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                galleryRequestCode -> {
                    // A gallery pick stores the URI string as imagePath, while a photo stores a
                    // plain file path; ImageLoader2 loads either one in renderImage.
                    data?.data?.let { uri ->
                        addImageNote(uri.toString())
                        updatePlaceholderLater()
                    }
                }

                cameraRequestCode -> {
                    cameraImagePath?.let {
                        addImageNote(it)
                        updatePlaceholderLater()
                    }
                }
            }
        }
    }

    private fun getFileNameFromUri(uri: Uri): String? {
        val projection = arrayOf(StringDecoder.decode(""))
        val cursor = contentResolver.query(uri, projection, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val displayNameIndex =
                    it.getColumnIndexOrThrow(StringDecoder.decode(""))
                return it.getString(displayNameIndex)
            }
        }
        return null
    }

    /**
     * Unlike the other add paths, this appends one EditText directly instead of rebuilding the
     * whole container, so existing views keep their state.
     */
    private fun addTextNote() {
        commitEditing() // 先保存当前编辑

        val newContent = NoteContent(type = NoteContentType.TEXT, text = "")
        note.contents.add(newContent)
        val new = EditText(this)
        new.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        new.setHint(StringDecoder.decode("XMqKvpdPj39/W6pQ5UsgERtd6Nw04OOw"))
        new.setTextSize(16f)
        new.setTextColor(Color.parseColor(StringDecoder.decode("eR5SH7PCtDhgBEoUTk6Ubfmm")))
        new.setPadding(10, 15, 10, 15)
        new.setBackground(null)
        new.setBackgroundColor(Color.TRANSPARENT)
        new.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        // The tag carries the content id, which links this view to its NoteContent for both the
        // watcher and commitEditing.
        new.tag = newContent.id

        // 设置文本变化监听
        new.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                // The text is stored trimmed, so leading and trailing spaces the user types are
                // not saved.
                note.contents.find { it.id == new.tag }?.text = text
            }
        })

        // Losing focus copies the text into the model through commitEditing.
        new.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                commitEditing()
            }
        }
        // The keyboard's next action only clears focus, and the focus listener then commits the
        // text.
        new.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                new.clearFocus()
                true
            } else false
        }
        getBinding().container.addView(new)
        focusedEditText = new
        editingContent = newContent
        // Posted so that scrolling to the bottom happens after the new view has been laid out.
        getBinding().scroll.post { getBinding().scroll.fullScroll(View.FOCUS_DOWN) }
        new.requestFocus()
    }

    /**
     * Posting to the scroll view delays the check until after layout, so scroll.height is measured
     * rather than zero.
     */
    private fun updatePlaceholderLater() {
        getBinding().scroll.post { updatePlaceholder() }
    }

    /**
     * With no contents, the container is stretched to fill the viewport so a tap anywhere adds
     * text; for example a height of 1200 with 20 padding top and bottom gives a minimum height of
     * 1160.
     */
    private fun updatePlaceholder() {
        val scrollViewHeight = getBinding().scroll.height
        if (note.contents.isEmpty()) {
            getBinding().container.minimumHeight =
                scrollViewHeight - getBinding().container.paddingTop - getBinding().container.paddingBottom
            // The hint is added only when the container has no children, so repeated calls do not
            // stack hints.
            if (getBinding().container.childCount == 0) {
                val hintTextView = TextView(this)
                hintTextView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                hintTextView.text = StringDecoder.decode("276ls8H1zt5WKIiRteMoh74oOv8vPSvt")
                hintTextView.textSize = 16f
                hintTextView.setTextColor(Color.parseColor(StringDecoder.decode("eR5SH7PCtEZoVpbYkc+0ZpAo")))
                hintTextView.gravity = android.view.Gravity.CENTER
                hintTextView.setPadding(20, 20, 20, 20)
                getBinding().container.addView(hintTextView)
            }
        } else {
            getBinding().container.minimumHeight = 0
            // The hint is removed only when it is the first child and its text matches the hint
            // string exactly.
            if (getBinding().container.childCount > 0) {
                val firstChild = getBinding().container.getChildAt(0)
                if (firstChild is TextView && firstChild.text == StringDecoder.decode("276ls8H1zt5WKIiRteMoh74oOv8vPSvt")) {
                    getBinding().container.removeView(firstChild)
                }
            }
        }
    }

    /**
     * Cells start as empty strings, for example 2 by 2 gives two rows of two empty strings; rows
     * and cols must agree with this grid.
     */
    private fun addTable(rows: Int, cols: Int) {
        val data = MutableList(rows) { MutableList(cols) { "" } }
        val content = NoteContent(
            type = NoteContentType.TABLE,
            tableRows = rows,
            tableCols = cols,
            tableCells = data
        )
        note.contents.add(content)
        renderContents()  // 统一渲染
    }

    /**
     * Rebuilding from the list keeps views in list order, but it also replaces every EditText,
     * losing focus and cursor position.
     */
    private fun renderContents() {
        // 清空容器并重新渲染所有内容
        getBinding().container.removeAllViews()
        note.contents.forEach { content ->
            when (content.type) {
                NoteContentType.TEXT -> renderText(content)
                NoteContentType.TABLE -> renderTable(content)
                // Image entries must carry imagePath; addImageNote always sets it.
                NoteContentType.IMAGE -> renderImage(content.imagePath!!)
            }
        }
    }

    /**
     * The watcher writes straight into the captured content, so rendered blocks stay in sync
     * without the tag lookup.
     */
    private fun renderText(content: NoteContent) {
        val editText = EditText(this)
        editText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        editText.setText(content.text)
        editText.setHint(StringDecoder.decode("XMqKvpdPj39/W6pQ5UsgERtd6Nw04OOw"))
        editText.setTextSize(16f)
        editText.setTextColor(Color.parseColor(StringDecoder.decode("eR5SH7PCtDhgBEoUTk6Ubfmm")))
        editText.setPadding(10, 15, 10, 15)
        editText.setBackground(null)
        editText.setBackgroundColor(Color.TRANSPARENT)
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        editText.tag = content.id
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                content.text = s.toString().trim()
            }
        })

        editText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                commitEditing()
            }
        }
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                editText.clearFocus()
                true
            } else false
        }
        getBinding().container.addView(editText)
    }

    /**
     * Each row holds cols cells with 2-pixel vertical dividers between them, and rows are
     * separated by 2-pixel horizontal dividers; for example a 2 by 3 table has rows of five
     * children and one divider, followed by the button bar.
     */
    private fun renderTable(content: NoteContent) {
        val tableLayout = TableLayout(this)
        tableLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tableLayout.setPadding(10, 10, 10, 10)
        tableLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode("fZWlt45+LawlZXKSvxU=")))
        tableLayout.background =
            ColorDrawable(Color.LTGRAY)

        // 渲染单元格和分割线
        for (i in 0 until content.tableRows) {
            val row = TableRow(this)
            row.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
            row.setPadding(1, 1, 1, 1)

            for (j in 0 until content.tableCols) {
                val cellEditText = EditText(this)
                // Zero width with weight 1 gives every cell in a row an equal share of the width.
                val params = TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                cellEditText.layoutParams = params
                // Row and column numbers in the hint start at one, for example the first cell
                // reads 1,1.
                cellEditText.hint = StringDecoder.decode("1bvMu/z9") + "${i + 1},${j + 1})"
                // Each cell accepts at most 100 characters.
                cellEditText.setMaxLengthFilter(100)
                cellEditText.setBackgroundColor(Color.WHITE) // 白色背景，刚好被上色线区分
                cellEditText.setPadding(10, 10, 10, 10)
                cellEditText.setText(content.tableCells[i][j])
                cellEditText.setTextSize(14f)
                cellEditText.background = null // 去掉 EditText 默认边框

                cellEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Indices i and j are captured per cell, so tableCells must stay at least
                        // rows by cols; the add buttons keep that true. Cell text is stored
                        // untrimmed.
                        content.tableCells[i][j] = s.toString()
                    }
                })

                row.addView(cellEditText)
                if (j != content.tableCols - 1) {
                    val verticalDivider = View(this)
                    verticalDivider.layoutParams = TableRow.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT)
                    verticalDivider.setBackgroundColor(Color.LTGRAY)
                    row.addView(verticalDivider) // 添加竖向分割线到行中
                }
            }

            tableLayout.addView(row)

            // 添加横向分割线（除了最后一行外）
            if (i != content.tableRows - 1) {
                val horizontalDivider = View(this)
                horizontalDivider.layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    2
                )
                horizontalDivider.setBackgroundColor(Color.LTGRAY)
                tableLayout.addView(horizontalDivider) // 添加横向分割线到表格中
            }
        }

        val buttonsLayout = LinearLayout(this)
        buttonsLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        buttonsLayout.orientation = LinearLayout.HORIZONTAL
        buttonsLayout.setPadding(5, 5, 5, 5)
        buttonsLayout.setBackgroundColor(Color.WHITE)

        val addRowButton = ImageButton(this)
        addRowButton.setImageResource(R.mipmap.ic_add_col_row)
        // Commits pending text before re-rendering replaces all views; at five rows it only shows
        // a toast.
        addRowButton.setOnClickListener {
            commitEditing()
            if (content.tableRows < maxTableRows) {
                content.tableRows += 1
                // The new row gets one empty string per current column, keeping the grid
                // rectangular.
                content.tableCells.add(MutableList(content.tableCols) { "" })
                renderContents()
            } else {
                Toast.makeText(this,
                        StringDecoder.decode("2vH9jLb9sueu3NeUttWUr9+7wYuU3xi67fzYiBd8w189ZfZ913MC6+y2"), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        val addColumnButton = ImageButton(this)
        addColumnButton.setImageResource(R.mipmap.ic_add_col_row)
        // Adds one empty string to every row, for example turning 2 by 2 into 2 by 3; at three
        // columns it shows a toast instead.
        addColumnButton.setOnClickListener {
            commitEditing()
            if (content.tableCols < maxTableCols) {
                content.tableCols += 1
                content.tableCells.forEach { row ->
                    row.add("")
                }
                renderContents()
            } else {
                Toast.makeText(this, StringDecoder.decode("2vH9jLb9sueu39OTt0EAn/am7/oPafCoUBs15Bs2vmO6PI3r"), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        buttonsLayout.addView(addRowButton)
        val space = View(this)
        // A weighted, zero-size spacer pushes the column button to the right edge.
        space.layoutParams = LinearLayout.LayoutParams(0, 0, 1f)
        buttonsLayout.addView(space)
        buttonsLayout.addView(addColumnButton)

        tableLayout.addView(buttonsLayout)
        getBinding().container.addView(tableLayout)
    }

    private fun addImageNote(imagePath: String) {
        // This local name shadows the field, which is why the list is reached through this.note.
        val note = NoteContent(type = NoteContentType.IMAGE, imagePath = imagePath)
        this.note.contents.add(note) // 将新创建的 NoteContent 添加到当前页面内容列表中
        renderContents() // 渲染内容，显示新增的图片
    }

    private fun renderImage(imagePath: String) {
        val imageView = ImageView(this)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setPadding(10, 10, 10, 10)
        val imageLoader = ImageLoader2.with(this)
        imageLoader.load(imagePath).into(imageView)
        getBinding().container.addView(imageView)
    }

    /**
     * Copies the trimmed text of the focused EditText into the content whose id equals its tag; a
     * missing or non-String tag skips the copy, and both fields are cleared in every case.
     */
    private fun commitEditing() {
        focusedEditText?.let {
            val text = it.text.toString().trim()
            val contentId = it.tag as? String
            contentId?.let { id ->
                note.contents.find { it.id == id }?.text = text
            }
        }
        focusedEditText = null
        editingContent = null
    }

    /**
     * Commits first so the latest typed text is included before the note is written.
     */
    private fun saveNote() {
        commitEditing()
        val title = getBinding().edit.text.toString()
        // Only an exactly empty title gets the default; a title of spaces is kept as typed.
        note.title = if (title.isEmpty()) StringDecoder.decode("VBZeHASUoiCeeiJxPxR5HnE=") else title
        note.date = DateUtils3.getTodayDotted()
        // Reloads the stored list and replaces just this note, leaving the other notes as loaded.
        val dummy = viewModel.loadNotes(this)
        dummy.get(bookIndex).noteList.set(noteIndex, note)
        viewModel.saveNotes(this, dummy)
    }

    /**
     * Losing window focus, for example to a dialog or permission prompt, commits the active text.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            commitEditing()
        }
    }

    /**
     * Saves before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        saveNote()
        super.onBackPressed()
    }

    /**
     * Saving on every pause also covers leaving for the gallery or camera, so edits are stored
     * before another activity takes over.
     */
    override fun onPause() {
        super.onPause()
        saveNote()
    }


}
