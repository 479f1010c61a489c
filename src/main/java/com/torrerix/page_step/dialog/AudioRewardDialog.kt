/*
 * Shows a reward result dialog whose icon and label depend on isTrue, with a continuously rotating
 * background image and two buttons. initView wires the buttons first, which also starts the
 * rotation, and then loads the images. Each button runs its callback, stops the rotation and
 * dismisses the dialog.
 */
package com.torrerix.page_step.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkAudioDialogRewardBinding

import unnamed.StringDecoder

class AudioRewardDialog(
    context: Context, private val isTrue: Boolean, private val onContinue: () -> Unit,
    private val onBreak: () -> Unit
) : BaseDialog<CommonSdkAudioDialogRewardBinding>(context) {
    /**
     * Assigned only in startSpinAnimation. The click handlers cancel it, and this works because
     * the animator is created inside bindListeners before any click can arrive.
     */
    private lateinit var animator: ObjectAnimator
    private val spinnerUrl: String = StringDecoder.decode("")
    private val rewardIconUrl: String = StringDecoder.decode("")
    private val altIconUrl: String = StringDecoder.decode("")
    private val bottomImageUrl: String = StringDecoder.decode("")

    private fun loadImages() {
        GlideUtils.loadImage(spinnerUrl, binding.lightBg)
        GlideUtils.loadImage(bottomImageUrl, binding.tvLightBg)
        // isTrue picks both the icon and the label text, so the two views always come from the
        // same branch.
        if (isTrue) {
            GlideUtils.loadImage(rewardIconUrl, binding.finishIv)
            binding.rewardTv.text = StringDecoder.decode("")
        } else {
            GlideUtils.loadImage(altIconUrl, binding.finishIv)
            binding.rewardTv.text = StringDecoder.decode("")
        }
    }

    private fun bindListeners() {
        binding.continues.setOnClickListener {
            onContinue.invoke()
            animator.cancel()
            dismiss()
        }
        binding.breaks.setOnClickListener {
            onBreak.invoke()
            animator.cancel()
            dismiss()
        }
        // Started here, right after the handlers that cancel it are set, so the lateinit animator
        // is assigned before either handler can run.
        startSpinAnimation()
    }

    // Endless linear full turn of the background image, one turn every two seconds
    private fun startSpinAnimation() {
        animator = ObjectAnimator.ofFloat(
            binding.lightBg,
            StringDecoder.decode(""),
            0f, 360f
        )
        animator.apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun inflateBinding(): CommonSdkAudioDialogRewardBinding =
        CommonSdkAudioDialogRewardBinding.inflate(
            LayoutInflater.from(context)
        )

    override fun initView() {
        bindListeners()
        loadImages()
    }

}
