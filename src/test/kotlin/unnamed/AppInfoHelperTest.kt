/*
 * Checks that ServiceLocator2 holds an AppEnvironment whose processName is the app's package name.
 * It then calls each of the three AppInfoHelper send methods, so the test passes as long as none
 * of them throws.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer-service info that the mine page sends, built from the host's AppEnvironment. */
@RunWith(RobolectricTestRunner::class)
class AppInfoHelperTest {
    @Test
    fun customerServiceInfoIsBuiltFromTheRegisteredEnvironment() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val environment = ServiceLocator2.get(AppEnvironment::class.java)
        assertNotNull(environment)
        assertEquals(app.packageName, environment.processName)
        AppInfoHelper.sendCustomInfo(app)
        AppInfoHelper.sendOverrideInfo(app)
        AppInfoHelper.sendDeviceIdInfo(app)
    }
}
