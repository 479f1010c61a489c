/*
 * Collects an ad's load, finish, failure and ecpm callbacks into fields and calls onAdReady once
 * loaded and finished are both set and ecpm is not -1. The load and finish callbacks each set
 * their flag and then re-check readiness, so their order does not matter.
 */
package unnamed

import androidx.annotation.CallSuper
import com.ju.lang.ad.constants.TorreRixAdType
import com.relax.game.business.ad.BusinessAdLoader

open class AdLoadCallback : BusinessAdLoader.AdLoadListener {

    var ecpm: Int? = -1

    var sameResource: Boolean? = false

    var adType: Int? = TorreRixAdType.ERROR.type

    var adPlatform: String? = ""

    private var loaded = false

    /**
     * Set once onAdReady has run and never cleared, so later callbacks never fire it again.
     */
    private var notified = false

    private var finished = false

    private var attached = false

    val isAttached: Boolean get() = attached

    open fun onAdReady() {
    }

    // 满足就绪条件时只通知一次
    private fun tryNotifyReady() {
        if (isReady && !notified) {
            notified = true
            onAdReady()
        }
    }

    @CallSuper
    override fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
        this.ecpm = ecpm
        this.sameResource = sameResource
        this.adType = adType
        this.adPlatform = adPlaform
        loaded = true
        tryNotifyReady()
    }

    @CallSuper
    override fun onAdFailed() {
        loaded = true
        attached = true
        // Only a still -1 ecpm becomes null. For example, ecpm 50 stays 50, while -1 becomes null
        // and no longer blocks readiness.
        ecpm.takeIf { it == -1 }?.also { ecpm = null }
        tryNotifyReady()
    }

    @CallSuper
    override fun onAdFinished() {
        finished = true
        tryNotifyReady()
    }

    @CallSuper
    override fun onEcpmUpdated(ecpm: Int?) {
        // Does not re-check readiness, so a new value only counts at the next load or finish
        // callback.
        this.ecpm = ecpm
    }

    @CallSuper
    override fun onAdFinishedWithInfo(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
        this.ecpm = ecpm
        this.sameResource = sameResource
        this.adType = adType
        this.adPlatform = adPlaform
        finished = true
        tryNotifyReady()
    }

    val isReady: Boolean
        get() {
            if (loaded && finished) {
                if (ecpm == null || ecpm != -1) return true
            }
            return false
        }
}
