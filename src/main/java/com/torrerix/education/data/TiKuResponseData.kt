/*
 * Wraps an optional TiKuQuestion in a field named data, which is null by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class TiKuResponseData(
    val data: TiKuQuestion? = null
) : Serializable
