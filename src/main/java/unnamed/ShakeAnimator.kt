/*
 * Shakes a view through the keyframes zero, plus DimenUtils.toPx(10), zero, minus that value,
 * zero, looping every three seconds until stop is called.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator

object ShakeAnimator {


    private var animator: ObjectAnimator? = null

    // 启动抖动效果
    fun shake(view: View, context: Context) {
        // 设置 ObjectAnimator 使视图来回抖动
        animator = ObjectAnimator.ofFloat(
            view, "", 0f, DimenUtils.toPx(10).toFloat(), 0f, -
            DimenUtils.toPx(10).toFloat(), 0f
        )
        // Linear timing keeps the swing speed steady between keyframes.
        animator?.interpolator = LinearInterpolator()
        animator?.duration = 3000 // 设置动画持续时间
        animator?.repeatMode = ValueAnimator.RESTART // 设置重复模式
        // With infinite repeats, only stop() ends the shake.
        animator?.repeatCount = ValueAnimator.INFINITE // 设置无限重复
        animator?.start() // 开始动画
    }

    // 停止抖动效果
    fun stop() {
        // Clearing listeners first means end() notifies none of them.
        animator?.removeAllListeners() // 移除所有监听器
        animator?.end() // 结束动画
    }
}
