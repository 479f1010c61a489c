// Stand-in for the com.relax.game business SDK's social sign-in (not served by any registry). Sign-in goes
// through the share SDK's install check: where its app is not installed the callback reports that; no sign-in
// service answers here, so any other attempt fails through the callback too.
package com.relax.game.business.util

import android.app.Activity
import com.relax.game.data.bean.SocialInfo
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

class AccountManager {

    interface LoginCallback {
        fun onFail(s: String)
        fun onSuccess(socialInfo: SocialInfo)
    }

    companion object {
        @JvmStatic
        fun login(activity: Activity, platform: SHARE_MEDIA, callback: LoginCallback) {
            val installed = UMShareAPI.get(activity).isInstall(activity, platform)
            callback.onFail(if (installed) "unavailable" else "not installed")
        }
    }
}
