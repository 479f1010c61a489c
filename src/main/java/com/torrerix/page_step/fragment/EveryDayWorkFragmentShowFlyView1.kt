/*
 * Runs once to animate the fragment's fly view. It reads the binding root's size when it runs. It
 * shows the view and bursts it from the root's centre, passing 100f as the third argument. When
 * the burst's callback fires, it sends the view to a fixed point: horizontally centred and 50 dp
 * below the top.
 */
package com.torrerix.page_step.fragment

import android.view.View
import com.torrerix.page_step.databinding.CommonSdkFunFragmentEverydayWokBinding
import unnamed.DimensionUtils

class EveryDayWorkFragmentShowFlyView1(private val fragment: EveryDayWorkFragment) : Runnable {

    override fun run(): Unit {
        // The width is read at run time, so it is only meaningful after layout; before that it is
        // 0 and targetX becomes 0. Example: a width of 1080 px gives targetX 540f.
        val rootWidth = (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).root.width
        val targetX = rootWidth / 2f
        val targetY = DimensionUtils
            .dpToPx(fragment.requireContext(), 50)

        // 设置固定目标（屏幕中上方）
        (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.setTarget(
            targetX,
            targetY.toFloat()
        );
        (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.visibility = View.VISIBLE
        (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.burst(
            (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).root.width / 2f,
            (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).root.height / 2f,
            100f
        ) {
            (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.setTarget(
                targetX,
                targetY.toFloat()
            );
            (fragment.getBinding() as CommonSdkFunFragmentEverydayWokBinding).flyView.flyToTarget {
                // 动画完成后回调
            }
        }
    }
}
