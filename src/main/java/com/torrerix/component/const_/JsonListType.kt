/*
 * The ways a list can be laid out: vertical, horizontal or grid variants.
 */
package com.torrerix.component.const_

enum class JsonListType {
    VERTICAL, HORIZONTAL, GRID, GRID_FOUR_COLUMN, GRID_THREE_COLUMN
}
