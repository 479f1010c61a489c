/*
 * Shows `money` with its last character enlarged and counts down from
 * `TorreRixPaymentDataManager.COUNT_DOWN_TIME` to 0, writing each value into the button text.
 * Either a tap on `fl_btn` or the countdown reaching 0 calls `dismiss`. `dismiss` cancels the
 * animator and calls `callback` only once. `initViews` must assign `countDownButton` before
 * `startCountDown` runs, because the animator's update listener writes to it.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import unnamed.StringDecoder

class TorreRixPaymentSpeedDialog(
    private val money: String,
    private val callback: () -> Unit
) : Fragment() {
    /**
     * Assigned in `startCountDown`, and `dismiss` cancels it, so it must be set before any
     * dismissal can run.
     */
    private lateinit var countDownAnimator: ValueAnimator
    private lateinit var countDownButton: AppCompatTextView
    /**
     * Stops a tap and the countdown's end from both calling the callback.
     */
    private var dismissed = false

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.jl_payment_speed_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
    }

    private fun initMoneyView(view: View) {
        val spannableStringBuilder = SpannableStringBuilder()
        val target = money + StringDecoder.decode("")
        spannableStringBuilder.append(target)
        val span = AbsoluteSizeSpan(SizeUtils.sp2px(24f))
        // Gives 24sp only to the last character of `money` joined with the decoded suffix.
        spannableStringBuilder.setSpan(span, target.length - 1, target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView>(R.id.tv_money)?.text = spannableStringBuilder
    }

    private fun initViews(view: View) {
        countDownButton = view.findViewById(R.id.tv_btn)!!
        view.findViewById<AppCompatTextView>(R.id.tv_pay)?.text = StringDecoder.decode("")
        view.findViewById<FrameLayout>(R.id.fl_btn)?.setOnClickListener {
            dismiss()
        }
        initMoneyView(view)
        startCountDown()
    }

    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        // Cancelling stops further update ticks, so the button text freezes once dismissed.
        countDownAnimator.cancel()
        callback.invoke()
    }

    @SuppressLint("")
    private fun startCountDown() {
        // For example, with `COUNT_DOWN_TIME` 5 this animates 5 down to 0 over 5000 ms, and the
        // linear interpolator makes the shown integer drop about once per second.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.apply {
            interpolator = LinearInterpolator()
            duration = 1000L * TorreRixPaymentDataManager.COUNT_DOWN_TIME
            addUpdateListener {
                val value = it.animatedValue as Int
                countDownButton.text = StringDecoder.decode("") + value + StringDecoder.decode("")
                // Reaching 0 at the end of the animation closes the dialog on its own, and the
                // `dismissed` guard absorbs any repeat.
                if (value == 0) {
                    dismiss()
                }
            }
            start()
        }
    }
}
