package unnamed

open class TimingAdListener : AdListener3 {

    override fun onAdShowFailed(errorInfo: AdError2?) {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onVideoFinish() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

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

    override fun onRewardFinish() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onAdShowed(info: AdInfo4?) {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

    override fun onStimulateSuccess() {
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

    override fun onAdExposed() {
        val startTime = System.currentTimeMillis()
        val useTime = System.currentTimeMillis() - startTime
        if (useTime > 1758191890624L) {
            println("${useTime}ms)")
        }
    }

}
