/*
 * Shows a discount offer whose button counts down from TorreRixPaymentDataManager.COUNT_DOWN_TIME
 * to zero and closes the offer a second later, or at once when tapped. onViewCreated must run
 * initViews before startCountDown, because the countdown writes into buttonView, which initViews
 * assigns. Both close paths meet in dismiss, where isDismissing lets closeCallback fire only once
 * and the countdown is cancelled. The amount passed in appears twice: as a large price and inside
 * a composed price line.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.SpanTagHandler
import unnamed.StringDecoder

/**
 * 带倒计时、到时自动关闭的消费优惠弹窗
 */
class TorreRixSpendDiscountDialog(private val money: String, private val closeCallback: () -> Unit) : Fragment() {

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.jl_spend_discount_dialog, null)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews(view)
        startCountDown()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Guards dismiss so that a tap and the repeated countdown ends produce a single close.
     */
    private var isDismissing = false
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var buttonView: AppCompatTextView
    /**
     * Created in startCountDown; dismiss cancels it and so relies on the countdown having started.
     */
    private lateinit var countDownAnimator: ValueAnimator

    /**
     * 开始倒计时
     * @return Unit
     */
    @SuppressLint("")
    private fun startCountDown() {
        // Counts integers down over COUNT_DOWN_TIME seconds at a linear rate, so each value lasts
        // about one second.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.apply {
            interpolator = LinearInterpolator()
            duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
            addUpdateListener {
                // Values are truncated toward zero. With a count of 5, the text shows 4 almost at
                // once and 0 for the whole final second. Every frame in that second posts a
                // delayed dismiss, and isDismissing lets only the first one act.
                val time = it.animatedValue as Int
                buttonView.text = "${StringDecoder.decode("")}$time${StringDecoder.decode("")}"
                if (time == 0) {
                    // The extra second keeps the 0 on screen before the offer closes.
                    buttonView.postDelayed({
                        dismiss()
                    }, 1000)
                }
            }
            start()
        }
    }

    @SuppressLint("")
    private fun initViews(view: View) {
        val htmlHandler = SpanTagHandler()
        var priceSpanned = SpannableString("$money")
        // The first character of money is set to 40 px, so money must have at least one character
        // or setSpan throws.
        priceSpanned.setSpan(AbsoluteSizeSpan(40), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceSpanned.let {
            view.findViewById<AppCompatTextView?>(R.id.tv_money)?.text = it
        }
        // SpanTagHandler handles the custom tags in this text while HtmlCompat renders it.
        view.findViewById<AppCompatTextView?>(R.id.tv_date)?.text = HtmlCompat.fromHtml(
            StringDecoder.decode(""),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            null,
            htmlHandler
        )
        val priceText = "$money${StringDecoder.decode("")}"
        priceSpanned = SpannableString("$priceText${StringDecoder.decode("")}")
        // Only the amount and its suffix get 28 px; the trailing text keeps the view's own size.
        priceSpanned.setSpan(AbsoluteSizeSpan(28), 0, priceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<AppCompatTextView?>(R.id.tv_price)?.text = priceSpanned
        view.findViewById<AppCompatTextView?>(R.id.tv_account)?.text = StringDecoder.decode("")
        view.findViewById<AppCompatTextView?>(R.id.tv_pay_type)?.text = StringDecoder.decode("")
        // Tapping the button area closes the offer at once, without waiting for the countdown, and
        // the click is then reported to analytics.
        view.findViewById<FrameLayout?>(R.id.fl_btn)?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The cast throws if tv_btn is not found, instead of leaving buttonView unset.
        buttonView = view.findViewById<AppCompatTextView?>(R.id.tv_btn) as AppCompatTextView
    }

    /**
     * 关闭弹窗
     * @return Unit
     */
    private fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        // Cancelling stops further text updates, so the button no longer changes after the offer
        // closes.
        countDownAnimator.cancel()
        closeCallback.invoke()
    }

    /**
     * These overrides keep the default fragment behavior and then report each visibility or pause
     * and resume change to the tracking helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
