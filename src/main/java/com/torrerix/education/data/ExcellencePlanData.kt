/*
 * Serializable, mutable plan with a work name, an Int type and three Long dates.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ExcellencePlanData(
    var workName: String,
    var type: Int,
    var planDate: Long,
    var nowDate: Long,
    var startData: Long,
) : Serializable
