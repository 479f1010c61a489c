/*
 * Resolves and caches identifiers for the device and the APK channel, plus small values derived
 * from the device ID. Each getter checks its in-memory field, then the MMKV store from
 * GameBusinessSdk.getMmkvId(), and only then the device or the ad SDK, writing what it gets back
 * to MMKV. For the device ID and the uuid, a privacy policy that is required but not yet accepted
 * stops the lookup before any device query. getIdSuffixParity and getLastDigitMod both read
 * through getDeviceId.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import com.tencent.vasdolly.helper.ChannelReaderUtil
import kotlin.math.max

/**
 * 渠道帮助类 获取版本渠道等
 */
object ChannelHelper {
    // 设备标识获取失败后不再重复获取
    private var fallbackUsed = false

    /**
     * 获取 设备ID 尾号奇偶性 标识
     */
    fun getIdSuffixParity(context: Context): String {
        // Only a computed label is cached; an empty device ID or an exception returns a label
        // without caching it, so later calls try again.
        if (!TextUtils.isEmpty(suffixEO)) {
            return suffixEO
        }
        try {
            val deviceId = getDeviceId(context)
            if (TextUtils.isEmpty(deviceId)) {
                return StringDecoder.decode("")
            }
            var index = deviceId.length - 2
            index = max(index, 0)
            val chars = deviceId.substring(index).toCharArray()
            val lastChar = chars[chars.size - 1]
            // The parity of the last character's code picks one of two decoded labels: '7' (code
            // 55) takes the first, '8' (code 56) the second.
            suffixEO = if (lastChar.code % 2 != 0) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
            return suffixEO
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return StringDecoder.decode("")
    }

    private var suffixEO = ""

    /**
     * 获取设备唯一标识
     * 用于设备唯一标识
     *
     * @param context 上下文
     * @return 设备唯一标识
     */
    private var uuid = ""

    fun getUuid(context: Context): String {
        // Set once the IMEI lookup has come back blank; from then on calls return the blank uuid
        // without querying again.
        if (fallbackUsed) {
            return uuid
        }
        if (uuid.isNotBlank()) {
            return uuid
        }
        var defaultId = MmkvManager.getInstance2(GameBusinessSdk.getMmkvId())
            .getString(StringDecoder.decode(""), "") ?: ""
        uuid = defaultId
        if (uuid.isNotBlank()) return uuid
        // 当隐私政策设置不获取android id时 不获取任何设备信息
        if (GameBusinessSdk.isPrivacyRequired() && !CommonConfig.isPrivacyAgree()) {
            return uuid
        }
        // The IMEI result is written to MMKV even when it is blank.
        uuid = DeviceInfoUtils.getImei(context)
        if (uuid.isBlank()) fallbackUsed = true
        MmkvManager.getInstance2(GameBusinessSdk.getMmkvId())
            .putString(StringDecoder.decode(""), uuid)
        return uuid
    }


    /**
     * 获取设备唯一标识
     * 用于设备唯一标识
     *
     * @param context 上下文
     * @return 设备唯一标识
     */
    private var deviceId = ""
    fun getDeviceId(context: Context): String {
        if (deviceId.isNotBlank()) {
            return deviceId
        }
        deviceId = FileConfigStore.getDeviceId()
        if (deviceId.isNotBlank()) {
            return deviceId
        }
        var defaultId = MmkvManager.getInstance2(GameBusinessSdk.getMmkvId())
            .getString(StringDecoder.decode(""), "") ?: ""
        deviceId = defaultId
        if (deviceId.isNotBlank()) return deviceId
        // 当隐私政策设置不获取android id时 不获取任何设备信息
        if (GameBusinessSdk.isPrivacyRequired() && !CommonConfig.isPrivacyAgree()) {
            return deviceId
        }
        // Unlike getUuid, a blank result is not flagged here, so later calls walk the whole chain
        // again.
        deviceId = DeviceInfoUtils.getSecureSetting(context)
        MmkvManager.getInstance2(GameBusinessSdk.getMmkvId())
            .putString(StringDecoder.decode(""), deviceId)
        return deviceId
    }

    /**
     * 获取广告id
     * 用于设备唯一标识
     *
     * @param context 上下文
     * @return 设备唯一标识
     */
    private var adId = ""
    fun getAdId(context: Context): String {
        if (adId.isNotBlank()) {
            return adId
        }
        var defaultId =
            MmkvManager.getInstance2(GameBusinessSdk.getMmkvId()).getString(
                StringDecoder.decode(""),
                ""
            )
                ?: ""
        adId = defaultId
        if (adId.isNotBlank()) return adId
        // A null ad info or OAID gives an empty string, which is stored but not treated as cached,
        // so the next call asks the ad SDK again.
        adId =
            TorreRixAdSdk.instance.getAdInfo()?.oaid ?: ""
        MmkvManager.getInstance2(GameBusinessSdk.getMmkvId())
            .putString(StringDecoder.decode(""), adId)
        return adId
    }

    /**
     * 输入为不同的字符返回不同的系数
     */
    private fun charToDigit(c: Char): Int {
        // Digits map to 0–9 and letters of either case to 10–35, then modulo 8 gives 0–7; any
        // other character gives 0. For example 'z' is 35 % 8 = 3 and 'F' is 15 % 8 = 7.
        return when {
            c in '0'..'9' -> c.code - 48
            c in 'a'..'z' -> c.code - 97 + 10
            c in 'A'..'Z' -> c.code - 65 + 10
            else -> 0
        } % 8
    }

    /**
     * -1 means not computed yet; charToDigit never returns a negative value, so it cannot be
     * mistaken for a result.
     */
    private var digit = -1
    fun getLastDigitMod(context: Context): Int {
        if (digit != -1) {
            return digit
        }
        try {
            val deviceId = getDeviceId(context)
            // An empty device ID returns 0 without caching it, so a later call can still compute
            // the real value.
            if (TextUtils.isEmpty(deviceId)) {
                return 0
            }
            val lastChar = deviceId[deviceId.length - 1]
            val ret = charToDigit(lastChar)
            digit = ret
            return digit
        } catch (e: Exception) {
            LogUtils.e(StringDecoder.decode(""))
        }
        return 0
    }

    private var channel = ""

    /**
     * 获取apk构建渠道
     */
    fun getChannel(context: Context, defChannel: String): String {
        // The first non-empty result is cached, so defChannel only matters until then.
        if (channel.isNotEmpty()) {
            return channel
        }
        var currentChannel = ChannelReaderUtil.getChannel(context) ?: ""
        // A channel read from the APK keeps only the part before the first match of the decoded
        // pattern, or the whole string when there is no match.
        channel = if (currentChannel.isEmpty()) defChannel else Regex(
            StringDecoder.decode("")
        ).split(currentChannel, 0)[0]
        return channel
    }

    /**
     * 是否是特定渠道
     */
    fun isTargetChannel(context: Context): Boolean {
        return getChannel(context, GameBusinessSdk.getDefaultChannel()) == GameBusinessSdk.getTargetChannel()
    }
}
