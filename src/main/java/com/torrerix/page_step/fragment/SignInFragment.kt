/*
 * Shows a seven-day sign-in row and records one sign-in per day. initView first collects the seven
 * day bindings and wires the button, then initData reads an optional JSON argument into
 * SignInViewData, applies its theme and loads each day's images. resetSignInItems then restyles
 * the first N days, where N is the streak the view model reports. A tap stores the new streak and
 * date, redraws the row and requests reward data. That data comes back through the observer set in
 * initView.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.SignInViewData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentSignInBinding
import com.torrerix.page_step.databinding.CommonSdkFunIncludeSignInBinding
import com.torrerix.page_step.viewmodel.SignInViewmodel
import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.ToastHelper

class SignInFragment : BaseFragment<CommonSdkFunFragmentSignInBinding>() {
    private val viewModel = SignInViewmodel()
    /**
     * Kotlin's mutableSetOf keeps insertion order, so elementAt(0) is day1 and elementAt(6) is
     * day7.
     */
    private var includeBindings = mutableSetOf<CommonSdkFunIncludeSignInBinding>()
    private var signInData: SignInViewData = SignInViewData()
    private val rewardViewModel = RewardPointsManager()

    private fun initData() {
        signInData.redPackUrl = StringDecoder.decode("")
        signInData.unSignRedPackUrl = StringDecoder.decode("")
        // A missing or blank argument keeps the defaults set above and skips the theming block.
        val data = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (data.isNotBlank()) {
            // Gson builds a new object here, so the two URLs set above are replaced by whatever
            // the JSON holds.
            signInData = Gson().fromJson(data, SignInViewData::class.java)
            ImageLoader2.with(requireContext().applicationContext)
                .load(StringDecoder.decode(""))
                .into(getBinding().titleIv)
            getBinding().signIn.setBackgroundColor(Color.parseColor(signInData.themeColor))
            // This loop only has items because setupViews fills includeBindings before initData
            // runs.
            includeBindings.forEach {
                it.day.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            BackgroundBinder.bindBackground(signInData, getBinding().root)
        }
        bindSignInItems()
    }

    private fun setupViews() {
        includeBindings = mutableSetOf(
            getBinding().day1,
            getBinding().day2,
            getBinding().day3,
            getBinding().day4,
            getBinding().day5,
            getBinding().day6,
            getBinding().day7,
        )
        getBinding().signIn.setOnClickListener {
            // Now is truncated to the start of its day, so two taps on the same day yield equal
            // values and the second one returns early.
            val todayDate = CalendarUtil.getDayStart(System.currentTimeMillis())
            // Already signed in today: only show a hint
            if (viewModel.getLastSignDate(requireContext()) == todayDate) {
                ToastHelper.show(requireContext(), StringDecoder.decode(""), 1000L)
                return@setOnClickListener
            }
            // The streak is advanced before the date is stored, and both are stored before the
            // redraw so it reads the new count.
            viewModel.advanceStreak(requireContext())
            viewModel.setLastSignDate(requireContext())
            resetSignInItems()
            RewardState.rewardGranted.postValue(true)
            rewardViewModel.requestRewardData(showPayoutsDialog = false)
        }
    }

    // Marks the days signed so far in the current streak
    private fun resetSignInItems() {
        // The streak count must stay at seven or less, or elementAt throws for the missing eighth
        // binding.
        for (index in 0 until viewModel.getStreakDays(requireContext())) {
            includeBindings.elementAt(index).day.setTextColor(Color.parseColor(StringDecoder.decode("")))
            includeBindings.elementAt(index).signBg.visibility = View.VISIBLE
            includeBindings.elementAt(index).redPackIv.visibility = View.INVISIBLE
            includeBindings.elementAt(index).day.text = StringDecoder.decode("")
        }
    }

    private fun bindSignInItems() {
        includeBindings.forEachIndexed { index, binding ->
            ImageLoader2.with(requireContext().applicationContext)
                .load(signInData.redPackUrl)
                .into(binding.redPackIv)
            ImageLoader2.with(requireContext().applicationContext)
                .load(signInData.unSignRedPackUrl)
                .into(binding.signBg)
            // Labels are 1 to 7, from index plus one.
            binding.day.text = (index + 1).toString()
        }
    }

    override fun inflateBinding(): CommonSdkFunFragmentSignInBinding =
        CommonSdkFunFragmentSignInBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        rewardViewModel.getPointsData().observe(this) {
            RewardState.rewardData.postValue(it)
        }
        setupViews()
        initData()
        // This runs after initData because bindSignInItems resets every label to its day number,
        // and the signed days must be drawn over that.
        resetSignInItems()
    }
}
