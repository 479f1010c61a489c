/*
 * One eagerly created instance holding only a log tag.
 */
package com.yugu.active

class YuGuActiveSdk private constructor() {
    val TAG = "YuGuActive"

    companion object {
        @JvmField
        val instance = YuGuActiveSdk()
    }
}
