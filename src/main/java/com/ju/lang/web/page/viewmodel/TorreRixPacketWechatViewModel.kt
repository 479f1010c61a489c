/*
 * Runs the WeChat sign-in and account-binding flow for a screen and reports a single success flag
 * to the caller. The flow checks that WeChat is installed, logs in through AccountManager, then
 * sends the returned social profile to the server with RequestNetData.bindWeChat. Only when the
 * server reply indicates success is the profile posted on EventBus2 and stored in
 * TorreRixPacketDataManager. Each branch records a tracking event and shows a toast.
 */
package com.ju.lang.web.page.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.data.TorreRixPacketWeChatData
import com.relax.game.business.data.BindAccountData
import com.relax.game.business.util.AccountManager
import com.relax.game.data.bean.SocialInfo
import com.relax.game.data.net.RequestNetData
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import unnamed.EventBus2
import unnamed.JsonCallback2
import unnamed.StringDecoder
import unnamed.TrackingEvents

class TorreRixPacketWechatViewModel : ViewModel() {
    
    /**
     * The callback receives false on each failure branch and true only after a confirmed bind; it
     * runs from the login or network callback, not before this method returns.
     */
    fun loginWithWeChat(activity: Activity, callback: (Boolean) -> Unit) {
        TrackingEvents.trackActivity(StringDecoder.decode(""))
        
        // Checking installation first avoids starting a login that cannot complete, and returns
        // early with false.
        val isWXAppInstalled = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
        if (!isWXAppInstalled) {
            Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            TrackingEvents.trackActivity(StringDecoder.decode(""))
            callback.invoke(false)
            return
        }
        
        AccountManager.Companion.login(activity, SHARE_MEDIA.WEIXIN, object : AccountManager.LoginCallback {
            override fun onFail(s: String) {
                Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                // The failure reason s is appended to the tracked event so different login errors
                // can be told apart.
                TrackingEvents.trackActivity(StringDecoder.decode("") + s + "")
                callback.invoke(false)
            }

            override fun onSuccess(socialInfo: SocialInfo) {
                // The profile fields are sent in the order unionid, name, openid, gender, iconurl,
                // which is the order bindWeChat takes them.
                RequestNetData.Companion.bindWeChat(
                    socialInfo.unionid,
                    socialInfo.name,
                    socialInfo.openid,
                    socialInfo.gender,
                    socialInfo.iconurl,
                    object : JsonCallback2 {
                        override fun callback(jsonObject: JSONObject) {
                            val statusCode = jsonObject.optInt(StringDecoder.decode(""))
                            val content = jsonObject.optString(StringDecoder.decode(""))
                            var isSuccess = false
                            // A 2xx status whose body carries code 0 means the account was bound
                            if (statusCode in 200..299) {
                                // A non-blank body must parse as JSON, since the JSONObject
                                // constructor throws on malformed text; a 2xx reply with a blank
                                // body is tracked separately and ends as false.
                                if (content?.isNotBlank() == true) {
                                    val contentJson = JSONObject(content)
                                    // The default of -1 makes a body without the code field count
                                    // as a failure rather than as code 0.
                                    val code = contentJson.optInt(StringDecoder.decode(""), -1)
                                    val msg = contentJson.optString(StringDecoder.decode(""), "")
                                    if (code == 0) {
                                        isSuccess = true
                                        TrackingEvents.trackActivity(StringDecoder.decode(""))
                                    } else {
                                        TrackingEvents.trackActivity(StringDecoder.decode("") + msg + "")
                                    }
                                } else {
                                    TrackingEvents.trackActivity(StringDecoder.decode(""))
                                }
                            } else {
                                // For example, a status of 500 ends here without reading the body,
                                // so isSuccess stays false.
                                TrackingEvents.trackActivity(StringDecoder.decode(""))
                            }
                            // One toast is shown for every reply, with the text chosen by the
                            // outcome.
                            Toast.makeText(activity, StringDecoder.decode(if (isSuccess) "" else ""), Toast.LENGTH_SHORT).show()
                            if (isSuccess) {
                                // Listeners get the bound name, avatar and gender before the
                                // shared data manager is updated.
                                EventBus2.getDefault().post(
                                    BindAccountData(
                                        socialInfo.name,
                                        socialInfo.iconurl,
                                        socialInfo.gender
                                    )
                                )
                                TorreRixPacketDataManager.instance.weChatData = (
                                    TorreRixPacketWeChatData(
                                        socialInfo.iconurl,
                                        socialInfo.name
                                    )
                                )
                            }
                            // The caller is told the outcome only after the event and stored data
                            // are in place.
                            callback.invoke(isSuccess)
                        }
                    })

            }
        })
    }
}
