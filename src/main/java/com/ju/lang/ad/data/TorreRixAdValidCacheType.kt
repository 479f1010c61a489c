/*
 * Cache-type codes for ads; CACHE_NORMAL, code 0, is the only one declared.
 */
package com.ju.lang.ad.data

enum class TorreRixAdValidCacheType(val type: Int) {
    CACHE_NORMAL(0)
}
