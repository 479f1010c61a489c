/*
 * Shared state for the packet pages, reached through a lazily built instance: video and draw
 * counters, total points, exchange rate and the fetched data objects.
 */
package com.ju.lang.web.page.data

import java.math.BigDecimal
import java.math.RoundingMode

class TorreRixPacketDataManager {
    var currentVideoCount = 0
    var nextTargetVideoCount = 0
    var luckDrawCount = 0
    var userTotalPoint = 0
    /**
     * Starts at 1. pointFormatMoney treats any rate under 1 as 1, which avoids dividing by zero,
     * and truncates with RoundingMode.DOWN; for example, 1239 points at rate 1000 give 1.23.
     */
    var exchangeRate = 1
    var requestIndex = false
    var initData: TorreRixPacketInitData? = null
    var weChatData: TorreRixPacketWeChatData? = null
    var cashListData: TorreRixPacketCashListData? = null

    /** Points in money, at the exchange rate, with two decimals. */
    fun pointFormatMoney(point: Int): String =
        BigDecimal(point).divide(BigDecimal(exchangeRate.coerceAtLeast(1)), 2, RoundingMode.DOWN).toPlainString()

    companion object {
        // Built on first access; lazy's default mode is synchronized, so every reader of instance
        // gets the same object.
        val instance: TorreRixPacketDataManager by lazy { TorreRixPacketDataManager() }
    }
}
