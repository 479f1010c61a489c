/*
 * Declares three ways to obtain an AdController for an Activity.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

interface AdLoader3 {
    /**
     * Unlike createAd and preloadAd, this may return null, and config is optional.
     */
    fun loadAd(
        type: Int,
        activity: Activity,
        parentView: ViewGroup,
        config: JSONObject?
    ): AdController?

    fun createAd(activity: Activity, parentView: ViewGroup? = null): AdController

    fun preloadAd(activity: Activity): AdController
}
