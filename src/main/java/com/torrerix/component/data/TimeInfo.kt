/*
 * A time given as hour, minute and second integers, which can be changed in place.
 */
package com.torrerix.component.data

data class TimeInfo(var hour: Int, var minute: Int, var second: Int)
