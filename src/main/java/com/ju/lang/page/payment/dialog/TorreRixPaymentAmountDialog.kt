/*
 * Shows a countdown and a red packet animation inside a fragment, and fires the constructor
 * callback once. onViewCreated binds the views and listeners, then starts the countdown, so
 * countDownAnimator is assigned before any tap reaches dismiss. When the entry animation ends, it
 * gives way to the looping packet animation. Tapping the packet, or the countdown hitting 0 plus
 * one second, calls dismiss, which stops the subtitles and animations before calling back.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.page.payment.view.TorreRixPaymentSubtitleView
import com.ju.lang.payment.R

import unnamed.StringDecoder

/**
 * 付款金额弹窗
 * @property callback Function0<Unit>
 * @property secondText TextView             // 倒计时
 * @property packetAnimation LottieAnimationView  // 开红包动画
 * @property enterAnimation LottieAnimationView   // 红包进入动画
 * @property subtitleView TorreRixPaymentSubtitleView  // 轮播字幕
 * @property countDownAnimator ValueAnimator  // 倒计时动画
 * @property dismissed Boolean
 */
class TorreRixPaymentAmountDialog(
	private val callback: () -> Unit
) : Fragment() {

	private lateinit var secondText: AppCompatTextView
	private lateinit var packetAnimation: LottieAnimationView
	private lateinit var enterAnimation: LottieAnimationView
	private lateinit var subtitleView: TorreRixPaymentSubtitleView
	private lateinit var countDownAnimator: ValueAnimator

	/**
	 * Set on the first dismiss; later calls return early, so the callback runs at most once.
	 */
	private var dismissed = false

	/**
	 * Each lookup uses a non-null assertion, so the layout must hold all four ids or this throws.
	 */
	private fun bindViews(view: View) {
		secondText = view.findViewById(R.id.tv_second)!!
		subtitleView = view.findViewById(R.id.sv_msg)!!
		packetAnimation = view.findViewById(R.id.ani_packet)!!
		enterAnimation = view.findViewById(R.id.ani_packet_enter)!!

		// 开红包
		packetAnimation.setOnClickListener {
			dismiss()
		}
		// 红包进入动画结束后切换为循环播放的开红包动画
		enterAnimation.addAnimatorListener(object : Animator.AnimatorListener {

			override fun onAnimationStart(animation: Animator) = Unit

			override fun onAnimationRepeat(animation: Animator) = Unit

			override fun onAnimationCancel(animation: Animator) = Unit

			// Shows only the packet animation and makes it repeat until dismiss cancels it.
			override fun onAnimationEnd(animation: Animator) {
				packetAnimation.isVisible = true
				enterAnimation.isVisible = false
				packetAnimation.repeatCount = ValueAnimator.INFINITE
				packetAnimation.playAnimation()
			}
		})
		// 轮播字幕数据
		val msgList = mutableListOf(
			TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar1, StringDecoder.decodeWithXor("")),
			TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar3, StringDecoder.decodeWithXor("")),
			TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar2, StringDecoder.decodeWithXor("")),
			TorreRixPaymentSubtitleInfo(R.mipmap.jl_payment_avatar4, StringDecoder.decodeWithXor(""))
		)

		// dismiss later calls release on this same view.
		subtitleView.setData(msgList)
	}

	private fun dismiss() {
		if (dismissed) {
			return
		}
		dismissed = true
		subtitleView.release()
		countDownAnimator.cancel()
		packetAnimation.cancelAnimation()
		callback()
	}

	@SuppressLint("")
	private fun startCountDown() {
		// Steps linearly from COUNT_DOWN_TIME to 0 over that many seconds; for 5, the text reads
		// 5, 4, 3, 2, 1, 0 across 5000 ms.
		countDownAnimator = ValueAnimator.ofInt(
			TorreRixPaymentDataManager.COUNT_DOWN_TIME,
			0
		).apply {
			interpolator = LinearInterpolator()
			duration = TorreRixPaymentDataManager.COUNT_DOWN_TIME * 1000L
			addUpdateListener { animation ->
				val value = animation.animatedValue as Int
				secondText.text = "$value${StringDecoder.decodeWithXor("")}"
				// Truncated int frames can report 0 more than once near the end, and each one
				// posts a delayed dismiss; the dismissed flag turns the extras into no-ops.
				if (value == 0) {
					secondText.postDelayed({ dismiss() }, 1000)
				}
			}
		}

		countDownAnimator.start()
	}

	@SuppressLint("InflateParams")
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View =
		inflater.inflate(R.layout.jl_payment_amount_dialog, null)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		bindViews(view)
		startCountDown()
	}
}
