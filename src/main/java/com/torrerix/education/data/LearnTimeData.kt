/*
 * Text paired with an Int color; it is not Serializable.
 */
package com.torrerix.education.data

data class LearnTimeData(val text: String, val color: Int)
