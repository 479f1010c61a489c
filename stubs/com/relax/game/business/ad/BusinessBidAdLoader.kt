// Stand-in for the com.relax.game business SDK's bidding loader (not served by any registry): of the ad
// configs offered, the one that bids the highest eCPM wins.
package com.relax.game.business.ad

import android.app.Activity
import com.relax.game.business.data.BusinessAdData

object BusinessBidAdLoader {

    @JvmStatic
    fun getBestAdConfig(list: List<BusinessAdData>, activity: Activity): BusinessAdData =
        list.maxByOrNull { BusinessAdLoader.ecpmOf(it) } ?: BusinessAdData(0, "", 0)

    @JvmStatic
    fun loadBidAd(list: List<BusinessAdData>, activity: Activity): BusinessAdData = getBestAdConfig(list, activity)
}
