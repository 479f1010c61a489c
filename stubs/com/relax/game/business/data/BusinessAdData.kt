// Stand-in for the com.relax.game business SDK's ad request bean (the SDK is not served by any registry).
package com.relax.game.business.data

data class BusinessAdData(val type: Int, val adId: String, val bidType: Int) {
    val positionId: String get() = adId
}
