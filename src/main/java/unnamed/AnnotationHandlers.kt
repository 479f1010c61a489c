/*
 * Keeps an ordered list of AnnotationHandler objects that only the nested Builder can fill,
 * because the constructor is private.
 */
package unnamed

class AnnotationHandlers private constructor() {
    // 存储所有注册的注解处理器（按注册顺序存储）
    private val handlers = mutableListOf<AnnotationHandler>()

    // 按注册顺序遍历所有处理器
    fun notifyHandlers() {
        // 遍历所有处理器
        for (handler in handlers) {

        }
    }

    // 建造者模式类（用于构建AnnotationHandlers）
    class Builder {
        private val registry: AnnotationHandlers = AnnotationHandlers()

        // 添加单个处理器
        fun addHandler(annotationHandler: AnnotationHandler): Builder {
            registry.handlers.add(annotationHandler)
            return this
        }

        fun addHandlers(annotationHandlers: List<AnnotationHandler>): Builder {
            registry.handlers.addAll(annotationHandlers)
            return this
        }

        // 构建AnnotationHandlers实例
        fun getRegistry(): AnnotationHandlers {
            // Returns the same instance this Builder has been filling, not a copy, so handlers
            // added after this call still appear in it.
            return registry
        }
    }
}
