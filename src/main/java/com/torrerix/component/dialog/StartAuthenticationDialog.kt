/*
 * Shows a bottom-positioned dialog that starts authentication: bgImg is loaded into the root view,
 * a decoded string is loaded into tipIcon, and themeColor colors the content text and the start
 * button. Tapping start runs callback before dismissing, while close only dismisses.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.databinding.ComponentDialogStartAuthenticationBinding
import com.torrerix.component.util.GlideUtils
import unnamed.StringDecoder

/**
 * 开始实名认证
 */
class StartAuthenticationDialog(
    context: Context,
    private val themeColor:String,
    private val bgImg:String,
    private val callback: () -> Unit
) : BaseDialog<ComponentDialogStartAuthenticationBinding>(context) {

    override fun inflateBinding(): ComponentDialogStartAuthenticationBinding {
        return ComponentDialogStartAuthenticationBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        GlideUtils.loadImage(bgImg, binding.root)
        GlideUtils.loadImage(StringDecoder.decode(""), binding.tipIcon)

        // Both parseColor calls use the same themeColor, so one invalid color string throws
        // IllegalArgumentException before either click listener is attached.
        binding.content.setTextColor(Color.parseColor(themeColor))

        binding.startAuthenButton.setBackgroundColor(Color.parseColor(themeColor))

        binding.startAuthenButton.setOnClickListener {
            callback.invoke()
            this.dismiss()
        }

        binding.close.setOnClickListener {
            this.dismiss()
        }

    }
}
