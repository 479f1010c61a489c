/*
 * Plays a Lottie animation loaded from animationPath, can show a message that fades in, and runs
 * the callback when the animation ends. onViewCreated calls bindViews, which sets the message's
 * bottom margin from bottomMargin in dp, sets its text and registers the end listener. It then
 * starts the animation and the fade. When message is null or empty, the text view keeps its layout
 * text and no fade runs.
 */
package com.ju.lang.page.payment.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.ju.lang.payment.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.DimensionUtils
import unnamed.StringDecoder

class TorreRixPaymentBannerDialog(
    private val animationPath: String,
    private val message: Spanned? = null,
    private val bottomMargin: Int,
    private val callback: () -> Unit
) : Fragment() {
    private lateinit var lottieView: LottieAnimationView
    private lateinit var msgText: AppCompatTextView

    /**
     * Raises msgText's alpha from 0 to 1 over 1000 ms by setting it on each frame, and does
     * nothing when there is no message.
     */
    private fun fadeInMessage() {
        if (message.isNullOrEmpty()) {
            return
        }
        ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 1000
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val alpha = animation.animatedValue as Float
                    msgText.alpha = alpha
                }
            })
        }.start()
    }


    @SuppressLint("CutPasteId")
    private fun bindViews(view: View) {
        // The next line casts the text view's layout params, so its parent must be a
        // ConstraintLayout. bottomMargin is in dp and becomes pixels, for example 20 dp gives 60
        // px at density 3.
        msgText = view.findViewById(R.id.tv_msg)!!
        (msgText.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = DimensionUtils.dpToPx(view.context, bottomMargin)
        lottieView = view.findViewById(R.id.lav_ani)!!
        if (!message.isNullOrEmpty()) {
            msgText.text = message
        }
        // Registered before playAnimation so that the end event is not missed. Only the end
        // handler does anything.
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                callback.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        // The animation file and its image folder both sit under animationPath, each with its own
        // decoded suffix.
        lottieView.setAnimation(animationPath + StringDecoder.decode(""))
        lottieView.setImageAssetsFolder(animationPath + StringDecoder.decode(""))
        lottieView.playAnimation()
        fadeInMessage()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // against a container.
        return inflater.inflate(
            R.layout.jl_payment_banner_dialog,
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
        // Each lifecycle override calls super and then reports the event to the analytics helper.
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
