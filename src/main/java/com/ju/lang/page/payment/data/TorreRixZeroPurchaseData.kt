/*
 * Draws zero-purchase products without repeats. randomList holds shuffled copies of the fixed
 * product list, and getRandomProduct takes them from the front and appends each one to
 * currentList. The pool is refilled once all four products are drawn. currentList is only ever
 * appended to in this object.
 */
package com.ju.lang.page.payment.data

import com.ju.lang.payment.R

object TorreRixZeroPurchaseData {

    /**
     * Every product uses this one resource URI for both its big icon and its icon.
     */
    private const val ICON = "android.resource://com.solrinex.bbzf/mipmap/jl_zero_purchase_product_more"

    /** The products that a zero purchase can draw. */
    val productList = listOf(
        TorreRixZeroPurchaseProductData(ICON, ICON, "59.9", "Wireless earphones, Bluetooth 5.3, long battery life"),
        TorreRixZeroPurchaseProductData(ICON, ICON, "39.9", "Insulated steel cup, 500 ml, keeps drinks hot for 12 hours"),
        TorreRixZeroPurchaseProductData(ICON, ICON, "29.9", "Desk lamp with three light levels and a USB charge port"),
        TorreRixZeroPurchaseProductData(ICON, ICON, "19.9", "Phone stand, foldable aluminium, fits every phone size")
    )

    /**
     * Six avatar mipmap resource ids, in order.
     */
    val headHotIconList = listOf(
        R.mipmap.jl_payment_user_avatar_1, R.mipmap.jl_payment_user_avatar_2, R.mipmap.jl_payment_user_avatar_3,
        R.mipmap.jl_payment_user_avatar_4, R.mipmap.jl_payment_user_avatar_5, R.mipmap.jl_payment_user_avatar_6
    )

    /** The products drawn in this round, in order. */
    val currentList = mutableListOf<TorreRixZeroPurchaseProductData>()

    /** The products still to draw in this round. */
    val randomList = mutableListOf<TorreRixZeroPurchaseProductData>()

    fun reInitRandomList() {
        randomList.clear()
        // copy() gives each round fresh objects, so a number set on a drawn product never reaches
        // productList or later rounds.
        randomList.addAll(productList.map { it.copy() }.shuffled())
    }

    fun getRandomProduct(): TorreRixZeroPurchaseProductData {
        // Refills lazily: the fifth call finds the list empty, reshuffles all four products and
        // returns the first of the new order.
        if (randomList.isEmpty()) reInitRandomList()
        // Removes from the front so that each product of a round comes out once.
        return randomList.removeAt(0).also { currentList.add(it) }
    }
}
