/*
 * Shows a red-packet dialog whose close and open buttons both dismiss it; only the open path calls
 * openClick. initView starts the pulse and shake animations and sets the click handlers. It then
 * loads the default images, and loadMemberImages can replace the background and open-button image,
 * so it must run after loadImages. A main-looper countdown, once started, lowers countdown each
 * second and shows it in countText. At zero it disables the open button, dismisses and calls
 * openClick. stopCountdown removes the pending tick so a tap and the countdown cannot both run
 * that path.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogCrashRedpacketBinding
import unnamed.ClickThrottleUtil
import unnamed.ShakeAnimator
import unnamed.ImageLoader2
import unnamed.PulseAnimator
import unnamed.StringDecoder

/**
 * 红包弹窗
 */
class CrashRedPacketDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val openClick: () -> Unit
) : BaseDialog<CommonSdkStepDialogCrashRedpacketBinding>(context) {

    /**
     * Decremented before display, so the ticks show 3, 2, 1, 0, and the fourth tick, about 4
     * seconds after the start, fires the automatic open.
     */
    private var countdown = 4
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null

    override fun inflateBinding(): CommonSdkStepDialogCrashRedpacketBinding {
        return CommonSdkStepDialogCrashRedpacketBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupViews()
        loadImages()
        loadMemberImages()
    }

    private fun setupViews() {
        // 脉冲动画
        binding.openIv.let { PulseAnimator.startPulse(it) }

        // 抖动动画
        binding.guideIv.let { ShakeAnimator.shake(it, context) }

        // 关闭按钮
        binding.close.setOnClickListener {
            stopCountdown()
            dismiss()
        }

        // 开按钮
        binding.openIv.setOnClickListener {
            // A tap judged throttled is ignored entirely, leaving the countdown and the dialog as
            // they are.
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }

            // The pending tick is removed first so the countdown cannot later dismiss again and
            // call openClick a second time.
            stopCountdown()
            openClick()
            dismiss()
        }
    }

    private fun startCountdown() {
        handler = Handler(Looper.getMainLooper())
        countdownRunnable = object : Runnable {
            override fun run() {
                countdown--
                binding.countText.text = "$countdown${StringDecoder.decode("")}"

                if (countdown > 0) {
                    // Reposts the same Runnable so stopCountdown can remove it by reference.
                    handler?.postDelayed(this, 1000)
                } else {
                    // 倒计时结束，自动触发打开
                    binding.openIv.isEnabled = false
                    // Here the dialog is dismissed before openClick runs, the reverse of the order
                    // on the tap path.
                    dismiss()
                    openClick()
                }
            }
        }
        handler?.postDelayed(countdownRunnable!!, 1000)
    }

    private fun stopCountdown() {
        handler?.removeCallbacks(countdownRunnable!!)
    }

    private fun loadImages() {
        // 背景图
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)

        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.openIv)

        // 关闭按钮
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.close)

        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.guideIv)

        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.getAccountNg)

    }

    private fun loadMemberImages() {
        // The single-branch when leaves the images from loadImages in place for any other isMan
        // value.
        when (stepViewData.isMan) {
            3 -> {
                // 仅 isMan 为 3 时替换背景和开按钮图片
                GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)

                ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.openIv)
            }
        }
    }
}
