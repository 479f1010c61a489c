/*
 * Enum with an Int type code and no constants declared.
 */
package com.ju.lang.ad.constants

enum class TorreRixAdSource(val type: Int)
