package com.torrerix.component.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A bus route looked up in a city: kept as a search, or as a collected route. */
@Entity(tableName = "bus_info")
class BusInfo(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var city: String = "",
    var route: String = "",
    var isCollect: Boolean = false
)
