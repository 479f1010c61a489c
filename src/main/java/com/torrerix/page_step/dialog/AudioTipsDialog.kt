/*
 * Shows a prompt dialog with an image, a background and caller-supplied text, offering a reward
 * action or a cancel. Each button calls its callback and then dismisses the dialog, so the
 * caller's logic runs while the dialog is still showing.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogAdBinding

import unnamed.StringDecoder

class AudioTipsDialog(
    context: Context,
    private val content: String,
    private val onCancel: () -> Unit,
    private val onReward: () -> Unit
) : BaseDialog<CommonSdkAudioDialogAdBinding>(context) {
    private val imageUrl: String = StringDecoder.decode("")
    private val backgroundUrl: String = StringDecoder.decode("")

    private fun bindContent() {
        GlideUtils.loadImage(imageUrl, binding.playIv)
        GlideUtils.loadImage(backgroundUrl, binding.adLayout)
        binding.tips.text = content
    }

    private fun bindListeners() {
        binding.reward.setOnClickListener {
            onReward.invoke()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
    }

    override fun inflateBinding(): CommonSdkAudioDialogAdBinding =
        CommonSdkAudioDialogAdBinding.inflate(LayoutInflater.from(context))

    /**
     * Listeners are set before the content is bound, and neither step depends on the other.
     */
    override fun initView() {
        bindListeners()
        bindContent()
    }

    /**
     * Returns MATCH_PARENT in place of BaseDialog's height, so the dialog's height fills its
     * parent.
     */
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
