/*
 * Hour, minute and second held as doubles, so they can have fractional parts; read-only.
 */
package com.torrerix.component.data

data class TimeInfoDouble(val hour: Double, val minute: Double, val second: Double)
