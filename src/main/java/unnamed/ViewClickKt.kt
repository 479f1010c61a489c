/*
 * Provides View extensions for QMUI skin values and click listeners that filter repeated taps. The
 * throttled and debounced listeners keep their timing state in view tags, so it belongs to the
 * view rather than to one listener object. Both listeners report every raw click to Sensors
 * auto-track, including clicks that are filtered out.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// 重置还原皮肤
fun View.resetSkin() {
    QMUISkinHelper.setSkinValue(this, "")
}

/**
 * 更新皮肤
 */
inline fun View.updateSkin(increment: Boolean = false, block: QMUISkinValueBuilder.() -> Unit) {
    val builder = QMUISkinValueBuilder.acquire()
    if (increment) {
        // With increment set, the builder starts from the skin string already stored in the view's
        // tag, so block only adds to it; a tag that is not a String is ignored.
        getTag(R.id.qmui_skin_value).let {
            if (it is String) {
                builder.convertFrom(it)
            }
        }
    }
    block(builder)
    QMUISkinHelper.setSkinValue(this, builder)
    // The builder is taken from a pool by acquire, and it is returned here after its value has
    // been applied.
    builder.release()
}

// 防暴力连续点击
/**
 * 节流阀
 * 防止暴力连点
 * @param wait 等待多长时间的时间间隔,在这个时间间隔内点击事件失效
 * @param block 点击事件
 */
fun throttledClickListener(wait: Long = 200, block: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener {
        val clickTime = SystemClock.uptimeMillis() // 此view被点击的时刻，自开机开始计时
        // A missing tag reads as 0, so the first click passes whenever the uptime is greater than
        // wait.
        val preTime = it.getTag(R.id.qmui_click_timestamp) as? Long ?: 0L // 上次被点击的时刻
        // Only accepted clicks update the stored time: with wait 200, clicks at 1000, 1150 and
        // 1250 run block at 1000 and at 1250, because 1150 − 1000 = 150 is not more than 200.
        if (clickTime - preTime > wait) { // 已经过了设定的防抖时间间隔
            it.setTag(R.id.qmui_click_timestamp, clickTime)
            block(it)
        }
        // 神策点击上报
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

/**
 * 节流阀
 * 点击事件限定后等待多长时间的时间间隔,在这个时间间隔内点击事件失效
 * @param wait 时间间隔
 * @param block 点击事件
 */
inline fun View.setThrottledClick(wait: Long = 200, noinline block: (View) -> Unit) {
    setOnClickListener(throttledClickListener(wait, block))
}

/**
 * 防抖动点击
 * @param wait 表示onClick事件这次结束与下次被触发的间隔
 * @param block 点击事件
 */
fun debouncedClickListener(wait: Long = 200, block: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener {
        // One AttachedViewAction per view is reused through the tag, and each click replaces its
        // block with this listener's block.
        val action = (it.getTag(R.id.qmui_click_debounce_action) as? AttachedViewAction)
            ?.also { action -> action.block = block }
            ?: AttachedViewAction(it, block).also { action ->
                it.setTag(R.id.qmui_click_debounce_action, action)
            }
        // The pending run is removed before it is posted again, so in a burst of clicks block runs
        // once, wait milliseconds after the last click.
        it.removeCallbacks(action)
        it.postDelayed(action, wait)
        // 神策点击上报
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}


/**
 * 防抖动点击,一般情况下不需要使用这种方法,节流阀可以防止暴力连点
 * @param wait 表示onClick事件这次结束与下次被触发的间隔
 * @param block 点击事件
 */
inline fun View.setDebouncedClick(wait: Long = 200, noinline block: (View) -> Unit) {
    setOnClickListener(debouncedClickListener(wait, block))
}
