/*
 * Reads the router's events for an ad id and type and turns each into an AdCacheInfo, carrying its
 * ecpm, placement, slot and priority and mapping its numeric state to a cache type.
 */
package unnamed

import com.ju.lang.ad.data.TorreRixAdValidCacheType

class AdCacheQuery {
    fun loadValidCaches(adId: String, adType: Int) : List<AdCacheInfo>
    {
        val list = arrayListOf<AdCacheInfo>()
        list.addAll(SdkFacade.getAppRouter().getEvents(adId, adType).map {
            AdCacheInfo(
                it.ecpm,
                it.placementId,
                it.slotId,
                it.priority,
                toCacheType(it.state))
        })
        return list
    }

    /**
     * 转换广告可用缓存类型
     */
    private fun toCacheType(cacheType: Int): TorreRixAdValidCacheType {
        // A linear scan over the enum; an unmatched state, e.g. 99 when no type has 99, falls back
        // to CACHE_NORMAL.
        for (itemType in TorreRixAdValidCacheType.values()) {
            if (itemType.type == cacheType) {
                return itemType
            }
        }
        return TorreRixAdValidCacheType.CACHE_NORMAL
    }
}
