/*
 * Lookup table from JsonView widget names to widget class names, filled once when the object is
 * first accessed. Each module initializer adds its own entries, and five built-in views are then
 * registered.
 */
package unnamed

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.jsonview.consts.ModuleType
import com.torrerix.component.jsonview.consts.WidgetType
import com.torrerix.component.view.ChestCrashView
import com.torrerix.component.view.CustomerServiceView
import com.torrerix.component.view.FloatingRedPacketView
import com.torrerix.component.view.TopPayoutsView
import com.torrerix.component.view.WxAnimatorView

object WidgetRegistry2 {

    /**
     * 存放JsonView中Widget的全限定名
     */
    private val widgetClassNames = mutableMapOf<String, String>()

    /**
     * Modules load first, so the built-in entries below overwrite any module entry with the same
     * key.
     */
    init {
        loadModules()
        widgetClassNames[WidgetType.CHEST_CRASH_VIEW.value] = ChestCrashView::class.java.canonicalName;
        widgetClassNames[WidgetType.FLOATING_RED_PACKET_VIEW.value] = FloatingRedPacketView::class.java.canonicalName;
        widgetClassNames[WidgetType.TOP_PAYOUTS_VIEW.value] = TopPayoutsView::class.java.canonicalName;
        widgetClassNames[WidgetType.CUSTOMER_SERVICE_VIEW.value] = CustomerServiceView::class.java.canonicalName;
        widgetClassNames[WidgetType.WX_ANIMATOR_VIEW.value] = WxAnimatorView::class.java.canonicalName;
    }

    private fun loadModules() {
        ModuleType.values().forEach {
            // Each ModuleType value is treated as a class name and instantiated reflectively. If a
            // module fails to load, its stack trace is printed and it is skipped.
            try {
                with(ReflectUtils.reflect(it.value).newInstance().get<StackWidgetInitializer>()) {
                    init(widgetClassNames)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns null for unregistered names.
     */
    fun getWidgetClassName(widgetName: String) = widgetClassNames[widgetName]

}
