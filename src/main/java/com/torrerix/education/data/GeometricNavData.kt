/*
 * A title paired with an Int icon value; unlike most models here, it is not Serializable.
 */
package com.torrerix.education.data

data class GeometricNavData(val title: String, val icon: Int)
