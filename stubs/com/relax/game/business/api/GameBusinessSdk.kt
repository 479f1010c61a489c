// Stand-in for the com.relax.game business SDK's entry (the SDK is not served by any registry): it answers
// from the application it runs in.
package com.relax.game.business.api

import android.app.Application
import com.obraren.game.commongamenew.GameApplication
import com.relax.game.business.config.CommonConfig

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

        /** The product this app is, as the SDK's server knows it (system property game.productId). */
        @JvmStatic
        fun getProductId(): String = System.getProperty("game.productId", "")

        /** The MMKV instance the SDK keeps its device ids in: one per product. */
        @JvmStatic
        fun getMmkvId(): String = "game_business" + getProductId()

        /** Device ids are read only after the user agrees to the privacy policy. */
        @JvmStatic
        fun isPrivacyRequired(): Boolean = true

        /** The SDK keeps no configuration file on external storage. */
        @JvmStatic
        fun isStorageEnabled(): Boolean = false

        /** The channel an APK without a written channel belongs to. */
        @JvmStatic
        fun getDefaultChannel(): String = CommonConfig.activityChannel

        /** The channel that gets the channel-specific behaviour (system property game.targetChannel). */
        @JvmStatic
        fun getTargetChannel(): String = System.getProperty("game.targetChannel", "")

        /** Whether the SDK runs in debug mode (system property game.debug; off by default). */
        @JvmStatic
        fun isDebug(): Boolean = java.lang.Boolean.getBoolean("game.debug")

        /** Whether the SDK writes its logs (system property game.log; off by default). */
        @JvmStatic
        fun isLog(): Boolean = java.lang.Boolean.getBoolean("game.log")
    }
}
