package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

/**
 * The ad loader TorreRixAdSdk hands out: each ad is a ContainerAdView controller over the mediation core
 * (PositionAd / FullScreenAd -> AdController3 / AdPositionLoader).
 */
class AdLoaderImpl : AdLoader3 {
    override fun loadAd(type: Int, activity: Activity, parentView: ViewGroup, config: JSONObject?): AdController? =
        createAd(activity, parentView)

    override fun createAd(activity: Activity, parentView: ViewGroup?): AdController = ContainerAdView(activity, parentView)

    override fun preloadAd(activity: Activity): AdController = createAd(activity)
}
