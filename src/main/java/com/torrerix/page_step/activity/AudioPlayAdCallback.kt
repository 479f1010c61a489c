/*
 * Adapts an ad listener to two callbacks: a failure runs onAdPlayed, a reward runs onAdEnd, and a
 * load event does nothing.
 */
package com.torrerix.page_step.activity

import com.relax.game.business.ad.BusinessAdLoader

class AudioPlayAdCallback(private val onAdPlayed: () -> Unit, private val onAdEnd: () -> Unit) :
    BusinessAdLoader.AdListener {
    override fun onAdFail() {
        onAdPlayed()
    }

    override fun onAdLoaded(ecpm: Int?) {

    }

    override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
        onAdEnd()
    }

}
