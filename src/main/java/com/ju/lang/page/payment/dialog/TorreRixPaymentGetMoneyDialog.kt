/*
 * Fragment that counts down from COUNT_DOWN_TIME to 0 over that many seconds, showing each value
 * on the button, and then runs the callback. A click on the button or on the close icon ends it
 * early. A dismissed flag makes the callback run at most once, however the end is reached. If
 * COUNT_DOWN_TIME is 0, the animator has no duration and the first update shows 0 and ends it at
 * once.
 */
package com.ju.lang.page.payment.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.payment.databinding.JlPaymentGetMoneyDialogBinding

class TorreRixPaymentGetMoneyDialog(
    private val callback: () -> Unit
) : Fragment() {
    /**
     * Held so that dismiss and onDestroyView can cancel it; it is null after the view is
     * destroyed.
     */
    private var countDownAnimator: ValueAnimator? = null
    private var dismissed = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = JlPaymentGetMoneyDialogBinding.inflate(inflater, container, false)
        binding.flBtn.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        // Example: with 3 the animator runs 3000 ms and the text steps 3, 2, 1, 0 linearly.
        countDownAnimator = ValueAnimator.ofInt(TorreRixPaymentDataManager.COUNT_DOWN_TIME, 0).apply {
            interpolator = LinearInterpolator()
            duration = 1000L * TorreRixPaymentDataManager.COUNT_DOWN_TIME
            addUpdateListener {
                val value = it.animatedValue as Int
                binding.tvBtn.text = value.toString()
                // Reaching 0 also goes through dismiss; a click arriving afterwards then does
                // nothing.
                if (value == 0) dismiss()
            }
            start()
        }
        return binding.root
    }

    private fun dismiss() {
        // Guards the single callback: the first caller sets the flag and every later call returns
        // here.
        if (dismissed) return
        dismissed = true
        // Cancelled before the callback so that no further ticks update the text after it.
        countDownAnimator?.cancel()
        callback.invoke()
    }

    override fun onDestroyView() {
        // Stops the ticks with the view so they don't write to a binding whose view is gone;
        // dismiss is not called here, so the callback does not run.
        countDownAnimator?.cancel()
        countDownAnimator = null
        super.onDestroyView()
    }
}
