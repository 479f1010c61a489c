/*
 * Switches the picker to 24-hour display. On confirm it passes the live TimePicker itself, not
 * copied values, to the callback before dismissing.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TimePicker
import com.torrerix.component.databinding.DialogTimePickerBinding

/**
 * Time choice: hands the picker (hour, minute) to [callback] on confirm.
 */
class TimePickerDialog(context: Context, private val callback: (TimePicker) -> Unit) :
    BaseDialog<DialogTimePickerBinding>(context) {

    override fun inflateBinding() = DialogTimePickerBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.timePicker.setIs24HourView(true)
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            // The callback gets the picker while the dialog is still showing; cancel never reaches
            // it.
            callback(binding.timePicker)
            dismiss()
        }
    }
}
