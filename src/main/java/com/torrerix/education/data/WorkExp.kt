/*
 * Serializable work entry holding officeName, locatio, start and end times, and workContent, all
 * as text.
 */
package com.torrerix.education.data

import java.io.Serializable

data class WorkExp(
    var officeName: String = "",
    var locatio: String = "",
    var startOnTime: String = "",
    var endOnTime: String = "",
    var workContent: String = "",
) : Serializable
