/*
 * Plays short effects on a view. spin turns it a full 360 degrees around its center over one
 * second. pulse plays two animators together over 200 ms, each taking a property name from rm and
 * going from 1 to 0.9.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

object ViewAnimations2 {
    fun spin(view: View) {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).also {
            it.duration = 1000
            view.startAnimation(it)
        }
    }

    fun pulse(view: View) {
        AnimatorSet().apply {
            // Both animators are built with the same arguments, and play().with() starts them at
            // the same moment.
            play(ObjectAnimator.ofFloat(view, rm.`O8〇oO8〇88bbzf`(""), 1f, 0.9f))
                .with(ObjectAnimator.ofFloat(view, rm.`O8〇oO8〇88bbzf`(""), 1f, 0.9f))
            addListener(object : AnimatorListenerAdapter() {
                // Sets scaleX and scaleY back to 1 when the set ends, whatever values the
                // animators left on the view.
                override fun onAnimationEnd(animation: Animator?) {
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
            })
            duration = 200
        }.start()
    }
}
