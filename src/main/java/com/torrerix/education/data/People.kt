/*
 * Serializable guest record; state and tableNumber sit in the body, outside equals and copy, and
 * tableNumber starts at -1.
 */
package com.torrerix.education.data

import java.io.Serializable

data class People(
    var name: String,
    var gender: String?,
    var relation: String,
    var phNumber: String,
    var number: Int,
    var extra: String,
) : Serializable {
    var state: Boolean = false
    var tableNumber: Int = -1
}
