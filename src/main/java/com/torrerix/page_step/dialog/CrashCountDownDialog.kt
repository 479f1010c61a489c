/*
 * Shows a reward dialog with a header image, a background image, a close icon and a money amount
 * in a theme colour. BaseDialog receives the view binding through inflateBinding, and initView
 * wires its views. Confirming runs onCertain and then dismisses, while closing only dismisses.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkFunDialogCrashRewardBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class CrashCountDownDialog(
    context: Context,
    private val  bgUrl: String? = "",
    private val  conUrl: String? = "",
    private var themeColor: String? = StringDecoder.decode(""),
    private val money: Float,
    private val onCertain: () -> Unit
) : BaseDialog<CommonSdkFunDialogCrashRewardBinding>(context) {
    override fun inflateBinding(): CommonSdkFunDialogCrashRewardBinding {
        return CommonSdkFunDialogCrashRewardBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Closing does not invoke onCertain, so the caller is only notified on confirmation.
        getBinding().close.setOnClickListener {
            dismiss()
        }
        getBinding().certain.setOnClickListener {
            onCertain()
            dismiss()
        }

        // A null or blank URL is replaced with a decoded default before loading; the background
        // URL below is handled the same way.
        ImageLoader2.with(context.applicationContext).load(conUrl.let {
            if(it.isNullOrBlank()){
                return@let StringDecoder.decode("")
            }else{
                return@let it
            }
        }).into(getBinding().topIv)
        GlideUtils.loadBackground(bgUrl.let {
            if(it.isNullOrBlank()){
                return@let StringDecoder.decode("")
            }else{
                return@let it
            }
        },getBinding().layout)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(getBinding().close)

        // A missing theme colour is replaced first, so parseColor always receives a value; the one
        // colour drives both the amount text and the confirm button background.
        if(themeColor.isNullOrBlank()){
            themeColor = StringDecoder.decode("")
        }
        getBinding().money.setTextColor(Color.parseColor(themeColor))
        getBinding().certain.setBackgroundColor(Color.parseColor(themeColor))

        // The amount is formatted with String.format using a decoded pattern and the default
        // locale.
        getBinding().money.text = StringDecoder.decode("").format(money)
    }
}
