/*
 * Shows a bottom-anchored dialog with two pickers, `low` and `hi`, that share one list of options.
 * Tapping `yes` reads both picker positions from that list and parses each entry as an integer
 * after removing a decoded substring. It passes the pair to `clickCallback` only when low is
 * strictly below high; otherwise it shows a toast and stays open. `dis` only dismisses.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationDialogJianLiSalaryBinding

import unnamed.StringDecoder

/**
 * `viewData` supplies the theme color for the confirm text, and `clickCallback` receives the
 * chosen low and high entries as the original list strings.
 */
class JianLiSalaryDialog(
    val dialogContext: Context,
    val viewData: JianLiViewData,
    val clickCallback: (String, String) -> Unit
) : BaseDialog<EducationDialogJianLiSalaryBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogJianLiSalaryBinding =
        EducationDialogJianLiSalaryBinding.inflate(LayoutInflater.from(dialogContext))

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView() {
        binding.yes.setTextColor(Color.parseColor(viewData.themeColor))
        // Both pickers get this same list, so each picker's current position indexes it directly.
        val list: List<String> = mutableListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        binding.hi.setData(list)
        binding.low.setData(list)
        binding.dis.setOnClickListener { dismiss() }
        binding.yes.setOnClickListener {
            // If a picker position falls outside the list, this read throws instead of returning a
            // value.
            val low: String = list.get(binding.low.currentItemPosition)
            val high: String = list.get(binding.hi.currentItemPosition)
            // Any entry that is still not an integer after the replace makes `toInt` throw
            // `NumberFormatException`. Equal values are rejected too, so picking the same entry on
            // both pickers fails.
            if (low.replace(StringDecoder.decode(""), "").toInt() >= high.replace(StringDecoder.decode(""), "").toInt()) {
                // The dialog is not dismissed here, so the user can correct the range and confirm
                // again.
                Toast.makeText(dialogContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                // The callback gets the unparsed entries, and only then does the dialog close.
                clickCallback(low, high)
                dismiss()
            }
        }
    }
}
