// Stand-in for the privacy method hook build plugin's transform invocation (com.relax.plugin is not served by any
// registry), a whole transform engine: it answers from the Android Gradle plugin's invocation and transforms
// nothing, so that the code runs.
package com.relax.plugin.privacymethodhook.transform

import com.android.build.api.transform.Transform
import com.android.build.api.transform.TransformInvocation
import com.android.build.api.transform.TransformOutputProvider

class DelegateTransformInvocation(private val invocation: TransformInvocation, transform: Transform) {

    fun isIncrementalBuild(): Boolean = invocation.isIncremental

    fun getTransformOutputProvider(): TransformOutputProvider? = invocation.outputProvider

    fun transformFull() {}

    fun transformIncremental() {}
}
