/*
 * Lets the user build an error-notebook entry by hand: images picked in the system document picker
 * collect in photos, a remark is typed, and Save passes both to the view model and closes the
 * screen. showPhotos rebuilds the whole grid from photos every time and always appends the one add
 * tile last. A tap on that add tile opens the picker, and each picked image comes back through
 * photoLauncher, which calls showPhotos again.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ErrorNoteBooksAddAdapter
import com.torrerix.education.data.ErrorNoteBooksAddContent
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityErrorNotebooksAddBinding
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import unnamed.StringDecoder

/**
 * 手动添加错题：照片与备注，保存到错题本
 */
class ErrorNoteBooksAddActivity : BaseActivity<EducationActivityErrorNotebooksAddBinding>() {
    private lateinit var viewData: KnowledgeParkourViewData
    private val viewModel = ErrorNoteBooksViewModel()
    /**
     * Holds the picked images in pick order. Save stores a copy made with toMutableList, so later
     * changes to this list do not reach a note that is already saved.
     */
    private val photos = mutableListOf<ErrorNoteBooksData.NotesUrls>()
    private val booksAdapter by lazy { ErrorNoteBooksAddAdapter() }

    /**
     * There is a single add-tile instance. The click handler recognises it by reference (===), so
     * showPhotos must append this same object rather than build a new one.
     */
    private val addItem = object : BaseMultiItemData {
        override val itemType: Int = 0
        override val layoutId: Int = R.layout.education_item_notebooks_add
    }

    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires. A null uri means the picker was cancelled, and nothing changes.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            // A persistable read grant keeps the stored URI string readable after this activity is
            // gone.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            photos.add(ErrorNoteBooksData.NotesUrls(uri.toString()))
            showPhotos()
        }
    }

    override fun inflateBinding(): EducationActivityErrorNotebooksAddBinding {
        return EducationActivityErrorNotebooksAddBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The caller must put a KnowledgeParkourViewData under this key. A missing extra makes
        // this non-null cast throw.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as KnowledgeParkourViewData
        with(binding) {
            // A background image wins. Only a blank URL builds the gradient, so bgColorStart and
            // bgColorEnd must then be strings that Color.parseColor accepts, such as "#RRGGBB".
            if (viewData.bgImgUrl.isNotBlank()) {
                GlideUtils.loadImage(viewData.bgImgUrl, root)
            } else {
                root.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(viewData.bgColorStart), Color.parseColor(viewData.bgColorEnd))
                )
            }
            tvSave.setBackgroundColor(Color.parseColor(viewData.themeColor))
            back.setOnClickListener { finish() }
            // Shows the remark's length as plain digits; for example, 12 typed characters show
            // "12". A null Editable shows 0.
            edRemark.addTextChangedListener { tvInputNumber.text = "${it?.length ?: 0}" }

            addRv.layoutManager = GridLayoutManager(this@ErrorNoteBooksAddActivity, 3)
            addRv.adapter = booksAdapter
            // Only the add tile reacts, and taps on photo tiles do nothing. The picker is limited
            // to image MIME types.
            booksAdapter.setOnItemClickListener { _, _, position ->
                if (booksAdapter.getItem(position) === addItem) photoLauncher.launch(arrayOf("image/*"))
            }
            // Called once before any pick, so an empty grid still shows the add tile.
            showPhotos()

            tvSave.setOnClickListener {
                // The new note gets the current time, NATIVE_LOAD, the remark text and the copy of
                // photos. finish runs as soon as saveNote returns.
                viewModel.saveNote(
                    this@ErrorNoteBooksAddActivity,
                    viewModel.thirdKey,
                    ErrorNoteBooksData(
                        System.currentTimeMillis(),
                        ErrorNoteBooksEnum.NATIVE_LOAD,
                        edRemark.text.toString(),
                        notesUrls = photos.toMutableList()
                    )
                )
                finish()
            }
        }
    }

    /**
     * With two photos the adapter holds three items: photo 0, photo 1, and the add tile at
     * position 2.
     */
    private fun showPhotos() {
        val list = mutableListOf<BaseMultiItemData>()
        photos.forEach { list.add(ErrorNoteBooksAddContent(it, R.layout.education_item_notebooks_iv_small)) }
        list.add(addItem)
        booksAdapter.setList(list)
    }
}
