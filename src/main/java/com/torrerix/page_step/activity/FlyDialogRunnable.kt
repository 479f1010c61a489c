/*
 * Aims the fly view at the crash-out background, makes it visible, and bursts it from the root
 * view's centre, passing a FlyDialogCallback that flies it to the same target point.
 */
package com.torrerix.page_step.activity

import android.util.Log
import android.view.View
import unnamed.StringDecoder

class FlyDialogRunnable(
    val `this$0`: AudioActivity,
    val `$mX`: Float,
) : Runnable {
    override fun run() {
        Log.d(`this$0`.tag, StringDecoder.decode(""))
        // The target is the horizontal centre of crashOutBg's bottom edge, e.g. x=100, width=200,
        // y=50, height=80 gives (200, 130).
        val f: Float = `this$0`.binding.crashOutBg.x + `this$0`.binding.crashOutBg.width / 2.0f
        val f2: Float = `this$0`.binding.crashOutBg.y + `this$0`.binding.crashOutBg.height.toFloat()
        `this$0`.binding.flyView.setTarget(f, f2)
        `this$0`.binding.flyView.visibility = View.VISIBLE
        `this$0`.binding.flyView.burst(
            (`this$0`.binding.root.width / 2.0f),
            (`this$0`.binding.root.height / 2.0f),
            100.0f,
            FlyDialogCallback(this, f, f2)
        )
    }
}
