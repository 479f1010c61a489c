/*
 * Room queries on bus_info, where isCollect 1 marks a collected route and 0 marks a search-history
 * entry. Both Flow lists come newest id first and emit again whenever the table changes.
 */
package com.torrerix.component.database.bus

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrerix.component.data.BusInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface BusDao {
    /**
     * With an id of 0, Room generates a new id; an existing id replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(busInfo: BusInfo)

    @Delete
    fun delete(busInfo: BusInfo)

    @Query("SELECT * FROM bus_info WHERE isCollect = 1 AND city = :city AND route = :route")
    fun getCollect(city: String, route: String): List<BusInfo>

    @Query("SELECT * FROM bus_info WHERE isCollect = 1 ORDER BY id DESC")
    fun getAllCollect(): Flow<List<BusInfo>>

    @Query("SELECT * FROM bus_info WHERE isCollect = 0 ORDER BY id DESC")
    fun getSearchHistory(): Flow<List<BusInfo>>

    @Query("DELETE FROM bus_info WHERE isCollect = 0")
    fun deleteSearchHistory()
}
