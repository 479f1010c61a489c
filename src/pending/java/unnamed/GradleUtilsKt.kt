/*
 * Adds Project helpers: the Gradle version parsed as a Revision, an aapt2 flag read through
 * AGPInterfaceKt, and typed lookup of project properties.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.gradle.AGPInterfaceKt
import org.gradle.api.Project

val Project.gradleVersion: Revision
    get() {
        return Revision.parseRevision(gradle.gradleVersion)
    }

@Deprecated("Use isAapt2Enabled instead", ReplaceWith("isAapt2Enabled"))
val Project.aapt2Enabled: Boolean
    get() = AGPInterfaceKt.`〇O8bbzf`().`〇OO〇〇〇0bbzf`(this)

inline fun <reified T> Project.getProperty(name: String, default: T): T {
    // Returns default when the property is absent; otherwise default's runtime type picks the
    // conversion, e.g. "true" with default false yields true, while "abc" with default 0 makes
    // toInt throw NumberFormatException.
    val property = findProperty(name) ?: return default
    return when (default) {
        is Boolean -> (if (property is Boolean) property else property.toString().toBoolean()) as T
        is Byte -> (if (property is Byte) property else property.toString().toByte()) as T
        is Short -> (if (property is Short) property else property.toString().toShort()) as T
        is Int -> (if (property is Int) property else property.toString().toInt()) as T
        is Float -> (if (property is Float) property else property.toString().toFloat()) as T
        is Long -> (if (property is Long) property else property.toString().toLong()) as T
        is Double -> (if (property is Double) property else property.toString().toDouble()) as T
        is String -> (if (property is String) property else property.toString()) as T
        else -> property as T
    }
}


/**
 * Makes the same AGPInterfaceKt call as the deprecated aapt2Enabled, which points callers here.
 */
val Project.isAapt2Enabled: Boolean
    get() = AGPInterfaceKt.`〇O8bbzf`().`〇OO〇〇〇0bbzf`(this)
