/*
 * Shows a bottom-anchored prompt with a remote background image, tinted by a theme color. Tapping
 * the start button runs the caller's callback and then closes the dialog, while the close button
 * only dismisses it. Both taps are reported to the Sensors Data click tracker after the dialog
 * work is done.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationDialogStartAuthenticationBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class StartAuthenticationDialog(
    context: Context,
    private val themeColor: String,
    private val bgImg: String,
    private val callback: () -> Unit
) : BaseDialog<EducationDialogStartAuthenticationBinding>(context) {
    override fun inflateBinding() = EducationDialogStartAuthenticationBinding.inflate(LayoutInflater.from(context))
    override fun initView() {
        GlideUtils.loadBackground(bgImg, binding.root)
        GlideUtils.loadImage(StringDecoder.decode(""), binding.ivTip)

        // themeColor must be a string Color.parseColor accepts, such as "#FF6600"; any other value
        // makes initView throw IllegalArgumentException.
        binding.content.setTextColor(Color.parseColor(themeColor))

        binding.startAuthen.setBackgroundColor(Color.parseColor(themeColor))
        binding.startAuthen.setOnClickListener { view ->
            callback()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.close.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
