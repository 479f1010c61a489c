/*
 * Shows a bottom-positioned result dialog: the title and content text come from the constructor
 * strings, bgUrl is loaded into the root view, and themeColor colors the title text and the
 * confirm button. Close only dismisses the dialog, while confirm runs callback first and then
 * dismisses it.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.databinding.ComponentDialogAuthenticationResultBinding
import com.torrerix.component.util.GlideUtils

/**
 * 实名认证结果
 */
class AuthenticationResultDialog(
    context: Context,
    private val titleStr: String,
    private val contentStr: String,
    private val bgUrl: String,
    private val themeColor: String,
    private val callback: () -> Unit
) : BaseDialog<ComponentDialogAuthenticationResultBinding>(context) {

    override fun inflateBinding(): ComponentDialogAuthenticationResultBinding {
        return ComponentDialogAuthenticationResultBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        binding.title.text = titleStr
        binding.content.text = contentStr
        GlideUtils.loadImage(bgUrl,binding.root)
        // Color.parseColor throws IllegalArgumentException for an unrecognised color string, so a
        // bad themeColor aborts initView before any click listener is attached.
        binding.title.setTextColor(Color.parseColor(themeColor))
        binding.btnConfirm.setBackgroundColor(Color.parseColor(themeColor))

        binding.close.setOnClickListener {
            this.dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The callback runs while the dialog is still showing, so if it throws, the dismiss
            // below is skipped.
            callback.invoke()
            this.dismiss()
        }
    }

}
