/*
 * Wraps an AdPositionLoader behind the AbstractAdController interface. Each constructor builds the
 * loader from the context and a TokenHolder around the position, optionally with bound params and
 * a listener. Every override then forwards to one loader method, so the loader is the only state
 * an instance holds.
 */
package unnamed

import android.app.Activity
import android.content.Context

class FullScreenAd : AbstractAdController {

    private lateinit var adLoader: AdPositionLoader

    constructor(context: Context, position: String) : super() {
        this.adLoader = AdPositionLoader(context, TokenHolder(position))
    }

    constructor(context: Context, position: String, params: ObservableState?) : super() {
        this.adLoader = AdPositionLoader(context, TokenHolder(position), bindParams(params))
    }

    constructor(context: Context, position: String, params: ObservableState?, listener: AdEventAdapter) {
        this.adLoader = AdPositionLoader(context, TokenHolder(position), bindParams(params), listener)
    }

    override fun load() {
        adLoader.saveLogAndReset()
    }

    override fun destroy() {
        super.destroy()
        adLoader.postLoadTask()
    }

    override fun isReady(): Boolean {
        return adLoader.needsReload()
    }

    override fun show(activity: Activity) {
        // Skips the call for a finishing or destroyed activity, and also when isReady is false;
        // isReady returns adLoader.needsReload.
        if (!activity.isFinishing && !activity.isDestroyed && isReady())
            adLoader.loadAd(activity)
    }

    override fun getAdData(): AdInfo3? {
        return adLoader.getLoaderInfo()
    }

    override fun release() {
        adLoader.handleLoader()
    }

    override fun setAdListener(adListener: AdEventAdapter) {
        adLoader.setAdListener(adListener)
    }

    override fun getAdData2(): AdSlotState? {
        return adLoader.getListener()
    }
}
