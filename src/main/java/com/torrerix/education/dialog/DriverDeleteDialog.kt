/*
 * A cancel-or-confirm dialog styled with data.themeColor. The add button runs onCertain and then
 * closes the dialog, while cancel only closes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDriverDeleteBinding

class DriverDeleteDialog(context: Context, private val data: BaseJsonViewData, private val onCertain: () -> Unit) :
    BaseDialog<EducationDialogDriverDeleteBinding>(context) {
    override fun inflateBinding(): EducationDialogDriverDeleteBinding {
        return EducationDialogDriverDeleteBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.also {

            it.cancelButton.setOnClickListener {
                dismiss()
            }
            it.addButton.setOnClickListener {
                onCertain.invoke()
                dismiss()
            }
            // All three views take the same theme colour. Each parseColor call throws
            // IllegalArgumentException if the colour string is invalid, and this happens after
            // both click listeners are already attached.
            it.cancelBackground.setStrokeColor(Color.parseColor(data.themeColor))
            it.cancelButton.setTextColor(Color.parseColor(data.themeColor))
            it.addButton.setBackgroundColor(Color.parseColor(data.themeColor))
        }
    }
}
