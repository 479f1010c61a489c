/*
 * Room entity for table extra_todo that holds a titled entry with a place, a description, and
 * start and end times in millis.
 */
package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Both timestamps default to the construction time; copy() keeps the old updatedAt unless a new
 * value is passed.
 */
@Entity(tableName = "extra_todo")
data class ExtraTodoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val title: String,
    val place: String,
    val startMillis: Long,
    val endMillis: Long,
    val description: String,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
) : Serializable
