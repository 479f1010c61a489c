/*
 * When invoked, aims the activity's flyView at the captured target point and starts flyToTarget,
 * passing this callback to ShowFlyDialogAction.
 */
package com.torrerix.page_step.activity

class FlyDialogCallback(
    val `this$0`: FlyDialogRunnable,
    val `$targetX`: Float,
    val `$targetY`: Float,
) : () -> Unit {
    override fun invoke() {
        `this$0`.`this$0`.binding.flyView.setTarget(`$targetX`, `$targetY`)
        `this$0`.`this$0`.binding.flyView.flyToTarget(ShowFlyDialogAction(this))
    }
}
