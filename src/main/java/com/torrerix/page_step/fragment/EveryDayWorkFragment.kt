/*
 * Drives a daily-task screen of three reward rows (videoLayout, day3Layout, day7Layout) whose
 * meaning depends on viewData.type, read from a JSON fragment argument: type 0 runs sign-in streak
 * tasks and type 1 runs video and idiom tasks. initView registers reward observers first, then
 * setupViews binds default rows and click listeners, then initData parses the argument and
 * refreshes row state; onResume repeats that refresh. Rewards are requested through
 * rewardViewModel, and its points LiveData either forwards the result to RewardState (type 0) or
 * stores points and opens a cash dialog whose callbacks mark the matching task done (type 1).
 * Per-day progress is kept in the view models, which are all queried with a Context.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.R
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.EveryWorkData
import com.torrerix.page_step.data.EveryWorkViewData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentEverydayWokBinding
import com.torrerix.page_step.databinding.CommonSdkFunItemEverydayWorkBinding
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.dialog.WheelTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.EveryDayWorkViewModel
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ColorUtils2
import unnamed.ImageLoader2
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.TimeUtils2
import unnamed.ToastHelper
import unnamed.UrlRouter

/**
 * 签到
 */
class EveryDayWorkFragment : BaseFragment<CommonSdkFunFragmentEverydayWokBinding>() {

    /**
     * Replaced only when initData finds a non-blank JSON argument; every click listener and
     * onResume branch on its type at the moment they run.
     */
    private var viewData: EveryWorkViewData = EveryWorkViewData()

    /**
     * Constructed as plain fields rather than through a ViewModel provider, so each instance lives
     * exactly as long as this fragment object.
     */
    private val everyDayViewModel = EveryDayWorkViewModel()
    private val signInViewModel = SignInViewmodel()
    private val rewardViewModel = RewardPointsManager()
    private val idiomViewModel = IdiomGuessViewmodel()

    /**
     * Loaded into the title image by setupViews; initData then overwrites that image when the
     * argument supplies titleUrl.
     */
    private val topImageUrl = StringDecoder.decode("")
    private val defaultVideoUrl = StringDecoder.decode("")
    private val defaultSignInUrl = StringDecoder.decode("")

    /**
     * Default row contents bound by setupViews before any argument is read; in type 1
     * bindThemeItems rebuilds all three with the argument's images and theme color.
     */
    private var firstItemData = EveryWorkData(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        defaultVideoUrl
    )
    private var secondItemData = EveryWorkData(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        defaultSignInUrl
    )
    private var thirdItemData = EveryWorkData(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        defaultSignInUrl
    )


    /**
     * Type 1 tap on the day3 row. If isTodayDifferent is already set, nothing happens. Below 5
     * from getTodayTime, it opens tabUrl (an empty string if null), e.g. 3 opens the page. At 5 or
     * more it offers a video tagged IDIOM_GUESS, and that tag later decides which row the cash
     * dialog disables.
     */
    private fun handleIdiomGuessClick() {
        if (idiomViewModel.isTodayDifferent(requireContext())) return
        if(idiomViewModel.getTodayTime(requireContext()) < 5) {
            UrlRouter.openPage(requireContext(), viewData.tabUrl.orEmpty())
            return
        }
        showIsSeeVideoDialog(ActionTypeData.IDIOM_GUESS)
    }

    /**
     * post queues the runnable on the view's thread, so it runs after the current dialog callback
     * has returned.
     */
    private fun showFlyView() {
        binding.flyView.post(EveryDayWorkFragmentShowFlyView1(this))
    }

    /**
     * Writes the sign-in count into the video row's title for both types. In type 1 it also writes
     * the count into the content, and once the count reaches 5 on a day not yet signed it changes
     * the reward label, which the video row's click listener compares to choose between the wheel
     * dialog and the video offer.
     */
    private fun updateCountViews() {
        val count = everyDayViewModel.getSignInCount(requireContext())
        binding.videoLayout.title.text = StringDecoder.decode("") + count + StringDecoder.decode("")

        if(viewData.type == 1) {
            binding.videoLayout.content.text = StringDecoder.decode("") + count + StringDecoder.decode("")
            if(count >= 5 && !everyDayViewModel.isSignedToday(requireContext())) {
                binding.videoLayout.reward.text = StringDecoder.decode("")
            }
        }
    }

    /**
     * Fills one row from an EveryWorkData: the image is loaded through the application context,
     * and themeColor must be a string Color.parseColor accepts, or it throws
     * IllegalArgumentException. In type 1 the reward label is overwritten, which is why later
     * state updates must run after this.
     */
    private fun bindItem(data: EveryWorkData, view: CommonSdkFunItemEverydayWorkBinding) {
        ImageLoader2.with(requireContext().applicationContext)
            .load(data.iv)
            .into(view.iv)
        view.title.text = data.title
        view.content.text = data.content
        view.content.setTextColor(data.contentColor)
        view.reward.setBackgroundColor(Color.parseColor(data.themeColor))
        if(viewData.type == 1) {
            view.reward.text = StringDecoder.decode("")
        }
    }


    /**
     * Type 1 tap on the day7 row, mirroring handleIdiomGuessClick: it returns if isTodayGuessed is
     * set, opens tab2Url while getTodayCount is below 5, and otherwise offers a video tagged
     * IDIOM_DIFFERENT.
     */
    private fun handleIdiomDifferentClick() {
        if (idiomViewModel.isTodayGuessed(requireContext())) return
        if(idiomViewModel.getTodayCount(requireContext()) < 5) {
            UrlRouter.openPage(requireContext(), viewData.tab2Url.orEmpty())
            return
        }
        showIsSeeVideoDialog(ActionTypeData.IDIOM_DIFFERENT)
    }

    /**
     * Reads the JSON argument; a missing or blank value leaves viewData and the default rows
     * untouched. A malformed string makes Gson throw.
     */
    private fun initData() {
        val jsonStr = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (jsonStr.isNotBlank()) {
            viewData = Gson().fromJson(jsonStr, EveryWorkViewData::class.java)
            // Each optional image is loaded only when present, so the defaults bound by setupViews
            // stay visible otherwise.
            if (!viewData.videoUrl.isNullOrBlank()) {
                ImageLoader2.with(requireContext().applicationContext)
                    .load(viewData.videoUrl)
                    .into(binding.videoLayout.iv)
            }
            if (!viewData.signInUrl.isNullOrBlank()) {
                ImageLoader2.with(requireContext().applicationContext)
                    .load(viewData.signInUrl)
                    .into(binding.day3Layout.iv)

                ImageLoader2.with(requireContext().applicationContext)
                    .load(viewData.signInUrl)
                    .into(binding.day7Layout.iv)
            }
            if (!viewData.titleUrl.isNullOrBlank()) {
                ImageLoader2.with(requireContext().applicationContext)
                    .load(viewData.titleUrl)
                    .into(binding.title)
            }
            // themeColor is parsed without a check, so any argument that reaches this point needs
            // a valid color string.
            binding.videoLayout.reward.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.day3Layout.reward.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.day7Layout.reward.setBackgroundColor(Color.parseColor(viewData.themeColor))
            // type 0: sign-in tasks, type 1: video and idiom tasks
            when (viewData.type) {
                0 -> {
                    updateCountViews()
                    refreshSignInState()
                }

                1 -> {
                    updateFirstItemState()
                    bindThemeItems()
                    updateCountViews()
                    // updateAllCounts runs last so its disabled, already-claimed states replace
                    // the reward labels that bindThemeItems wrote through bindItem.
                    updateAllCounts()
                }

            }
        }
    }


    /**
     * Offers a rewarded video. The positive callback plays it and requests a reward tagged with
     * action both when the ad shows and when it fails, so the reward goes through either way;
     * onAdLoaded does nothing and the negative callback is empty.
     */
    private fun showIsSeeVideoDialog(action: ActionTypeData = ActionTypeData.NULL) {
        BaseYesNoDialog(requireContext(), R.layout.common_sdk_base_dialog_is_show_video, {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdShow(ecpm: kotlin.Int?) {
                    rewardViewModel.requestRewardData(false, false, action)
                }

                override fun onAdFail() {
                    rewardViewModel.requestRewardData(false, false, action)
                }

                override fun onAdLoaded(ecpm: kotlin.Int?) {
                }
            })
        }, {})
            .also { dialog ->
                dialog.show()
                // The dialog images are set after show() returns.
                dialog.setLayoutImage(StringDecoder.decode(""))
                    .setCloseImage(StringDecoder.decode(""))
            }
    }

    /**
     * Refreshes the type 1 idiom rows: day3 shows getTodayTime and day7 shows getTodayCount, and a
     * value of 5 or more switches the row's reward label. The done-flag checks come afterwards and
     * take priority. For example, guessCount 6 with isTodayGuessed set first relabels day7 and
     * then greys it out, disables it and relabels it again.
     */
    private fun updateAllCounts() {
        val signDays = idiomViewModel.getTodayTime(requireContext())
        val guessCount = idiomViewModel.getTodayCount(requireContext())

        binding.day7Layout.content.text = StringDecoder.decode("") + guessCount + StringDecoder.decode("")
        binding.day3Layout.content.text = StringDecoder.decode("") + signDays + StringDecoder.decode("")

        binding.day3Layout.title.text = StringDecoder.decode("") + signDays + StringDecoder.decode("")
        binding.day7Layout.title.text = StringDecoder.decode("") + guessCount + StringDecoder.decode("")

        if (signDays >= 5) {
            binding.day3Layout.reward.text = StringDecoder.decode("")
        }

        if (guessCount >= 5) {
            binding.day7Layout.reward.text = StringDecoder.decode("")
        }

        if (everyDayViewModel.isSignedToday(requireContext())) {
            binding.videoLayout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.videoLayout.reward.isEnabled = false
            binding.videoLayout.reward.text = StringDecoder.decode("")
        }

        if (idiomViewModel.isTodayDifferent(requireContext())) {
            binding.day3Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.day3Layout.reward.isEnabled = false
            binding.day3Layout.reward.text = StringDecoder.decode("")
        }

        if (idiomViewModel.isTodayGuessed(requireContext())) {
            binding.day7Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.day7Layout.reward.isEnabled = false
            binding.day7Layout.reward.text = StringDecoder.decode("")
        }
    }

    /**
     * Rebuilds the three type 1 rows from the argument, using the default images when videoUrl or
     * signInUrl is null. The content color comes from ColorUtils2.colorWithAlpha(themeColor, 0.5f)
     * and the reward background from themeColor, and the rows are rebound right away.
     */
    private fun bindThemeItems() {
        firstItemData = EveryWorkData(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            viewData.videoUrl ?: defaultVideoUrl,
            viewData.themeColor,
            ColorUtils2.colorWithAlpha(viewData.themeColor,0.5f)
        )
        secondItemData = EveryWorkData(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            viewData.signInUrl ?: defaultSignInUrl,
            viewData.themeColor,
            ColorUtils2.colorWithAlpha(viewData.themeColor,0.5f)
        )
        thirdItemData = EveryWorkData(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            viewData.signInUrl ?: defaultSignInUrl,
            viewData.themeColor,
            ColorUtils2.colorWithAlpha(viewData.themeColor,0.5f)
        )
        bindItem(firstItemData, binding.videoLayout)
        bindItem(secondItemData, binding.day3Layout)
        bindItem(thirdItemData, binding.day7Layout)
    }

    /**
     * Binds the default rows and top image and attaches the listeners. The listeners read
     * viewData.type only when tapped, so they follow the type that initData sets afterwards.
     */
    private fun setupViews() {
        bindItem(firstItemData, binding.videoLayout)
        bindItem(secondItemData, binding.day3Layout)
        bindItem(thirdItemData, binding.day7Layout)
        ImageLoader2.with(requireContext().applicationContext)
            .load(topImageUrl)
            .into(binding.title)


        // Type 0 goes to the streak video task. In type 1 the row's current label decides: a match
        // opens the wheel and any other label offers a video with no action tag.
        binding.videoLayout.reward.setOnClickListener {

            when (viewData.type) {
                0 -> handleFirstTask()
                1 -> {
                    if(binding.videoLayout.reward.text == StringDecoder.decode("")) {
                        showWheelTurnDialog()
                    } else {
                        showIsSeeVideoDialog()
                    }
                }
            }
        }

        binding.day3Layout.reward.setOnClickListener {

            when (viewData.type) {
                0 -> handleSecondTask()
                1 -> handleIdiomGuessClick()
            }
        }

        binding.day7Layout.reward.setOnClickListener {

            when (viewData.type) {
                0 -> handleThirdTask()
                1 -> handleIdiomDifferentClick()
            }
        }

    }

    /**
     * Runs the same refresh as initData, so counts changed on an opened page or in a video show
     * again when the screen returns.
     */
    override fun onResume() {
        super.onResume()
        when (viewData.type) {
            0 -> {
                updateCountViews()
                refreshSignInState()
            }
            1 -> {
                updateFirstItemState()
                bindThemeItems()
                updateCountViews()
                updateAllCounts()
            }
        }
    }

    /**
     * Type 0 video row. It does nothing once today is signed. While the count is below 5, each
     * video whose onReward reports true adds one, e.g. 4 becomes 5, and the next tap takes the
     * else branch, which disables the row, requests a reward and marks today signed. A failed load
     * changes nothing.
     */
    private fun handleFirstTask() {
        if (everyDayViewModel.isSignedToday(requireContext())) return
        val count = everyDayViewModel.getSignInCount(requireContext())
        if (count < 5) {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdShow(ecpm: kotlin.Int?) {
                    updateCountViews()
                }

                override fun onAdFail() {

                }

                override fun onAdLoaded(ecpm: kotlin.Int?) {

                }
            }, object : VideoUtils.AdCallback {
                override fun onReward(rewardAd: Boolean) {
                    if (rewardAd) {
                        everyDayViewModel.incrementSignInCount(requireContext())
                        updateCountViews()
                    }
                }

                override fun onAdDismissed() {
                    updateCountViews()
                }

                override fun onLoadFailed() {

                }

            })
        } else {
            binding.videoLayout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.videoLayout.reward.isEnabled = false
            // The result arrives through the points LiveData, which in type 0 forwards it to
            // RewardState.
            rewardViewModel.requestRewardData(isDoubling = false)
            everyDayViewModel.markSignedToday(requireContext())
        }
    }

    /**
     * Only disables the row; nothing here re-enables it when today is not signed.
     */
    private fun updateFirstItemState() {
        if (everyDayViewModel.isSignedToday(requireContext())) {
            binding.videoLayout.reward.isEnabled = false
            binding.videoLayout.reward.text = StringDecoder.decode("")
            binding.videoLayout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    /**
     * Type 0 streak refresh. A streak of 7 or more is reset to 0 once TimeUtils2 counts at least
     * one day since the last sign-in, and both claim flags are cleared. For example, streak 7 with
     * the last sign-in yesterday gives daysMissed 1 and a reset, while streak 5 after 3 missed
     * days is left as it is. The same streak value goes into both titles.
     */
    private fun refreshSignInState() {
        var signInStreak = signInViewModel.getStreakDays(requireContext())
        val lastSignDate = signInViewModel.getLastSignDate(requireContext())
        val currentDate = System.currentTimeMillis()
        val daysMissed = TimeUtils2.daysBetweenStamps(lastSignDate, currentDate)

        // a finished 7-day streak starts over on a later day
        if (signInStreak >= 7 && daysMissed >= 1) {
            signInViewModel.setStreakDays(requireContext(), 0)
            signInStreak = 0
            everyDayViewModel.setSaveEnabledFlag(requireContext(), false)
            everyDayViewModel.setSaveEnabled(requireContext(), false)
        }

        binding.day7Layout.title.text = StringDecoder.decode("") + signInStreak + StringDecoder.decode("")
        binding.day3Layout.title.text = StringDecoder.decode("") + signInStreak + StringDecoder.decode("")

        // Each claimed flag greys out and disables its row. No branch here enables a row again.
        if (everyDayViewModel.isSignedToday(requireContext())) {
            binding.videoLayout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.videoLayout.reward.isEnabled = false
        }
        if (everyDayViewModel.isSaveEnabledFlag(requireContext())) {
            binding.day3Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.day3Layout.reward.isEnabled = false
        }
        if (everyDayViewModel.isSaveEnabled(requireContext())) {
            binding.day7Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.day7Layout.reward.isEnabled = false
        }
    }

    /**
     * Claims the 3-day reward once: a streak of 2 shows a toast and returns, while 3 or more
     * disables the row, requests a reward and sets the flag that refreshSignInState and later taps
     * check.
     */
    private fun handleSecondTask() {
        if (everyDayViewModel.isSaveEnabledFlag(requireContext())) return
        val signInStreak = signInViewModel.getStreakDays(requireContext())
        if (signInStreak < 3) {
            ToastHelper.show(requireContext(),StringDecoder.decode(""), 1000)
            return
        }
        binding.day3Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.day3Layout.reward.isEnabled = false
        rewardViewModel.requestRewardData(isDoubling = false)
        everyDayViewModel.setSaveEnabledFlag(requireContext(), true)
    }

    /**
     * Same pattern for the 7-day reward, using a threshold of 7 and the setSaveEnabled flag.
     */
    private fun handleThirdTask() {
        if (everyDayViewModel.isSaveEnabled(requireContext())) return
        val signInStreak = signInViewModel.getStreakDays(requireContext())
        if (signInStreak < 7) {
            ToastHelper.show(requireContext(),StringDecoder.decode(""), 1000)
            return
        }
        binding.day7Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.day7Layout.reward.isEnabled = false
        rewardViewModel.requestRewardData(isDoubling = false)
        everyDayViewModel.setSaveEnabled(requireContext(), true)
    }

    /**
     * The observers are registered before initData so that no reward result goes unhandled. They
     * use the fragment as lifecycle owner, so values are delivered only while it is at least
     * started.
     */
    override fun initView() {
        rewardViewModel.getPointsData().observe(this, object : Observer<RewardData?> {
            override fun onChanged(rewardData: RewardData?) {

                // Type 0 republishes the result through RewardState.rewardData. Type 1 saves the
                // point value, adds the points, and opens the cash dialog with the option points
                // and the result's action tag, or NULL when the result itself is null.
                when (viewData.type) {
                    0 -> RewardState.rewardData.postValue(rewardData)
                    1 -> {
                        val optionPoints = rewardViewModel.getOptionPoints(rewardData)
                        val pointValue = rewardViewModel.getPointValue(rewardData)
                        rewardViewModel.savePointsIfAllowed(pointValue, requireContext())
                        rewardViewModel.addRewardPoints(rewardData, requireContext())
                        val actionTypeData = rewardData?.actionTypeData ?: ActionTypeData.NULL
                        showCashRewardDialog(optionPoints, actionTypeData)
                    }

                }
            }
        })

        // Any value, including false or null, reruns the streak refresh, whatever the current
        // type.
        RewardState.rewardGranted.observe(this, object : Observer<Boolean?> {
            override fun onChanged(granted: Boolean?) {
                refreshSignInState()
            }
        })

        setupViews()
        initData()
    }

    /**
     * The wheel callback marks today signed, disables the video row and requests an untagged
     * reward. That reward reaches the cash dialog as NULL, whose else branch then stops because
     * today is already signed.
     */
    private fun showWheelTurnDialog() {
        val stepViewData = StepViewData()
        stepViewData.isMan = 4
        WheelTurnDialog(requireContext(), stepViewData, {
            everyDayViewModel.markSignedToday(requireContext())
            updateFirstItemState()
            rewardViewModel.requestRewardData(false, false)
        }).show()
    }

    /**
     * Both callbacks given to BaseScrollTurnDialog run identical steps: play the fly animation,
     * then mark the idiom row that matches actionTypeData as done, or for any other tag count one
     * sign-in.
     */
    private fun showCashRewardDialog(endMoney: Float, actionTypeData: ActionTypeData = ActionTypeData.NULL) {
        BaseScrollTurnDialog(requireContext(),
            endMoney,
            R.layout.common_sdk_base_dialog_scroll_turn, {
                showFlyView()
                when(actionTypeData) {
                    ActionTypeData.IDIOM_GUESS ->  {
                        binding.day3Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        binding.day3Layout.reward.isEnabled = false
                        binding.day3Layout.reward.text = StringDecoder.decode("")
                        idiomViewModel.setTodayGuessed(requireContext(), true)
                    }
                    ActionTypeData.IDIOM_DIFFERENT -> {
                        binding.day7Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        binding.day7Layout.reward.isEnabled = false
                        binding.day7Layout.reward.text = StringDecoder.decode("")
                        idiomViewModel.setTodayDifferent(requireContext(), true)
                    }
                    else -> {
                        // Prevents the wheel's own reward from counting again. Otherwise a count
                        // of 4 becomes 5 here and opens the wheel.
                        if (everyDayViewModel.isSignedToday(requireContext())) return@BaseScrollTurnDialog
                        everyDayViewModel.incrementSignInCount(requireContext())
                        updateCountViews()
                        if(everyDayViewModel.getSignInCount(requireContext()) >= 5) {
                            showWheelTurnDialog()
                        }
                    }
                }
            },{
                showFlyView()
                when(actionTypeData) {
                    ActionTypeData.IDIOM_GUESS ->  {
                        binding.day3Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        binding.day3Layout.reward.isEnabled = false
                        binding.day3Layout.reward.text = StringDecoder.decode("")
                        idiomViewModel.setTodayGuessed(requireContext(), true)
                    }
                    ActionTypeData.IDIOM_DIFFERENT -> {
                        binding.day7Layout.reward.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        binding.day7Layout.reward.isEnabled = false
                        binding.day7Layout.reward.text = StringDecoder.decode("")
                        idiomViewModel.setTodayDifferent(requireContext(), true)
                    }
                    else -> {
                        // Same guard as in the first callback, so a reward on an already signed
                        // day does not change the count.
                        if (everyDayViewModel.isSignedToday(requireContext())) return@BaseScrollTurnDialog
                        everyDayViewModel.incrementSignInCount(requireContext())
                        updateCountViews()
                        if(everyDayViewModel.getSignInCount(requireContext()) >= 5) {
                            showWheelTurnDialog()
                        }
                    }
                }
            })
            .also { dialog ->
                dialog.show()
                // The dialog images are loaded only after show() has been called.
                dialog.loadRedPacketImage(StringDecoder.decode(""))
                    .loadCloseImage(StringDecoder.decode(""))
                    .loadFingerImage(StringDecoder.decode(""))
            }
    }

    /**
     * Inflated without a parent container, so the root view's XML layout params are not applied at
     * inflation time.
     */
    override fun inflateBinding(): CommonSdkFunFragmentEverydayWokBinding {
        return CommonSdkFunFragmentEverydayWokBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
