/*
 * Collects a date and a 0–100 score for the given subject and passes them to onCertain as a
 * DriverScoreData. The close and cancel controls call onCancel instead. initView wires the click
 * handlers first, then applies the theme colour and subject text. The picked date is kept in a
 * local variable that both the date picker and the add button listeners capture, so it persists
 * across clicks while the dialog is open.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationDialogDriverScoreBinding
import unnamed.ImageLoader2
import unnamed.TimeUtils2
import unnamed.ToastHelper
import unnamed.rm

class DriverScoreDialog(
    context: Context,
    private val sub:String,
    private val data: BaseJsonViewData,
    private val onCertain:(data:DriverScoreData)->Unit,
    private val onCancel:()->Unit
) : BaseDialog<EducationDialogDriverScoreBinding>(context) {

    private val imageUrl = rm.`O8〇oO8〇88bbzf`("")

    override fun inflateBinding(): EducationDialogDriverScoreBinding {
        return EducationDialogDriverScoreBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindClickListeners()
        bindContent()
    }

    private fun bindClickListeners() {
        // A value of 0 means no accepted date yet, and the add button treats that as a missing
        // date.
        var backSelectTime = 0L
        binding.closeImage.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }

        binding.timeEditButton.setOnClickListener {
            DatePickerDialog(context, { dateInfo: DateInfo ->
                val mapDate = dateInfo.year.toString() + "" +
                        (dateInfo.monthOfYear + 1).toString().padStart(2, '0') + "" +
                        dateInfo.dayOfMonth.toString().padStart(2, '0') + ""
                // mapDate is the year followed by the month and day, each padded to two digits;
                // monthOfYear is zero-based, so month index 2 and day 5 become "03" and "05".
                backSelectTime = TimeUtils2.parseDateToMillis(mapDate)

                // A date after today is rejected
                if (backSelectTime > CalendarUtil.getDayStart(System.currentTimeMillis())){
                    ToastHelper.show(context, rm.`O8〇oO8〇88bbzf`(""), 1000L)
                    // Clearing the value stops an earlier accepted pick from surviving a rejected
                    // one.
                    backSelectTime = 0L
                }else{
                    // The button text changes only for accepted dates.
                    binding.timeEditButton.setText(mapDate)
                }

            }).show()
        }

        binding.addButton.setOnClickListener {
            val scoreStr = binding.scoreEditText.text.toString().trim()
            // The checks run in order (subject, date, empty score, range), and only the first
            // failure's toast is shown.
            if (sub.isBlank()) {
                ToastHelper.show(context, rm.`O8〇oO8〇88bbzf`(""), 1000L)
            } else
                if (backSelectTime == 0L) {
                    ToastHelper.show(context, rm.`O8〇oO8〇88bbzf`(""), 1000L)
                } else if (scoreStr.isBlank()) {
                    ToastHelper.show(context, rm.`O8〇oO8〇88bbzf`(""), 1000L)
                } else if (scoreStr.toInt() > 100 || scoreStr.toInt() < 0) {
                    ToastHelper.show(context, rm.`O8〇oO8〇88bbzf`(""), 1000L)
                } else {
                    // The stored date is normalised again to the start of its day.
                    val data = DriverScoreData(sub, CalendarUtil.getDayStart(backSelectTime), scoreStr.toInt())
                    onCertain.invoke(data)
                    dismiss()
                }
        }
    }

    private fun bindContent() {
        ImageLoader2.with(context.applicationContext).load(imageUrl).into(binding.closeImage)
        // themeColor must be a string that Color.parseColor accepts; otherwise it throws
        // IllegalArgumentException.
        binding.cancelBackground.setStrokeColor(Color.parseColor(data.themeColor))
        binding.cancelButton.setTextColor(Color.parseColor(data.themeColor))
        binding.addButton.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.subEditButton.setText(sub)
    }
}
