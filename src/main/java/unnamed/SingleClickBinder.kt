package unnamed

import android.view.View
import com.torrerix.component.annotation.SingleClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object SingleClickBinder {

    private const val DEFAULT_INTERVAL = 1000L

    fun bind(targetViews: Array<View>, clickHandler: Any) {
        targetViews.forEach {
            it.setOnClickListener {view ->
                dispatchClick(clickHandler, it, view)
            }
        }
    }

    // Invokes the first @SingleClick method of the handler, ignoring clicks that come within its interval
    @SensorsDataInstrumented
    private fun dispatchClick(clickHandler: Any, targetView: View, view: View?) {
        for (m in clickHandler.javaClass.declaredMethods) {
            if (m.isAnnotationPresent(SingleClick::class.java)) {
                val interval = m.getAnnotation(SingleClick::class.java)?.interval ?: DEFAULT_INTERVAL
                if (!m.isAccessible) m.isAccessible = true
                val time = System.currentTimeMillis()
                // Time of the last accepted click is kept as a tag keyed by the view's id
                val tag = targetView.getTag(targetView.id)
                val last = if (tag is Long) tag else 0L
                if (time - last >= interval) {
                    m.invoke(clickHandler)
                    targetView.setTag(targetView.id, System.currentTimeMillis())
                }
                break
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
