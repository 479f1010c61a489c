/*
 * Supplies one animator that slides a view up into place over 400 ms.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimatorFactory : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // Starts one measured height below the resting position, so an unmeasured view with height
        // 0 does not move.
        val animator = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator(1.3f)
        }
        return arrayOf(animator)
    }
}
