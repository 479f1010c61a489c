/*
 * Runs two endlessly repeating one-second float animations on a view, each going from 0.8 to 1 and
 * back to 0.8. Every animator it creates goes into one of two shared lists, so a single stopPulse
 * call cancels the animations on every view started so far.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

object PulseAnimator {

    private val firstAnimators = mutableListOf<ObjectAnimator>()
    private val secondAnimators = mutableListOf<ObjectAnimator>()

    fun startPulse(view: View,) {
        val firstAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(""),
            0.8f, 1f, 0.8f
        )
        val secondAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(""),
            0.8f, 1f, 0.8f
        )
        // The lists are never emptied, so each stopPulse cancels every animator created since the
        // object loaded.
        firstAnimators.add(firstAnimator)
        secondAnimators.add(secondAnimator)
        firstAnimator.duration = 1000
        secondAnimator.duration = 1000
        // Because each cycle ends at 0.8, where the next one starts, RESTART still loops without a
        // jump.
        firstAnimator.repeatMode = ObjectAnimator.RESTART
        firstAnimator.repeatCount = ObjectAnimator.INFINITE
        secondAnimator.repeatMode = ObjectAnimator.RESTART
        secondAnimator.repeatCount = ObjectAnimator.INFINITE
        firstAnimator.start()
        secondAnimator.start()
    }

    fun stopPulse() {
        for (animator in firstAnimators) {
            animator.cancel()
        }
        for (animator in secondAnimators) {
            animator.cancel()
        }
    }
}
