/*
 * A serializable label and value pair with a frame image URL.
 */
package com.torrerix.education.data

import java.io.Serializable

data class AccountingDataList(
    val label: String = "",
    val value: String = "",
    val frameUrl: String = ""
) : Serializable
