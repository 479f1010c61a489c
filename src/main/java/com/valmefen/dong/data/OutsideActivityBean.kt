package com.valmefen.dong.data

import com.valmefen.dong.constant.OutsideActivityType

/**
 * Pairs an outside activity type with an integer priority.
 */
data class OutsideActivityBean(
    val type: OutsideActivityType,
    val priority: Int
)
