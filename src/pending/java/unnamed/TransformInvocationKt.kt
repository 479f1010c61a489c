/*
 * TransformInvocation extensions resolving variant, project, application ids and classpaths; most
 * delegate to `〇O8bbzf`.
 */
package unnamed

import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.api.BaseVariant
import com.didiglobal.booster.gradle.`〇O8bbzf`

import java.io.File

import org.gradle.api.Project

fun TransformInvocation.resolveApplicationId(): String {
    return getVariant().applicationId
}

/**
 * Compile classpath comes first, boot classpath appended after it.
 */
fun TransformInvocation.runtimeClasspath(): Collection<File> {
    return this.compileClasspath() + bootClasspath()
}

/**
 * Gathers jar and directory input files from inputs, then referencedInputs.
 */
fun TransformInvocation.compileClasspath(): Collection<File> {
    return listOf(inputs, referencedInputs).flatten().map {
        it.jarInputs + it.directoryInputs
    }.flatten().map {
        it.file
    }
}

/**
 * Shared by resolveApplicationId and originalApplicationId; each call creates a new `〇O8bbzf`.
 */
fun TransformInvocation.getVariant(): BaseVariant = `〇O8bbzf`().oOO0808bbzf(this)

/**
 * The boot classpath
 */
fun TransformInvocation.bootClasspath(): Collection<File> = `〇O8bbzf`().`〇O〇bbzf`(this)

fun TransformInvocation.originalApplicationId(): String {
    return VariantFiles.getOriginalApplicationId(getVariant())
}

fun TransformInvocation.resolveProject(): Project {
    return `〇O8bbzf`().`O〇o8ooOo〇bbzf`(this)
}

fun TransformInvocation.isDataBindingEnabled(): Boolean {
    return `〇O8bbzf`().`〇00oOOobbzf`(this)
}
