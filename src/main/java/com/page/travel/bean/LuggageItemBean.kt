/*
 * Holds a nullable luggage name.
 */
package com.page.travel.bean

class LuggageItemBean {
    var luggageName: String? = null
}
