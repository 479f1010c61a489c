/*
 * Shows one error-notebook record in read-only form. initView takes a view-style data object and
 * the record itself from the launching Intent, then initLayout builds the screen from them. It
 * sets the background from an image URL or a top-to-bottom colour gradient, and wires the back and
 * title views to close the page. It shows the photo grid only when there are images, and the
 * remark only when it is non-empty. Finally it fills the date and way texts. setupImageGrid turns
 * each image URL into a large-image adapter item.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.ErrorNoteBooksAddAdapter
import com.torrerix.education.data.ErrorNoteBooksAddContent
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityErrorNotebooksDetailBinding
import com.torrerix.component.activity.BaseActivity
import unnamed.DateUtils3
import unnamed.StringDecoder

class ErrorNoteBooksDetailActivity : BaseActivity<EducationActivityErrorNotebooksDetailBinding>() {
    private var viewData: KnowledgeParkourViewData? = null
    private var errorNoteData: ErrorNoteBooksData? = null

    private val booksAdapter by lazy { ErrorNoteBooksAddAdapter() }

    override fun inflateBinding(): EducationActivityErrorNotebooksDetailBinding {
        return EducationActivityErrorNotebooksDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Both extras must be present, because the non-nullable casts throw if either is missing
        // or has another type.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as KnowledgeParkourViewData
        errorNoteData = intent.getSerializableExtra(StringDecoder.decode("")) as ErrorNoteBooksData
        initLayout()
    }

    @SuppressLint("")
    private fun initLayout() {
        // The local copies give non-null smart-cast values for the rest of the method. The method
        // returns without drawing anything if either field is null.
        val viewData = this.viewData ?: return
        val errorNoteData = this.errorNoteData ?: return
        with(binding) {
            // 背景图
            if (viewData.bgImgUrl.isNotBlank()) { // 如果背景图url为空，再获取 bgColorStart 和 bgColorEnd
                GlideUtils.loadImage(viewData.bgImgUrl, root)
            } else {
                // This branch is reached only when bgImgUrl is blank, so bgColorStart and
                // bgColorEnd must then be colour strings that Color.parseColor accepts, or it
                // throws.
                val startColorInt = Color.parseColor(viewData.bgColorStart)
                val endColorInt = Color.parseColor(viewData.bgColorEnd)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,  // 渐变方向，从上到下
                    intArrayOf(startColorInt, endColorInt
                    )// 设置渐变的颜色数组
                )
                binding.root.background = gradientDrawable
            }

            // 返回、关闭
            back.setOnClickListener { finish() }
            // Tapping the title closes the page the same way as the back button.
            toolbarTitle.setOnClickListener { finish() }

            // 照片
            if (errorNoteData.imgUrls.size > 0) { // 检查是否有照片
                // Because errorNoteData was checked above, setupImageGrid can rely on it being
                // non-null.
                setupImageGrid()
            } else {
                photoGp.visibility = View.GONE
            }

            // 备注
            if (errorNoteData.recordRemark.isNotEmpty()) { // 检查是否有备注
                edRemark.setText(errorNoteData.recordRemark)
            } else {
                remarkGp.visibility = View.GONE
            }

            // A decoded prefix is joined to the formatted recordDate timestamp.
            tvDate.text = StringDecoder.decode("") + DateUtils3.formatTimestamp(errorNoteData.recordDate)
            tvWay.text = StringDecoder.decode("") + errorNoteData.recordWay.type
        }
    }

    private fun setupImageGrid() {
        val list = mutableListOf<ErrorNoteBooksAddContent>()
        // Only initLayout calls this, after its null check on errorNoteData has passed.
        errorNoteData!!.imgUrls.let {
            it.forEach { imgUrl ->
                val errorNoteBooksAddContent = ErrorNoteBooksAddContent(
                    content = ErrorNoteBooksData.NotesUrls(imgUrl = imgUrl.imgUrl),
                    layoutId = R.layout.education_item_notebooks_iv_large,
                )
                list.add(errorNoteBooksAddContent)
            }
        }
        // Two columns, so for example three photos fill one full row plus a second row holding a
        // single image.
        binding.rvPhoto.layoutManager = GridLayoutManager(this, 2)
        binding.rvPhoto.adapter = booksAdapter
        booksAdapter.setList(list)
    }
}
