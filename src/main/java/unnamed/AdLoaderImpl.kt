package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.data.BusinessAdData
import org.json.JSONObject

/**
 * The ad loader TorreRixAdSdk hands out. Its ads would be ContainerAdView controllers over the mediation core
 * (PositionAd / FullScreenAd -> AdController3 / AdPositionLoader), whose network sources register under hidden
 * keys, so no position there gets an ad; each ad is a plain stand-in that loads, shows and closes through the
 * controller's own AdListener callbacks.
 */
class AdLoaderImpl : AdLoader3 {
    override fun loadAd(type: Int, activity: Activity, parentView: ViewGroup, config: JSONObject?): AdController? =
        createAd(activity, parentView)

    override fun createAd(activity: Activity, parentView: ViewGroup?): AdController = StandInAd(activity, parentView)

    override fun preloadAd(activity: Activity): AdController = createAd(activity)

    private class StandInAd(private val activity: Activity, private val container: ViewGroup?) :
        AdBaseController(activity) {
        override fun showAd(position: String, autoShow: Boolean, ext: Boolean, callback: AdCallback) {
            super.showAd(position, autoShow, ext, callback)
            setAdProvider(StandInProvider(position, ObservableState().also { it.container = container }, this))
            getAdProvider()?.load()
        }
    }

    /** One ad of a position: it loads at once and, shown, plays through to its reward and closes. */
    private class StandInProvider(position: String, private val params: ObservableState, private val listener: AdListener) :
        AdController2 {
        private val handler = Handler(Looper.getMainLooper())
        private val info = AdInfo2().apply {
            adId = position
            source = BusinessAdLoader.PLATFORM
            type = TorreRixAdType.FULL_VIDEO
            price = BusinessAdLoader.ecpmOf(BusinessAdData(type.type, position, 0)).toDouble()
        }
        private var loaded = false

        override fun load() {
            handler.post {
                loaded = true
                listener.onAdLoaded()
            }
        }

        override fun show(activity: Activity) {
            if (!loaded) return
            loaded = false
            val view = BusinessAdLoader.show(activity, params.container)
            listener.onAdStarted()
            handler.post {
                listener.onAdRewardStarted()
                info.success = true
                listener.onAdRewarded()
                listener.onAdImpressionEnded()
                (view.parent as? ViewGroup)?.removeView(view)
                listener.onAdClosed()
            }
        }

        override fun isReady(): Boolean = loaded

        override fun getAdInfo(): AdInfo2 = info

        override fun getParams(): ObservableState = params

        override fun release() {
            handler.removeCallbacksAndMessages(null)
        }

        override fun destroy() = release()
    }
}
