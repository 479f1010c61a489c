/*
 * Serializable hobby record; map is declared in the body, so equals, hashCode and copy leave it
 * out.
 */
package com.torrerix.education.data

import java.io.Serializable

data class HobbyCheckData(
    var name: String,
    var isWeek: Boolean,
    var startTime: String,
    var during: Int,
    var slicing: MutableList<Int>,
) : Serializable {
    var map: MutableMap<Long, Int> = mutableMapOf()
}
