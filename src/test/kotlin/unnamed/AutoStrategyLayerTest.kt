/*
 * Builds an AutoStrategyLayer from a config whose items all name one platform, starts it with
 * onSourceReady, and watches which loaders it creates and in what order. A registered entry maps
 * the key net to NetSource and NetProvider. NetProvider's NetLoader appends itself to the shared
 * loads list from onFailureReported. setUp clears that list, and idleUntil runs the main looper
 * until the expected loads or failure appear.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ju.lang.ad.TorreRixAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** An auto-strategy layer starts with no loaders: it lists them from the position's config, ranked by price. */
@RunWith(RobolectricTestRunner::class)
class AutoStrategyLayerTest {

    private lateinit var app: Application

    /** The network's loader: it records the order in which the layer asks it to load. */
    class NetLoader(context: Context?, source: AbstractPrivacyController?, item: PositionConfigBean.PositionConfigItem?,
                    listener: AdListener?, slot: AdSlotState?, slotId: String?) :
        AdLoader(context, source, item, listener, slot, slotId) {
        override fun onFailureReported() {
            loads += this
        }
        override fun showAd(activity: Activity?) {}
        override fun getAdSourceType() = AdSourceType.REWARD_VIDEO
    }

    class NetProvider : AdLoaderProvider {
        override fun createLoader(context: Context?, privacyController: AbstractPrivacyController?,
                                  posConfig: PositionConfigBean.PositionConfigItem?, listener: AdListener?,
                                  slotState: AdSlotState?, slotId: String?): AdLoader =
            NetLoader(context, privacyController, posConfig, listener, slotState, slotId)
    }

    class NetSource : KeyedRule("net")

    companion object {
        /**
         * loads lives in the companion because the provider, not the test, creates each NetLoader.
         */
        val loads = mutableListOf<AdLoader>()
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val sdk = TorreRixAdSdk.instance
        sdk.initSdk(app, sdk.buildParams { })
        loads.clear()
    }

    private fun layer(platform: String, vararg prices: Double, onFail: () -> Unit = {}): AutoStrategyLayer {
        val bean = PositionConfigBean().apply {
            // Item i gets the ad id code-i, so in the three-price test code-1 is the 9.0 item.
            adConfig = ArrayList(prices.mapIndexed { i, price ->
                PositionConfigBean.PositionConfigItem().apply { adId = "code-$i"; adPlatform = platform; thirdEcpm = price }
            })
        }
        val context = AdContext().apply {
            setProfile(AdPositionLoader(app, TokenHolder("pos")))
            setContext(app)
            setHost("pos")
            setPath("pos")
            setState(AdContext.Envelope())
            setListener(object : AdErrorListener {
                // onAdFailed calls onFail, which the failure test uses to raise its flag.
                override fun onAdFailed(msg: String?) = onFail()
            })
        }
        return AutoStrategyLayer(context, bean).apply { setOverTime(5000) }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 150 rounds of 20 ms. It returns without asserting, so each test asserts
        // afterwards.
        for (i in 0 until 150) {
            if (done()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theLayerLoadsTheConfiguredAdsFromTheDearestAndRanksEqualPricesTogether() {
        AdSourceManager.registerConfig(AdConfigEntry().apply {
            key = "net"; controllerClass = NetSource::class.java; loaderClass = NetProvider::class.java
        })
        AdSourceIdManager.getInstance().configs["net"] = AdSourceIDConfig().apply { platform = "net"; appId = "app" }
        // Configs are loaded after registering net, so the layer can find a source and provider
        // for its items.
        AdSourceManager.getInstance().loadAdSourceConfigs()

        layer("net", 3.0, 9.0, 3.0).onSourceReady()
        idleUntil { loads.size == 3 }

        // Prices 3.0, 9.0, 3.0 load code-1 first at priority 1. code-0 and code-2 follow and share
        // priority 2 because their prices are equal.
        assertEquals(listOf("code-1", "code-0", "code-2"), loads.map { it.adId })
        assertEquals(listOf(1, 2, 2), loads.map { it.priority })
    }

    @Test
    fun aLayerWhoseNetworksHaveNoSourceReportsTheFailure() {
        var failed = false
        // The platform absent is never registered, so onAdFailed must fire and the layer must stay
        // empty.
        val layer = layer("absent", 5.0, 2.0) { failed = true }
        layer.onSourceReady()
        idleUntil { failed }

        assertTrue(failed)
        assertTrue(layer.isEmpty)
    }

    @Test
    fun groupsWithoutCachedSectionsAreHandedOverOnce() {
        // getInstance is called only for its effect on setup. The group with no cached sections
        // must reach the callback exactly once.
        AdStrategyManager.getInstance()
        var groups: List<Catalog.Group2>? = null
        AdStrategyCache.getInstance().loadAds(arrayListOf(Catalog.Group2().apply { title = "uncached" })) { groups = it }
        assertEquals(listOf("uncached"), groups!!.map { it.title })
    }
}
