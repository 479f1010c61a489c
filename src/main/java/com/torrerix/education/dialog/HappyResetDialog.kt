/*
 * Shows a reset dialog with four clickable views: button only closes it, and the other three each
 * close it and call one method of ResetCallback. The caller's ResetCallback decides what reset,
 * keep and clear do. This class only routes clicks to it, then reports each click to
 * SensorsDataAutoTrackHelper.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyResetBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HappyResetDialog(val dialogContext: Context, val click: ResetCallback) :
    BaseDialog<EducationDialogHappyResetBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogHappyResetBinding {
        return EducationDialogHappyResetBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.button.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.scoreText.setOnClickListener {
            dismiss()
            click.onClear()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.bigText.setOnClickListener {
            dismiss()
            click.onKeep()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Unlike the other handlers, this one calls onReset before dismiss, so the callback runs
        // while the dialog is still showing.
        binding.timerText.setOnClickListener {
            click.onReset()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    interface ResetCallback {
        fun onReset()

        fun onKeep()

        fun onClear()
    }
}
