/*
 * Adapts a plain Kotlin function to Gradle's Transformer interface and passes each input straight
 * to that function.
 */
package unnamed

import org.gradle.api.Transformer

class FunctionTransformer3<T, R>(
    private val function: (T) -> R
) : Transformer<R, T> {
    override fun transform(p0: T): R {
        return function(p0)
    }
}
