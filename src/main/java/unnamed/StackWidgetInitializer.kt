package unnamed

/**
 * 初始化堆叠式小部件映射的接口
 */
interface StackWidgetInitializer {

    /**
     * @param stackWidgetMap 堆叠式小部件映射
     */
    fun init(stackWidgetMap: Map<String, String>)
}
