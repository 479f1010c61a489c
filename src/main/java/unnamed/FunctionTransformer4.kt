/*
 * Wraps a Kotlin function as a Gradle Transformer; transform simply invokes it.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer4(
    private val function: (Any?) -> Any?
) : Transformer<Any?, Any?> {
    override fun transform(o: Any?): Any? {
        return function.invoke(o)
    }
}
