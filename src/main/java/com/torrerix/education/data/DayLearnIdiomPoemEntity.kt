/*
 * Room entity for table day_learn_idiom_poem, storing three Long values and a Long date in each
 * row.
 */
package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id has no default, so callers must pass one; with autoGenerate, Room replaces a 0 with a new key
 * on insert.
 */
@Entity(tableName = "day_learn_idiom_poem")
data class DayLearnIdiomPoemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val dayLearnLong: Long,
    val dayLearnPoem: Long,
    val dayLearnIdiom: Long,
    val date: Long,
)
