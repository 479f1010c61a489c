/*
 * A contract for setting up components from a map of string keys to string values.
 */
package unnamed

interface WidgetInitializer {
    // 根据组件映射初始化
    fun init(widgetMap: Map<String, String>)
}
