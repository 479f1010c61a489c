/*
 * Shows a payment screen with the amount, channel, status text and a button whose label counts
 * down. onViewCreated only binds views; bindViews fills in the texts and then starts the countdown
 * itself. Tapping the button, or the countdown reaching 0, calls dismiss, which cancels the
 * animator and invokes the callback once.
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

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.SizeUtils
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.R

import unnamed.StringDecoder

/**
 * 支付弹窗
 * @property callback Function0<Unit>
 * @property playText TextView  // 支付时倒计时
 * @property moneyText TextView // 支付金额
 * @property channelText TextView // 支付渠道
 * @property stateText TextView // 支付状态
 * @property countDownAnimator ValueAnimator // 倒计时动画
 * @property dismissed Boolean
 */
class TorreRixPaymentAmountPayDialog(
	private val money: String,
	private val callback: () -> Unit
) :
	Fragment() {

	private lateinit var playText: AppCompatTextView
	private lateinit var moneyText: AppCompatTextView
	private lateinit var channelText: AppCompatTextView
	private lateinit var stateText: AppCompatTextView
	private lateinit var countDownAnimator: ValueAnimator

	/**
	 * Guards dismiss so the callback fires only once.
	 */
	private var dismissed = false

	/**
	 * Enlarges only the last character of money plus suffix; for a three-character text the span
	 * covers indices 2 to 3.
	 */
	private fun setMoneyText() {
		val ss = SpannableStringBuilder()
		val text = "$money${StringDecoder.decodeWithXor("")}"
		ss.append(text)
		// 末尾一个字符单独设置字号
		ss.setSpan(
			AbsoluteSizeSpan(SizeUtils.sp2px(24f)),
			text.length - 1,
			text.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		moneyText.text = ss
	}

	private fun bindViews(view: View) {
		moneyText = view.findViewById(R.id.tv_money)!!
		channelText = view.findViewById(R.id.tv_channel)!!
		stateText = view.findViewById(R.id.tv_state)!!
		playText = view.findViewById(R.id.tv_play)!!

		// 确定支付
		playText.setOnClickListener {
			dismiss()
		}
		// 设置金额
		setMoneyText()
		// 渠道
		channelText.text = StringDecoder.decodeWithXor("")
		// Flags 0 is the legacy HTML mode, so tags in the status string render as styled text.
		stateText.text = HtmlCompat.fromHtml(
			StringDecoder.decodeWithXor(""),
			0
		)
		// dismiss needs countDownAnimator assigned, which holds because a click can only arrive
		// after this returns.
		startCountDown()
	}

	private fun dismiss() {
		if (dismissed) {
			return
		}
		dismissed = true
		countDownAnimator.cancel()
		callback()
	}

	@SuppressLint("")
	private fun startCountDown() {
		countDownAnimator = ValueAnimator.ofInt(
			TorreRixPaymentDataManager.COUNT_DOWN_TIME,
			0
		).apply {
			interpolator = LinearInterpolator()
			duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
			addUpdateListener { animation ->
				val value = animation.animatedValue as Int
				playText.text = "${StringDecoder.decodeWithXor("")}$value)"
				// Runs at once with no delay; repeated 0 frames are absorbed by the dismissed
				// flag.
				if (value == 0) {
					dismiss()
				}
			}
		}

		countDownAnimator.start()
	}

	/**
	 * With a null parent, the root's layout params are not resolved against container.
	 */
	@SuppressLint("InflateParams")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View =
		inflater.inflate(R.layout.jl_payment_amount_pay_dialog, null)


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		bindViews(view)
	}
}
