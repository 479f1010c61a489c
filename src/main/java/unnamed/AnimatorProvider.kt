/*
 * Lets callers get animators for a view without knowing which effect is built.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorProvider {

    fun createAnimators(view: View): Array<Animator>

}
