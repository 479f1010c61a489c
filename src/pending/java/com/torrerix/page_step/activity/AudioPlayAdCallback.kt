package com.torrerix.page_step.activity

import com.relax.game.business.ad.BusinessAdLoader

class AudioPlayAdCallback(private val onAdPlayed: () -> Unit, private val onAdEnd: () -> Unit) :
    BusinessAdLoader.AdListener {
    override fun onAdError() {
        onAdPlayed()
    }

    override fun onAdLoaded(ecpm: Int?) {

    }

    override fun onAdClose(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
        onAdEnd()
    }

}
