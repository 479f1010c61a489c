/*
 * Ad kinds with Int codes, such as FULL_VIDEO's 3 passed into BusinessAdData; ERROR is -1.
 */
package com.ju.lang.ad.constants

enum class TorreRixAdType(val type: Int) {
    SPLASH(1),
    INTERACTION(2),
    FULL_VIDEO(3),
    ERROR(-1)
}
