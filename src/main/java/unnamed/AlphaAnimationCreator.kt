/*
 * Builds one animator that fades a view's alpha from startAlpha (zero by default) up to fully
 * opaque over 300 ms at a constant rate, returned as a one-element array.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimationCreator @JvmOverloads constructor(
    private val startAlpha: Float = DEFAULT_FROM_ALPHA
) : AnimatorProvider {

    companion object {
        private const val DEFAULT_FROM_ALPHA = 0f
    }

    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        })
    }
}
