/*
 * Non-cancelable dialog with a transparent window and an endlessly rotating image. It is tied to
 * an Activity so that show and dismiss can check the activity's state first.
 */
package com.ju.lang.page.payment.dialog

import android.app.Activity
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialog
import com.ju.lang.payment.databinding.JlPaymentLoadingDialogBinding
import com.ju.lang.payment.R

class TorreRixPaymentLoadingDialog(private val activity: Activity) : AppCompatDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = JlPaymentLoadingDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps cannot close it; only dismiss does.
        setCancelable(false)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // INFINITE repeat keeps the rotation going until the dialog is gone.
        binding.ivLoading.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate).apply { repeatCount = Animation.INFINITE })
    }

    override fun show() {
        // Showing is skipped for a finishing or destroyed activity, whose window can no longer
        // host a dialog.
        if (!activity.isFinishing && !activity.isDestroyed) super.show()
    }

    override fun dismiss() {
        // Only a showing dialog of a live activity is dismissed; otherwise the call does nothing.
        if (!activity.isDestroyed && isShowing) super.dismiss()
    }
}
