package unnamed

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

interface AdLoader3 {
    fun loadAd(
        type: Int,
        activity: Activity,
        parentView: ViewGroup,
        config: JSONObject?
    ): AdInstance?

    fun showAd(activity: Activity, parentView: ViewGroup?): AdInstance

    fun preloadAd(activity: Activity): AdInstance
}
