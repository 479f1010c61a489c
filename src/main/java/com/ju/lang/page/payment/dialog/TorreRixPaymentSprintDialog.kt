/*
 * A timed payment offer screen, hosted as a Fragment, that reports how it closed through a
 * callback. Once the view is bound, a button countdown animation and a pulsing button animation
 * start and the price texts are filled in; onResume then starts a 15-minute sprint timer. Its
 * start time is kept in TorreRixPaymentDataManager, so the window carries across showings. Every
 * close path sets result and goes through dismiss(), which runs at most once, stops both timers
 * and passes result to callback.
 */
package com.ju.lang.page.payment.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R

import java.math.BigDecimal
import java.math.RoundingMode

import unnamed.SpanTagHandler
import unnamed.StringDecoder

class TorreRixPaymentSprintDialog(
    private var moneyStr: String,
    private val callback: (result: Int) -> Unit
) : Fragment() {
    /**
     * Stays non-null after cancel, so a later onResume cannot start a second timer for this
     * instance.
     */
    private var sprintTimer: CountDownTimer? = null
    private lateinit var tvButton: AppCompatTextView
    private lateinit var tvTime: AppCompatTextView

    private lateinit var rootView: View
    private var countDownAnimator: ValueAnimator? = null
    private var dismissed = false

    //0：按钮或倒计时结束关闭, 1：点击离开, 2：冲刺计时结束
    private var result = 0

    //开始计时
    private fun startSprintCountdown() {
        // onResume can run many times; this keeps a single timer.
        if (sprintTimer != null) return

        // The first showing records the shared start, and later showings count from that same
        // moment.
        if (TorreRixPaymentDataManager.SPRINT_START_TIME == 0L) {
            TorreRixPaymentDataManager.SPRINT_START_TIME = System.currentTimeMillis()
        }
        var remaining = 15 * 60 * 1000L//倒计时 15分钟

        val elapsed = System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME
        // Once the full 15 minutes have passed, no timer starts and tvTime keeps its layout text.
        if (elapsed >= remaining) {
            return
        }
        // Example: a start 5 minutes ago leaves 900000 - 300000 = 600000 ms.
        remaining -= elapsed

        sprintTimer = object : CountDownTimer(remaining, 1000L) {

            override fun onFinish() {
                result=2
                dismiss()
            }

            @SuppressLint("")
            override fun onTick(millisUntilFinished: Long) {
                // The local count drops by 1000 on each tick instead of reading
                // millisUntilFinished, so the first tick already shows one second less than the
                // start value.
                remaining -= 1000
                val ss = remaining / 1000 % 60
                // Gives the minutes within the hour. Example: 125000 ms gives mm = 2 and ss = 5,
                // shown as 02:05.
                val mm = remaining / 1000 % 3600 / 60
                val mmStr = if (mm < 10) "0$mm" else mm.toString()
                val ssStr = if (ss < 10) "0$ss" else ss.toString()

                tvTime.post {
                    tvTime.text = StringDecoder.decode("") + mmStr + ":" + ssStr
                }
            }
        }
        sprintTimer?.start()
    }

    /**
     * Idempotent. Callers set result first, so the value sent is the last one written before the
     * first call.
     */
    private fun dismiss() {
        if (dismissed) {
            return
        }
        dismissed = true
        sprintTimer?.cancel()
        countDownAnimator?.cancel()
        callback.invoke(result)
    }

    private fun bindLeaveButton() {
        val tvLeave = rootView.findViewById<AppCompatTextView>(R.id.tv_leave)!!
        val text = tvLeave.text.toString()
        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, text.length, 0)
        tvLeave.text = spannable

        tvLeave.setOnClickListener {
            result = 1
            dismiss()
        }

        // onViewCreated runs before onResume, so on the very first showing the start time is still
        // 0 and the layout's own visibility stays.
        if (TorreRixPaymentDataManager.SPRINT_START_TIME != 0L) {
            tvLeave.visibility = View.VISIBLE
        }
    }


    @SuppressLint("")
    private fun startCountDownAnimation() {
        // Counts down from COUNT_DOWN_TIME to 0 linearly over that many seconds. Example: 5 shows
        // 5, 4 … 0 across 5000 ms, then closes with result 0 unless it was changed.
        countDownAnimator =
            ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0).apply {
                interpolator = LinearInterpolator()
                duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
                addUpdateListener {
                    val v = it.animatedValue as Int
                    tvButton.text = StringDecoder.decode("") + v + StringDecoder.decode("")
                    if (v == 0) {
                        dismiss()
                    }
                }
            }
        countDownAnimator?.start()
    }

    /**
     * Subtracts moneyStr from 100 at 4 decimal places. Example: "79.9" gives "20.1000" before the
     * trims below. A moneyStr that isn't numeric makes BigDecimal throw.
     */
    private fun getDiscountText(): String {
        val origin = BigDecimal(100)
        val now = BigDecimal(moneyStr)
        val discount = origin.subtract(now)
            .setScale(4, RoundingMode.HALF_UP).toPlainString()
        var s = discount.replace(StringDecoder.decode("").toRegex(), "")
        if (s.endsWith(StringDecoder.decode(""))) {
            s = s.replace(StringDecoder.decode(""), "")
        }
        // A zero or negative difference returns the fallback text instead of a number.
        return if (s.toDouble() > 0) s else StringDecoder.decode("")
    }

    /**
     * tv_time and tv_btn are required. fl_btn is optional, and tapping it closes with result 0.
     */
    private fun bindViews(view: View) {
        tvTime = view.findViewById(R.id.tv_time)!!
        tvButton = view.findViewById(R.id.tv_btn)!!
        val flButton = view.findViewById<FrameLayout>(R.id.fl_btn)

        flButton?.setOnClickListener {
            dismiss()
        }

        //按钮动效
        flButton?.apply {
            breathAnim(this).start()
        }
        bindLeaveButton()

        // Reads through rootView, which onViewCreated assigns before calling bindViews.
        bindPriceTexts()

        startCountDownAnimation()
    }

    private fun bindPriceTexts() {
        val discount = getDiscountText()
        val tagHandler = SpanTagHandler()
        val tvTitle: TextView? = rootView.findViewById<AppCompatTextView>(R.id.tv_title)
        tvTitle?.text = HtmlCompat.fromHtml(
            StringDecoder.decode("") + discount + StringDecoder.decode(""),
            HtmlCompat.FROM_HTML_MODE_COMPACT,
            null,
            tagHandler
        )

        val tvCurrentMoney: TextView? = rootView.findViewById<AppCompatTextView>(R.id.tv_current_money)
        tvCurrentMoney?.text =
            HtmlCompat.fromHtml(StringDecoder.decode("") + moneyStr + StringDecoder.decode(""), 0)

        val sb = SpannableStringBuilder()
        val visible = StringDecoder.decode("")
        sb.append(visible)
        // Applies a 21sp size, converted to pixels, to the last character of the text only.
        sb.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(21f)),
            visible.length - 1, visible.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val tvMoney: TextView? = rootView.findViewById<AppCompatTextView>(R.id.tv_money)
        tvMoney?.text = sb
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun breathAnim(view: View): AnimatorSet {
        val objectAnimatorX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1f, 0.8f)
        val objectAnimatorY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 1f, 0.8f)
        return AnimatorSet().apply {
            playTogether(objectAnimatorX, objectAnimatorY)
            interpolator = LinearInterpolator()
            duration = 800L

            objectAnimatorX.repeatMode = ValueAnimator.REVERSE
            objectAnimatorY.repeatMode = ValueAnimator.REVERSE
            objectAnimatorX.repeatCount = ValueAnimator.INFINITE
            objectAnimatorY.repeatCount = ValueAnimator.INFINITE
            start()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the root's XML layout params are not applied.
        return inflater.inflate(R.layout.jl_payment_sprint_dialog, null)
    }

    override fun onResume() {
        super.onResume()
        startSprintCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        bindViews(view)
    }
}
