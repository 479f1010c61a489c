/*
 * Holds one cached ad's ecpm, session, request id, type and cache validity classification.
 */
package unnamed

import com.ju.lang.ad.data.TorreRixAdValidCacheType

data class AdCacheInfo(
    val ecpm: Double?,          // 广告ecpm
    val sessionId: String?,     // 广告的会话id
    val adId: String?,          //广告请求标识符
    val adType: Int?,           //广告类型
    val cacheType: TorreRixAdValidCacheType    //有效缓存类型
)
