/*
 * Room row of table wrong_notes. An id of 0 lets Room assign the key, and the subject_id column is
 * the link that WrongNoteWithPicturesAndSubject follows to a subject row.
 */
package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wrong_notes")
data class WrongNotesEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val title: String,
    @ColumnInfo(name = "subject_id") val subjectId: Long,
    val difficulty: Difficulty,
    val content: String?,
    val updatedAt: Long = System.currentTimeMillis(),
)
