/*
 * Shows a seven-day sign-in dialog in which each day is an included slot layout, and a visible
 * check background on a slot marks that day as signed. initView gathers the seven slot bindings in
 * order, wires the clicks, loads the images and applies the theme 3 restyling. It then marks past
 * days from the stored streak and disables the button if today is already signed. Tapping sign-in
 * plays a video, and either the reward or the onAdFail callback runs success. success updates the
 * viewmodel's streak and today flag, marks one slot, dismisses the dialog and calls back, with
 * each slot position derived from the streak modulo 7.
 */
package com.torrerix.page_step.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogSignInBinding
import com.torrerix.page_step.databinding.CommonSdkStepIncludeSignInBinding
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.SignInViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ClickThrottleUtil
import unnamed.ImageLoader
import unnamed.PulseAnimator
import unnamed.StringDecoder

/**
 * activity is passed to VideoUtils.playVideo, stepViewData.isMan chooses the theme, and callback
 * runs only at the end of success, after dismiss.
 */
class SignInDialog(
    context: Context,
    private val activity: Activity,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogSignInBinding>(context) {
    /**
     * Reads and writes the streak and the signed-today flag through the passed context, so the
     * values it returns come from there rather than from this instance.
     */
    private val viewmodel = SignInViewmodel()
    /**
     * Position in this set is the day slot: mutableSetOf keeps insertion order, so elementAt(0) is
     * the first day and elementAt(6) is the seventh. It stays empty until initView fills it.
     */
    private var bindingSet: Set<CommonSdkStepIncludeSignInBinding> = mutableSetOf()
    override fun inflateBinding(): CommonSdkStepDialogSignInBinding =
        CommonSdkStepDialogSignInBinding.inflate(LayoutInflater.from(context))

    /**
     * Runs in this order: the set must be filled before challengeUpdate and challenge iterate it,
     * and challengeUpdate issues its theme 3 image requests into the same views after initData has
     * issued the defaults.
     */
    override fun initView() {
        bindingSet =
            mutableSetOf(
                binding.first,
                binding.second,
                binding.third,
                binding.four,
                binding.five,
                binding.six,
                binding.seven,
            )
        initClick()
        initData()
        challengeUpdate()
        challenge()
        // Disabling the button here stops a second sign-in on a day that is already recorded.
        if (viewmodel.hasSignedToday(context)) {
            not()
        }
    }

    /**
     * Loads the default artwork: each slot's check background and red packet, the close button and
     * the dialog background, all through the application context.
     */
    private fun initData() {
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.first.signInBg)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.second.signInBg)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.third.signInBg)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.four.signInBg)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.five.signInBg)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.six.signInBg)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.seven.signInBg)

        GlideUtils.loadBackground(
            StringDecoder.decode(""),
            binding.layout
        )
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.close)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.first.redPacket)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.second.redPacket)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.third.redPacket)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.four.redPacket)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.five.redPacket)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.six.redPacket)
        ImageLoader.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.seven.redPacket)

    }

    private fun initClick() {
        // This pulse is stopped again in not() and in success().
        PulseAnimator.startPulse(binding.signIn)
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.signIn.setOnClickListener {
            // Ignores taps that come too close together, so the video is not started twice from a
            // double tap.
            if (ClickThrottleUtil.isTapThrottled()) {
                return@setOnClickListener
            }
            VideoUtils.playVideo(
                activity,
                object : BusinessAdLoader.AdCallback {
                    // A failure reported here still grants the sign-in. The other failure and
                    // error callbacks only pass through to the default implementations.
                    override fun onAdFail() {
                        success()
                    }

                    override fun onAdShow() {
                        super.onAdShow()
                    }

                    override fun onAdError(ecpm: Int?) {
                        super.onAdError(ecpm)
                    }

                    override fun onAdPrice(ecpm: Int?) {
                    }

                    override fun onAdFailed(
                        integer: Int?,
                        b: Boolean?,
                        integer1: Int?,
                        s: String?
                    ) {
                        super.onAdFailed(integer, b, integer1, s)
                    }

                    override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                        success()
                    }
                },
            )
        }
    }

    /**
     * Increments the streak and marks today first, so the streak read back already includes this
     * sign-in.
     */
    private fun success() {
        viewmodel.incrementStreakDays(context)
        viewmodel.markSignedToday(context)
        val totalSignedDays = viewmodel.getStoredStreak(context)
        // Worked example: a streak of 9 gives 9 % 7 = 2, which selects slot index 1, the second
        // day. A streak of 14 gives 0 and goes to the branch below.
        val currentCycleIndex = totalSignedDays % 7
        // A finished 7-day cycle maps to the last day slot
        val safeIndex = bindingSet.elementAt(
            if (currentCycleIndex == 0 && totalSignedDays != 0) {
                6
            } else currentCycleIndex - 1
        )
        safeIndex.signInBg.visibility = View.VISIBLE
        // Applies the same disabled look as for a day already signed, before the dialog closes.
        not()
        PulseAnimator.stopPulse()
        dismiss()
        // The callback runs after dismiss, once the new streak has been stored.
        callback()
    }

    /**
     * Only theme 3 changes anything here. Themes 0 and 1, and any other value, keep the defaults
     * from initData.
     */
    private fun challengeUpdate() {
        val theme = stepViewData.isMan
        if (theme == 0 || theme == 1) {

        } else if (theme == 3) {
            binding.layoutSign.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.first.signInBg)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.second.signInBg)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.third.signInBg)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.four.signInBg)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.five.signInBg)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.six.signInBg)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.seven.signInBg)

            GlideUtils.loadBackground(
                StringDecoder.decode(""),
                binding.layout
            )
            // The button's text is cleared and its background is replaced with a loaded image.
            binding.signIn.text = ""
            GlideUtils.loadBackground(
                StringDecoder.decode(""),
                binding.signIn
            )
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.first.redPacket)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.second.redPacket)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.third.redPacket)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.four.redPacket)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.five.redPacket)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.six.redPacket)
            ImageLoader.with(context.applicationContext)
                .load(StringDecoder.decode(""))
                .into(binding.seven.redPacket)
            // Recolors the day label and the root background of every one of the seven slots.
            bindingSet.forEach {
                it.day.setTextColor(Color.parseColor(StringDecoder.decode("")))
                it.day.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                it.root.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }
        }

    }

    /**
     * Disables the button, stops its pulse and sets colors for the already-signed state. It is
     * used both on open and after success.
     */
    private fun not() {
        binding.signIn.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.signIn.isEnabled = false
        PulseAnimator.stopPulse()
        binding.signIn.setTextColor(Color.parseColor(StringDecoder.decode("")))

    }

    /**
     * Labels the slots 1 to 7 and marks each day already covered in the current 7-day cycle of the
     * stored streak.
     */
    private fun challenge() {
        val totalSignedDays = viewmodel.getStoredStreak(context)
        val currentCycleIndex = totalSignedDays % 7
        (0..bindingSet.size - 1).forEach {
            val safeIndex = bindingSet.elementAt(it)
            safeIndex.day.text = "${(it + 1)}"
            // Worked example: a streak of 3 marks slots 0, 1 and 2, and slot 3 is the next day to
            // sign.
            if (it < currentCycleIndex) {
                val theme = stepViewData.isMan
                // Theme 3 also recolors the label of each signed day and hides its red packet,
                // while other themes only show the check background.
                if (theme == 3) {

                    safeIndex.day.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    safeIndex.day.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    safeIndex.redPacket.visibility = View.INVISIBLE
                }
                safeIndex.signInBg.visibility = View.VISIBLE
            }
            // When the streak is a multiple of 7, the check above marks no slot. If today is
            // signed, the cycle has just been completed, so every slot is shown marked, which
            // matches success putting that sign-in on slot 6.
            if (currentCycleIndex == 0) {
                if (viewmodel.hasSignedToday(context)) {
                    safeIndex.signInBg.visibility = View.VISIBLE
                }
            }
        }
    }
}
