/*
 * Drives a payout screen where the user picks one of three tiers, watches video ads to fill a
 * progress counter and sees a running balance. initView subscribes to the points LiveData from
 * payoutManager, then setupViews wires the listeners and initData loads the intent JSON, the saved
 * balance and images, and selects the 150 tier with a simulated tap. The tier handlers set
 * payoutState and restyle the claim button from amount and saved flags, and ClaimClickListener and
 * WithdrawClickListener receive this activity so they can read that shared state. Ad and wheel
 * progress is stored through payoutManager and redrawn by updateProgress.
 */
package com.torrerix.page_step.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAudioActivityPayoutOutsBinding
import com.torrerix.page_step.dialog.PayoutsRecordDialog
import com.torrerix.page_step.dialog.RulerDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.api.GameBusinessSdk
import unnamed.ChannelHelper
import unnamed.FileConfigStore
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PulseAnimator
import unnamed.RewardPointsManager
import unnamed.ClickThrottleUtil
import unnamed.ShakeAnimator
import unnamed.StringDecoder

class PayoutsActivity : BaseActivity<CommonSdkAudioActivityPayoutOutsBinding>() {

    /**
     * Balance in display units, compared against the 150 and 360 tier thresholds; updateAmountText
     * reloads it from storage and checkAndLoadReward can overwrite it.
     */
    var amount = 0f
    val payoutManager = RewardPointsManager()
    /**
     * 0 for the random tile, 1 for the 150 tile, 2 for the 360 tile, set by the matching
     * show*State method.
     */
    private var payoutState = 0
    private var stepData = StepViewData()

    private val backgroundUrl = StringDecoder.decode("")

    private val rewardImageUrl = StringDecoder.decode("")

    private val successImageUrl = StringDecoder.decode("")

    private var claimImageUrl = StringDecoder.decode("")

    private val doneImageUrl = StringDecoder.decode("")

    private val headerUrl = StringDecoder.decode("")

    private val closeIconUrl = StringDecoder.decode("")


    override fun inflateBinding(): CommonSdkAudioActivityPayoutOutsBinding =
        CommonSdkAudioActivityPayoutOutsBinding.inflate(LayoutInflater.from(this))

    override fun initView() {
        // Each emission stores the new total and redraws the balance; null data or missing fields
        // fall back to 0.
        payoutManager.getPointsData().observe(this) { data ->
            val pointsFromApi = data?.data?.integral?.point ?: 0f
            val optionPoint = data?.data?.integral?.optionPoint ?: 0f
            // Raw values are scaled down by 10000, so an optionPoint of 25000 becomes 2.5.
            val addMoney = optionPoint / 10000f
            val newPoints = pointsFromApi / 10000f
            payoutManager.savePointsIfAllowed(newPoints, this)
            payoutManager.addRewardPoints(data, this)
            updateAmountText()
            showFlyDialog(addMoney)
        }

        // setupViews has to run before initData, because initData calls performClick on the 150
        // tile, which only reaches showPendingState once that listener is attached.
        setupViews()
        initData()
    }

    private fun showFlyDialog(addMoney: Float) {
        // The dialog is queued on the root view's message queue and runs on the main thread after
        // the current work finishes.
        binding.root.post(ShowFlyDialogRunnable(this))
    }

    private fun initData() {
        // A missing or blank extra leaves stepData at its default instance.
        val json = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (json.isNotBlank()) {
            stepData = Gson().fromJson(json, StepViewData::class.java)
        }
        amount = RewardPointsManager().getSavedPoints(this)

        GlideUtils.loadBackground(backgroundUrl, binding.videoLayout)
        ImageLoader2.with(applicationContext).load(StringDecoder.decode("")).into(binding.unLockBg)
        ImageLoader2.with(applicationContext).load(StringDecoder.decode("")).into(binding.playIv)
        ImageLoader2.with(applicationContext).load(stepData.redPacketUrl).into(binding.redPackIv)
        ImageLoader2.with(applicationContext).load(rewardImageUrl).into(binding.redPacket)
        ImageLoader2.with(applicationContext).load(StringDecoder.decode("")).into(binding.guideIv)
        GlideUtils.loadBackground(headerUrl, binding.workLayout)
        GlideUtils.loadBackground(closeIconUrl, binding.back)

        // Background precedence: the crashUrl image first, else a top-to-bottom gradient when both
        // colors are present, else the layout default. Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        if (!stepData.crashUrl.isNullOrBlank()) {
            GlideUtils.loadBackground(stepData.crashUrl ?: "", binding.root)
        } else if (!stepData.crashStartColor.isNullOrBlank() && !stepData.crashEndColor.isNullOrBlank()) {
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(stepData.crashStartColor),
                    Color.parseColor(stepData.crashEndColor)
                )
            )
            binding.root.background = drawable
        }

        binding.money150.topTv.visibility = View.GONE
        binding.money360.topTv.visibility = View.GONE
        binding.randomMoney.textView36.visibility = View.INVISIBLE
        binding.money150.tv.text = StringDecoder.decode("")
        binding.money360.tv.text = StringDecoder.decode("")
        binding.randomMoney.tv.apply {
            textSize = 15f
            text = StringDecoder.decode("")
        }

        updateAmountText()
        updateProgress()
        // This runs the 150 tile's listener, disabling that tile and entering the pending state.
        binding.money150.root.performClick()
        // Runs after the tier is chosen so that showClaimedState, when reached, overrides the
        // button styling that the pending state just applied.
        checkAndLoadReward()
    }

    private fun setupViews() {
        PulseAnimator.startPulse(binding.payoutsLayout)
        ShakeAnimator.shake(binding.guideIv, this)

        binding.back.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        binding.randomMoney.root.setOnClickListener {
            // The three tiles act as a radio group: the selected tile is disabled so a repeat tap
            // does nothing, and the other two are re-enabled.
            binding.randomMoney.root.isEnabled = false
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = true
            resetTextColors()
            showIdleState()
        }

        binding.money150.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = false
            binding.money360.root.isEnabled = true
            resetTextColors()
            showPendingState()
        }

        binding.money360.root.setOnClickListener {
            binding.randomMoney.root.isEnabled = true
            binding.money150.root.isEnabled = true
            binding.money360.root.isEnabled = false
            resetTextColors()
            showCompletedState()
        }

        binding.payoutsRuler.setOnClickListener {
            // Throttled taps are dropped so that repeated taps open at most one dialog.
            if (ClickThrottleUtil.isTapThrottled()) return@setOnClickListener
            RulerDialog(this).show()
        }

        binding.record.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) return@setOnClickListener
            PayoutsRecordDialog(this).show()
        }

        binding.payoutsButton.setOnClickListener(ClaimClickListener(this))
        binding.videoLayout.setOnClickListener(WithdrawClickListener(this))
        binding.toFinish.setOnClickListener {
            if (ClickThrottleUtil.isTapThrottled()) return@setOnClickListener
            showWheelOrAd()
        }
    }

    /**
     * Applies the base idle styling first, then overrides it from the saved claim date. A date
     * from today gives the done look and stops the pulse, an earlier nonzero date gives an enabled
     * claim button, and 0 (nothing saved) keeps the base look.
     */
    private fun showIdleState() {
        showCountdownLayout()
        payoutState = 0
        binding.playIv.visibility = View.VISIBLE
        GlideUtils.loadBackground(successImageUrl, binding.payoutsButton)
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.payoutsButton.text = StringDecoder.decode("")

        binding.randomMoney.root.isEnabled = false
        binding.money150.root.isEnabled = true
        binding.money360.root.isEnabled = true
        binding.randomMoney.topTv.apply {
            isEnabled = false
            setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

        // saveTodayDate stores a day-start timestamp, so equality means the date was saved on the
        // current calendar day.
        if (getSavedDate() == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            binding.unLock.text = StringDecoder.decode("")
            binding.payoutsButton.text = StringDecoder.decode("")
            binding.playIv.visibility = View.INVISIBLE
            GlideUtils.loadBackground(doneImageUrl, binding.payoutsButton)
            hideBanner()
        } else if (getSavedDate() != 0L) {
            binding.payoutsButton.text = StringDecoder.decode("")
            GlideUtils.loadBackground(claimImageUrl, binding.payoutsButton)
            binding.payoutsButton.isEnabled = true
            binding.playIv.visibility = View.INVISIBLE
        }
    }

    private fun showPendingState() {
        // Once the task flag is set, the pending styling is skipped and payoutState keeps its
        // previous value.
        if (payoutManager.isTaskFlagSet(this)) {
            showClaimedState()
            return
        }

        showCountdownLayout()
        payoutState = 1
        GlideUtils.loadBackground(claimImageUrl, binding.payoutsButton)
        binding.money150.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money150.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))

        // A balance of 150 or more selects the first text. Below that, the play icon is shown as
        // well, e.g. 149.9 takes this branch.
        if (amount >= 150) {
            binding.payoutsButton.text = StringDecoder.decode("")
        } else {
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringDecoder.decode("")
        }

        binding.randomMoney.topTv.apply {
            isEnabled = true
            setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    private fun showCompletedState() {
        showCountdownLayout()
        payoutState = 2
        GlideUtils.loadBackground(claimImageUrl, binding.payoutsButton)
        binding.money360.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money360.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))

        // Same split as the 150 tier with a threshold of 360, e.g. a balance of 200 shows the play
        // icon.
        if (amount >= 360) {
            binding.payoutsButton.text = StringDecoder.decode("")
        } else {
            binding.playIv.visibility = View.VISIBLE
            binding.payoutsButton.text = StringDecoder.decode("")
        }

        binding.randomMoney.topTv.apply {
            isEnabled = true
            setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    private fun resetTextColors() {
        binding.randomMoney.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money150.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money360.tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money150.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.money360.textView36.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    private fun showCountdownLayout() {
        PulseAnimator.startPulse(binding.payoutsLayout)
        binding.guideIv.visibility = View.VISIBLE
    }

    /**
     * Storing the start of the day rather than the current time lets getSavedDate be compared for
     * equality with any later time on the same day.
     */
    fun saveTodayDate() {
        val timestamp = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance(this).putLong(StringDecoder.decode(""), timestamp)
    }

    /**
     * 0L is returned when nothing has been saved under the key.
     */
    fun getSavedDate(): Long = MmkvManager.getInstance(this).getLong(StringDecoder.decode(""), 0L)

    private fun checkAndLoadReward() {
        // Once the doubled flag is set this does nothing.
        if (payoutManager.isDoubledFlagSet(this)) return
        if (GameBusinessSdk.isEnableAd() &&
            ChannelHelper.getChannel(this, StringDecoder.decode("")) == StringDecoder.decode("")
        ) {
            val fc = FileConfigStore
            // Requires the config store to be open and its money strictly above 150, so exactly
            // 150 does not qualify; the value is saved as points and setNewUserFlagSet is called.
            if (fc.isOpen() && fc.getMoney() > 150) {
                amount = fc.getMoney()
                payoutManager.apply {
                    savePoints(amount, this@PayoutsActivity)
                    setNewUserFlagSet(this@PayoutsActivity)
                }
                binding.totalMoney.text = String.format(StringDecoder.decode(""), amount.toDouble())
                binding.payoutsButton.text = StringDecoder.decode("")
                showClaimedState()
            }
        }
    }

    /**
     * Changes the button only when the task flag is set: it clears the image background, then
     * applies a solid color.
     */
    fun showClaimedState() {
        if (payoutManager.isTaskFlagSet(this)) {
            binding.payoutsButton.apply {
                text = StringDecoder.decode("")
                GlideUtils.loadBackground("", this)
                setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }
            binding.playIv.visibility = View.INVISIBLE
        }
    }

    private fun hideBanner() {
        PulseAnimator.stopPulse()
        binding.guideIv.visibility = View.GONE
    }

    private fun showWheelOrAd() {
        var currentProgress = payoutManager.getCountdownTime(this)
        // The target is 5 until the payout dialog has been shown once, and 10 after that.
        val maxProgress = if (payoutManager.isPayoutDialogShown(this)) 10 else 5
        // At the target the wheel dialog opens. Its callback requests reward data, marks the
        // dialog shown (raising later targets to 10) and resets the counter to 0.
        if (currentProgress == maxProgress) {
            WheelTurnDialog(this, stepData) {
                payoutManager.apply {
                    requestRewardData(isDoubling = false)
                    setPayoutDialogShown(this@PayoutsActivity)
                    saveCountdownTime(0, this@PayoutsActivity)
                }
                updateProgress()
            }.show()
        } else {
            // Each finished ad callback advances the shared progress counter up to its maximum
            VideoUtils.playVideo(this, object : BusinessAdLoader.VideoAdListener {
                override fun onAdFail() {
                    // Failure and show both count as one step, but the counter is saved only while
                    // it stays within the target, e.g. with a target of 5, a count of 4 becomes 5
                    // and is saved, while a second callback raises it to 6, which is not saved.
                    if (++currentProgress <= maxProgress) {
                        payoutManager.saveCountdownTime(currentProgress, this@PayoutsActivity)
                    }
                    updateProgress()
                    payoutManager.requestRewardData(isDoubling = false)
                }

                override fun onAdShow(ecpm: Int?) {
                    if (++currentProgress <= maxProgress) {
                        payoutManager.saveCountdownTime(currentProgress, this@PayoutsActivity)
                    }
                    updateProgress()
                    payoutManager.requestRewardData(isDoubling = false)
                }

                // Loading alone does not advance progress.
                override fun onAdLoaded(ecpm: Int?) {}
            })
        }
    }

    fun updateProgress() {
        val progress = payoutManager.getCountdownTime(this)
        val progressMax = if (payoutManager.isPayoutDialogShown(this)) 10 else 5
        binding.title.text = "${StringDecoder.decode("")}$progressMax${StringDecoder.decode("")}"
        // The bar takes a fraction, e.g. 3 of 5 gives 0.6.
        binding.progress.progress = progress.toFloat() / progressMax
        // Reaching the target swaps the title and button text to the completed wording; otherwise
        // only the button text and the count change.
        if (progress == progressMax) {
            binding.title.text = StringDecoder.decode("")
            binding.progressTv.text = "$progress/$progressMax"
            binding.toFinish.text = StringDecoder.decode("")
        } else {
            binding.toFinish.text = StringDecoder.decode("")
            binding.progressTv.text = "$progress/$progressMax"
        }
    }

    override fun onBackPressed() {
        // Mirrors the back button so the caller gets RESULT_OK either way.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private fun updateAmountText() {
        // The balance is re-read from storage on each call, so amount follows whatever was last
        // saved.
        amount = payoutManager.getSavedPoints(this)
        binding.totalMoney.text = String.format(StringDecoder.decode(""), amount.toDouble())
        // The shown amount stays below 150 until the doubled flag is set
        if (amount >= 149.9 && !payoutManager.isDoubledFlagSet(this)) {
            amount = 149.9f
            binding.totalMoney.text = String.format(StringDecoder.decode(""), amount.toDouble())
        }
    }
}
