/*
 * Wraps an AdController3 for one named ad position and forwards the ad calls to it. Each
 * constructor wraps the position string in an AdPosition. The longer constructors also pass
 * bindParams of the given params and an event adapter. show does nothing unless the activity is
 * neither finishing nor destroyed and isReady reports the delegate's video as ready.
 */
package unnamed

import android.app.Activity
import android.content.Context

/**
 * 广告位请求对象
 */
class PositionAd : AbstractAdController {
    /**
     * Assigned exactly once, by whichever constructor runs.
     */
    private val delegate: AdController3

    constructor(context: Context, position: String) {
        delegate = AdController3(context, AdPosition(position))
    }

    constructor(context: Context, position: String, params: ObservableState?) {
        delegate = AdController3(context, AdPosition(position), bindParams(params))
    }

    constructor(context: Context, position: String, params: ObservableState?, adEventAdapter: AdEventAdapter) {
        //创建代理广告控制器
        delegate = AdController3(context, AdPosition(position), bindParams(params), adEventAdapter)
    }

    override fun getAdData(): AdInfo3? =
        delegate.getCurrentAd()

    override fun getAdData2(): AdSlotState? {
        return delegate.getAdConfig()
    }

    override fun setAdListener(adListener: AdEventAdapter) {
        delegate.setListener(adListener)
    }

    override fun release() {
        delegate.resume()
    }

    override fun destroy() {
        super.destroy()
        // The superclass cleanup runs before the delegate is disposed.
        delegate.dispose()
    }

    override fun isReady(): Boolean {
        return delegate.isVideoReady()
    }

    override fun show(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (isReady()) {
                delegate.showAd(activity)
            }
        }
    }

    override fun load() {
        delegate.tryLoad()
    }
}
