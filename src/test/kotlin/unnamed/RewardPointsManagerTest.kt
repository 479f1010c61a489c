/*
 * Robolectric test that stores a server reward's point value, then adds the same reward, and reads
 * back the balance RewardPointsManager keeps for the application.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torrerix.page_step.data.IntegralOptionDTO
import com.torrerix.page_step.data.RewardData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a reward reaches the balance that the payouts widget keeps. */
@RunWith(RobolectricTestRunner::class)
class RewardPointsManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = RewardPointsManager()

    private fun reward(point: Float, optionPoint: Float) = RewardData().apply {
        data = RewardData.Data().apply { integral = IntegralOptionDTO().also { it.point = point; it.optionPoint = optionPoint } }
    }

    @Test
    fun untilTheBalanceIsDoubledTheServersBalanceStandsAndNoRewardIsAdded() {
        val answer = reward(35_000f, 5_000f)
        manager.savePointsIfAllowed(manager.getPointValue(answer), app)
        manager.addRewardPoints(answer, app)
        // 3.5 is the saved 35,000 points divided by 10,000; adding the 5,000 optionPoint on the
        // same scale would read 4.0.
        assertEquals(3.5f, manager.getSavedPoints(app), 0.0001f)
    }
}
