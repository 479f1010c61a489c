/*
 * Process-wide mutable settings and flags shared by the payment pages.
 */
package com.ju.lang.page.payment.data

object TorreRixPaymentDataManager {
    /**
     * Seconds the get-money dialog counts down before it ends itself.
     */
    var COUNT_DOWN_TIME = 3
    var FROM_TYPE = 1
    var DESTROY = true
    var FIRST_START = true
    var SPEND_DESTROY = true
    var SPEND_FIRST_START = true
    var SPRINT_START_TIME = 0L
}
