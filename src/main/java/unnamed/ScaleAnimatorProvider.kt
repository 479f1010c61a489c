/*
 * Supplies two 300 ms decelerating animators that grow a view's horizontal and vertical scale from
 * fromScale up to full size.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimatorProvider @JvmOverloads constructor(
    private val fromScale: Float = DEFAULT_FROM
) : AnimatorProvider {

    companion object {
        private const val DEFAULT_FROM = 0.5f
    }

    /**
     * The animators are returned unstarted. The caller must run both together to scale evenly, for
     * example from half size with the default 0.5.
     */
    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f)
        animator2.duration = 300
        animator2.interpolator = DecelerateInterpolator()
        return arrayOf(animator, animator2)
    }

}
