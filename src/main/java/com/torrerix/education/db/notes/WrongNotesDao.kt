/*
 * Stores and reads wrong-answer notes, their pictures and the subjects that group them. Subjects
 * carry a position column: appendSubject gives a new subject the current row count, and
 * deleteSubjectAndReorder closes the gap left by a removed one, so positions stay 0 to n-1 while
 * only these two methods change them. Reads are exposed as LiveData and re-emit when the tables
 * change. Writes that touch several tables run in one transaction, so a note and its pictures are
 * saved or rolled back together.
 */
package com.torrerix.education.db.notes

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity

@Dao
interface WrongNotesDao {
    /**
     * The LEFT JOIN keeps subjects that have no notes, and COUNT(n.id) skips the null note ids, so
     * those subjects report 0. The highest position comes first, so the most recently appended
     * subject leads the list.
     */
    @Query("""
        SELECT s.*, COUNT(n.id) as noteCount
        FROM wrong_notes_subjects s
        LEFT JOIN wrong_notes n ON s.id = n.subject_id
        GROUP BY s.id
        ORDER BY s.position DESC
    """)
    fun observeSubjectsWithNoteCount(): LiveData<List<SubjectWithNoteCount>>

    @Insert
    suspend fun insertSubjects(subjects: List<WrongNotesSubjectEntity>): List<Long>

    @Update
    suspend fun updateSubjects(subjects: List<WrongNotesSubjectEntity>)

    @Delete
    suspend fun deleteSubjects(subjects: List<WrongNotesSubjectEntity>)

    @Query("SELECT COUNT(*) FROM wrong_notes_subjects")
    suspend fun countSubjects(): Int

    @Insert
    suspend fun insertSubject(subject: WrongNotesSubjectEntity): Long

    @Delete
    suspend fun deleteSubject(subject: WrongNotesSubjectEntity)

    /**
     * For example, deleting position 2 out of positions 0 to 4 turns 3 and 4 into 2 and 3.
     */
    @Query("""
        UPDATE wrong_notes_subjects
        SET position = position - 1
        WHERE position > :deletedPosition
    """)
    suspend fun decrementPositionsAfter(deletedPosition: Int)

    /**
     * The count taken before the insert becomes the new position: with subjects at 0, 1 and 2, the
     * new one gets 3. The transaction keeps the count and the insert consistent with each other.
     */
    @Transaction
    suspend fun appendSubject(subject: WrongNotesSubjectEntity) : Long {
        val position = countSubjects()
        val subjectWithPosition = subject.copy(position = position)
        return insertSubject(subjectWithPosition)
    }

    /**
     * The transaction is needed because the relation loads its pictures and subject through extra
     * queries.
     */
    @Transaction
    @Query("SELECT * FROM wrong_notes WHERE subject_id = :subjectId ORDER BY updatedAt DESC")
    fun observeNotesBySubject(subjectId: Long): LiveData<List<WrongNoteWithPicturesAndSubject>>

    @Insert
    suspend fun insertNote(note: WrongNotesEntity): Long

    @Insert
    suspend fun insertPictures(pictures: List<WrongNotesPictureEntity>): List<Long>

    /**
     * Each picture is given the generated note id, replacing whatever noteId it held. An empty
     * list inserts only the note.
     */
    @Transaction
    suspend fun insertNoteWithPictures(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>): Long {
        val noteId = insertNote(note)
        insertPictures(pictures.map { it.copy(noteId = noteId) })
        return noteId
    }


    @Update
    suspend fun updateNote(note: WrongNotesEntity)

    @Delete
    suspend fun deleteNote(note: WrongNotesEntity)

    /**
     * The rows are shifted using the position held by the caller's object, so that value must
     * match the stored row.
     */
    @Transaction
    suspend fun deleteSubjectAndReorder(subject: WrongNotesSubjectEntity){
        deleteSubject(subject)
        decrementPositionsAfter(subject.position)
    }

    @Query("SELECT * FROM wrong_notes WHERE id = :id")
    fun observeNote(id: Long): LiveData<WrongNotesEntity?>

    @Query("SELECT * FROM wrong_notes_pictures WHERE id = :id")
    suspend fun getPicture(id: Long): WrongNotesPictureEntity?

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updatePicture(picture: WrongNotesPictureEntity)

    /**
     * With IGNORE, a conflicting row is skipped and Room returns -1 in place of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPicture(picture: WrongNotesPictureEntity): Long

    /**
     * Emits null while no note has this id.
     */
    @Query("SELECT * FROM wrong_notes WHERE id = :noteId")
    @Transaction
    fun observeNoteDetails(noteId: Long): LiveData<WrongNoteWithPicturesAndSubject?>

    @Query("DELETE FROM wrong_notes_pictures WHERE id = :id")
    suspend fun deletePicture(id: Long)

    /**
     * A picture whose id has no row is inserted and an existing one is updated, both tied to
     * note.id. Pictures missing from the list are left untouched here and are removed through
     * deletePicture.
     */
    @Transaction
    suspend fun updateNoteWithPictures(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>) {
        pictures.forEach { picture ->
            val existingPicture = getPicture(picture.id)
            val copy = picture.copy(noteId = note.id)
            if (existingPicture == null) {
                insertPicture(copy)
            } else {
                updatePicture(copy)
            }
        }
        updateNote(note)
    }

}
