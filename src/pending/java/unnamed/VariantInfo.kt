/*
 * Describes one build variant through read-only properties for its identity, debug and enabled
 * flags, file collections, output directories and dependency graph.
 */
package unnamed

import java.io.File

interface VariantInfo {
    val config: FlavorConfig
    val name: String

    // 变体名称属性
    val flavorNames: Collection<String?>

    // 调试模式标识
    val isDebuggable: Boolean

    // 应用ID
    val applicationId: String

    // 版本名称
    val versionName: String

    fun hasFeature(name: String): Boolean

    // 属性读取方法，默认返回传入的默认值
    fun <T> getProperty(key: String, defaultValue: T): T {
        // Unless an implementation overrides it, every key yields the given defaultValue, whatever
        // T is.
        return defaultValue
    }

    // 依赖图获取方法
    val dependencyGraph: DependencyGraph

    val isEnabled: Boolean

    // 资源文件集合
    val resourceFiles: Collection<File?>

    // 源码文件集合
    val sourceFiles: Collection<File?>

    // 类路径文件集合
    val classPathFiles: Collection<File?>

    // 输出目录属性
    val outputDir: File

    // 临时文件目录
    val tempDir: File

    // 中间产物目录
    val intermediateDir: File

    // 清单文件
    val manifestFile: File
}
