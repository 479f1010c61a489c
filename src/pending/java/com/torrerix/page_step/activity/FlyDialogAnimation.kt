/*
 * When invoked, aims the fly view at the given point and starts its flight, passing itself to the
 * end handler.
 */
package com.torrerix.page_step.activity

class FlyDialogAnimation(val parent: FlyDialogCallback, private val targetX: Float, private val targetY: Float) : Function0<Unit> {
    override fun invoke() {
        parent.activity.getBinding().flyView.setTarget(targetX, targetY)

        parent.activity.getBinding().flyView.startFly(FlyDialogAnimationEnd(this))
    }
}
