/*
 * Builds a loader through AdLoadManager.createLoader from a freshly initialised source adapter,
 * then checks which loader class the position's adType selects. It also checks how that loader
 * behaves when loaded and shown. Listener callbacks are recorded in order in events, and the main
 * looper is idled after load and after show so posted callbacks run.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.talratra.guang.R
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Kuaishou source's positions get the Kuaishou loader of their ad type, which loads and shows through the SDK. */
@RunWith(RobolectricTestRunner::class)
class KuaishouLoaderTest {

    private lateinit var app: Application
    private val events = mutableListOf<String>()
    private val listener = object : AdListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed" }
        override fun onVideoPlayStart() { events += "start" }
        override fun onAdClosed() { events += "closed" }
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
    }

    private fun kuaishouLoader(adType: Int, slot: AdSlotState? = null): AdLoader {
        val source = KuaishouSdkAdapter()
        source.initialize(app, AdLaunchConfig.AdLaunchConfigBuilder().titleAlt("ks-app").build())
        // Each call initialises a new adapter before asking for the loader, using ad id 7001 and
        // the given slot.
        return AdLoadManager.createLoader(app, source,
            PositionConfigBean.PositionConfigItem().apply { adId = "7001"; this.adType = adType }, listener, slot, "pos")
    }

    @Test
    fun aRewardVideoOfTheKuaishouSourceLoadsShowsAndCloses() {
        val loader = kuaishouLoader(4)
        // adType 4 must yield the reward-video loader; 9 below must yield the native one.
        assertTrue(loader is KuaishouRewardVideoAd)

        loader.load()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded"), events)
        assertTrue(loader.ecpm > 0)

        loader.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Idling five seconds of looper time lets callbacks due within that window run, so start
        // and closed follow loaded.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "start", "closed"), events)
    }

    @Test
    fun aNativeAdIsRenderedByTheSlotsViewWithTheAdvertiserAsItsTitle() {
        val container = FrameLayout(app)
        // The slot supplies the container and a factory returning a NativeAdViewHolder, which
        // renders the ad into that container on show.
        val slot = AdSlotState().apply {
            setContainer(container)
            setAdData(NativeViewFactory { _, context, parent, _ -> NativeAdViewHolder(context, parent) })
        }
        val loader = kuaishouLoader(9, slot)
        assertTrue(loader is NativeAdLoader)

        loader.load()
        ShadowLooper.idleMainLooper()
        loader.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The advertiser title is expected as App followed by the ad id 7001.
        assertEquals("App 7001", container.findViewById<TextView>(R.id.tv_ad_icon_name).text.toString())
    }
}
