/*
 * Runnable that invokes block on view only while attached to a window.
 */
package unnamed

import android.view.View

class AttachedViewAction(
    val view: View,
    var block: (view: View) -> Unit
) : Runnable {

    override fun run() {
        if (view.isAttachedToWindow)
            block(view)
    }

}
