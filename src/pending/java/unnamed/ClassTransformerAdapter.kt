/*
 * Provides a check that is true only when klass's O8〇oO8〇88bbzf() result equals a decoded string.
 */
package unnamed

import com.didiglobal.booster.transform.asm.ClassTransformer

open class ClassTransformerAdapter : ClassTransformer {

    fun isUnnamed(context: O8008bbzf, klass: t62): Boolean {
        if (klass.`O8〇oO8〇88bbzf`() == StringDecoder.decode("")) {
            return true
        }
        return false
    }
}
