/*
 * Shows a step number with two buttons, finish and again, both tinted with the view data's
 * themeColor. Each button dismisses the dialog and then tells the listener which choice was made.
 * Every tap is sent to the Sensors Data click tracker last.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStepActiveBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class StepActiveDialog(val dialogContext: Context,
                       val viewData: BaseJsonViewData,
                       val number: Int,
                       val listener: StepActiveListener): BaseDialog<EducationDialogStepActiveBinding>(dialogContext) {
    /**
     * Receives the user's choice: onFinish comes from the finish button and onAction from the
     * again button, and each is called once per tap, after the dialog is dismissed.
     */
    interface StepActiveListener {
        fun onFinish()
        fun onAction()
    }

    override fun inflateBinding() = EducationDialogStepActiveBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        binding.number.text = number.toString()
        // viewData.themeColor is parsed three times here; a value Color.parseColor rejects makes
        // initView throw before any click listener is set.
        binding.finish.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.text.setTextColor(Color.parseColor(viewData.themeColor))
        binding.again.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.finish.setOnClickListener { view ->
            dismiss()
            listener.onFinish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.again.setOnClickListener { view ->
            dismiss()
            listener.onAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
