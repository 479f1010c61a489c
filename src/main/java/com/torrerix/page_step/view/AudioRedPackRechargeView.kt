/*
 * A FrameLayout widget showing a recharge button with a 60-second cooldown that survives the view
 * being recreated, because the click time is saved and read back on attach. A click opens a
 * CrashRedPacketDialog built from the data set by withData, saves the timestamp and starts both
 * the fill animation and the countdown. On attach, refreshViews compares the saved time with now
 * and either shows the ready state or resumes the remaining cooldown. The fill animator drives
 * ChargeImageView while a main-looper Handler ticks the countdown text once per second,
 * re-enabling the button at zero.
 */
package com.torrerix.page_step.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioViewRedPackRechargeStyle1Binding
import com.torrerix.page_step.dialog.CrashRedPacketDialog

import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class AudioRedPackRechargeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding = CommonSdkAudioViewRedPackRechargeStyle1Binding.inflate(
        LayoutInflater.from(context)
    )

    private var urlCharge = StringDecoder.decode("")
    private var urlUnCharge = StringDecoder.decode("")
    private var animationProgress = 0.0f
    /**
     * Placeholder only; createProgressAnimator replaces it before every start.
     */
    private var progressAnimator: ValueAnimator = ValueAnimator.ofFloat(animationProgress, 1f)
    private var data: StepViewData = StepViewData()
    /**
     * Seconds left in the cooldown, decremented by the countdown runnable and reset by
     * refreshViews or a click.
     */
    private var remainingSeconds = 0
    /**
     * Bound to the main looper so the runnable can update views directly.
     */
    private val countdownHandler = Handler(Looper.getMainLooper())

    init {
        addView(binding.root)
    }

    fun withData(data: StepViewData): AudioRedPackRechargeView {
        this.data = data
        return this
    }

    private fun createProgressAnimator() {
        // Initialize the progress animator
        progressAnimator.cancel()
        // Starting from animationProgress lets a resumed cooldown continue from its partial fill
        // instead of from empty.
        progressAnimator = ValueAnimator.ofFloat(animationProgress, 1.0f)
        progressAnimator.duration = 60000
        progressAnimator.interpolator = LinearInterpolator()

        // Add an animation listener to update UI
        progressAnimator.addUpdateListener { animation ->
            binding.chargeIv.setProgress(animation.animatedValue as Float)
        }
    }

    private fun saveTimestamp() {
        val currentTimeMillis = System.currentTimeMillis()
        // Click time in milliseconds, read back by getTimestamps to work out how much cooldown
        // remains.
        MmkvManager.getInstance3(context).putLong(StringDecoder.decode(""), currentTimeMillis)
    }

    private fun getTimestamps(): Long {
        // Falls back to 0 when no time was saved, which makes the elapsed time huge and leads
        // refreshViews to the ready state.
        return MmkvManager.getInstance3(context).getLong(StringDecoder.decode(""), 0)
    }

    private fun startProgress() {
        createProgressAnimator()
        // Start the progress animation
        progressAnimator.start()
        startCountdown()
    }

    private fun startCountdown() {
        // Show the countdown TextView
        binding.rechargeCount.visibility = View.VISIBLE

        // Use a Handler to run a Runnable every second
        countdownHandler.removeCallbacksAndMessages(null)
        countdownHandler.postDelayed(object : Runnable {
            override fun run() {
                // Calculate the remaining seconds
                remainingSeconds--
                // Update the countdown timer text
                binding.rechargeCount.text = TimeUtils2.formatSecondsAsMinSec(remainingSeconds)

                // Check if the countdown has finished
                if (remainingSeconds > 0) {
                    // Schedule the next update
                    countdownHandler.postDelayed(this, 1000) // 1 second delay
                } else {
                    // Countdown finished: restore the same ready state that refreshViews shows
                    // when no cooldown is active.
                    binding.guideIv.visibility = View.VISIBLE
                    binding.rechargeState.text = StringDecoder.decode("")
                    // Hide the countdown timer
                    binding.rechargeCount.visibility = View.GONE
                    binding.rechargeIv.isEnabled = true
                }
            }
        }, 1000) // Initial delay of 1 second
    }

    private fun refreshViews() {
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.guideIv)
        ImageLoader2.with(context.applicationContext)
            .load(urlCharge)
            .into(binding.chargeIv)
        ImageLoader2.with(context.applicationContext)
            .load(urlUnCharge)
            .into(binding.rechargeIv)

        GlideUtils.loadBackground(StringDecoder.decode(""), binding.rechargeBg)
        binding.chargeIv.setProgress(1f)

        // Whole seconds elapsed since the last saved click.
        remainingSeconds = ((System.currentTimeMillis() - this.getTimestamps()) / 1000).toInt()
        // Elapsed times outside 1..59 mean no cooldown is running, for example 0 or 75 seconds, so
        // the button is shown ready.
        if (1 > remainingSeconds || 59 < remainingSeconds) {
            binding.guideIv.visibility = View.VISIBLE
            binding.rechargeState.text = StringDecoder.decode("")
            binding.rechargeCount.visibility = View.GONE
            binding.rechargeIv.isEnabled = true
            binding.chargeIv.setProgress(1f)
            remainingSeconds = 0
            animationProgress = 0f
        } else {
            binding.guideIv.visibility = View.GONE
            binding.rechargeCount.visibility = View.VISIBLE
            binding.rechargeState.text = StringDecoder.decode("")
            binding.rechargeIv.isEnabled = false
            // Example: 20 seconds elapsed gives 40 remaining and a fill of (60 - 40) / 60, about
            // 0.33.
            remainingSeconds = 60 - remainingSeconds
            animationProgress = (60f - remainingSeconds) / 60f
            binding.chargeIv.setProgress(animationProgress)
            startProgress()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers refreshViews until after the attach pass has completed on the main
        // thread.
        post {
            refreshViews()
        }
    }

    fun setStartChargeListener(reward: () -> Unit) {
        binding.rechargeIv.setOnClickListener {
            CrashRedPacketDialog(context, data) {
                reward()
            }.show()
            // The time is saved at click, so a reattach during the cooldown resumes counting from
            // this moment.
            saveTimestamp()
            binding.rechargeState.text = StringDecoder.decode("")
            binding.guideIv.visibility = View.GONE
            // Full cooldown; the first tick, one second later, shows 59.
            remainingSeconds = 60
            animationProgress = 0f
            // Stays disabled until the countdown reaches zero, so repeated clicks cannot restart
            // the cooldown.
            binding.rechargeIv.isEnabled = false
            startProgress()
        }
    }

    fun setUrlCharge(
        url: String
    ) {
        // Kept so that refreshViews reloads the same image when the view is attached again.
        urlCharge = url
        ImageLoader2.with(context.applicationContext)
            .load(url)
            .into(binding.chargeIv)
    }

    fun setUnChargeUrl(url: String) {
        urlUnCharge = url
        ImageLoader2.with(context.applicationContext)
            .load(url)
            .into(binding.rechargeIv)
    }

}
