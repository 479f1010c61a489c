/*
 * Shows a dialog that collects text: it displays the given prompt, keeps a live character count
 * under the edit field, and tints the confirm button with the theme colour from viewData. Cancel
 * only dismisses. Confirm dismisses, then either passes the input to callback or shows a short
 * toast when the input is blank.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogInputStringBinding
import unnamed.StringDecoder

/**
 * The callback gets the entered text untrimmed, and only when it is not blank.
 */
class InputStringDialog(
    private val context: Context,
    val viewData: BaseJsonViewData,
    val text: String,
    val callback: (text2: String) -> Unit,
) : BaseDialog<EducationDialogInputStringBinding>(context) {

    override fun inflateBinding(): EducationDialogInputStringBinding {
        return EducationDialogInputStringBinding.inflate(LayoutInflater.from(context))
    }

    fun getDialogContext(): Context = context

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.back.setOnClickListener { onCancelClick() }
        binding.container.text = text
        binding.edit.addTextChangedListener(object : TextWatcher {
            // The count is recomputed from the whole text after every edit. String length counts
            // UTF-16 units, so typing "abc" shows 3 followed by the decoded suffix.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                binding.size.text = input.length.toString() + StringDecoder.desc("")
            }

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
        })
        binding.yes.setOnClickListener { onConfirmClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        dismiss()
        // isBlank treats whitespace-only input like empty input, so "   " shows the toast and the
        // callback is never invoked.
        if (binding.edit.text.toString().isBlank()) {
            Toast.makeText(getDialogContext(), StringDecoder.desc(""), Toast.LENGTH_SHORT).show()
            return
        }
        // The text is read from the field again here, not cached from the watcher.
        callback(binding.edit.text.toString())
    }
}
