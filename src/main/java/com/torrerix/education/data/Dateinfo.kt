/*
 * Serializable, mutable holder for a year, a month and a day as three plain Ints.
 */
package com.torrerix.education.data

import java.io.Serializable

data class Dateinfo(var year: Int, var monthOfYear: Int, var dayOfMonth: Int) : Serializable
