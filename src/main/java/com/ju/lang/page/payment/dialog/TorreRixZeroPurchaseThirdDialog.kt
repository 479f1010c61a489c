/*
 * Shows zero-purchase products in three icon/text slots, with a countdown on the continue button
 * that dismisses the screen when it runs out. initView pairs up the slots, starts the countdown,
 * wires both buttons and only then calls initData to fill the slots. When the product list holds
 * exactly three items, initData hides the continue button and cancels the countdown. Ticks run on
 * a main-looper Handler through CountDownTask, and each button and onDestroy remove the pending
 * tick.
 */
package com.ju.lang.page.payment.dialog

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.payment.R
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding
import com.torrerix.component.fragment.BaseFragment
import unnamed.ClickOnceTracker
import unnamed.ImageLoader2
import unnamed.StringDecoder

class TorreRixZeroPurchaseThirdDialog(
    dismiss: () -> Unit,
    goToApp: () -> Unit
) : BaseFragment<JlZeroPurchaseThirdDialogBinding>() {
    private var countDown = TorreRixPaymentDataManager.COUNT_DOWN_TIME
    private val handler = Handler(Looper.getMainLooper())
    private val countDownTask = CountDownTask()
    /**
     * This must be filled in initView before initData runs. A set from mutableSetOf keeps
     * insertion order, so elementAt(0..2) returns slots 1 to 3.
     */
    private var productViews: MutableSet<Pair<ImageView, TextView>> = mutableSetOf()
    private val dismissAction = dismiss
    private val goToAppAction = goToApp

    private fun initData() {
        // Products are shown in the three icon/text slots, wrapping around after the third
        TorreRixZeroPurchaseData.currentList.forEachIndexed { index: Int, data: TorreRixZeroPurchaseProductData ->
            val pair = productViews.elementAt(index % 3)
            ImageLoader2.with(requireContext().applicationContext).load(data.icon).into(pair.first)
            pair.second.text = data.desc
        }

        if (TorreRixZeroPurchaseData.currentList.size == 3) {
            binding.titleText.text = StringDecoder.decode("")
            binding.continueButton.visibility = View.GONE
            binding.goToAppText.setBackgroundResource(R.drawable.jl_zero_purchase_bt)
            binding.goToAppText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            // initView has already posted the countdown before initData runs, so it must be
            // removed here or the timer would still dismiss the screen.
            handler.removeCallbacks(countDownTask)
        }
    }

    private fun startCountDown() {
        binding.continueButton.text = StringDecoder.decode("") + countDown + StringDecoder.decode("")
        // The first tick waits two seconds and later ones one second. Starting from 3, the label
        // shows 2 at 2s, 1 at 3s and 0 at 4s, and then dismiss is invoked.
        handler.postDelayed(countDownTask, 2000L)
    }

    private inner class CountDownTask : Runnable {
        override fun run() {
            countDown--
            binding.continueButton.text = StringDecoder.decode("") + countDown + StringDecoder.decode("")

            if (countDown > 0) {
                handler.postDelayed(this, 1000L)
            } else {
                dismissAction.invoke()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops a pending tick from touching the binding or invoking dismiss after the
        // fragment is destroyed.
        handler.removeCallbacks(countDownTask)
    }

    override fun inflateBinding(): JlZeroPurchaseThirdDialogBinding {
        return JlZeroPurchaseThirdDialogBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        productViews = mutableSetOf(
            Pair(binding.icon1, binding.text1),
            Pair(binding.icon2, binding.text2),
            Pair(binding.icon3, binding.text3)
        )
        startCountDown()
        binding.continueButton.setOnClickListener {
            ClickOnceTracker.runOnce(binding.continueButton.id, {
                // Cancelling first keeps the timer from invoking dismiss again after this click
                // has already acted.
                handler.removeCallbacks(countDownTask)
                dismissAction.invoke()
            }, {})
        }
        binding.goToAppText.setOnClickListener {
            ClickOnceTracker.runOnce(binding.goToAppText.id, {
                handler.removeCallbacks(countDownTask)
                goToAppAction.invoke()
            }, {})
        }

        initData()
    }
}
