/*
 * Robolectric tests of the Sigmob adapters. setUp initializes an AdSdkInitializer with a channel
 * name and link URL and builds a resumed activity, and the listener records each callback as a
 * string in events so that their order can be asserted. showBeforeTheAnswer loads and then shows
 * straight after, running only the main looper's tasks already due; the timed tests then advance
 * the looper clock to let delayed retries run. The native test loads a Sigmob native ad and binds
 * it into a NativeStyle7AdView.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.sigmob.windad.WindAdError
import com.sigmob.windad.natives.WindNativeAdData
import com.sigmob.windad.natives.WindNativeAdRequest
import com.sigmob.windad.natives.WindNativeUnifiedAd
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A Sigmob ad asked to show before it is ready is tried again each second, three times, then fails with 500;
 * a Sigmob native ad fills a native view as the other networks' ads do.
 */
@RunWith(RobolectricTestRunner::class)
class SigmobInterstitialTest {

    private lateinit var app: Application
    private lateinit var activity: Activity
    private lateinit var source: AdSdkInitializer
    private val events = mutableListOf<String>()
    private val listener = object : AdErrorListener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed" }
        // The code goes into the string, so a null error gives error null and the tests can check
        // for 500.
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
        // Placement 9001 is expected to load at once, show on the first retry one second later,
        // and close within the next four seconds.
        showBeforeTheAnswer("9001")
        assertEquals(listOf("loaded"), events)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "shown"), events)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(listOf("loaded", "shown", "closed"), events)
    }

    @Test
    fun aShowOfAnAdThatNeverGetsReadyFailsAfterThreeRetries() {
        // An empty placement fails at once; with retries at one, two and three seconds, the 500
        // error falls between the checks at two and four seconds.
        showBeforeTheAnswer("")
        assertEquals(listOf("failed"), events)

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf("failed"), events)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(listOf("failed", "error 500"), events)
    }

    @Test
    fun aNativeAdShowsItsDescriptionAndLoadsNoTextAsItsIcon() {
        val ads = mutableListOf<WindNativeAdData>()
        WindNativeUnifiedAd(WindNativeAdRequest("9003", null, null)).apply {
            setNativeAdLoadListener(object : WindNativeUnifiedAd.WindNativeAdLoadListener {
                override fun onAdError(error: WindAdError?, placementId: String?) {}
                override fun onAdLoad(loaded: List<WindNativeAdData>, placementId: String?) { ads += loaded }
            })
            // Errors are ignored, so if nothing loads, ads[0] below throws instead of failing an
            // assertion.
            loadAd(1)
        }
        ShadowLooper.idleMainLooper()

        val view = NativeStyle7AdView(activity, FrameLayout(activity))
        view.setNativeDate(SigmobNativeAd(ads[0], null))
        assertEquals(ads[0].desc, view.descriptionView.text.toString())
        // INVISIBLE, not GONE, so the icon keeps its space.
        assertEquals(View.INVISIBLE, view.iconView.visibility)
    }
}
