/*
 * Plays a coin-flying animation on the activity's fly view. It sets the target, shows the view and
 * bursts from the centre of the root. When the burst ends it flies to the target and hides the
 * view once that finishes.
 */
package com.torrerix.page_step.activity

import androidx.core.view.isVisible

/**
 * 展示金币飞到提现栏的动画
 */
class ShowFlyDialogRunnable(private val activity: PayoutsActivity) : Runnable {

    override fun run() {

        // 目标位置
        val toX = binding.totalMoney.x + binding.totalMoney.width / 2F
        // The target is the centre of the total-money view's bottom edge, in that view's parent
        // coordinates.
        val toY = binding.totalMoney.y + binding.totalMoney.height
        binding.flyView.setTarget(toX, toY)
        binding.flyView.isVisible = true
        binding.flyView.burst(
            binding.root.width / 2F,
            binding.root.height / 2F,
            100F
        ) {
            binding.flyView.flyToTarget { binding.flyView.isVisible = false }
        }
    }

    private val binding
        get() = getBinding

    private val getBinding
        get() = activity.binding
}
