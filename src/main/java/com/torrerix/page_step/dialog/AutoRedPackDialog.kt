/*
 * Shows a red-packet reward dialog whose amount grows from startMoney once task data arrives. The
 * animation starts either when the countdown runs out or on a tap on the payout button while it
 * still shows its initial label; both paths cancel the pending tick and request task data. The
 * observer turns that data into currentMoney, passes it to MoneyAnimator as the target, saves
 * points and redraws the texts. Closing reports startMoney, and a later payout tap reports
 * currentMoney; both dismiss.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.databinding.CommonSdkStepDialogAutoRedpackBinding
import unnamed.ClickThrottleUtil
import unnamed.ShakeAnimator
import unnamed.ImageLoader2
import unnamed.MoneyAnimator
import unnamed.RewardPointsManager
import unnamed.StringDecoder

class AutoRedPackDialog(
    context: Context,
   private val redPacketUrl: String,
    private val startMoney: Float,
    private val lifecycleOwner: LifecycleOwner,
   private val callback: (Float) -> Unit
) : BaseDialog<CommonSdkStepDialogAutoRedpackBinding>(context) {

    /**
     * Stays 0 until the first task data arrives, so a payout tap before then reports 0.
     */
    private var currentMoney = 0f
    /**
     * Decremented before each display: ticks at 1 to 5 seconds show 4 down to 0, and the tick at 6
     * seconds starts the animation.
     */
    private var countdownSeconds = 5
    private var isAnimating = false
    private var isAutoAnimating = false
    /**
     * Shared by the countdown and both click paths, which remove countdownRunnable to stop further
     * ticks.
     */
    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null

    private val viewModel: RewardPointsManager =  RewardPointsManager()

    override fun inflateBinding(): CommonSdkStepDialogAutoRedpackBinding {
        return CommonSdkStepDialogAutoRedpackBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupViews()
        loadImages()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getTaskData().observe(lifecycleOwner) { rewardData ->
            val optionPoint = rewardData?.data?.integral?.optionPoint ?: 0f
            // The bonus is scaled by 10000, so startMoney 1.5 with optionPoint 2500 gives 1.75.
            currentMoney = startMoney + optionPoint / 10000f
            MoneyAnimator.targetValue = currentMoney
            val point = rewardData?.data?.integral?.point ?: 0f
            // Scaled the same way, so point 30000 passes 3.0 to savePointsIfAllowed.
            val coins = point / 10000f
            viewModel.savePointsIfAllowed(coins, context)
            viewModel.addRewardPoints(rewardData, context)
            renderMoney(currentMoney)
        }
    }

    private fun setupViews() {
        ShakeAnimator.shake(getBinding().guideIv, context)
        getBinding().payouts.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            // While the button still shows this label, the tap starts the animation instead of
            // paying out.
            if (getBinding().payouts.text == StringDecoder.decode("")) {
                startMoneyAnimation()
                return@setOnClickListener
            }
            callback.invoke( currentMoney)
            dismiss()
        }
        getBinding().close.setOnClickListener {
            // Reports the unchanged start amount, whatever data has arrived.
            callback.invoke(startMoney)
            // Without this, a pending tick could start the animation after the dialog is gone.
            handler?.removeCallbacks(countdownRunnable!!)
            dismiss()
        }
        startCountdown()
    }

    private fun loadImages() {
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(getBinding().weixinIcon)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(getBinding().close)
        ImageLoader2.with(context.applicationContext).load(redPacketUrl).into(getBinding().redPackIcon)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(getBinding().guideIv)
        GlideUtils.loadBackground(
            StringDecoder.decode(""),
            getBinding().doubleTv
        )
    }

    private fun startMoneyAnimation() {
        // Stops the countdown so a tap-started animation is not started a second time by the
        // timer.
        handler?.removeCallbacks(countdownRunnable!!)
        // The result comes back through the observer in observeViewModel, not through this call.
        viewModel.requestTaskData()
        isAutoAnimating = true
        isAnimating = true

        MoneyAnimator.startAnimation(
            startMoney,
            { value ->
                getBinding().doubleMoney.text = String.format(StringDecoder.decode(""), value)
            },
            {
                isAutoAnimating = false
                // The end callback redraws the final amount only when isAnimating is false.
                if (!isAnimating) {
                    renderMoney(currentMoney)
                }
            }
        )
    }

    private fun renderMoney(money: Float) {
        getBinding().doubleMoney.text = String.format(StringDecoder.decode(""), money)
        getBinding().doubleTv.text = StringDecoder.decode("")
        getBinding().payouts.text = StringDecoder.decode("")
        getBinding().countTv.text = StringDecoder.decode("")
        GlideUtils.loadBackground(
            StringDecoder.decode(""),
            getBinding().doubleTv
        )
    }

    // Counts down once per second, then starts the money animation automatically
    private fun startCountdown() {
        handler = Handler(Looper.getMainLooper())
        countdownRunnable = object : Runnable {
            override fun run() {
                if (countdownSeconds > 0) {
                    countdownSeconds--
                    getBinding().countTv.text =
                        StringDecoder.decode("") + countdownSeconds + StringDecoder.decode("")
                    // Reposts itself each second until the count reaches zero.
                    handler?.postDelayed(this, 1000)
                } else {
                    startMoneyAnimation()
                }
            }
        }
        handler?.postDelayed(countdownRunnable!!, 1000)
    }

}
