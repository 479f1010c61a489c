// Stand-in for the com.relax.game business SDK's entry (the SDK is not served by any registry): it answers
// from the application it runs in.
package com.relax.game.business.api

import android.app.Application
import com.obraren.game.commongamenew.GameApplication

class GameBusinessSdk {

    fun getAppName(): String {
        val context = GameApplication.context
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    companion object {
        @JvmStatic
        val instance: GameBusinessSdk by lazy { GameBusinessSdk() }

        @JvmStatic
        fun getApplication(): Application = GameApplication.context.applicationContext as Application

        /** Ads are on: the stand-in ad loader loads, shows and closes every ad it is asked for. */
        @JvmStatic
        fun isEnableAd(): Boolean = true
    }
}
