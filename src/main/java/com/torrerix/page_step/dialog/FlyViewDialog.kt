/*
 * Plays a two-stage red-packet animation: flyRedPacket bursts from the root view's centre with the
 * value 100f, then flies to (targetX, targetY) and calls callback when that finishes. post defers
 * the work until layout, since root width and height are zero before then. For a 1080×1920 root
 * the burst starts at (540, 960). The target is set before the burst and set again before the
 * flight.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogFlyViewBinding

/**
 * 飞行视图弹窗
 */
class FlyViewDialog(
    context: Context,
    private val centerX: Float,
    private val centerY: Float,
    private val targetX: Float,
    private val targetY: Float,
    private val callback: () -> Unit
) : BaseDialog<CommonSdkStepDialogFlyViewBinding>(context) {

    override fun inflateBinding(): CommonSdkStepDialogFlyViewBinding {
        return CommonSdkStepDialogFlyViewBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        startFlyAnimation()
    }

    private fun startFlyAnimation() {
        binding.flyRedPacket.post {
            binding.flyRedPacket.setTarget(targetX, targetY)
            binding.flyRedPacket.visibility = View.VISIBLE

            // 开始爆炸动画
            binding.flyRedPacket.burst(
                binding.root.width / 2f,
                binding.root.height / 2f,
                100f
            ) {
                // 爆炸完成后飞行
                binding.flyRedPacket.setTarget(targetX, targetY)
                binding.flyRedPacket.flyToTarget {
                    callback()
                }
            }
        }
    }
}
