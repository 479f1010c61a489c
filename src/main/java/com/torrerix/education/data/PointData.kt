/*
 * Two Float coordinates; it is not Serializable.
 */
package com.torrerix.education.data

data class PointData(
    val xPointValue: Float,
    val yPointValue: Float
)
