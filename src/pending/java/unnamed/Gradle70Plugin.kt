/*
 * Registers, through AutoService, the GradlePluginSpec for Android Gradle plugin 7.0.0, which
 * supplies the V70 transform spec.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v7_0.V70
import com.google.auto.service.AutoService

@Suppress("UnstableApiUsage")
@AutoService(GradlePluginSpec::class)
class Gradle70Plugin : GradlePluginSpec {

    override val revision = Revision(7, 0, 0)

    override val transformSpec = V70
}
