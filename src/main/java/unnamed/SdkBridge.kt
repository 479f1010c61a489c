/*
 * Forwards context and activity calls to AppInfoHelper and SdkFacade. Each method makes one
 * delegate call, and the object keeps no state of its own.
 */
package unnamed

import android.app.Activity
import android.content.Context

import org.json.JSONObject

object SdkBridge {
    fun initCore(context: Context) {
        AppInfoHelper.sendCustomInfo(context)
    }

    fun startService(context: Context) {
        AppInfoHelper.sendBaseInfo(context)
    }

    fun stopService(context: Context) {
        AppInfoHelper.sendPlainInfo(context)
    }

    fun initActivity(activity: Activity) {
        SdkFacade.handleActivityResume(activity)
    }

    fun releaseActivity(activity: Activity) {
        SdkFacade.openPage(activity)
    }

    /**
     * The JSON object is passed on in its string form.
     */
    fun reportJson(context: Context, json: JSONObject) {
        SdkFacade.openUrl(context, json.toString())
    }

    fun initContext(context: Context) {
        AppInfoHelper.sendOverrideInfo(context)
    }
}
