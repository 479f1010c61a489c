/*
 * Holds replacement bodies for TelephonyManager and Settings.Secure calls, marked with
 * AsmMethodHook so a bytecode step can reroute those calls here. They serve the device identifier
 * and one secure setting from memory instead of querying the system each time. getImei and
 * getDeviceIdentifier share cachedImei and lastFetchTime, so a value fetched by either is returned
 * by both. A system read happens only when a permission named by a decoded string is granted.
 * Without it, the cached value, possibly empty, is returned.
 */
package unnamed

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import androidx.core.content.ContextCompat

import com.relax.plugin.privacymethodhook.annotation.AsmMethodHook
import com.obraren.game.commongamenew.GameApplication

import kotlin.jvm.JvmStatic

/**
 * 缓存设备标识，避免重复读取系统接口
 */
object DeviceIdentifier {
    private val tag = StringDecoder.decode("")
    /**
     * Stays empty until a non-blank identifier is obtained; blank results are never stored.
     */
    private var cachedImei = ""
    private var cachedSecureValue = ""
    /**
     * Zero until the first permitted read. After that it holds the epoch-millisecond time of the
     * latest attempt, even one that returned blank.
     */
    private var lastFetchTime = 0L

    @JvmStatic
    @AsmMethodHook(
        oriAccess = 182, // INVOKEVIRTUAL
        oriClass = TelephonyManager::class
    )
    /**
     * The first branch returns the cache within 60000 ms of the last attempt, even when it is
     * empty. The second returns any non-blank cache regardless of age, so once stored, the
     * identifier is never read again. Example: a blank result at t=0 makes every call until
     * t=60000 return "", and the first call after that retries.
     */
    fun getImei(originClass: TelephonyManager): String {
        if (lastFetchTime > 0 && System.currentTimeMillis() - lastFetchTime <= 60000) { //1分钟内不再重复获取
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        } else if (cachedImei.isNotBlank()) {
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        }

        if (ContextCompat.checkSelfPermission(
                GameApplication.context,
                StringDecoder.decode("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // API 26 and later read imei; older releases fall back to deviceId.
            val imei = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                originClass.imei
            } else {
                originClass.deviceId
            }
            //有值才缓存
            if (!imei.isNullOrBlank()) {
                cachedImei = imei
            }
            // The time is stamped after every permitted attempt, so a blank result still blocks
            // retries for a minute.
            lastFetchTime = System.currentTimeMillis()

            Log.i(tag, StringDecoder.decode(""))
        }

        return cachedImei
    }

    @JvmStatic
    @AsmMethodHook(
        oriAccess = 184, // INVOKESTATIC
        oriClass = Settings.Secure::class
    )
    /**
     * Only a param equal to one decoded key is cached. The first call stores the system value, or
     * "" for null, and later calls return the stored value. A blank stored value is fetched again
     * on the next call. Every other key goes straight to Settings.Secure.getString.
     */
    fun getSecureSetting(originClass: ContentResolver, param: String): String {
        if (StringDecoder.decode("") == param) {
            return if (cachedSecureValue.isBlank()) {
                cachedSecureValue = Settings.Secure.getString(originClass, param) ?: ""
                Log.i(tag, StringDecoder.decode(""))
                cachedSecureValue
            } else {
                Log.i(tag, StringDecoder.decode(""))
                cachedSecureValue
            }
        }
        return Settings.Secure.getString(originClass, param)
    }


    @JvmStatic
    @AsmMethodHook(
        oriAccess = 182, // INVOKEVIRTUAL
        oriClass = TelephonyManager::class
    )
    /**
     * Uses the same logic and state as getImei, so either hook returns what the other cached.
     */
    fun getDeviceIdentifier(originClass: TelephonyManager): String {
        if (lastFetchTime > 0 && System.currentTimeMillis() - lastFetchTime <= 60000) { //1分钟内不再重复获取
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        } else if (cachedImei.isNotBlank()) {
            Log.i(tag, StringDecoder.decode(""))
            return cachedImei
        }

        if (ContextCompat.checkSelfPermission(
                GameApplication.context,
                StringDecoder.decode("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val imei = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                originClass.imei
            } else {
                originClass.deviceId
            }
            //有值才缓存
            if (!imei.isNullOrBlank()) {
                cachedImei = imei
            }
            lastFetchTime = System.currentTimeMillis()

            Log.i(tag, StringDecoder.decode(""))
        }

        return cachedImei
    }
}
