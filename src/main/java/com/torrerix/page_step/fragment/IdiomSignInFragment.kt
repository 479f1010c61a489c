/*
 * Shows a seven-day sign-in streak and pays a reward for each daily sign-in. initView registers an
 * observer on the reward manager's points data, binds the seven day views, applies the theme and
 * images from the JSON argument, then draws the streak. Tapping sign in checks the stored last
 * date and offers a video ad. Either ad outcome requests reward data, and the observer then opens
 * a cash dialog whose callbacks advance the streak, store today's date and play a coin animation.
 * The streak count and last date are kept by IdiomGuessViewmodel and read through the context.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.R
import com.torrerix.page_step.data.SignInViewData
import com.torrerix.page_step.databinding.CommonSdkFunIncludeSignInBinding
import com.torrerix.page_step.databinding.CommonSdkIdiomFragmentSignInBinding
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.BackgroundBinder
import unnamed.ColorUtils2
import unnamed.DimenUtils
import unnamed.ImageLoader2
import unnamed.RewardPointsManager
import unnamed.StringDecoder
import unnamed.ToastHelper

class IdiomSignInFragment: BaseFragment<CommonSdkIdiomFragmentSignInBinding>() {
    private val viewmodel = IdiomGuessViewmodel()
    /**
     * mutableSetOf keeps insertion order, so index 0 to 6 maps to days 1 to 7, which elementAt
     * relies on. The set stays empty until setupViews runs.
     */
    private var signInViews = mutableSetOf<CommonSdkFunIncludeSignInBinding>()
    private var signInData = SignInViewData()
    private fun initData() {
        // These defaults survive only when the argument is blank, because a non-blank argument
        // replaces the whole signInData object.
        signInData.redPackUrl=StringDecoder.decode("")
        signInData.unSignRedPackUrl=StringDecoder.decode("")
        val data = arguments?.getString(StringDecoder.decode(""))?:""
        if (!data.isBlank()){
            val gson = Gson()
            signInData = gson.fromJson(data, SignInViewData::class.java)

            ImageLoader2.with(requireContext().applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.titleIv)


            // themeColor must be a string that Color.parseColor accepts. This runs after
            // setupViews, so the loop below reaches all seven day views.
            binding.signIn.setBackgroundColor(Color.parseColor(signInData.themeColor))
            signInViews.forEach {
                it.day.setTextColor(Color.parseColor(signInData.themeColor))
                it.root.setBackgroundColor(ColorUtils2.colorWithAlpha(signInData.themeColor, 0.5f))
            }

            BackgroundBinder.bindBackground(signInData, binding.root)
        }

        // This runs even when the argument is blank, and then uses the default image URLs.
        updateRedPackImages()
    }

    private fun setupViews() {
        signInViews= mutableSetOf(
            binding.day1, binding.day2, binding.day3,
            binding.day4, binding.day5, binding.day6, binding.day7
        )
        binding.signIn.setOnClickListener {
            signIn()
        }
    }

    private fun updateSignInViews() {
        val streakDays = viewmodel.getStreakDays(requireContext())
        // With a streak of 3, indices 0 to 2 get faded text, the signed background and a hidden
        // red pack. Days 4 to 7 keep the numbers set by updateRedPackImages.
        for (day in 0 until streakDays) {
            signInViews.elementAt(day).day.setTextColor(ColorUtils2.colorWithAlpha(signInData.themeColor, 0.5f))
            signInViews.elementAt(day).signBg.visibility = View.VISIBLE
            signInViews.elementAt(day).redPackIv.visibility = View.INVISIBLE
            signInViews.elementAt(day).day.text = StringDecoder.decode("")
        }
        // The stored last date is compared with the start of the current day, so a sign-in at any
        // time today counts as today.
        val today = viewmodel.getLastDate(requireContext()) == CalendarUtil.getDayStart(System.currentTimeMillis())
        if (today ){
            binding.signIn.text = StringDecoder.decode("")
        }
        binding.signInDay.text = StringDecoder.decode("") + streakDays + StringDecoder.decode("")
    }

    private val rewardViewModel: RewardPointsManager = RewardPointsManager()
    private fun showCashRewardDialog(endMoney:Float) {
        BaseScrollTurnDialog(
            requireContext(), endMoney,
            R.layout.common_sdk_base_dialog_scroll_turn,
            {
                // Both dialog callbacks run the same steps. The streak and date are stored before
                // updateSignInViews, so it shows the new count and the signed-today label.
                viewmodel.advanceStreak(requireContext())
                viewmodel.setLastDate(requireContext())
                updateSignInViews()
                showFlyView()
                binding.signIn.text = StringDecoder.decode("")
            },
            {
                viewmodel.advanceStreak(requireContext())
                viewmodel.setLastDate(requireContext())
                updateSignInViews()
                showFlyView()
                binding.signIn.text = StringDecoder.decode("")

            }
        ).apply { show() }
            .loadRedPacketImage(StringDecoder.decode(""))
            .loadCloseImage(StringDecoder.decode(""))
            .loadFingerImage(StringDecoder.decode(""))
    }

    private fun showFlyView() {
        // post waits until the layout has been measured, so the root width and height are set when
        // read.
        binding.flyView.post {
            // An integer width is divided by a float, so a width of 1080 gives 540f.
            val startX = binding.root.width / 2.toFloat()
            val startY = DimenUtils.toPx(50).toFloat()
            binding.flyView.setTarget(startX, startY)
            binding.flyView.visibility = View.VISIBLE
            // Particles burst from the centre of the root, and when the burst finishes they fly to
            // the top-centre target.
            binding.flyView.burst(binding.root.width / 2f, binding.root.height / 2f, 100f) {
                binding.flyView.setTarget(startX, startY)
                binding.flyView.flyToTarget {}
            }
        }
    }
    private fun showIsSeeVideoDialog() {
        BaseYesNoDialog(requireContext(),
            R.layout.common_sdk_base_dialog_is_show_video,
            {
                VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.VideoAdListener {
                        override fun onAdFail() {
                            // A failed ad still requests reward data, so the cash dialog appears
                            // either way. onAdLoaded does nothing.
                            rewardViewModel.requestRewardData(false,false)
                        }

                        override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                            rewardViewModel.requestRewardData(false,false)
                        }

                        override fun onAdLoaded(ecpm: Int?) {

                        }
                    })
            },  {}).apply { show() }.setLayoutImage(StringDecoder.decode(""))
            .setCloseImage(StringDecoder.decode(""))
    }

    private fun signIn() {
        //签到
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        // If the user already signed in today, a toast shows for 1000 and no dialog opens.
        if (viewmodel.getLastDate(requireContext()) == today){
            ToastHelper.show(requireContext(), StringDecoder.decode(""), 1000)
            return
        }
        showIsSeeVideoDialog()
    }

    override fun initView() {
        // Each emission opens the cash dialog with the option amount, then saves the point value
        // and adds reward points. The observer is registered before the views are set up.
        rewardViewModel.getPointsData().observe(this){it->
            val money = rewardViewModel.getOptionPoints(it)
            showCashRewardDialog(money)
            val cashPoint = rewardViewModel.getPointValue(it)
            rewardViewModel.savePointsIfAllowed(cashPoint, requireContext())
            rewardViewModel.addRewardPoints(it,requireContext())
        }
        setupViews()
        initData()
        // The order matters: setupViews fills signInViews, initData themes the views and writes
        // the day numbers, and updateSignInViews then overwrites the signed days.
        updateSignInViews()
    }

    override fun inflateBinding(): CommonSdkIdiomFragmentSignInBinding {
        return CommonSdkIdiomFragmentSignInBinding.inflate(LayoutInflater.from(context))
    }

    private fun updateRedPackImages() {
        signInViews.forEachIndexed { index, it ->
            ImageLoader2.with(requireContext().applicationContext).load(signInData.redPackUrl).into(it.redPackIv)

            ImageLoader2.with(requireContext().applicationContext).load(signInData.unSignRedPackUrl).into(it.signBg)
            // Day labels are 1-based, so index 0 shows "1".
            it.day.text = (index+1).toString()
        }
    }
}
