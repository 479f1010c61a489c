package unnamed

// 注解处理器（由 AnnotationHandlers 按注册顺序保存）
interface AnnotationHandler
