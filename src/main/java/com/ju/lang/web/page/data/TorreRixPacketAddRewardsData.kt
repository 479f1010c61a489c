/*
 * Reward response whose nested integral holds point and exchange rate, all of them nullable.
 */
package com.ju.lang.web.page.data

data class TorreRixPacketAddRewardsData(val integral: Integral?) {
    data class Integral(val point: Int?, val exchangeRate: Int?)
}
