/*
 * Drives a step-and-reward screen. It derives today's steps from a cumulative step counter, shows
 * a saved money balance, and offers ads, floating coins, sign-in, wheel and payout dialogs, most
 * of which end by asking RewardPointsManager for new reward data. initView runs a fixed order:
 * views and listeners, then LiveData observers, then configuration parsed from the fragment
 * arguments into stepViewData, then the layout variant chosen by stepViewData.isMan. Reward
 * results come back through the points observer, which saves the new total and then either
 * animates the gain or opens the doubling dialog. A countdown value kept by rewardManager drives
 * both the progress bar and whether the payout button opens the wheel.
 */
package com.torrerix.page_step.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.AudioActivity
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepCountData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepFragmentStepBinding
import com.torrerix.page_step.dialog.PayoutsDialog
import com.torrerix.page_step.dialog.RedBagPickDialog
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.dialog.SignInDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ChannelHelper
import unnamed.ClickThrottleUtil
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.RewardPointsManager
import unnamed.ShakeAnimator
import unnamed.StepCounter
import unnamed.StringDecoder
import unnamed.TravelStore
import kotlin.math.abs

/**
 * 步数页面
 */
class StepFragment : BaseFragment<CommonSdkStepFragmentStepBinding>() {

    var flyStartX: Float = 0f
    var flyStartY: Float = 0f
    /**
     * Starts as the default built in the init block and is replaced in initData when the arguments
     * carry JSON; the handlers below read the field when they run, so they see the replacement.
     */
    lateinit var stepViewData: StepViewData
    /**
     * Shared store of points, countdown, new-user, doubled and payout-shown flags, used by the
     * observers, dialogs and ad callbacks in this class.
     */
    val rewardManager = RewardPointsManager()

    /**
     * Consulted only by checkSignInStatus to decide whether the daily sign-in dialog should open.
     */
    private val signInViewModel = SignInViewmodel()

    var logTag: String = StringDecoder.decode("")

    // 图片资源URL
    private val iconImageUrl: String = StringDecoder.decode("")
    /**
     * These URLs and iconImageUrl above are loaded only by initGuessSongView, which runs for
     * layout type 3.
     */
    private val labelImageUrl: String = StringDecoder.decode("")
    private val backgroundUrl: String = StringDecoder.decode("")
    private val floatImageUrl: String = StringDecoder.decode("")
    private val leftGoldUrl: String = StringDecoder.decode("")
    private val rightGoldUrl: String = StringDecoder.decode("")
    private val extraImageUrl: String = StringDecoder.decode("")

    init {
        stepViewData = StepViewData()
    }

    override fun inflateBinding(): CommonSdkStepFragmentStepBinding
            = CommonSdkStepFragmentStepBinding.inflate(LayoutInflater.from(requireContext()))

    /**
     * Clears the stored new-user flag, so a later run of the new-user observer needs the config
     * and server state again rather than the stored flag alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardManager.setNewUserFlag(requireContext(), false)
    }

    /**
     * Runs on every return to the screen, so changes made in PayoutsActivity, AudioActivity or the
     * dialogs show up in the balance, progress bar and sign-in prompt.
     */
    override fun onResume() {
        super.onResume()
        updateMoneyText(rewardManager.getSavedPoints(requireContext()))
        updateStepProgress()
        checkSignInStatus()
    }

    /**
     * Order matters: updateManTypeViews must follow initData, because it branches on
     * stepViewData.isMan, which holds the argument value only after parsing.
     */
    override fun initView() {
        setupViews()
        initViewModel()
        initData()
        updateManTypeViews()
    }

    private fun initData() {
        // The arguments carry StepViewData as JSON under a decoded key. A missing or blank value
        // keeps the default instance, while malformed JSON makes Gson throw.
        val jsonString = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (jsonString.isNotBlank()) {
            stepViewData = Gson().fromJson(jsonString, StepViewData::class.java)
        }

        getBinding().apply {
            // All three floating coins share one image, and a null floatingGoldUrl falls back to a
            // fixed decoded URL.
            floatIcon1.setUrl(stepViewData.floatingGoldUrl ?: StringDecoder.decode(""))
            floatIcon2.setUrl(stepViewData.floatingGoldUrl ?: StringDecoder.decode(""))
            floatIcon3.setUrl(stepViewData.floatingGoldUrl ?: StringDecoder.decode(""))
            ImageLoader2.with(requireContext().applicationContext)
                .load(stepViewData.redPacketUrl)
                .into(redPackIcon)

            ImageLoader2.with(requireContext().applicationContext)
                .load(stepViewData.redPacketUrl)
                .into(crashIcon)

            ImageLoader2.with(requireContext().applicationContext)
                .load(StringDecoder.decode(""))
                .into(newIcon)

            ImageLoader2.with(requireContext().applicationContext)
                .load(StringDecoder.decode(""))
                .into(payoutsIcon)

            ImageLoader2.with(requireContext().applicationContext)
                .load(StringDecoder.decode(""))
                .into(permissionIcon)

            ImageLoader2.with(requireContext().applicationContext)
                .load(StringDecoder.decode(""))
                .into(signInIcon)

            floatIcon1.withStepViewData(stepViewData)
            floatIcon2.withStepViewData(stepViewData)
            floatIcon3.withStepViewData(stepViewData)

            redPackRecharge.withData(stepViewData)
            if (!stepViewData.chargeUrl.isNullOrBlank()) {
                redPackRecharge.setUrlCharge(stepViewData.chargeUrl ?: "")
            }
            if (!stepViewData.unChargeUrl.isNullOrBlank()) {
                redPackRecharge.setUnChargeUrl(stepViewData.unChargeUrl ?: "")
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // themeColor must be a valid colour for the page to open.
            getCrash.setBackgroundColor(Color.parseColor(stepViewData.themeColor))
            takeMoney.setBackgroundColor(Color.parseColor(stepViewData.themeColor))
            rewardMoney.setBackgroundColor(Color.parseColor(stepViewData.themeColor))
            payoutsButton.setBackgroundColor(Color.parseColor(stepViewData.themeColor))

            // A background image wins. The vertical two-colour gradient is used only when the
            // image URL is blank and both gradient colours are set; otherwise the inflated
            // background stays.
            if (stepViewData.bgImgUrl.isNotBlank()){
                stepViewData.bgImgUrl.takeIf { it.isNotBlank() }?.let { url ->
                    GlideUtils.loadImage(url, root)
                }
            } else if (stepViewData.bgColorStart.isNotBlank() && stepViewData.bgColorEnd.isNotBlank()){
                val backgroundView = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(stepViewData.bgColorStart),
                        Color.parseColor(stepViewData.bgColorEnd)
                    )
                )
                root.background = backgroundView
            }

            updateStepProgress()

            // Shows the saved balance at once, before any reward result arrives.
            updateMoneyText(0f)

            // Appends the device id from ChannelHelper to a decoded label.
            deviceId.text = StringDecoder.decode("") + ChannelHelper.getDeviceId(requireContext())
        }

    }

    private fun initViewModel() {

        // Observe points data
        rewardManager.getPointsData().observe(this@StepFragment) { data ->
            val nowMoney = (data?.data?.integral?.optionPoint ?: 0f) / 10000f
            val targetMoney = (data?.data?.integral?.point ?: 0f) / 10000f
            // The total is saved before any dialog opens, because updateMoneyText shows the value
            // saved through rewardManager.
            rewardManager.savePointsIfAllowed(targetMoney, requireContext())
            rewardManager.addRewardPoints(data, requireContext())

            // Doubling results go through ScrollTurnDialog, whose callbacks do the fly-in and
            // balance update when it closes. Plain results animate and update at once.
            if (data?.isDoubling == true) {
                showScrollTurnDialog(nowMoney, targetMoney, data.isShowPayoutsDialog)
            } else {

                showFlyDialog(nowMoney)
                updateMoneyText(targetMoney)
            }
        }

        // Observe new user state
        rewardManager.getNewUserState().observe(this@StepFragment) { isNewUser ->

            if ((stepViewData.isNewUser == 1 && isNewUser == true) || rewardManager.isNewUserFlagSet(requireContext())) {
                // This path runs when the config marks a new user and the server agrees, or when
                // the flag was already stored. The flag stays set until onDestroy, and the
                // requested check-in data reaches RewardObserver through the observer below.
                rewardManager.setNewUserFlag(requireContext(), true)
                rewardManager.requestCheckInData()

            }
        }

        // Observe check-in data
        rewardManager.getCheckInData().observe(
            this@StepFragment,
            RewardObserver(this)
        )

        // Observe loading state
        TravelStore.isLoading.observe(this@StepFragment) { loading ->
            Log.d(logTag, StringDecoder.decode("") + StringDecoder.decode(if (loading) "" else ""))
            // Once loading ends, only configs with isNewUser == 1 request the new-user status,
            // which feeds the new-user observer above.
            if (!loading && (stepViewData.isNewUser == 1)) {
                Log.d(logTag, StringDecoder.decode(""))
                rewardManager.requestNewUserStatus()
            }
        }
    }

    /**
     * 初始化步数计数器
     */
    fun initStepCount() {
        // Each callback delivers the counter's cumulative total; today's count is that total minus
        // a baseline stored as JSON in MMKV.
        StepCounter.startCounter(requireContext()) { totalSteps ->
            val stepData = loadStepCountData()

            val finalTotalSteps = totalSteps

            // Same day: a zero baseline means no reading was taken yet, so the total becomes the
            // baseline and 0 is shown. For example, a first reading of 8000 stores 8000 and a
            // later 8050 shows 50. currentStepCount always keeps the latest raw total.
            val currentStepCount = if (stepData.currentData == CalendarUtil.getDayStart(System.currentTimeMillis())) {
                if (stepData.lastStepCount == 0 ) {
                    stepData.lastStepCount = finalTotalSteps
                    0
                } else {
                    finalTotalSteps - stepData.lastStepCount
                }.also {
                    stepData.currentStepCount = finalTotalSteps
                }
            }else{
                // New day: the last raw total from the earlier day becomes the baseline, so with
                // 5000 saved and a new reading of 5200 the screen shows 200.
                stepData.lastStepCount = stepData.currentStepCount
                stepData.currentData = CalendarUtil.getDayStart(System.currentTimeMillis())
                (finalTotalSteps - stepData.lastStepCount).also {
                    stepData.currentStepCount = finalTotalSteps
                }
            }

            // Saved on every callback, so the baseline survives process restarts.
            saveStepData(stepData)

            // abs keeps the label non-negative when the total is below the baseline.
            getBinding().stepCount.text = abs(currentStepCount).toString()
        }
    }

    /**
     * 初始化界面控件
     */
    private fun setupViews() {

        ShakeAnimator.shake(getBinding().redPackRecharge, requireContext())
        // Crash button animation
        startPulseAnimation(getBinding().crashLayout)

        getBinding().redPackRecharge.setStartChargeListener {
            // The failure and reward callbacks do the same thing, so a reward is requested and
            // progress refreshed whether or not the ad completed. onAdShow does nothing.
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdFail() {
                    rewardManager.requestRewardData()
                    updateStepProgress()
                }

                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                    rewardManager.requestRewardData()
                    updateStepProgress()
                }

                override fun onAdShow(ecpm: Int?) {}
            })
        }

        getBinding().signInLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Returns early when ClickThrottleUtil reports the tap as throttled, so quick
                // repeat taps do not open a second dialog.
                if (ClickThrottleUtil.isTapThrottled()) return
                showSignInDialog()
            }

        })

        // Generate gold buttons
        generateGold()

        // Permission request click
        getBinding().countPermission.setOnClickListener(PayoutClickListener(this))

        // Check step permission and initialize counter
        if (PermissionHelper.checkPermission(requireContext(), StringDecoder.decode(""))) {
            // The counter starts only when the permission named by the decoded string is already
            // granted; otherwise stepCount keeps its inflated text.
            initStepCount()
        }

        // Takeout money click listener
        getBinding().takeMoney.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (ClickThrottleUtil.isTapThrottled()) return
                // Both money buttons open the same payout flow.
                showPayoutDialog()
            }

        })

        // Reward money click listener
        getBinding().rewardMoney.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (ClickThrottleUtil.isTapThrottled()) return
                showPayoutDialog()
            }

        })

        // Payouts button click listener
        getBinding().payoutsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (ClickThrottleUtil.isTapThrottled()) return
                // Unlike the money buttons, this one may open the wheel first, depending on the
                // countdown.
                showWheelTurnDialog()
            }

        })

        // Start pulse animation
        startPulseAnimation(getBinding().crashLayout)

        // Crash layout click listener
        getBinding().getCrash.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickThrottleUtil.isTapThrottled()) return
                VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                    override fun onAdFail() {
                        // Same ad flow as the recharge packet, but the reward request is made with
                        // showPayoutsDialog set.
                        rewardManager.requestRewardData(showPayoutsDialog = true)
                        updateStepProgress()
                    }

                    override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                        rewardManager.requestRewardData(showPayoutsDialog = true)
                        updateStepProgress()
                    }

                    override fun onAdShow(ecpm: Int?) {}
                })
            }

        })

        getBinding().middleRedBag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Opens with no click throttling, unlike the other buttons.
                RedBagPickDialog(requireContext()).show()
            }

        })
    }

    /**
     * 随机生成金币按钮的文本
     */
    private fun generateGold() {

        // Shows all three coins again and gives them the three decoded texts in a random order.
        getBinding().floatIcon1.visibility = View.VISIBLE
        getBinding().floatIcon2.visibility = View.VISIBLE
        getBinding().floatIcon3.visibility = View.VISIBLE

        val shuffledList = arrayListOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        shuffledList.shuffle()
        getBinding().floatIcon1.setText(shuffledList[0])
        getBinding().floatIcon2.setText(shuffledList[1])
        getBinding().floatIcon3.setText(shuffledList[2])

        getBinding().floatIcon1.setFloatingViewClickListener {
            // Uses the swipe throttle rather than the tap throttle. A throttled click leaves the
            // coin visible and requests nothing. The coin is hidden before resumeGoldWhenHidden
            // runs, so the last coin picked triggers regeneration.
            if (ClickThrottleUtil.isSwipeThrottled()) return@setFloatingViewClickListener
            updateStepProgress()
            getBinding().floatIcon1.visibility = View.INVISIBLE
            resumeGoldWhenHidden()
            rewardManager.requestRewardData()
        }
        getBinding().floatIcon2.setFloatingViewClickListener {
            if (ClickThrottleUtil.isSwipeThrottled()) return@setFloatingViewClickListener
            updateStepProgress()
            getBinding().floatIcon2.visibility = View.INVISIBLE
            resumeGoldWhenHidden()
            rewardManager.requestRewardData()
        }
        getBinding().floatIcon3.setFloatingViewClickListener {
            if (ClickThrottleUtil.isSwipeThrottled()) return@setFloatingViewClickListener
            updateStepProgress()
            getBinding().floatIcon3.visibility = View.INVISIBLE
            resumeGoldWhenHidden()
            rewardManager.requestRewardData()
        }
    }

    /**
     * 当三个金币按钮都隐藏时重新生成金币
     */
    private fun resumeGoldWhenHidden() {
        // 如果三个按钮都隐藏了，重新生成
        if (getBinding().floatIcon1.visibility == View.INVISIBLE
            && getBinding().floatIcon2.visibility == View.INVISIBLE
            && getBinding().floatIcon3.visibility == View.INVISIBLE
        ) {
            // Regenerates only after the third coin is picked. For example, picking coin 1 and
            // then coin 3 leaves coin 2 showing until it is picked too.
            generateGold()
        }
    }

    /**
     * 显示飞入的dialog
     */
    fun showFlyDialog(addMoney: Float) {
        // View.post queues the runnable on the UI thread after the current work; FlyDialogRunnable
        // does the animation itself.
        getBinding().flyView.post(FlyDialogRunnable(this, addMoney))
    }

    /**
     * 根据条件显示 WheelTurnDialog 或 打开兑换页面
     */
    private fun showWheelTurnDialog() {
        // The goal is 5 until the wheel has been shown once and 10 after that. The wheel opens
        // only when the countdown equals the goal exactly, for example 5 of 5 in the first round;
        // otherwise the normal payout flow runs.
        val countdownTime = rewardManager.getCountdownTime(requireContext())
        val maxVal = if (rewardManager.isPayoutDialogShown(requireContext())) 10 else 5
        if (countdownTime == maxVal) {
            val scrollData = stepViewData
            WheelTurnDialog(requireContext(), scrollData) {
                // After the wheel closes, a non-doubling reward is requested, the higher goal of
                // 10 is switched on and the countdown restarts at 0.
                rewardManager.requestRewardData(isDoubling = false)
                rewardManager.setPayoutDialogShown(requireContext())
                rewardManager.saveCountdownTime(0, requireContext())
                updateStepProgress()
            }.show()
        } else {
            showPayoutDialog()
        }
    }

    /**
     * 打开支付页面（PayoutsActivity 或 PayoutsDialog）
     */
    fun showPayoutDialog() {
        // Layout type 3 opens the full-screen PayoutsActivity with the config as JSON. Every other
        // type shows PayoutsDialog, whose callback refreshes progress and repeats the sign-in
        // check.
        if (stepViewData.isMan==3) {
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), Gson().toJson(stepViewData))
            launcher.launch(intent)
        } else {
            PayoutsDialog(requireContext(), stepViewData, requireActivity(), rewardManager,this@StepFragment){
                updateStepProgress()
                checkSignInStatus()
            }.show()
        }
    }

    /**
     * 检查今日签到状态，如果未签到则弹出签到 Dialog
     */
    private fun checkSignInStatus() {
        // The dialog opens only when neither check returns true, so false and null both count as
        // not signed. recordSignIn is called before the dialog is shown.
        if (signInViewModel.hasSignedToday(requireContext()) != true && signInViewModel.isSignedToday(requireContext()) != true) {
            signInViewModel.recordSignIn(requireContext())
            showSignInDialog()
        }
    }

    /**
     * 显示签到 Dialog
     */
    private fun showSignInDialog() {
        // Each completed sign-in requests a non-doubling reward.
        val dialog = SignInDialog(requireContext(), requireActivity(), stepViewData) {
            rewardManager.requestRewardData(isDoubling = false)
        }
        dialog.show()
    }

    /**
     * 处理页面返回结果的 launcher
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

    }

    /**
     * 显示滚动转盘 Dialog
     * 在加倍奖励时弹出
     */
    private fun showScrollTurnDialog(startMoney: Float, nowMoney: Float, isShowPayoutsDialog: Boolean) {
        // startMoney is the amount earned and nowMoney the new total from the points observer.
        // Both callbacks handle the amount that ScrollTurnDialog passes back the same way: fly it
        // in, refresh the balance, open the payout flow when the result asked for it, then refresh
        // progress.
        ScrollTurnDialog(requireContext(), startMoney,requireActivity(),this,{
            showFlyDialog(it)
            updateMoneyText(nowMoney)
            if (isShowPayoutsDialog) {
                showPayoutDialog()
            }
            updateStepProgress()
        },stepViewData,{
            showFlyDialog(it)
            updateMoneyText(nowMoney)
            if (isShowPayoutsDialog) {
                showPayoutDialog()
            }
            updateStepProgress()
        }).show()
    }

    /**
     * 保存步数数据到 MMKV
     *
     * @param stepCountData 步数数据对象
     */
    private fun saveStepData(stepCountData: StepCountData) {
        // Stored as one JSON string under a decoded key in the MMKV instance from getInstance3;
        // loadStepCountData reads the same key.
        val json = Gson().toJson(stepCountData)
        MmkvManager.getInstance3(requireContext())
            .putString(StringDecoder.decode(""), json)
    }

    /**
     * 从 MMKV 加载步数数据
     *
     * @return 步数数据对象
     */
    private fun loadStepCountData(): StepCountData {
        val json =
            MmkvManager.getInstance3(requireContext())
                .getString(StringDecoder.decode(""), "") ?: ""
        // A missing or blank entry yields a new record built from today's day start and two zero
        // counts.
        return if (json.isNotBlank()) {
            Gson().fromJson(json, StepCountData::class.java)
        } else {
            // 如果 MMKV 中没有数据，返回一个新的 StepCountData 对象
            StepCountData(CalendarUtil.getDayStart((System.currentTimeMillis())), 0, 0)
        }
    }

    /**
     * 更新步数进度条和进度文本
     */
    private fun updateStepProgress() {
        // The goal is 5 until the wheel has been shown once, then 10. For example, a countdown of
        // 3 before that gives a bar at 0.6 and the text 3/5.
        val dialmax = 10
        val progress = rewardManager.getCountdownTime(requireContext())
        val isPayoutDialogShown = rewardManager.isPayoutDialogShown(requireContext())
        getBinding().payoutsTitle.text = StringDecoder.decode("") + (if (isPayoutDialogShown) dialmax else 5) + StringDecoder.decode("")
        getBinding().progress.progress = progress.toFloat() / if (isPayoutDialogShown) dialmax else 5

        // At the goal only the title changes to a different decoded text; the counter text is
        // built the same way in both branches.
        if (progress == (if (isPayoutDialogShown) dialmax else 5))
        {
            getBinding().payoutsTitle.text = StringDecoder.decode("")
            getBinding().progressTv.text = "$progress/${if (!isPayoutDialogShown) 5 else dialmax}"
        } else {
            getBinding().progressTv.text = "$progress/${if (!isPayoutDialogShown) 5 else dialmax}"
        }
    }

    /**
     * 更新金额文本显示
     */
    fun updateMoneyText(nowMoney: Float) {
        // The balance shown is the value saved in rewardManager, formatted with a decoded pattern.
        val accumulatedMoney = rewardManager.getSavedPoints(requireContext())
        getBinding().moneyCount.text = String.format(StringDecoder.decode(""), accumulatedMoney.toDouble())
        // Until the doubled flag is set, any saved balance of 149.9 or more is shown as exactly
        // 149.9; for example, 152.3 reads as 149.9.
        if (accumulatedMoney >= 149.9 && !rewardManager.isDoubledFlagSet(requireContext())) {
            getBinding().moneyCount.text = String.format(StringDecoder.decode(""), 149.9f.toDouble())
        }
    }

    /**
     * 显示底部浮动按钮
     */
    private fun initGuessSongView() {
        // Runs only for layout type 3, after hideAllGoldViews, and shows the alternative set of
        // bottom buttons in place of the hidden ones.
        getBinding().startGuess.visibility = View.VISIBLE
        getBinding().signIn.visibility = View.VISIBLE
        getBinding().crashOut.visibility = View.VISIBLE
        getBinding().audioRedPack.visibility = View.VISIBLE

        // These images come from the fixed decoded URLs held in the fields, not from stepViewData.
        GlideUtils.loadImage(floatImageUrl, getBinding().startGuess)
        GlideUtils.loadImage(backgroundUrl, getBinding().moneyLayout)
        GlideUtils.loadImage(labelImageUrl, getBinding().crashOut)
        GlideUtils.loadImage(iconImageUrl, getBinding().signIn)

        ImageLoader2.with(requireContext().applicationContext)
            .load(leftGoldUrl)
            .into(getBinding().newIcon)

        ImageLoader2.with(requireContext().applicationContext)
            .load(rightGoldUrl)
            .into(getBinding().payoutsIcon)

        // audioRedPack is set up like redPackRecharge, including an ad flow that requests a reward
        // on both failure and reward.
        getBinding().audioRedPack.withData(stepViewData)
        if (!stepViewData.chargeUrl.isNullOrBlank()) {
            getBinding().audioRedPack.setUrlCharge(stepViewData.chargeUrl ?: "")
        }
        if (!stepViewData.unChargeUrl.isNullOrBlank()) {
            getBinding().audioRedPack.setUnChargeUrl(stepViewData.unChargeUrl ?: "")
        }
        ShakeAnimator.shake(getBinding().audioRedPack, requireContext())
        getBinding().audioRedPack.setStartChargeListener {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdFail() {
                    rewardManager.requestRewardData()
                    updateStepProgress()
                }

                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                    rewardManager.requestRewardData()
                    updateStepProgress()
                }

                override fun onAdShow(ecpm: Int?) {}
            })
        }
        getBinding().startGuess.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // AudioActivity and PayoutsActivity both receive the config as JSON under a
                // decoded extra key, and onResume refreshes the balance on return.
                val intent = Intent(requireContext(), AudioActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), Gson().toJson(stepViewData))
                launcher.launch(intent)
            }

        })


        getBinding().crashOut.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(requireContext(), PayoutsActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), Gson().toJson(stepViewData))
                startActivity(intent)
            }

        })

        getBinding().signIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickThrottleUtil.isTapThrottled()) return
                showSignInDialog()
            }

        })
    }

    /**
     * 更新视图可见性根据用户类型
     * isMan = 1: 显示 countPermission 和 middleMan，隐藏 middleRedBag
     * isMan = 2: 显示 middleRedBag，隐藏其他
     * isMan = 3: 隐藏底部按钮并显示浮动按钮
     */
    private fun updateManTypeViews() {
        // Any isMan value other than 1, 2 or 3 leaves the inflated layout unchanged.
        when (stepViewData.isMan) {
            1 -> {
                ImageLoader2.with(requireContext().applicationContext)
                    .load(stepViewData.middleManUrl)
                    .into(getBinding().middleMan)
                getBinding().run {
                    middleMan.visibility = View.VISIBLE
                    middleRedBag.visibility = View.GONE
                    countPermission.visibility = View.VISIBLE
                }
            }
            2 -> {
                ImageLoader2.with(requireContext().applicationContext).load(StringDecoder.decode(""))
                    .into(getBinding().middleRedBag)
                getBinding().run {
                    middleMan.visibility = View.GONE
                    middleRedBag.visibility = View.VISIBLE
                    countPermission.visibility = View.INVISIBLE
                    permissionIcon.visibility = View.INVISIBLE
                    // Type 2 hides the step widgets, but initStepCount may still be running and
                    // writing to stepCount.
                    stepTv.visibility = View.INVISIBLE
                    stepCount.visibility = View.INVISIBLE
                    stepText.visibility = View.INVISIBLE
                }
            }
            3 -> {
                hideAllGoldViews()
                initGuessSongView()
            }
        }
    }

    /**
     * 隐藏所有底部按钮
     */
    private fun hideAllGoldViews() {
        // The buttons are set INVISIBLE so they keep their space, while middleMan and middleRedBag
        // are set GONE so they collapse.
        getBinding().run {
            redPackRecharge.visibility = View.INVISIBLE
            getCrash.visibility = View.INVISIBLE
            signInLayout.visibility = View.INVISIBLE
            takeMoney.visibility = View.INVISIBLE
            countPermission.visibility = View.INVISIBLE
            permissionIcon.visibility = View.INVISIBLE
            stepTv.visibility = View.INVISIBLE
            stepCount.visibility = View.INVISIBLE
            stepText.visibility = View.INVISIBLE
            middleMan.visibility = View.GONE
            middleRedBag.visibility = View.GONE
        }
    }

    /**
     * 启动脉冲动画
     *
     * @param view 要应用动画的视图
     */
    private fun startPulseAnimation(view: View) {
        // Each animator drives the property named by its decoded string from 0.8 to 1.0 and back
        // over 1000 ms, and restarts forever.
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0.8f, 1.0f, 0.8f)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0.8f, 1.0f, 0.8f)

        // The lists keep every animator started here; this class never cancels them.
        leftAnimators.add(firstAnimator)
        rightAnimators.add(secondAnimator)

        firstAnimator.setDuration(1000)
        secondAnimator.setDuration(1000)

        firstAnimator.repeatMode = ValueAnimator.RESTART
        firstAnimator.repeatCount = ValueAnimator.INFINITE

        secondAnimator.repeatMode = ValueAnimator.RESTART
        secondAnimator.repeatCount = ValueAnimator.INFINITE

        firstAnimator.start()
        secondAnimator.start()
    }

    /**
     * Property initialisers run at construction, so these lists exist before initView can reach
     * startPulseAnimation, even though they are declared at the end of the class.
     */
    private val leftAnimators: MutableList<ObjectAnimator> = mutableListOf()
    private val rightAnimators: MutableList<ObjectAnimator> = mutableListOf()

}
