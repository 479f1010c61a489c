/*
 * One pie slice with a Float weight, an Int color and a label.
 */
package com.torrerix.education.data

data class PieChartData(val weight: Float, val color: Int, val label: String)
