/*
 * Supplies a single animator that slides a view horizontally from the right into its resting
 * place.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class TranslationSlideAnimator : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        // The start offset is the whole root width, so for example translationX goes from 1080 to
        // 0.
        val width = view.rootView.width.toFloat()
        return arrayOf(
            ObjectAnimator.ofFloat(
                view,
                "translationX",
                width,
                0f
            ).apply {
                duration = 400L
                interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
