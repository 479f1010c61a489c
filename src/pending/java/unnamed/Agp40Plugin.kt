package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v4_0.V40
import com.google.auto.service.AutoService

/**
 * Declares support for Android Gradle plugin 4.0.0 and supplies the V40 adapter; AutoService
 * registers it for ServiceLoader discovery.
 */
@AutoService(GradlePluginSpec::class)
class Agp40Plugin : GradlePluginSpec {

    override val supportedVersion: Revision = Revision(4, 0, 0)

    override fun createTransformer(): GradleVersionAdapter = V40
}
