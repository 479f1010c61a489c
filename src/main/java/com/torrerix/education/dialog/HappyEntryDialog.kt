/*
 * Builds an entry dialog: initView fills the title, first and second image views through
 * ImageLoader2 from decoded strings, then wires two clickable views that both close the dialog.
 * The never text also stores a true flag through MmkvManager before closing. In each handler the
 * click is passed to SensorsDataAutoTrackHelper last, after the dialog has done its own work.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyEntryBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class HappyEntryDialog(val dialogContext: Context) :
    BaseDialog<EducationDialogHappyEntryBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogHappyEntryBinding {
        return EducationDialogHappyEntryBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // The application context is passed to ImageLoader2 instead of the dialog's own context.
        ImageLoader2.with(dialogContext.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.titleImage)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.firstImage)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.secondImage)
        binding.yesButton.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.neverText.setOnClickListener {
            // The flag is written before dismiss, so it is stored even though the dialog then
            // closes. The key comes from a decoded string, and the value is always true.
            MmkvManager.getInstance3(context)
                .putBoolean(StringDecoder.decode(""), true)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
