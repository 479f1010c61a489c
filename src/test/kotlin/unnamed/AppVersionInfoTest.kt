/*
 * Reads version numbers from a fake installed package, through a context that reports that
 * package's name.
 */
package unnamed

import android.app.Application
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's version numbers, read from its version name. */
@RunWith(RobolectricTestRunner::class)
class AppVersionInfoTest {
    @Test
    fun aPatchNumberWithASuffixReadsAsNoPatchNumber() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.beta"; versionName = "1.2.3-beta"
        })
        val context = object : ContextWrapper(app) {
            override fun getPackageName() = "com.example.beta"
        }
        // The third part, 3-beta, is not a plain number, so the patch version is −1. The first two
        // parts still give 1.2.
        assertEquals(-1, AppVersionInfo.getPatchVersion(context))
        assertEquals("1.2", AppVersionInfo.getMajorMinorVersion(context))
    }
}
