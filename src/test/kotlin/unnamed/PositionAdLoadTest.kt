/*
 * Robolectric tests that request position ads through ContainerAdView, AdLoadManager,
 * AdPositionManager and AdPositionLoader, and check the states reported back. Before each test the
 * TorreRixAdSdk singleton is initialized and given a listener that appends every status to states.
 * Asynchronous loads are awaited by polling: up to 100 rounds of a 20 ms sleep plus a run of the
 * main looper's pending tasks, about two seconds in all. The other tests assert at once, so they
 * expect synchronous results.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A position's ad requested through the mediation core (ContainerAdView -> PositionAd -> AdController3 -> AdPositionLoader). */
@RunWith(RobolectricTestRunner::class)
class PositionAdLoadTest {

    private lateinit var activity: Activity
    private val states = mutableListOf<TorreRixAdState>()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sdk = TorreRixAdSdk.instance
        sdk.initSdk(app, sdk.buildParams { })
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        sdk.setAdStatusCallback(object : AdStatusListener {
            override fun onAdStatusChanged(adStatus: TorreRixAdState) { states += adStatus }
        })
    }

    private val callback = object : AdCallback {
        override fun onAdStateChanged(info: AdInfo2) {}
    }

    @Test
    fun aPositionThatTheAdConfigClosesFailsToLoad() {
        AdCacheStore.saveAdConfig(AdConfig2().apply {
            positionAdTypeConfigs = listOf(AdConfig2.PositionAdTypeConfig.createDefault())
            // Only this position is closed, and the test expects its load to end in exactly one
            // AD_LOAD_FAIL.
            closePositionList = listOf("pos-closed")
        })

        ContainerAdView(activity, FrameLayout(activity)).loadAd("pos-closed", callback)
        // If no state arrives within the 100 rounds, the loop just ends and the assertion below
        // fails on an empty list.
        for (i in 0 until 100) {
            if (states.isNotEmpty()) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(listOf(TorreRixAdState.AD_LOAD_FAIL), states)
    }

    @Test
    fun aPositionWithoutAConfigTellsItsRequesterThatItFailed() {
        val told = mutableListOf<TorreRixAdState>()
        ContainerAdView(activity, FrameLayout(activity)).loadAd("pos-none", object : AdCallback {
            override fun onAdStateChanged(info: AdInfo2) { told += info.state }
        })
        // Waits only for the requester's state, so states must already hold its entry when the
        // second assertion runs.
        for (i in 0 until 100) {
            if (told.isNotEmpty()) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        assertEquals(listOf(TorreRixAdState.AD_LOAD_FAIL), told)
        assertEquals(listOf(TorreRixAdState.AD_LOAD_FAIL), states)
    }

    @Test
    fun aContainerAdWithoutItsContainerFailsAsItIsShown() {
        val ad = ContainerAdView(activity, null)
        ad.show(activity)
        // No looper is idled, so the failure must be reported during show itself.
        assertEquals(listOf(TorreRixAdState.AD_LOAD_FAIL), states)
    }

    @Test
    fun aPositionConfigWithoutBidConfigsOrWithCachedBidConfigsOnlyIsLoaded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val layers = mutableListOf<AdLayer?>()
        fun load(config: PositionConfigBean) = AdLoadManager.loadAds(AdLoadManager.LoadRequest().apply {
            // Each call gets a fresh AdPositionLoader for position pos, and every layer the
            // callback hands back, null included, is appended.
            positionId = "pos"; context = app; this.config = config; slotInfo = AdPositionLoader(app, TokenHolder("pos"))
        }) { layers += it }
        load(PositionConfigBean().apply { autoStrategyType = 1; adConfig = arrayListOf(PositionConfigBean.PositionConfigItem()) })
        load(PositionConfigBean().apply {
            bidConfigs = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adPlatform = "absent" }); isConfigFromCache = true
        })

        // Two layers in all, one per load. As no looper is idled, both callbacks must come before
        // loadAds returns, and the first must be an AutoStrategyLayer.
        assertEquals(2, layers.size)
        assertTrue(layers[0] is AutoStrategyLayer)
    }

    @Test
    fun aPositionReleasedWhileItLoadsLoadsAgainWhenAskedAgain() {
        AdPositionManager.loadAd("pos-released", activity, null)
        // Releasing while the first load is still running must not stop the second load from
        // creating an instance.
        AdPositionManager.releaseAd("pos-released")
        AdPositionManager.loadAd("pos-released", activity, null)
        assertNotNull(AdPositionManager.getAdInstance("pos-released"))
    }

    @Test
    fun aClonedPositionKeepsItsSlotFinished() {
        val slot = AdSlotState().apply { setFinished(true) }
        val clone = AdPositionLoader.cloneAdPosition(AdPositionLoader(activity, TokenHolder("pos"), slot))
        assertTrue(AdPositionLoader.getAdConfig(clone).isFinished)
    }
}
