package com.torrerix.page_step.fragment

import android.view.View
import com.torrerix.page_step.databinding.CommonSdkFunFragmentEverydayWokBinding
import unnamed.DimenUtils

class EveryDayWorkFragmentShowFlyView1(private val fragment: EveryDayWorkFragment) : Runnable {

    override fun run(): Unit {
        val rootWidth = (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).root.width
        val targetX = rootWidth / 2f
        val targetY = DimensionUtils
            .dpToPx(fragment.requireContext(), 50)

        // 设置固定目标（屏幕中上方）
        (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.setTarget(
            targetX,
            targetY.toFloat()
        );
        (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.visibility = View.VISIBLE
        (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.burst(
            (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).root.width / 2f,
            (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).root.height / 2f,
            100f
        ) {
            (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.setTarget(
                targetX,
                targetY.toFloat()
            );
            (fragment.getMViewBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.flyToTarget {
                // 动画完成后回调
            }
        }
    }
}
