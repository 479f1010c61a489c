package unnamed

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A Sigmob ad asked to show before it is ready is tried again each second, three times, then fails with 500. */
@RunWith(RobolectricTestRunner::class)
class SigmobInterstitialTest {

    private lateinit var app: Application
    private lateinit var activity: Activity
    private lateinit var source: AdSdkInitializer
    private val events = mutableListOf<String>()
    private val listener = object : AdErrorListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed" }
        override fun onError(error: PageState?) { events += "error ${error?.code}" }
        override fun onAdImpression() { events += "shown" }
        override fun onAdClosed() { events += "closed" }
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        source = AdSdkInitializer()
        source.initialize(app, AdLaunchConfig.AdLaunchConfigBuilder().setChannelName("sig-app").setLinkUrl("sig-key").build())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun showBeforeTheAnswer(placement: String) {
        val loader = SigmobInterstitialAdapter(app, source,
            PositionConfigBean.PositionConfigItem().apply { adId = placement; adType = 3 }, listener, null, "pos")
        loader.load()
        loader.show(activity)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aShowAskedBeforeTheAdIsReadyWaitsForItThenShowsAndCloses() {
        showBeforeTheAnswer("9001")
        assertEquals(listOf("loaded"), events)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "shown"), events)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "shown", "closed"), events)
    }

    @Test
    fun aShowOfAnAdThatNeverGetsReadyFailsAfterThreeRetries() {
        showBeforeTheAnswer("")
        assertEquals(listOf("failed"), events)

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf("failed"), events)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf("failed", "error 500"), events)
    }
}
