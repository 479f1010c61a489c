/*
 * Shows a gain label: addTips gets a plus sign followed by the formatted `$mX` value and becomes
 * visible. One second later, a main-looper post hides both addTips and flyView.
 */
package com.torrerix.page_step.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import unnamed.StringDecoder

class ShowFlyDialogAction(private val outer: FlyDialogCallback): () -> Unit {
    override fun invoke() {
        outer.`this$0`.`this$0`.binding.addTips.text =
            "+" + String.format(StringDecoder.decode(""), outer.`this$0`.`$mX`)
        outer.`this$0`.`this$0`.binding.addTips.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            outer.`this$0`.`this$0`.binding.addTips.visibility = View.GONE
            outer.`this$0`.`this$0`.binding.flyView.visibility = View.GONE
        }, 1000)
    }
}
