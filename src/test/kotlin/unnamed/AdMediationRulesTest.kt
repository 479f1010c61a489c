/*
 * Pins down mediation rules with NetworkLoader, a loader that answers through its listener at once
 * with a fixed price, weight and level. Most tests load these loaders first, so their filled or
 * failed state is set. They then hand them to a layer, a cache wrapper or a manager and assert on
 * what is chosen or recorded. Several tests write to shared singletons such as AdCacheStore,
 * AdLoadStats and AdSourceManager, so each uses its own position or source key.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ju.lang.ad.TorreRixAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig
import com.talratra.guang.adcore.global.AdSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.math.roundToInt
import kotlin.concurrent.thread

/** The rules the mediation core rests on: which loaded ad a layer shows, and what a lost bid reports. */
@RunWith(RobolectricTestRunner::class)
class AdMediationRulesTest {

    private lateinit var app: Application

    /** A network's loader that answers its load at once with the price it was configured with. */
    private class NetworkLoader(app: Application, ecpm: Double, weight: Int, private val fills: Boolean, private val bids: Boolean = false, level: Int = 1,
                                source: AbstractPrivacyController? = KeyedRule("net")) :
        BiddingAdLoader(app, source, PositionConfigBean.PositionConfigItem().apply {
            /**
             * The ad id embeds the price, for example code-5.0. Price, weight and priority level
             * come from the constructor and are what the ranking tests compare.
             */
            adId = "code-$ecpm"; thirdEcpm = ecpm; weightL = weight; priorityS = level
        }, null, null, "pos") {
        // Reports through adListener on the calling thread without posting, so no looper turn is
        // needed before the assertions.
        override fun onFailureReported() {
            if (fills) adListener.onAdLoaded() else adListener.onAdFailed("no fill")
        }
        override fun showAd(activity: Activity?) {}
        override fun getAdSourceType() = AdSourceType.REWARD_VIDEO
        // bids puts the loader in bidding mode for the price test. The empty report hooks leave
        // only the prices and flags recorded by the base class.
        override fun isBidding() = bids
        override fun onWinReported() {}
        override fun onLossReported() {}
    }

    /** A network's source that the manager keeps once it is loaded. */
    class OwnSource : AbstractPrivacyController() {
        override fun getLogTag() = "own"
        /**
         * initialize does nothing, so creating this source has no effect of its own; only its
         * identity is compared.
         */
        override fun initialize(context: Context?, config: AdLaunchConfig?) {}
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val sdk = TorreRixAdSdk.instance
        sdk.initSdk(app, sdk.buildParams { })
    }

    private fun layer(): AdLayer {
        val context = AdContext().apply {
            setProfile(AdPositionLoader(app, TokenHolder("pos")).apply { adKey = "pos" })
            setContext(app)
            setHost("pos")
            setState(AdContext.Envelope())
        }
        return DefaultAdController(context)
    }

    @Test
    fun theLayerShowsTheLoadedAdWithTheHighestPriceAndBreaksTiesByWeight() {
        val cheap = NetworkLoader(app, 3.0, 1, fills = true)
        val dearButEmpty = NetworkLoader(app, 9.0, 1, fills = false)
        val dear = NetworkLoader(app, 5.0, 1, fills = true)
        val dearHeavier = NetworkLoader(app, 5.0, 4, fills = true)
        // Each loader is loaded before pickBest compares them.
        listOf(cheap, dearButEmpty, dear, dearHeavier).forEach { it.load() }

        val layer = layer()
        // The 9.0 loader failed to fill and is skipped, and 5.0 beats 3.0. Between the two 5.0
        // loaders, weight 4 beats weight 1. Without dearHeavier, dear wins.
        assertSame(dearHeavier, layer.pickBest(listOf(cheap, dearButEmpty, dear, dearHeavier)))
        assertSame(dear, layer.pickBest(listOf(cheap, dearButEmpty, dear)))
    }

    @Test
    fun whileTheFirstRankStillLoadsTheWaterfallKeepsTheDearerOfTwoLoadedAds() {
        val layer = layer() as AdWaterfall
        // This 9.0 loader is added but never loaded, so the first rank is still waiting when the
        // two loaded results arrive.
        layer.addLoader(NetworkLoader(app, 9.0, 1, fills = true))
        val cheap = NetworkLoader(app, 3.0, 1, fills = true).apply { load() }
        val dear = NetworkLoader(app, 5.0, 1, fills = true).apply { load() }
        layer.onAdResult(cheap)
        // The 3.0 result arrives before the 5.0 one. The waterfall must end on the dearer one, not
        // keep the first that came.
        layer.onAdResult(dear)

        assertSame(dear, layer.currentLoader)
    }

    @Test
    fun theBidWinnerPaysBelowItsOwnBidAndTheLoserReportsTheWinningPrice() {
        val winner = NetworkLoader(app, 12.34, 1, fills = true, bids = true)
        val loser = NetworkLoader(app, 8.0, 1, fills = true, bids = true)
        // Each side is told its rival, so each can derive a price from the other's bid.
        winner.onBiddingSuccess(loser)
        loser.onBiddingFail(winner)

        // The winner bid 12.34, so it must pay under 1234 cents and at most (8.0 + ratio) × 100.
        // Flag 4 marks the win.
        val markup = AdConfigManager.getInstance().ratio.toDouble()
        assertTrue(winner.winPriceCents < 1234)
        assertTrue(winner.winPriceCents <= ((8.0 + markup) * 100).toInt())
        assertTrue(winner.hasFlag(4))

        val lossMarkup = AdConfigManager.getInstance().ratioBackup.toDouble()
        // The loser reports (12.34 + ratioBackup) × 100, rounded; with a markup of 0 that is 1234.
        // Flag 8 marks the loss.
        assertEquals(((12.34 + lossMarkup) * 100).roundToInt(), loser.lossPriceCents)
        assertSame(winner, loser.winnerLoader)
        assertTrue(loser.hasFlag(8))
    }

    @Test
    fun anIdleAndABusyLoaderOfEqualPriceOrderTheSameWhicheverIsAsked() {
        // Equal prices, with level 0 against the default 1. Only antisymmetry is checked:
        // a.compareTo(b) must equal −b.compareTo(a), which sorting relies on.
        val idle = CachedLoader.create(NetworkLoader(app, 5.0, 1, fills = true, level = 0), 1L)
        val busy = CachedLoader.create(NetworkLoader(app, 5.0, 1, fills = true), 1L)
        assertEquals(-idle.compareTo(busy), busy.compareTo(idle))
    }

    @Test
    fun twoBiddersOfEqualPriceCachedAtOnceOrderTheSameWhicheverIsAsked() {
        // Two bidders of equal price, each wrapped with 1L; again only the antisymmetry of
        // compareTo is checked.
        val first = CachedLoader.create(NetworkLoader(app, 5.0, 1, fills = true, bids = true), 1L)
        val second = CachedLoader.create(NetworkLoader(app, 5.0, 1, fills = true, bids = true), 1L)
        assertEquals(-first.compareTo(second), second.compareTo(first))
    }

    @Test
    fun aCachedAdExpiresAfterItsCacheMinutes() {
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        val loader = NetworkLoader(app, 5.0, 1, fills = true)
        // With 30 cache minutes the ad is fresh right after load. After 31 more minutes both
        // isExpired and needsRefresh must hold.
        loader.setCacheMinutes(30)
        loader.load()
        assertFalse(loader.isExpired)
        assertFalse(CachedLoader.needsRefresh(loader))

        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        assertTrue(loader.isExpired)
        assertTrue(CachedLoader.needsRefresh(loader))
    }

    @Test
    fun aFailedConfigRequestFallsBackToTheCachedConfigOfThatPositionOnly() {
        // Only pos-cached has a saved config: one item with ad id cached-code.
        val cached = PositionConfigBean().apply {
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "cached-code"; thirdEcpm = 4.0 })
        }
        AdCacheStore.savePositionConfig("pos-cached", cached)

        val answers = mutableMapOf<String, Any?>()
        // Success stores the config and failure stores the error code, so the map reaches size 2
        // once both positions have answered.
        fun request(position: String) = AdConfigManager3.getInstance(app).loadPositionConfig(
            Item2.builder().setName(position).setSource(object : AdResultCallback {
                override fun onSuccess(config: PositionConfigBean) { answers[position] = config }
                override fun onError(code: Int, error: String?) { answers[position] = code }
            }).build()
        )
        request("pos-cached")
        request("pos-new")
        // Polls up to 100 times, 50 ms apart, idling the main looper each round so that callbacks
        // posted there run.
        for (i in 0 until 100) {
            if (answers.size == 2) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        // pos-cached is served its saved config flagged isLocalCacheConfig, while pos-new gets an
        // error code.
        val config = answers["pos-cached"] as PositionConfigBean
        assertEquals("cached-code", config.adConfig[0].adId)
        assertTrue(config.isLocalCacheConfig)
        assertFalse(answers["pos-new"] is PositionConfigBean)
        assertTrue(answers.containsKey("pos-new"))
    }

    @Test
    fun aPositionConfigSavedAgainIsTheOneReadBack() {
        AdCacheStore.savePositionConfig("pos-saved", PositionConfigBean().apply { stgId = "old" })
        var read: PositionConfigBean? = null
        // The read runs in the callback of the second save, after the looper is idled, and must
        // see new rather than old.
        AdCacheStore.savePositionConfigThen("pos-saved", PositionConfigBean().apply { stgId = "new" }) {
            read = AdCacheStore.getPositionConfig("pos-saved")
        }
        ShadowLooper.idleMainLooper()

        assertEquals("new", read?.stgId)
    }

    @Test
    fun aCopiedLayerContextKeepsItsTimeout() {
        val context = AdContext().apply { setHost("pos"); setTimeout(2) }
        // The copy must keep timeout 2 and compare equal to the original.
        val copy = context.copy()

        assertEquals(2, copy.timeout)
        assertEquals(context, copy)
    }

    @Test
    fun aRefreshThatArrivesWhileTheQueueLoadsIsKeptToRunAfterIt() {
        val queue = AdLoadQueue(layer() as AdWaterfall)
        // The first request is made on another thread that is joined. A refresh arriving while
        // that load runs must set needRetry.
        thread { queue.request("first", 1) }.join()
        queue.refresh()
        assertTrue(queue.needRetry.get())
    }

    @Test
    fun aLoadWhoseLoaderHasNoSourceIsStillCounted() {
        // A null source must still add exactly one to the count kept for the loader's adType.
        val loader = NetworkLoader(app, 5.0, 1, fills = true, source = null)
        val before = AdLoadStats.getInstance().countById(loader.adType)
        AdLoadStats.getInstance().recordLoad(loader)
        assertEquals(before + 1, AdLoadStats.getInstance().countById(loader.adType))
    }

    @Test
    fun preloadShowsTheCachedAdsOfASideWithSlotsWhenTheOtherSideHasNone() {
        val loader = NetworkLoader(app, 5.0, 1, fills = true, source = KeyedRule(""))
        loader.setCacheMinutes(30)
        loader.load()
        // The counters are set for the preload call and then reset to 0, 0, so this static state
        // does not reach other tests.
        AdLoaderManager2.setCounters(0, 2)
        AdLoaderManager2.preload(setOf(CachedLoader.createNow(loader)), false)
        AdLoaderManager2.setCounters(0, 0)
        assertTrue(loader.isShowed)
    }

    @Test
    fun aPositionReportsTheFirstFailureWith500OfASourceAndNoLaterOne() {
        val config = SdkFacade.getConfig()
        // Reporting is enabled on a builder copy of the config, and the original is restored
        // before the assertions.
        SdkFacade.setConfig(config.buildBuilderCopy().reportEnabled(true).build())
        val position = AdPositionLoader(app, TokenHolder("pos"))
        val controller = AdPositionController("pos")
        controller.record.cacheKey = "pos"
        controller.record.setPreloadKey("net")
        // The first 500 failure for source net must set statusCode to −1. After it is cleared to
        // 0, a second identical failure must leave it at 0.
        controller.onLoadFinished(position, null, PageState(500, "fail"))
        val first = controller.record.statusCode
        controller.record.statusCode = 0
        controller.onLoadFinished(position, null, PageState(500, "fail"))
        SdkFacade.setConfig(config)

        assertEquals(-1, first)
        assertEquals(0, controller.record.statusCode)
    }

    @Test
    fun aLoadedSourceIsKeptWhenTheSourceConfigsLoadAgain() {
        // Registering OwnSource with an app id lets loadAdSourceConfigs create it. Loading the
        // configs again must return the same instance.
        AdSourceManager.registerConfig(AdConfigEntry().apply { key = "own"; controllerClass = OwnSource::class.java })
        AdSourceIdManager.getInstance().configs["own"] = AdSourceIDConfig().apply { platform = "own"; appId = "app" }
        AdSourceManager.getInstance().loadAdSourceConfigs()
        val loaded = AdSourceManager.getInstance().getSource("own")

        AdSourceManager.getInstance().loadAdSourceConfigs()
        assertSame(loaded, AdSourceManager.getInstance().getSource("own"))
    }
}
