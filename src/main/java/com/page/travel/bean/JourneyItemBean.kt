/*
 * Holds a nullable, mutable journey project id that is null by default.
 */
package com.page.travel.bean

data class JourneyItemBean(var journeyProjectId: String? = null)
