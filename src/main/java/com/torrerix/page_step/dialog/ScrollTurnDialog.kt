/*
 * Runs a dialog that offers to raise a starting amount: the first tap on the double button plays a
 * rewarded video, then a three-second count-up runs while reward data is requested, and a second
 * tap pays out the final amount. initView sets up the ticker, registers the reward-data observer,
 * then sets up clicks and images. The animation's end callback and the observer share isAnimating
 * and rewardShown, so showFinalState runs only after whichever of the two finishes last. The phase
 * field switches the double button between playing the video and paying out.
 */
package com.torrerix.page_step.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogTurnTableBinding
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ClickThrottleUtil
import unnamed.ShakeAnimator
import unnamed.DimenUtils
import unnamed.ImageLoader2
import unnamed.PulseAnimator
import unnamed.RewardPointsManager
import unnamed.StringDecoder

class ScrollTurnDialog(
    context: Context,
    private val startMoney: Float,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val reward: (money: Float) -> Unit,
    private val stepViewData: StepViewData,
    private val onDismiss: (money: Float) -> Unit
) : BaseDialog<CommonSdkStepDialogTurnTableBinding>(context) {

    /**
     * True only while the count-up animator runs; the reward-data observer checks it to leave the
     * final state to the animation's end callback.
     */
    private var isAnimating = false
    /**
     * Set when the win state starts and cleared when reward data arrives, so true means the data
     * is still awaited.
     */
    private var rewardShown = false
    // 0: a video must be watched first, 1: the doubled amount can be collected
    private var phase = 0

    private var imageUrl: String = StringDecoder.decode("")
    private var bannerUrl: String = StringDecoder.decode("")
    /**
     * Target of twice the start amount until reward data replaces it; for a start of 1.5 the
     * count-up aims at 3.0.
     */
    private var targetMoney = startMoney * 2

    /**
     * Reached after the video rewards or fails; hides the guide and the button while the count-up
     * runs, and requests reward info so the observer can set the real target.
     */
    private fun showWinState() {
        binding.guideImage.visibility = View.GONE
        binding.turnDouble.visibility = View.INVISIBLE
        ImageLoader2.with(context.applicationContext).load(bannerUrl).into(binding.turnDouble)
        binding.group.visibility = View.VISIBLE
        rewardShown = true
        moneyHelper.requestRewardInfo()
        startValueAnimation()
    }

    private val moneyHelper = RewardPointsManager()

    /**
     * Adds the target to the stored points; for example, 3.0 saved plus a 1.7 target passes 4.7 to
     * savePointsIfAllowed.
     */
    private fun updateMoneyDisplay() {
        val totalPoints =  moneyHelper.getSavedPoints(context)

        val tar =totalPoints+ targetMoney

        moneyHelper.savePointsIfAllowed(tar,context )
    }

    /**
     * Interpolates linearly from the start to the current target; at fraction 0.5 with start 1.0
     * and target 2.0 the ticker shows 1.5. targetMoney is read on every frame, so data arriving
     * mid-run changes the end value.
     */
    private fun startValueAnimation() {
        isAnimating = true

        startAnimator(
            onUpdate = { fraction ->
                binding.loadingProgress.progress = fraction

                val currentValue = startMoney + (targetMoney - startMoney) * fraction

                binding.turnTicker.text = String.format(StringDecoder.decode(""), currentValue)
            },
            onEnd = {
                isAnimating = false

                // The final state is shown by the observer once the reward data has arrived
                if (rewardShown) return@startAnimator

                showFinalState()
            }
        )
    }

    private fun setupViews() {
        binding.turnTicker.textSize = DimenUtils.toScaledPx(context, 56).toFloat()
        binding.turnTicker.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.turnTicker.text = String.format(StringDecoder.decode(""), startMoney)

        // Closing gives onDismiss the unchanged start amount.
        binding.closeImage.setOnClickListener {
            onDismiss.invoke(startMoney)
            dismiss()
        }

        binding.turnTicker.gravity = Gravity.CENTER

        ShakeAnimator.shake(binding.guideImage, context)

        PulseAnimator.startPulse(binding.turnDouble)

        // Throttled taps are dropped, so one tap cannot start two videos or pay out twice.
        binding.turnDouble.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            when (phase) {
                0 -> {
                    // Both a granted reward and a failed ad lead to the win state, so the count-up
                    // runs either way; onAdLoaded does nothing.
                    VideoUtils.playVideo(activity, object : BusinessAdLoader.OnRewardListener {
                        override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                            showWinState()
                        }

                        override fun onAdLoaded(ecpm: Int?) {

                        }

                        override fun onAdFail() {
                            showWinState()
                        }

                    })
                }

                else -> {
                    // Pays the current target, then resets phase to 0 after dismissing.
                    binding.turnGroup.visibility = View.GONE
                    reward.invoke(targetMoney)
                    dismiss()
                    phase = 0
                }
            }
        }
    }

    /**
     * Runs one ValueAnimator from 0 to 1 over 3000 ms with a linear interpolator, passing each
     * animated value to onUpdate and calling onEnd when it finishes.
     */
    private fun startAnimator(onUpdate: (Float) -> Unit, onEnd: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0f, 1f)?.apply {
            duration = 3000
            interpolator = LinearInterpolator()
        }

        animator?.addUpdateListener {
            val progress = it.animatedValue as Float
            onUpdate(progress)
        }

        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })

        animator?.start()
    }

    /**
     * Shows the target, restores the guide, button and turn group, and sets phase to 1 so the next
     * tap pays out; it also saves points, so each call adds the target again.
     */
    private fun showFinalState() {
        binding.turnTicker.text = String.format(StringDecoder.decode(""), targetMoney)

        binding.group.visibility = View.GONE

        binding.guideImage.visibility = View.VISIBLE
        binding.turnDouble.visibility = View.VISIBLE
        binding.turnGroup.visibility = View.VISIBLE

        phase = 1

        updateMoneyDisplay()
    }

    /**
     * Loads the default artwork; it runs before loadUserTypeImages, which overwrites some of the
     * same views.
     */
    private fun loadImages() {
        ImageLoader2.with(context.applicationContext).load(imageUrl).into(binding.turnDouble)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.bottomImage)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.closeImage)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.topImage)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.guideImage)
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.turnImage)
    }

    private fun loadUserTypeImages() {
        // Values 1 and 2 keep the defaults; only 3 swaps the top, background, bottom and button
        // images, and the banner that showWinState loads later.
        when (stepViewData.isMan) {
            1 -> {

            }

            2 -> {

            }

            3 -> {
                ImageLoader2.with(context.applicationContext)
                    .load(StringDecoder.decode(""))
                    .into(binding.topImage)
                GlideUtils.loadBackground(StringDecoder.decode(""), binding.layout)
                bannerUrl = StringDecoder.decode("")
                imageUrl = StringDecoder.decode("");
                ImageLoader2.with(context.applicationContext).load(imageUrl)
                    .into(binding.turnDouble)
                ImageLoader2.with(context.applicationContext)
                    .load(StringDecoder.decode(""))
                    .into(binding.bottomImage)
            }
        }
    }

    override fun inflateBinding(): CommonSdkStepDialogTurnTableBinding {
        return CommonSdkStepDialogTurnTableBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.turnTicker.setCharacterLists(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // The ticker's own transitions last 10 ms, far shorter than the 3000 ms count-up that
        // changes its text every frame.
        binding.turnTicker.setAnimationDuration(10)
        binding.turnTicker.setAnimationInterpolator(AccelerateInterpolator())

        moneyHelper.getRewardData().observe(lifecycleOwner, object : Observer<RewardData?> {
            override fun onChanged(data: RewardData?) {
                // Scale the reward points down and add them to the start amount
               targetMoney = data?.data?.integral?.optionPoint ?: 0f
                // With optionPoint 5000 and a start of 1.2, the target becomes 0.5 + 1.2 = 1.7;
                // missing data leaves just the start amount.
                targetMoney /= 10000
                targetMoney += startMoney
               rewardShown = false
                // While the animation runs, its end callback shows the final state with this
                // target; otherwise it is shown now.
                if (isAnimating) return
                showFinalState()
            }
        })

        // Clicks and images are set up only after the observer is registered.
        setupViews()
        loadImages()
        loadUserTypeImages()
    }
}
