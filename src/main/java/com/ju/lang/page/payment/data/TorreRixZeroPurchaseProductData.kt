/*
 * A product's icons, price and description as strings; number is the only mutable field and is
 * empty by default.
 */
package com.ju.lang.page.payment.data

data class TorreRixZeroPurchaseProductData(
    val bigIcon: String,
    val icon: String,
    val price: String,
    val desc: String,
    var number: String = ""
)
