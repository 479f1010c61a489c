/*
 * Gathers app, channel, device and ad SDK details into a map and wraps them in a signed JSON
 * request. buildSignedRequest calls collectParams, nests the result under its own key, then joins
 * the product id, device id, current millisecond timestamp and salt with decoded separators.
 * SignHasher hashes that joined string, and the timestamp and hash are stored beside the
 * parameters. Both methods read from GameBusinessSdk.instance and TorreRixAdSdk, so those must be
 * set up before either is called. The only state kept between calls is the salt, decoded once.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import org.json.JSONObject

/**
 * 请求参数构建器
 * 负责收集设备和应用信息，构建签名后的请求参数
 */
object RequestParamsBuilder {
    
    /**
     * Decoded once when the object is first used and appended last to the signature content; it is
     * never put into the request itself.
     */
    private val salt = StringDecoder.decode("")
    
    /**
     * 构建完整的请求参数（包含签名）
     */
    fun buildSignedRequest(): JSONObject {
        val root = JSONObject()
        
        // 1. 收集设备和应用信息
        val params = collectParams()
        val jsonParams = JSONObject(params)
        // The parameters sit under their own key, so the timestamp and signature added below sit
        // beside them, not inside.
        root.put(StringDecoder.decode(""), jsonParams)
        
        // 2. 生成签名
        val timestamp = System.currentTimeMillis()
        // The same timestamp value goes into this content and into the stored field below, so the
        // two always match; changing the order or separators of these parts changes the hash.
        val signContent = StringDecoder.decode("") +
                GameBusinessSdk.instance.getProductId() +
                StringDecoder.decode("") +
                ChannelHelper.getDeviceId(GameBusinessSdk.instance.getApplication()) +
                StringDecoder.decode("") +
                timestamp.toString() +
                StringDecoder.decode("") +
                salt
        
        root.put(StringDecoder.decode(""), timestamp.toString())
        // Only the hash of signContent is stored, so the salt and raw device id in it are not
        // written to root here.
        root.put(StringDecoder.decode(""), SignHasher.hash(signContent))
        
        return root
    }
    
    /**
     * 收集所有参数
     */
    fun collectParams(): Map<String, Any> {
        // HashMap keeps no key order, and putting a key again replaces its earlier value.
        val map = HashMap<String, Any>()
        
        // 基本信息
        map[StringDecoder.decode("")] = GameBusinessSdk.instance.getAppPackageName()
        map[StringDecoder.decode("")] = BuildConfig.VERSION_CODE
        map[StringDecoder.decode("")] = ""
        map[StringDecoder.decode("")] = GameBusinessSdk.instance.getAppVersionName()
        map[StringDecoder.decode("")] = GameBusinessSdk.instance.getAppName()
        map[StringDecoder.decode("")] = CommonConfig.getActivityChannel()
        map[StringDecoder.decode("")] = ChannelHelper.getChannel(
            GameBusinessSdk.instance.getApplication(),
            GameBusinessSdk.instance.getDefaultChannel()
        )
        map[StringDecoder.decode("")] = DeviceInfoUtils.getLanguage2()
        map[StringDecoder.decode("")] = DeviceInfoUtils.getAndroidId(GameBusinessSdk.instance.getApplication())
        map[StringDecoder.decode("")] = DeviceInfoUtils.getOsVersion()
        map[StringDecoder.decode("")] = DeviceInfoUtils.getModel()
        map[StringDecoder.decode("")] = ""
        map[StringDecoder.decode("")] = 0
        map[StringDecoder.decode("")] = StringDecoder.decode("")
        
        map[StringDecoder.decode("")] = ChannelHelper.getIdSuffixParity(GameBusinessSdk.instance.getApplication())
        map[StringDecoder.decode("")] = ChannelHelper.getLastDigitMod(GameBusinessSdk.instance.getApplication())
        
        // SDK相关
        map[StringDecoder.decode("")] = if (TorreRixAdSdk.getInstance().isReady()) {
            // The version is reported only when the ad SDK says it is ready; otherwise 0 is sent.
            TorreRixAdSdk.getInstance().getSdkVersion()
        } else {
            0
        }
        map[StringDecoder.decode("")] = CommonConfig.getSdkUserId()
        map[StringDecoder.decode("")] = CommonConfig.getSdkUUID()
        
        map[StringDecoder.decode("")] = DeviceInfoUtils.getBrand()
        map[StringDecoder.decode("")] = GameBusinessSdk.instance.getProductId()
        map[StringDecoder.decode("")] = ""
        // Missing ad info or position id falls back to an empty string instead of null.
        map[StringDecoder.decode("")] = TorreRixAdSdk.getInstance().getAdInfo()?.getPositionId() ?: ""
        map[StringDecoder.decode("")] = ""
        
        // 以下字段处理失败时只打印异常，不影响其余参数
        try {
            // The three hashed identifiers share one try, so an exception in any of them skips
            // those after it, while entries already put stay in the map.
            map[StringDecoder.decode("")] = HashUtil.hashContent(
                ChannelHelper.getUuid(GameBusinessSdk.instance.getApplication())
            )
            map[StringDecoder.decode("")] = HashUtil.hashContent(
                ChannelHelper.getDeviceId(GameBusinessSdk.instance.getApplication())
            )
            map[StringDecoder.decode("")] = HashUtil.hashContent(
                ChannelHelper.getAdId(GameBusinessSdk.instance.getApplication())
            )
        } catch (e: Exception) {
            // The failure is only printed; the map is still returned with every entry added before
            // the exception.
            e.printStackTrace()
        }
        
        return map
    }
}
