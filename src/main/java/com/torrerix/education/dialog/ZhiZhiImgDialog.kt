/*
 * Icon picker dialog that shows fifteen strings from StringDecoder in a five-column grid and
 * remembers the tapped position. On confirm it passes that position to callback. Cancel, or
 * confirming without a tap, passes nothing.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.ZhiZhiImgAdapter
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationDialogZhizhiImgBinding
import unnamed.StringDecoder

/**
 * 指指计划任务图标选择
 */
class ZhiZhiImgDialog(
    context: Context,
    private val viewData: ZhiZhiViewData,
    private val callback: (Int) -> Unit
) : BaseDialog<EducationDialogZhizhiImgBinding>(context) {

    private val adapter = ZhiZhiImgAdapter(viewData)
    /**
     * -1 means nothing has been tapped yet; otherwise it is an index from 0 to 14 into the list.
     */
    private var selected = -1

    override fun inflateBinding(): EducationDialogZhizhiImgBinding {
        return EducationDialogZhizhiImgBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Parsed once and used for both the confirm background and the cancel text colour; a
        // themeColor that cannot be parsed throws here.
        val color = Color.parseColor(viewData.themeColor)
        binding.yesButton.setBackgroundColor(color)
        binding.cancelButton.setTextColor(color)
        // Five columns for fifteen items gives three full rows.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.adapter = adapter
        adapter.setList(
            listOf(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            )
        )
        // Both the stored index and the adapter highlight follow the last tap; tapping 3 and then
        // 7 leaves 7 selected.
        adapter.setOnItemClickListener { _, _, position ->
            selected = position
            adapter.setSelectedPosition(position)
        }
        binding.yesButton.setOnClickListener {
            // With no selection, confirm only closes the dialog. With a selection, the callback
            // runs first and then the dialog closes.
            if (selected != -1) {
                callback(selected)
            }
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
