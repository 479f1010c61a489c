/*
 * Holds an added point count and an exchange rate.
 */
package com.ju.lang.page.payment.data

data class TorreRixPaymentPointInfo(val addPoint: Int, val exchangeRate: Int)
