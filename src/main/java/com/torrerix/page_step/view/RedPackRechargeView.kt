/*
 * Shows a timed recharge button. Tapping it opens a dialog, saves the tap time in persistent
 * key-value storage, and starts a progress animation and a once-per-second countdown on the main
 * thread. When the view is attached to a window, updateState reads the saved time. If 1 to 59
 * seconds have passed, it resumes the animation and countdown; otherwise it shows the ready state.
 * Callers supply data through withData, images through the two URL setters, and the click callback
 * through setStartChargeListener.
 */
package com.torrerix.page_step.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewRedPackRechargeBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class RedPackRechargeView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

  private val binding = CommonSdkStepViewRedPackRechargeBinding.inflate(LayoutInflater.from(context))
  private var progress: Float = 0f
  private var countdown: Int = 0
  private var urlCharge: String = StringDecoder.decode("")
  private var unChargeUrl: String = StringDecoder.decode("")
  /**
   * This placeholder lets initAnimator always cancel an existing instance before replacing it.
   */
  private var animator: ValueAnimator = ValueAnimator.ofFloat(progress, 1f)
  private var data: StepViewData = StepViewData()
  /**
   * The handler is bound to the main looper so the runnable can touch views directly.
   */
  private val countdownHandler = Handler(Looper.getMainLooper())

  init {
    addView(binding.root)
  }

  private fun initAnimator() {
    // Cancelling first keeps two animators from driving chargeIv at the same time.
    animator.cancel()
    // The animation starts from the current progress, so a resumed charge begins partway, for
    // example animating 0.5 to 1.
    animator = ValueAnimator.ofFloat(progress, 1f).apply {
      duration = 60000
      interpolator = LinearInterpolator()
      addUpdateListener {
        binding.chargeIv.setProgress(it.animatedValue as Float)
      }
    }
  }

  private fun saveTimestamp() {
    val currentTimestamp = System.currentTimeMillis()
    MmkvManager.getInstance3(context).putLong(StringDecoder.decode(""), currentTimestamp)
  }

  private fun startCountdown() {
    binding.rechargeCount.visibility = VISIBLE
    // Clearing pending ticks means a restart cannot leave two runnables decrementing the same
    // counter.
    countdownHandler.removeCallbacksAndMessages(null)

    val countdownRunnable = object : Runnable {
      override fun run() {
        // The value is decremented before it is shown, so a count of 60 first displays 59 after
        // one second. The tick that reaches 0 restores the ready state.
        countdown--
        binding.rechargeCount.text = TimeUtils2.formatSecondsAsMinSec(countdown)
        if (countdown > 0) {
          countdownHandler.postDelayed(this, 1000) // 每隔1秒调用一次
        } else {
          // 倒计时结束时执行的代码
          binding.guideIv.isVisible = true
          binding.rechargeState.text = StringDecoder.decode("")
          binding.rechargeCount.isVisible = false
          binding.rechargeIv.isEnabled = true
        }
      }
    }

    countdownHandler.postDelayed(countdownRunnable, 1000) // 开始倒计时
  }

  private fun getTimestamps(): Long {
    return MmkvManager.getInstance3(context).getLong(StringDecoder.decode(""), 0)
  }

  fun withData(data: StepViewData): RedPackRechargeView {
    this.data = data;
    return this;
  }

  fun setStartChargeListener(reward: () -> Unit) {
    binding.rechargeIv.setOnClickListener {
      CrashRedPacketDialog(context, data) {
        reward.invoke()
      }.show()
      // updateState measures elapsed time against this saved moment when the view is attached
      // again.
      saveTimestamp()
      binding.rechargeState.text = StringDecoder.decode("")
      binding.guideIv.isVisible = false
      countdown = "60".toInt()
      progress = 0.toFloat()
      binding.rechargeIv.isEnabled = false
      startCharge()
    }
  }

  fun setUnChargeUrl(url: String) {
    this.unChargeUrl = url
    ImageLoader2.with(context.applicationContext).load(url).into(binding.rechargeIv)
  }

  fun setUrlCharge(url: String) {
    this.urlCharge = url
    ImageLoader2.with(context.applicationContext).load(url).into(binding.chargeIv)
  }

  private fun startCharge() {
    initAnimator()
    animator.start()
    startCountdown()
  }

  private fun updateState() {
    ImageLoader2.with(context.applicationContext)
      .load(StringDecoder.decode(""))
      .into(binding.guideIv)
    ImageLoader2.with(context.applicationContext).load(urlCharge).into(binding.chargeIv)
    ImageLoader2.with(context.applicationContext).load(unChargeUrl).into(binding.rechargeIv)
    binding.chargeIv.setProgress(1.0f)
    // This is the number of whole seconds since the saved tap. With no stored value the default 0
    // gives a large number, which falls into the ready branch.
    var between = ((System.currentTimeMillis() - getTimestamps()) / 1000).toInt()
    countdown = between
    // Example: 20 seconds elapsed gives countdown 60 - 20 = 40 and progress (60 - 40) / 60 ≈
    // 0.333.
    if (between in 1..59) {
      binding.guideIv.isVisible = false
      binding.rechargeCount.isVisible = true
      binding.rechargeState.text = StringDecoder.decode("")
      binding.rechargeIv.isEnabled = false
      countdown = 60 - countdown
      progress = (60f - countdown) / 60f
      binding.chargeIv.setProgress(progress)
      startCharge()
    } else {
      binding.guideIv.isVisible = true
      binding.rechargeCount.isVisible = false
      binding.rechargeState.text = StringDecoder.decode("")
      binding.rechargeIv.isEnabled = true
      binding.chargeIv.setProgress(1f)
      countdown = 0
      progress = 0f
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Posting defers updateState to the view's message queue, so it runs after onAttachedToWindow
    // returns.
    post {
      updateState()
    }
  }
}
