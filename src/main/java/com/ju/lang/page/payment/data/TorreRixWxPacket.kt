/*
 * Mutable received flag for one packet.
 */
package com.ju.lang.page.payment.data

data class TorreRixWxPacket(var receive: Boolean)
