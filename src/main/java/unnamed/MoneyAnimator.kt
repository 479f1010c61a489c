/*
 * Animates a money figure from a start amount to double that amount over three seconds, passing
 * each frame's value to a callback and calling doubleEnd when the run ends.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator

object MoneyAnimator {

    private var animator: ValueAnimator? = null
    var targetValue: Float = 0f

    // 启动金钱发散效果
    fun startAnimation(startMoney: Float, callback: (Float) -> Unit, doubleEnd: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 1f)
        var current = 0f
        // Read on every frame, so changing it mid-run redirects the count.
        targetValue = 2 * startMoney

        animator?.duration = 3000 // 设置动画时间
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                // Blends linearly by the animated fraction: a start of 5 gives a target of 10, and
                // a fraction of 0.5 gives 5 + 5 × 0.5 = 7.5.
                current = startMoney + (targetValue - startMoney) * value
                callback(current)
            }
        })

        animator?.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationCancel(arg0: Animator) {}
            override fun onAnimationRepeat(arg0: Animator) {}
            override fun onAnimationStart(arg0: Animator) {}
            override fun onAnimationEnd(arg0: Animator) {
                doubleEnd()

            }

        })

        animator?.start() // 开始动画
    }

}
