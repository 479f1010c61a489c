/*
 * Shows a payment queue panel that displays the amount, a channel label and a queue state, and
 * runs a countdown on the play button. onViewCreated calls bindViews, which finds the views, fills
 * their text and starts the countdown. The panel closes either when the user taps the button or
 * when the countdown reaches zero. Both paths go through dismiss, so the callback passed in by the
 * caller runs once.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.StringDecoder

/**
 * 支付队列弹窗
 */
class TorreRixPaymentAmountQueueDialog(
    private val money: String,
    private val callback: () -> Unit
) : Fragment() {

    /**
     * Set by the first dismiss call, so a tap and the end of the countdown cannot both run the
     * callback.
     */
    private var dismissed = false

    // 金额文本
    private lateinit var moneyText: AppCompatTextView
    //通道名称文本
    private lateinit var channelText: AppCompatTextView
    // 排队状态文本
    private lateinit var stateText: AppCompatTextView
    // 播放按钮文本
    private lateinit var playButton: AppCompatTextView
    // 倒计时动画
    private lateinit var countDownAnimator: ValueAnimator


    /**
     * Joins the money text with a decoded suffix and shows only the last character of the result
     * at 24sp, converted to pixels. The other characters keep the view's own text size.
     */
    private fun showMoney() {
        val builder = SpannableStringBuilder()
        val msg =  money + StringDecoder.decode("")
        builder.append(msg)
        builder.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(24F)), msg.length - 1, msg.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        moneyText.text = builder
    }

    private fun bindViews(view: View) {
        moneyText = view.findViewById(R.id.tv_money)!!
        channelText = view.findViewById(R.id.tv_channel)!!
        stateText = view.findViewById(R.id.tv_state)!!
        playButton = view.findViewById(R.id.tv_play)!!
        view.findViewById<AppCompatImageView>(R.id.iv_title)?.setImageResource(R.mipmap.jl_payment_amount_queue_title)
        // A tap ends the countdown early and runs the callback through dismiss.
        playButton.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        showMoney()
        channelText.text = StringDecoder.decode("")
        stateText.text = HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Started last, after playButton is assigned, because the animator's update listener
        // writes to playButton.
        startCountDown()
    }

    // 只执行一次：停止倒计时并回调
    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        countDownAnimator.cancel()
        callback.invoke()
    }

    @SuppressLint("")
    private fun startCountDown() {
        // Counts down linearly from COUNT_DOWN_TIME to 0 over COUNT_DOWN_TIME seconds, so the
        // value drops by about one per second. For example, a value of 5 gives 5000 ms, and the
        // label shows 5, 4, 3, 2, 1 and then 0.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0)
        countDownAnimator.interpolator = LinearInterpolator()
        countDownAnimator.duration = 1000L * TorreRixPaymentDataManager.COUNT_DOWN_TIME
        countDownAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Int
                // Runs on every animation frame, so the same number is written several times
                // before it changes.
                playButton.text = StringDecoder.decode("") + value + StringDecoder.decode("")
                // Reaching 0 closes the panel unless a tap has already done so, in which case the
                // dismissed flag blocks a second callback.
                if (value == 0) {
                    dismiss()
                }
            }
        })
        countDownAnimator.start()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params from the XML are not resolved
        // against a container. The lint warning for this is suppressed.
        return inflater.inflate(
            R.layout.jl_payment_amount_pay_dialog,
            null
        )
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        // Each lifecycle override calls super first and then forwards the same event to the
        // analytics helper.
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
