/*
 * Room row of wrong_notes_pictures; noteId holds the id of the note that this picture path belongs
 * to.
 */
package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wrong_notes_pictures")
data class WrongNotesPictureEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val noteId: Long = 0L,
    val path: String,
)
