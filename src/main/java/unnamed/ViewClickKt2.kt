/*
 * Click-listener extensions that suppress some clicks yet still report every click, dropped or
 * not, to the auto-track helper.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref

fun View.setGatedOnClickListener(onClick: (callback: TaskCallback, view: View) -> Unit) {
    // The gate starts open; onStart closes it and complete reopens it, and clicks while it is
    // closed are ignored.
    val ref = Ref.BooleanRef().apply { this.element = true }
    val callback = object : TaskCallback {
        override fun onStart() {
            ref.element = false
        }

        override fun complete() {
            ref.element = true
        }
    }

    setOnClickListener {
        if (ref.element) {
            onClick(callback, it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

}

fun View.setThrottledOnClick(
    delay: Long = 0, onClick: (view: View) -> Unit
) {

    var lastClickTime = System.currentTimeMillis()

    setOnClickListener {

        // E.g. delay 500 with the last handled click ending 300 ms ago: this click is dropped; the
        // first window starts at setup.
        val within = System.currentTimeMillis() - lastClickTime < delay

        if (within) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

            return@setOnClickListener
        }

        onClick(it)
        lastClickTime = System.currentTimeMillis()

        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
