/*
 * Shows a dialog filled from StepViewData that reports back through one callback. initView first
 * wires the clicks and starts the pulse on openIv and the shake on guideIv, then loads the default
 * images, then lets the isMan value replace some of them. Tapping openIv runs the callback and
 * closes the dialog; tapping closeIv only closes it.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogLimitTimeBinding
import unnamed.ClickThrottleUtil
import unnamed.ShakeAnimator
import unnamed.ImageLoader2
import unnamed.PulseAnimator
import unnamed.StringDecoder

/**
 * 负责UI的加载、动画和点击事件的处理。
 */
class LimitTimeDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogLimitTimeBinding>(context) {

    override fun inflateBinding() = CommonSdkStepDialogLimitTimeBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        bindClickListeners()
        loadImages()
        loadGenderImages()
    }
    /**
     * Only the value 3 changes anything: it loads other images into topIv, openIv and the layout
     * background after loadImages has already filled them. The values 1 and 2, and any other
     * value, keep the defaults.
     */
    private fun loadGenderImages() {
        when (stepViewData.isMan) {
            1  -> {}
            2  -> {}
            3  -> {
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.topIv)
                GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)
                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.openIv)

            }
        }
    }
    private fun loadImages() {
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.topIv)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.openIv)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.guideIv)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.closeIv)
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)
    }




    private fun bindClickListeners() {
        binding.closeIv.setOnClickListener {
            // Closing this way never runs the callback.
            dismiss()

        }

        PulseAnimator.startPulse(binding.openIv)
        ShakeAnimator.shake(binding.guideIv, context)

        binding.openIv.setOnClickListener {
            // Taps that come too soon after an earlier one are dropped, so rapid repeated taps do
            // not each run the callback. A tap that gets through runs the callback before the
            // dialog is dismissed.
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            callback()
            dismiss()

        }
    }
}
