/*
 * Shows a tip dialog that puts text into content and loads an icon into del, whose tap dismisses
 * the dialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.page_step.databinding.CommonSdkDialoigGameTipBinding
import com.torrerix.component.dialog.BaseDialog
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 游戏提示弹窗
 * 职责：显示游戏提示信息
 */
class GameTipDialog(
    val dialogContext: Context,
    val text: String
) : BaseDialog<CommonSdkDialoigGameTipBinding>(dialogContext) {

    override fun inflateBinding(): CommonSdkDialoigGameTipBinding {
        // Inflates with dialogContext, the same Context passed to BaseDialog.
        return CommonSdkDialoigGameTipBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // 加载删除图标
        ImageLoader2.with(dialogContext.applicationContext).load(StringDecoder.decode("")).into(binding.del)

        // 关闭按钮
        binding.del.setOnClickListener {
            dismiss()
        }

        // 显示内容
        binding.content.text = text
    }
}
