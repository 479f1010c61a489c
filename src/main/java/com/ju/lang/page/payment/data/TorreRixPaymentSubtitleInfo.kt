/*
 * Pairs an Int img value with a message.
 */
package com.ju.lang.page.payment.data

data class TorreRixPaymentSubtitleInfo(val img: Int, val message: String)
