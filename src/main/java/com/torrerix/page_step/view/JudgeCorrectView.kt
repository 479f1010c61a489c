/*
 * A banner slides its inner layout in from the left, holds it for TimeConstant.VERDICT_SHOW_TIME,
 * then slides it out to the right and hides it. slideIn posts a SlideInRunnable on the root, and
 * its end action queues a SlideOutStartRunnable on the view's handler with the view as token,
 * which onDetachedFromWindow uses to drop a pending slide-out. The caller's callback runs only
 * after the root is hidden again.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.torrerix.page_step.databinding.CommonSdkIdiomViewJudgeCorrectBinding
import unnamed.ImageLoader2

class JudgeCorrectView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    private val binding =
        CommonSdkIdiomViewJudgeCorrectBinding.inflate(LayoutInflater.from(context))
    /**
     * Read in init, before any layout pass; the slide-in animates translationX back to this value.
     */
    private var initialX: Float = 0F

    init {
        addView(binding.root)
        binding.root.visibility = View.GONE
        initialX = binding.layout.x
    }


    private fun slideOut(onEnd: () -> Unit) {
        binding.layout.animate()
            .translationX(binding.root.width.toFloat())
            .setDuration(1000L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                binding.root.visibility = View.GONE
                // The callback runs after hiding, and the layout is parked one width to the left
                // afterwards.
                onEnd()
                binding.layout.translationX = -binding.layout.width.toFloat()
            }
            .start()
    }

    fun warmUp() {
        binding.root.visibility = View.VISIBLE

        binding.root.post(NoOpRunnable)

        binding.root.visibility = View.GONE
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only messages posted with this view as token are removed, which is the pending
        // slide-out.
        handler.removeCallbacksAndMessages(this)
    }

    fun setImageUrl(url: String) {
        ImageLoader2.with(context.applicationContext)
            .load(url)
            .into(binding.emojiIv)
    }

    fun setTips(tips: String) {
        binding.tv.text = tips
    }

    fun slideIn(animatorEnd: () -> Unit) {
        binding.root.post(SlideInRunnable(this, animatorEnd))
    }

    // Posted only to go through the root's message queue; does nothing itself.
    object NoOpRunnable : Runnable {
        override fun run() {
        }
    }

    class SlideInRunnable(
        val view: JudgeCorrectView,
        val function: () -> Unit
    ) : Runnable {
        override fun run() {
            // Starts one view width left of the edge; setting x shifts translationX, which the
            // animation then moves to initialX.
            view.binding.layout.x = -view.width.toFloat()
            view.binding.root.visibility = View.VISIBLE
            view.binding.layout.animate()
                .translationX(view.initialX)
                .setDuration(1000L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    // Absolute uptime deadline, so the hold starts when the slide-in ends.
                    view.handler.postAtTime(
                        SlideOutStartRunnable(this), view, SystemClock.uptimeMillis() + TimeConstant.VERDICT_SHOW_TIME
                    )
                }
                .start()
        }
    }

    private class SlideOutStartRunnable(private val slideInEnd: SlideInRunnable) : Runnable {
        override fun run() {
            with(slideInEnd) { view.slideOut(function) }
        }
    }
}
