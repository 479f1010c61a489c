/*
 * Presents a bottom-anchored payout dialog that shows the user's points as an amount, offers three
 * payout options, gates a once-per-day button on a stored day-start timestamp, and counts watched
 * videos toward opening a wheel dialog. initView subscribes to the points LiveData, then
 * setupViews attaches every click handler, then loadData fills images and labels and simulates
 * option clicks. The selected option lives only in state, the day stamp lives in MMKV, and the
 * video count and round flag live behind RewardPointsManager.
 */
package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogPayoutsBinding
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ClickThrottleUtil
import unnamed.ShakeAnimator
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PulseAnimator
import unnamed.RewardPointsManager
import unnamed.StringDecoder

/**
 * activity is used only for VideoUtils.playVideo, and onDismiss runs only from the close button,
 * not on other ways the dialog is dismissed.
 */
class PayoutsDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val activity: Activity,
    private val viewmodel: RewardPointsManager,
    private val lifecycleOwner: LifecycleOwner,
    private val onDismiss: () -> Unit
) : BaseDialog<CommonSdkStepDialogPayoutsBinding>(context) {

    /**
     * Balance as read from getSavedPoints and clamped to 149.9 in loadData; setStateActive and
     * setStateComplete compare it with 150 and 360 to pick the button label.
     */
    private var price: Float = 0f

    // 0: random option, 1: 150 option, 2: 360 option
    private var state = 0
    override fun inflateBinding(): CommonSdkStepDialogPayoutsBinding {
        return CommonSdkStepDialogPayoutsBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // The observer runs again on every points update while lifecycleOwner is active,
        // overwriting the label loadData wrote; a null response or missing field counts as 0
        // points.
        viewmodel.getPointsData().observe(lifecycleOwner, Observer {
            val point = (it?.data?.integral?.point ?: 0f)

            // Show points / 10000, capped at 149.9
            binding.totalMoney.text = String.format(StringDecoder.decode(""), (point / 10000).toDouble())

            // Example: 1,600,000 points gives 160.0, which is at least 149.9, so the label is
            // rewritten as 149.9; 1,000,000 points gives 100.0 and is left as is.
            if ((point / 10000).toDouble() >= 149.9) {
                binding.totalMoney.text = String.format(StringDecoder.decode(""), 149.9f.toDouble())
            }

        })
        // setupViews must run before loadData, because loadData's performClick calls only have an
        // effect once the option listeners are attached.
        setupViews()
        loadData()
    }

    private fun setupViews() {
        PulseAnimator.startPulse(binding.payoutsLayout)
        ShakeAnimator.shake(binding.guideIv, context)
        binding.close.setOnClickListener {
            onDismiss.invoke()
            dismiss()
        }
        // Each option handler disables its own card so it cannot be tapped again and re-enables
        // the other two; applyTextColors resets every label before the state method recolors the
        // chosen one.
        binding.randomMoney.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = false
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = true
            applyTextColors()
            resetState()
        }
        binding.money150.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = false
            binding.money360.root.isEnabled = true
            applyTextColors()
            setStateActive()
        }
        binding.money360.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = false
            applyTextColors()
            setStateComplete()
        }
        binding.payoutsRuler.setOnClickListener {
            // Throttled taps return early, so a double tap opens at most one rules dialog.
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            RulerDialog(context).show()
        }
        binding.record.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            PayoutsRecordDialog(context).show()
        }
        binding.payoutsButton.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            // Once the stored day equals today's day start the button does nothing; otherwise it
            // stores today and calls resetState, which then takes its same-day branch.
            if (readSavedDay() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                return@setOnClickListener
            }
            saveCheckDay()
            resetState()
        }
        binding.videoLayout.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            // Only a rewarded completion switches to the 150 option state; a failed or merely
            // shown ad leaves the dialog unchanged.
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                override fun onAdFail() {}

                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                    setStateActive()
                }

                override fun onAdShow(ecpm: Int?) {}
            })
        }
        binding.toFinish.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            showWheelTurnDialog()
        }
    }

    private fun loadData() {
        price = RewardPointsManager().getSavedPoints(context)
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.videoLayout)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.unLockBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.playIv)
        ImageLoader2.with(context.applicationContext).load(stepViewData.redPacketUrl).into(binding.redPackIv)
        ImageLoader2.with(context.applicationContext).load(stepViewData.redPacketUrl).into(binding.redPacket)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.close)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode(""))
            .into(binding.guideIv)
        // The two fixed options hide their top label, while the random option keeps its layout
        // space with INVISIBLE.
        binding.money150.topTv.visibility = View.GONE
        binding.money360.topTv.visibility = View.GONE
        binding.randomMoney.textView36.visibility = View.INVISIBLE
        // Option labels
        binding.money150.tv.text = StringDecoder.decode("")
        binding.money360.tv.text = StringDecoder.decode("")
        binding.randomMoney.tv.textSize = 15f
        binding.randomMoney.tv.text = StringDecoder.decode("")

        // Same 149.9 cap as the observer, but applied to price itself as well as the label, so
        // later comparisons see at most 149.9.
        price = viewmodel.getSavedPoints(context)
        binding.totalMoney.text = String.format(StringDecoder.decode(""), price.toDouble())
        if (price >= 149.9) {
            price = 149.9f
            binding.totalMoney.text = String.format(StringDecoder.decode(""), price.toDouble())
        }

        updateProgress()
        // The simulated clicks run the random handler and then the 150 handler, so the dialog
        // opens with the 150 option selected and state set to 1; the first click also runs
        // resetState, applying the daily-status labels.
        binding.randomMoney.root.performClick()
        binding.money150.root.performClick()

    }

    /**
     * Selects the random option (state 0) and then applies the daily status: a stored day equal to
     * today relabels the button and stops the pulse, any other nonzero day relabels and re-enables
     * the button and hides the play icon, and 0L keeps the defaults.
     */
    private fun resetState() {
        showIcon()
        state = 0
        binding.playIv.visibility = View.VISIBLE
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.payoutsButton.text = StringDecoder.decode("")
        binding.randomMoney.root.isEnabled = false
        binding.money150.root.isEnabled = true
        binding.money360.root.isEnabled = true
        binding.randomMoney.topTv.isEnabled = false
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringDecoder.decode("")))

        if (readSavedDay() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            binding.unLock.text = StringDecoder.decode("")
            binding.payoutsButton.text = StringDecoder.decode("")
            binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            hideIcon()
        } else if (readSavedDay() != 0L) {
            binding.payoutsButton.text = StringDecoder.decode("")
            binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.payoutsButton.isEnabled = true
            binding.playIv.visibility = View.INVISIBLE
        }
    }

    /**
     * Each state method calls showIcon first, so only resetState's same-day branch leaves the
     * guide hidden and the pulse stopped.
     */
    private fun showIcon() {
        PulseAnimator.startPulse(binding.payoutsLayout)
        binding.guideIv.visibility = View.VISIBLE
    }

    private fun hideIcon() {
        PulseAnimator.stopPulse()
        binding.guideIv.visibility = View.GONE
    }

    /**
     * Selects the 360 option (state 2); below 360 the play icon is shown with the other label. It
     * re-enables the random card's top label that resetState disabled.
     */
    private fun setStateComplete() {
        showIcon()
        state = 2
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money360.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))
        if (price >= 360) {
            binding.payoutsButton.text = StringDecoder.decode("")
        } else {
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringDecoder.decode("")
        }
        binding.randomMoney.topTv.isEnabled = true
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    /**
     * Selects the 150 option (state 1), mirroring setStateComplete with a threshold of 150 instead
     * of 360.
     */
    private fun setStateActive() {
        showIcon()
        state = 1
        binding.payoutsButton.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money150.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))
        if (price >= 150) {
            binding.payoutsButton.text = StringDecoder.decode("")
        } else {
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringDecoder.decode("")
        }
        binding.randomMoney.topTv.isEnabled = true
        binding.randomMoney.topTv.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    /**
     * Resets all five option labels to a shared color so that only the following state method
     * highlights the chosen card.
     */
    private fun applyTextColors() {
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money360.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money150.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    /**
     * Both this write and every comparison use CalendarUtil.getDayStart of the current time, so
     * equality with readSavedDay means the same calendar day.
     */
    private fun saveCheckDay() {
        MmkvManager.getInstance3(context).putLong(StringDecoder.decode(""), CalendarUtil.getDayStart(System.currentTimeMillis()))
    }

    private fun readSavedDay(): Long {
        return MmkvManager.getInstance3(context).getLong(StringDecoder.decode(""), 0L)
    }

    /**
     * The target count is 10 once setPayoutDialogShown has been recorded, otherwise 5. At the
     * target the wheel dialog opens, and its callback marks the flag and resets the count to 1, so
     * later rounds need 10. Below the target a video plays and the count rises by one on failure
     * or reward, never saved past the target. Example: target 5, count 4, ad ends, 5 is saved and
     * the next tap opens the wheel.
     */
    private fun showWheelTurnDialog() {
        var lastTime = viewmodel.getCountdownTime(context)
        val isRedPack = viewmodel.isPayoutDialogShown(context)
        if (lastTime == (if (isRedPack) 10 else 5)) {
            WheelTurnDialog(context, stepViewData) {
                viewmodel.requestRewardData(false, false, null)
                viewmodel.setPayoutDialogShown(context)
                viewmodel.saveCountdownTime(1, context)
                updateProgress()
            }.show()
        } else {
            VideoUtils.playVideo(activity, object : BusinessAdLoader.AdListener {
                override fun onAdFail() {
                    if (++lastTime <= (if (isRedPack) 10 else 5)) {
                        viewmodel.saveCountdownTime(lastTime, context)
                    }
                    updateProgress()
                    viewmodel.requestRewardData(false, false, null)
                }

                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                    if (++lastTime <= (if (isRedPack) 10 else 5)) {
                        viewmodel.saveCountdownTime(lastTime, context)
                    }
                    updateProgress()
                    viewmodel.requestRewardData(false, false, null)
                }

                override fun onAdShow(ecpm: Int?) {}
            })
        }
    }

    /**
     * Progress gets lastTime divided by the target as a float, so 3 of 5 gives 0.6; once the count
     * equals the target, the title and finish button switch to their completed labels.
     */
    private fun updateProgress() {
        val lastTime = viewmodel.getCountdownTime(context)
        val isRedPack = viewmodel.isPayoutDialogShown(context)
        binding.title.text =
            "${StringDecoder.decode("")}${if (isRedPack) 10 else 5}${StringDecoder.decode("")}"
        binding.progress.progress = lastTime.toFloat() / (if (isRedPack) 10 else 5)
        if (lastTime == (if (isRedPack) 10 else 5)) {
            binding.title.text = StringDecoder.decode("")
            binding.progressTv.text = "$lastTime/${if (isRedPack) 10 else 5}"
            binding.toFinish.text = StringDecoder.decode("")
        } else {
            binding.toFinish.text = StringDecoder.decode("")
            binding.progressTv.text = "$lastTime/${if (isRedPack) 10 else 5}"
        }
    }

    /**
     * Anchors the dialog to the bottom edge of the screen.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
