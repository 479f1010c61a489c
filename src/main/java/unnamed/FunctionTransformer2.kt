/*
 * Adapts a Kotlin function into a Gradle Transformer that calls that function.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer2(private val function: (Any) -> Any) : Transformer<Any, Any> {
    override fun transform(obj: Any): Any {
        return function(obj)
    }
}
