/*
 * Shows a payouts tab whose theme colour, images and background come from a JSON argument parsed
 * into TabPayoutsData. initView first observes RewardState.rewardData, then wires the clicks, and
 * only then applies the data. Each reward emission stores points, redraws the balance and plays a
 * fly animation for the option points. Both the cash-out button and the customer icon pass on the
 * same payoutsData.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.data.TabPayoutsData
import com.torrerix.page_step.databinding.CommonSdkViewTabPayoutsFragmentBinding
import com.torrerix.page_step.dialog.TabPayoutsCustomerDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ClickThrottleUtil
import unnamed.ImageLoader2
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder

class TabPayoutsFragment : BaseFragment<CommonSdkViewTabPayoutsFragmentBinding>() {

    /**
     * Starts as a default instance, so the listeners and the observer always have an object to
     * read, even with no arguments; initData replaces it as a whole.
     */
    private var payoutsData = TabPayoutsData()

    private fun initData() {
        val data = arguments?.getString(StringDecoder.decode("")) ?: ""
        // A missing or blank argument keeps the default instance.
        if (data.isNotBlank()) payoutsData = Gson().fromJson(data, TabPayoutsData::class.java)
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so
        // themeColor must hold a valid colour.
        getBinding().crashOut.setBackgroundColor(Color.parseColor(payoutsData.themeColor))
        ImageLoader2.with(requireContext().applicationContext).load(payoutsData.redPackUrl)
            .into(getBinding().redPackIv)
        ImageLoader2.with(requireContext().applicationContext).load(payoutsData.consumerUrl)
            .into(getBinding().customer)
        GlideUtils.loadBackground(payoutsData.bgUrl ?: "", getBinding().layout)
    }

    private fun setupViews() {
        getBinding().crashOut.setOnClickListener {
            // A throttled tap is still reported to the analytics helper but opens nothing.
            if (ClickThrottleUtil.isTapThrottled()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it);return@setOnClickListener
            }
            startActivity(Intent(requireContext(), PayoutsActivity::class.java).apply {
                // Only the background image, the two gradient colours and the red packet image are
                // passed on, as a JSON string extra.
                val viewData = StepViewData().also {
                    it.crashUrl = payoutsData.bgImgUrl
                    it.crashStartColor = payoutsData.bgColorStart
                    it.crashEndColor = payoutsData.bgColorEnd
                    it.redPacketUrl = payoutsData.redPackUrl
                }
                putExtra(StringDecoder.decode(""), Gson().toJson(viewData))
            })
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        getBinding().customer.setOnClickListener {
            TabPayoutsCustomerDialog(requireContext(), payoutsData).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Writes the formatted saved points, then may overwrite them with the capped value; for
     * example, 200 points with the flag unset show 149.9, and with it set show 200.
     */
    private fun refreshBalance() {
        val context = requireContext()
        val currentBalance = calculator.getSavedPoints(context)
        getBinding().money.text = StringDecoder.decode("").format(currentBalance.toDouble())
        // The shown balance stops at 149.9 while the flag is not set
        if (currentBalance >= 149.9 && !calculator.isDoubledFlagSet(requireContext())) getBinding().money.text =
            StringDecoder.decode("").format(149.9f.toDouble())
    }

    /**
     * Property initialisers run at construction, so this is ready before initView or onResume,
     * although it is declared below refreshBalance.
     */
    private val calculator = RewardPointsManager()

    override fun onResume() {
        super.onResume()
        getBinding().money.text = StringDecoder.decode("").format(calculator.getSavedPoints(requireContext()))
    }

    override fun initView() {
        // Points are saved and added before refreshBalance, so the redraw reads the total stored
        // for this emission.
        RewardState.rewardData.observe(this) { currentData ->
            val points = calculator.getPointValue(currentData)
            val optionPoints = calculator.getOptionPoints(currentData)
            calculator.savePointsIfAllowed(points, requireContext())
            calculator.addRewardPoints(currentData, requireContext())
            refreshBalance()
            showFlyDialog(optionPoints)
        }
        this.setupViews()
        this.initData()
    }

    private fun showFlyDialog(money: Float) {
        // Posting defers the work until after layout, so sizes and positions are measured values
        // instead of zero.
        getBinding().flyView.post {
            // The target is the bottom centre of layout; x 0, width 400, y 100 and height 300 give
            // (200, 400).
            val sourceX = getBinding().layout.x + (getBinding().layout.width / 2f)
            val sourceY = getBinding().layout.y + getBinding().layout.height.toFloat()
            getBinding().flyView.setTarget(sourceX, sourceY)
            getBinding().flyView.visibility = View.VISIBLE
            // Starts from the root's centre; the trailing lambda runs afterwards and sets the
            // target again before flying.
            getBinding().flyView.burst(
                getBinding().root.width / 2f,
                getBinding().root.height / 2f,
                100f
            ) {
                getBinding().flyView.setTarget(sourceX, sourceY)
                getBinding().flyView.flyToTarget {
                    getBinding().addTips.text =
                        "+${StringDecoder.decode("").format(money)}"
                    getBinding().addTips.visibility = View.VISIBLE
                    // The main looper keeps the delayed hiding on the UI thread, one second after
                    // the tip appears.
                    android.os.Handler(Looper.getMainLooper()).postDelayed({
                        getBinding().addTips.visibility = View.GONE
                        getBinding().flyView.visibility = View.GONE
                    }, 1000)
                }
            }
        }


    }

    /**
     * Inflates without a parent, so this call applies no parent layout params to the root.
     */
    override fun inflateBinding(): CommonSdkViewTabPayoutsFragmentBinding {
        return CommonSdkViewTabPayoutsFragmentBinding
            .inflate(LayoutInflater.from(requireContext()))
    }
}
