/*
 * Builds TorreRixPaymentAd configurations picked by the shared
 * TorreRixPaymentDataManager.FROM_TYPE value, and preloads a splash ad for a placement. Full
 * builders pass all eleven constructor arguments through StringDecoder.decode. Lite builders
 * decode only some positions and pass literal empty strings for the rest. Both selectors read
 * FROM_TYPE at call time, so it must be set before they run. preloadFirstSplashAd runs in the
 * background and loads a splash ad only when the SDK has no valid cached one for that position.
 */
package com.ju.lang.page.payment.handler

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout

import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.AdPositionManager
import unnamed.EcpmCallback
import unnamed.StringDecoder

/**
 * 广告配置生成辅助类
 */
object TorreRixPaymentAdHelper {

    /**
     * 按来源类型获取广告配置
     */
    fun getAdForSourceType(): TorreRixPaymentAd {
        // FROM_TYPE is read on every call. Values 2, 3 and 4 get their own builders; any other
        // value, including 0 or a negative, falls to createDefaultAd.
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            2 -> createTypeTwoAd()
            3 -> createTypeThreeAd()
            4 -> createTypeFourAd()
            else -> createDefaultAd()
        }
    }

    /**
     * There is no branch for 2 here, so type 2 gets createTypeOtherLiteAd, as do all values other
     * than 3 and 4.
     */
    fun getAdForSourceTypeLite(): TorreRixPaymentAd {
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            3 -> createTypeThreeLiteAd()
            4 -> createTypeFourLiteAd()
            else -> createTypeOtherLiteAd()
        }
    }

    /**
     * Ignores FROM_TYPE and always returns the same field layout as createMinimalAd.
     */
    fun getLiteAd(): TorreRixPaymentAd {
        return createLiteAd()
    }

    /**
     * 创建默认广告配置
     */
    private fun createDefaultAd(): TorreRixPaymentAd {
        // Decodes all eleven arguments, like the other full builders for types 2, 3 and 4.
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private fun createTypeTwoAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private fun createTypeFourLiteAd(): TorreRixPaymentAd {
        // Decodes arguments 1, 2, 4, 5 and 10 and leaves 3, 6 to 9 and 11 as literal empty
        // strings. createTypeThreeLiteAd and createTypeOtherLiteAd use the same layout.
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "", "", "", "",
            StringDecoder.decode(""),
            ""
        )
    }

    private fun createLiteAd(): TorreRixPaymentAd {
        // Like the type-specific lite builders, except that argument 5 is also a literal, so only
        // 1, 2, 4 and 10 are decoded.
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            "",
            "", "", "", "",
            StringDecoder.decode(""),
            ""
        )
    }

    private fun createTypeOtherLiteAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "",
            "", "", "",
            StringDecoder.decode(""),
            ""
        )
    }

    private fun createTypeThreeAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private fun createTypeThreeLiteAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "", "", "", "",
            StringDecoder.decode(""),
            ""
        )
    }

    private fun createTypeFourAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    /**
     * 创建最小化广告配置
     */
    fun createMinimalAd(): TorreRixPaymentAd {
        // Public, and has the same decoded positions (1, 2, 4 and 10) as createLiteAd.
        return TorreRixPaymentAd(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            "",
            StringDecoder.decode(""),
            "",
            "",
            "",
            "",
            "",
            StringDecoder.decode(""),
            ""
        )
    }

    fun preloadFirstSplashAd(activity: Activity, position: String) {
        // Launched in GlobalScope on the IO dispatcher, so the caller returns at once. The job is
        // not tied to the activity's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // Asks the SDK for still-valid cached entries of the splash type at this position.
            val cacheAd = TorreRixAdSdk.instance.newParamsBuilder().loadValidCaches(position, TorreRixAdType.SPLASH.type)
            // A load starts only when nothing usable is cached, so repeat calls do not stack loads
            // while a cached ad exists.
            if (cacheAd.isEmpty()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode(""))
                // The container is created here and is not attached to any view by this method; it
                // only serves as the target that loadAd requires.
                val container = FrameLayout(activity)
                AdPositionManager.loadAd(position, activity, container, object : EcpmCallback {
                    // Only logs the reported eCPM, which can be null because the parameter is
                    // Int?; the callback has no other effect.
                    override fun onAdEcpm(ecpm: Int?) {
                        Log.e(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + position + StringDecoder.decode("") + ecpm
                        )
                    }
                })
            } else {
                // Logs the cached count; for example, two valid entries are reported as 2 and no
                // load happens.
                Log.e(StringDecoder.decode(""), position + StringDecoder.decode("") + cacheAd.size)
            }
        }
    }
}
