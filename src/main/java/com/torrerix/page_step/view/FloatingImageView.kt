/*
 * A floating badge that shows an image and a label, bobbing continuously while attached to a
 * window. The URL and text are stored so each attach reapplies them and restarts the looping
 * animation. A click compares the label with three decoded strings to pick a reward flow: a
 * CrashRedPacketDialog followed by a video, a video alone, or a LimitTimeDialog followed by a
 * video. The caller's reward callback runs when the ad rewards and also when it fails.
 */
package com.torrerix.page_step.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewFloatingBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import com.torrerix.page_step.dialog.LimitTimeDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.DimenUtils
import unnamed.ImageLoader2
import unnamed.StringDecoder

class FloatingImageView : FrameLayout {

    /**
     * Inflated without a parent; the init block adds its root as this layout's only child.
     */
    private val binding: CommonSdkStepViewFloatingBinding =
        CommonSdkStepViewFloatingBinding.inflate(LayoutInflater.from(context))
    private val animator: ObjectAnimator

    init {
        // Bobs the root view up and down by 10 units around its rest position
        animator = ObjectAnimator.ofFloat(
            binding.root, StringDecoder.decode(""), 0f, DimenUtils.toPx(10).toFloat(), 0f,
            -DimenUtils.toPx(10).toFloat(), 0f
        )
        addView(binding.root)
    }

    /**
     * Kept so that values set before attachment are applied in onAttachedToWindow.
     */
    private var url: String = StringDecoder.decode("")
    private var text: String = StringDecoder.decode("")
    /**
     * Holds a default until withStepViewData is called; the dialogs read it when the badge is
     * clicked.
     */
    private var stepViewData : StepViewData = StepViewData()

    /**
     * Views built in code pass a null attribute set through the two-argument constructor.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs on detach and clears the animator's listeners.
     */
    fun resetTranslation() {
        animator.removeAllListeners()
        binding.floatingIv.translationY = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ImageLoader2.with(context.applicationContext).load(url).into(binding.floatingIv)
        binding.floatingTv.text = text
        // Each attach reconfigures the same animator and starts it again.
        startFloatingAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetTranslation()
    }

    fun setFloatingViewClickListener(rewardCallBack: () -> Unit) {
        // The label currently shown decides which reward flow is started
        binding.floatingIv.setOnClickListener {
            // If the label matches none of the three strings, a click does nothing.
            if (binding.floatingTv.getText() == StringDecoder.decode("")) {
                // In this branch the video plays only after the dialog's open action fires.
                CrashRedPacketDialog(context, stepViewData, openClick = {
                    VideoUtils.playVideo(context as Activity , object :
                        BusinessAdLoader.AdCallback {
                        // onAdReward and onAdFail both invoke the callback, so a failed ad still
                        // grants the reward; onAdLoaded is ignored.
                        override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                            rewardCallBack.invoke()
                        }

                        override fun onAdLoaded(ecpm: Int?) {
                        }

                        override fun onAdFail() {
                            rewardCallBack.invoke()
                        }

                    })
                }).show()
            } else if (binding.floatingTv.getText() == StringDecoder.decode("")) {
                // This branch plays the video directly, with no dialog. The context must be an
                // Activity, or the cast throws.
                VideoUtils.playVideo(context as Activity, object :
                    BusinessAdLoader.AdCallback {
                    override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                        rewardCallBack.invoke()
                    }

                    override fun onAdLoaded(ecpm: Int?) {
                    }

                    override fun onAdFail() {
                        rewardCallBack.invoke()
                    }

                })
            } else if (binding.floatingTv.getText() == StringDecoder.decode("")) {
                // In this branch the video plays only after the dialog's callback fires.
                LimitTimeDialog(context, stepViewData, callback = {
                    VideoUtils.playVideo(context as Activity , object :
                        BusinessAdLoader.AdCallback {
                        override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                            rewardCallBack.invoke()
                        }

                        override fun onAdLoaded(ecpm: Int?) {
                        }

                        override fun onAdFail() {
                            rewardCallBack.invoke()
                        }

                    })
                }).show()
            }
        }
    }

    /**
     * The label also selects the click branch, so changing the text changes which flow a later
     * click starts.
     */
    fun setText(mText: String) {
        text = mText
        binding.floatingTv.text = text
    }

    /**
     * Loads immediately, and the image loads again on the next attach.
     */
    fun setUrl(mUrl: String) {
        url = mUrl
        ImageLoader2.with(context.applicationContext).load(url).into(binding.floatingIv)
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun withStepViewData(data: StepViewData): FloatingImageView {
        stepViewData = data
        return this
    }

    /**
     * The five keyframes are evenly spaced over 3000 ms. The badge reaches +10 at 750 ms, returns
     * to rest at 1500 ms, reaches -10 at 2250 ms and is back at rest at 3000 ms. Because the cycle
     * ends where it began, each restart shows no jump.
     */
    fun startFloatingAnimation() {
        animator.interpolator = LinearInterpolator()
        animator.setDuration(3000)
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }
}
