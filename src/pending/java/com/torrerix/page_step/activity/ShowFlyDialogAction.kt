package com.torrerix.page_step.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import unnamed.StringDecoder

class ShowFlyDialogAction(private val outer: ShowFlyDialogInner): () -> Unit {
    override fun invoke() {
        outer.outer.outer.binding.addTips.text =
            "+" + String.format(StringDecoder.decode(""), outer.outer.points)
        outer.outer.outer.binding.addTips.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            outer.outer.outer.binding.addTips.visibility = View.GONE
            outer.outer.outer.binding.flyView.visibility = View.GONE
        }, 1000)
    }
}
