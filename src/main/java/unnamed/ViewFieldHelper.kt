/*
 * Posts a reflective reset to the view's queue so it runs later on the UI thread, where it changes
 * an object held in a private View field. Any reflection exception is caught and printed, so
 * failures never reach the caller.
 */
package unnamed

import android.view.View

object ViewFieldHelper {
    fun applyFix(view: View) {
        view.post { resetViewField(view) }
    }

    // Reads a private field of View, then sets a boolean field of the matching nested class to false via reflection
    private fun resetViewField(view: View) {
        try {
            val viewClass = View::class.java
            val viewField = viewClass.getDeclaredField(StringDecoder.decode(""))
            viewField.isAccessible = true
            val fieldValue = viewField[view]
            val classes = viewClass.declaredClasses
            var matchedClass: Class<*>? = null
            // The loop does not stop at a match. When several nested class names match, the last
            // one in declaredClasses is used.
            for (clz in classes) {
                val className = clz.name
                if (className.contains(StringDecoder.decode(""))) {
                    matchedClass = clz
                }
            }
            if (matchedClass != null) {
                val flagField = matchedClass.getDeclaredField(StringDecoder.decode(""))
                flagField.isAccessible = true
                flagField[fieldValue] = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
