/*
 * Wraps a lambda as a Gradle Transformer; transform just returns the lambda's result.
 */
package unnamed

import org.gradle.api.Transformer

// 用于传递任意的lambda表达式
class FunctionTransformerAlt(private val function: (Any?) -> Any?) : Transformer<Any?, Any?> {
    override fun transform(obj: Any?): Any? {
        return function(obj)
    }
}
