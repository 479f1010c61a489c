/*
 * Shows a centered, full-width dialog that, as soon as it is created, counts an amount up toward
 * endMoney in a ticker over three seconds while a progress bar fills. When the count ends, it
 * switches to a reward state with a reward button, a shaking finger and a close image. The
 * animationRunning flag is shared between the animation's end callback and the close handler, so
 * closing is refused while counting. The load* methods return the dialog for chaining but only act
 * after onCreate has bound the views.
 */
package com.torrerix.page_step.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.HorizontalProgressView
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.R
import com.robinhood.ticker.TickerView
import unnamed.ShakeAnimator
import unnamed.ImageLoader2
import unnamed.StringDecoder

class BaseScrollTurnDialog(
    context: Context,
    private val endMoney: Float,
    private val layoutResId: Int,
    private val onReward: () -> Unit,
    private val onDismiss: () -> Unit
) : AppCompatDialog(context) {

    /**
     * These view fields stay null until onCreate binds them, which is why every use is null-safe.
     */
    private var redPacketImage: ImageView? = null
    private var turnTicker: TickerView? = null
    private var loadingText: TextView? = null
    private var rewardButton: RoundTextView? = null
    private var fingerImage: ImageView? = null
    private var progressView: HorizontalProgressView? = null
    private var closeImage: ImageView? = null
    /**
     * Set true when the count starts and false in the end callback; only the close listener reads
     * it.
     */
    private var animationRunning = false

    /**
     * Called only from the animation end callback. It hides the loading text and progress bar,
     * reveals the reward controls and starts the finger shake.
     */
    private fun showRewardState() {
        loadingText?.visibility = View.GONE
        progressView?.visibility = View.GONE
        rewardButton?.visibility = View.VISIBLE
        fingerImage?.visibility = View.VISIBLE
        closeImage?.visibility = View.VISIBLE
        fingerImage?.let { ShakeAnimator.shake(it, context) }
    }

    private fun applyWindowParams() {
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = getMatchParentWidth()
                height = getWrapContentHeight()
                gravity = getCenterGravity()
            }
        }
    }

    /**
     * Drives a fraction from 0 to 1 at constant speed over 3000 ms and passes each frame's value
     * to updateValue. endAnimator is wired only to onAnimationEnd, which Android also calls after
     * a cancel.
     */
    private fun runTurnAnimation(updateValue: (Float) -> Unit, endAnimator: () -> Unit) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            addUpdateListener {
                updateValue(it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) { }

                override fun onAnimationEnd(p0: Animator) {
                    endAnimator()
                }

                override fun onAnimationCancel(p0: Animator) { }

                override fun onAnimationRepeat(p0: Animator) { }
            })
        }.start()
    }

    private fun startLoading() {
        animationRunning = true
        runTurnAnimation({
            // The progress view receives the raw 0–1 fraction, not a percentage.
            progressView?.progress = it
            // The shown amount never drops below 0.01
            val tempMoney = if (endMoney * it <= 0.01) 0.01f else endMoney * it
            // The format pattern comes from StringDecoder and is applied to the clamped amount on
            // every frame.
            turnTicker?.text = String.format(StringDecoder.decode(""), tempMoney)
        }) {
            animationRunning = false
            showRewardState()
        }
    }

    private fun getCenterGravity() = Gravity.CENTER

    private fun getMatchParentWidth() = WindowManager.LayoutParams.MATCH_PARENT

    private fun getWrapContentHeight() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Until onCreate has run (first show or create), closeImage is null and the call loads
     * nothing.
     */
    fun loadCloseImage(url: String): BaseScrollTurnDialog {
        closeImage?.let { ImageLoader2.with(context.applicationContext).load(url).into(it) }
        return this
    }

    fun loadFingerImage(url: String): BaseScrollTurnDialog {
        fingerImage?.let { ImageLoader2.with(context.applicationContext).load(url).into(it) }
        return this
    }

    /**
     * Unlike the other two loaders, this one goes through GlideUtils with no context argument.
     */
    fun loadRedPacketImage(url: String): BaseScrollTurnDialog {
        redPacketImage?.let { GlideUtils.loadImage(url, it) }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        applyWindowParams()
        redPacketImage = findViewById(R.id.redPackUrl)
        turnTicker = findViewById(R.id.turn_tv)
        loadingText = findViewById(R.id.loading_tv)
        progressView = findViewById(R.id.progress)
        rewardButton = findViewById(R.id.reward)
        fingerImage = findViewById(R.id.fingerUrl)
        closeImage = findViewById(R.id.close)
        turnTicker?.run {
            // Ten character lists are set before any text reaches the ticker, so the first frame
            // of the count can use them.
            setCharacterLists(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // A 10 ms accelerating change lets each per-frame value settle almost at once instead
            // of lagging behind the count.
            animationDuration = 10L
            setAnimationInterpolator(AccelerateInterpolator())
        }
        // onReward runs before dismiss.
        rewardButton?.setOnClickListener {
            onReward()
            dismiss()
        }
        closeImage?.setOnClickListener {
            // Closing is ignored while the counting animation runs
            if (animationRunning) {
                return@setOnClickListener
            }
            onDismiss()
            dismiss()
        }
        // The count starts last, after every view is bound and the ticker is configured, because
        // the update callback writes into them.
        startLoading()
    }
}
