package unnamed

import com.android.repository.Revision
import com.didiglobal.booster.android.gradle.v3_3.V33
import com.google.auto.service.AutoService

/**
 * AutoService registers this class as a GradlePluginSpec. It reports revision 3.3.0 and returns
 * the V33 object as its transform.
 */
@AutoService(GradlePluginSpec::class)
class BoosterPluginProvider2 : GradlePluginSpec {

    private val revision = Revision(3, 3, 0)

    override fun getRevision(): Revision {
        return revision
    }

    override fun getPluginFactory(): BoosterTransform {
        return V33
    }
}
