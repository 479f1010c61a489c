/*
 * Shows a fragment with two main-thread timers: one drives a minutes-and-seconds clock counting
 * down from 900 seconds, and the other counts the reward label down from the payment data
 * manager's count-down value, then closes the fragment through the dismiss callback when it
 * reaches zero. Tapping the reward label stops both timers and calls dismiss through
 * ClickOnceTracker. Both runnables are removed in onDestroy so no tick runs after the fragment is
 * destroyed.
 */
package com.ju.lang.page.payment.dialog

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.torrerix.component.fragment.BaseFragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.databinding.JlZeroPurchaseFirstDialogBinding
import com.relax.game.business.config.CommonConfig
import unnamed.ClickOnceTracker
import unnamed.StringDecoder
import unnamed.TimeUtils2

class TorreRixZeroPurchaseFirstDialog(
    private val dismiss: () -> Unit
) : BaseFragment<JlZeroPurchaseFirstDialogBinding>() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Reschedules itself every second with no stop condition of its own; it ends only when
     * tickRunnable is removed from the handler.
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            remainingSeconds--
            updateTexts()
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * 900 seconds is the 15-minute starting clock value.
     */
    private var remainingSeconds = 900

    private var countDownSeconds = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val countDownHandler = Handler(Looper.getMainLooper())

    private val countDownRunnable = object : Runnable {
        override fun run() {
            countDownSeconds--
            binding.reward.text =
                StringDecoder.decode("") + countDownSeconds + StringDecoder.decode("")

            // If COUNT_DOWN_TIME were 3, the label would show 2, 1 and then 0, and dismiss would
            // fire on the third tick, about 3 s after start.
            if (countDownSeconds > 0) {
                countDownHandler.postDelayed(this, 1000)
            } else {
                // The clock runnable is removed first, because it would otherwise keep posting
                // itself after dismissal.
                handler.removeCallbacks(tickRunnable)
                dismiss.invoke()
            }
        }
    }

    private fun showCity() {
        val rawCity = CommonConfig.getCity()
        val city = if (rawCity.isBlank()) {
            StringDecoder.decode("")
        } else {
            rawCity
        }
        binding.region.text = city + StringDecoder.decode("")
    }

    private fun initViews() {
        startTimer()
        startCountDown()
        binding.reward.setOnClickListener {
            ClickOnceTracker.runOnce(binding.reward.id, {

                handler.removeCallbacks(tickRunnable)
                countDownHandler.removeCallbacks(countDownRunnable)
                dismiss.invoke()
            }, {})

        }
        showCity()
    }

    private fun updateTexts() {
        // Splits the formatted time into hour, minute and second parts; this needs at least three
        // parts, and the hour part at index 0 is not shown.
        val parts = TimeUtils2.formatHms(remainingSeconds).split(StringDecoder.decode(""))

        binding.minute.text = parts[1]
        binding.second.text = parts[2]
    }

    private fun startTimer() {
        updateTexts()
        // The first value is drawn right away, and the first decrement happens one second later.
        handler.postDelayed(tickRunnable, 1000)
    }

    private fun startCountDown() {
        binding.reward.text =
            StringDecoder.decode("") + countDownSeconds + StringDecoder.decode("")
        countDownHandler.postDelayed(countDownRunnable, 1000)
    }


    override fun inflateBinding(): JlZeroPurchaseFirstDialogBinding {
        return JlZeroPurchaseFirstDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(tickRunnable)
        countDownHandler.removeCallbacks(countDownRunnable)
    }


}
