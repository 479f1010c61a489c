/*
 * Mutable background and text color strings for a tab's selected and unselected states.
 */
package com.torrerix.education.data

import java.io.Serializable

data class CommonTabStyle2Data(
    var selectBackgroundColor: String = "",
    var selectTextColor: String = "",
    var unSelectBackgroundColor: String = "",
    var unSelectTextColor: String = ""
) : Serializable
