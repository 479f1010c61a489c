/*
 * Registered through AutoService as a GradlePluginSpec; reports revision 3.6.0 and supplies a V36
 * adapter as its transformer.
 */
package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_6.V36
import com.google.auto.service.AutoService

@AutoService(GradlePluginSpec::class)
class ToolchainPlugin : GradlePluginSpec {

    private val currentRevision = Revision(3, 6, 0)

    override fun getRevision(): Revision = currentRevision

    override fun getTransformer(): GradleApiAdapter {
        return V36.`〇Ooobbzf`
    }
}
