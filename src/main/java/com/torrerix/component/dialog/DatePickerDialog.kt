/*
 * Reads the DatePicker only when confirm is clicked, packs its values into a DateInfo and then
 * dismisses. Cancel just dismisses without calling the callback.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.DateInfo
import com.torrerix.component.databinding.DialogDatePickerBinding

/**
 * Date choice: hands the picked year, month (0-based) and day to [callback] on confirm.
 */
class DatePickerDialog(context: Context, private val callback: (DateInfo) -> Unit) :
    BaseDialog<DialogDatePickerBinding>(context) {

    override fun inflateBinding() = DialogDatePickerBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            // The callback runs before dismiss; for 3 March the picker yields month 2, which is
            // passed on unchanged.
            binding.datePicker.let { callback(DateInfo(it.year, it.month, it.dayOfMonth)) }
            dismiss()
        }
    }
}
