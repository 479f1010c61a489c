package unnamed

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talratra.guang.adcore.ad.data.PositionConfigBean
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

    private fun rewardVideoLoader(source: KuaishouSdkAdapter) = AdLoadManager.createLoader(app, source,
        PositionConfigBean.PositionConfigItem().apply { adId = "7001"; adType = 4 }, listener, null, "pos")

    @Test
    fun aRewardVideoOfTheKuaishouSourceLoadsShowsAndCloses() {
        val source = KuaishouSdkAdapter()
        source.initialize(app, AdLaunchConfig.AdLaunchConfigBuilder().titleAlt("ks-app").build())
        val loader = rewardVideoLoader(source)
        assertTrue(loader is KuaishouRewardVideoAd)

        loader.load()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded"), events)
        assertTrue(loader.ecpm > 0)

        loader.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "start", "closed"), events)
    }
}
