/*
 * Turns every AdListener callback into a call to a matching abstract handle method, so subclasses
 * implement only those. The overrides are final, so subclasses cannot bypass this mapping. The
 * error callbacks pass on only the title of the AdError2, or null when the error object is null.
 * Each callback forwards at once, with no shared state and no required order.
 */
package unnamed

abstract class AdEventAdapter : AdListener {

    final override fun onAdError(errorInfo: AdError2?) {
        handleAdError(errorInfo?.title)
    }

    final override fun onAdImpression() {
        handleAdImpression()
    }

    final override fun onAdShowError(errorInfo: AdError2?) {
        handleAdShowFailed(errorInfo?.title)
    }

    final override fun onAdClicked() {
        handleAdClicked()
    }

    final override fun onAdClosed() {
        handleAdClosed()
    }

    /**
     * Load failures arrive as a plain message and are passed through unchanged, unlike the
     * AdError2 callbacks.
     */
    final override fun onAdFailed(msg: String?) {
        handleAdLoadError(msg)
    }

    final override fun onAdLoaded() {
        handleAdLoaded()
    }

    final override fun onSkippedVideo() {
        handleSkippedVideo()
    }

    final override fun onAdRewarded() {
        handleAdRewarded()
    }

    final override fun onAdRewardCompleted(info: AdInfo4?) {
        handleAdRewardCompleted()
    }

    final override fun onAdRewardStarted() {
        handleAdRewardStart()
    }

    final override fun onAdStarted() {
        handleAdStart()
    }

    /**
     * An ended impression is reported as a reward end, not as an impression event.
     */
    final override fun onAdImpressionEnded() {
        handleAdRewardEnd()
    }

    abstract fun handleAdImpression()

    abstract fun handleAdError(msg: String?)

    abstract fun handleAdRewardEnd()

    abstract fun handleAdStart()

    abstract fun handleAdLoadError(msg: String?)

    abstract fun handleAdLoaded()

    abstract fun handleAdRewardStart()

    abstract fun handleAdClicked()

    abstract fun handleAdClosed()

    abstract fun handleAdRewarded()

    abstract fun handleSkippedVideo()

    abstract fun handleAdShowFailed(msg: String?)

    abstract fun handleAdRewardCompleted()
}
