/*
 * Plays a reward animation on a StepFragment's views. It first stores the bottom-center of
 * moneyLayout in the fragment's flyStartX and flyStartY. It then bursts the fly view outward from
 * the root's center and flies it to that point. When the flight finishes, it shows a "+amount" tip
 * and hides the tip and the fly view one second later.
 */
package com.torrerix.page_step.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import unnamed.StringDecoder

class FlyDialogRunnable(
    private val fragment: StepFragment,
    private val amount: Float
) : Runnable {
    override fun run() {
        Log.d(fragment.logTag, StringDecoder.decode(""))
        // The target is horizontally centered on moneyLayout, so x=40 with width=200 gives
        // flyStartX=140.
        fragment.flyStartX =
            fragment.binding.moneyLayout.x + (fragment.binding.moneyLayout.width / 2f)
        fragment.flyStartY =
            fragment.binding.moneyLayout.y + fragment.binding.moneyLayout.height

        fragment.binding.flyView.setTarget(
            fragment.flyStartX,
            fragment.flyStartY
        )
        // 直接显示从中心点向外爆炸的效果，距离为100
        fragment.binding.flyView.visibility = View.VISIBLE
        fragment.binding.flyView.burst(
            fragment.binding.root.width.toFloat() / 2f,
            fragment.binding.root.height.toFloat() / 2f,
            100f  // 固定距离
        ) {
            // The target is set again from the fragment's fields just before the flight.
            fragment.binding.flyView.setTarget(
                fragment.flyStartX,
                fragment.flyStartY
            )
            fragment.binding.flyView.flyToTarget {
                fragment.binding.addTips.text = "+${String.format(StringDecoder.decode(""), amount)}"
                fragment.binding.addTips.visibility = View.VISIBLE
                // Posted to the main looper, so hiding happens 1000 ms after the flight ends.
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.binding.addTips.visibility = View.GONE
                    fragment.binding.flyView.visibility = View.GONE
                }, 1000)
            }
        }
    }
}
