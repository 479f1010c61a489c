/*
 * Holds a nullable travel project id.
 */
package com.page.travel.bean

class TravelProjectBean {
    var travelProjectId: String? = null
}
