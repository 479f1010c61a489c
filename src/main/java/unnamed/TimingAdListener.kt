/*
 * Overrides thirteen AdListener callbacks with the same timing body, so a subclass can override
 * only the events it needs and inherit this body for the rest. Each callback reads the wall clock
 * twice, subtracts, and prints the difference in milliseconds only when it exceeds a fixed
 * threshold. None of them reads its arguments or touches shared state, so they can be called in
 * any order.
 */
package unnamed

open class TimingAdListener : AdListener {

    /**
     * errorInfo is never read, so the error details are dropped unless a subclass overrides this.
     */
    override fun onAdShowError(errorInfo: AdError2?) {
        // The two clock reads are back to back, so useTime covers only the gap between them; for
        // example, reads of 1000 and 1001 give 1.
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        // The comparison is strict, so a useTime equal to the threshold prints nothing.
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onAdImpressionEnded() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    /**
     * As in onAdShowError, the errorInfo argument is ignored.
     */
    override fun onAdError(errorInfo: AdError2?) {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onAdClicked() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onAdClosed() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    /**
     * msg is ignored, and a failure reported here leaves no trace beyond the timing check.
     */
    override fun onAdFailed(msg: String?) {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onAdLoaded() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onSkippedVideo() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onAdRewarded() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    /**
     * info is not read, so reward details reach only subclasses that override this.
     */
    override fun onAdRewardCompleted(info: AdInfo4?) {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onAdRewardStarted() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onVideoCached() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    /**
     * Same timing body as the other callbacks; override it to act on impressions.
     */
    override fun onAdImpression() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

}
