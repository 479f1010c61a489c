/*
 * Room data-access interface for exam questions in tb_exam and notes in tb_exam_note, filtered by
 * exam type and optionally by action, newest first by created_at. A question is keyed by its type,
 * action and question text: countQuestion and deleteQuestion match on that key, and the two
 * transactional methods build on them to replace or toggle a row. A key counts as present only
 * when exactly one row matches. Notes only support reads and plain inserts.
 */
package com.torrerix.education.db.exam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType

@Dao
interface ExamDao {
	@Query("SELECT * FROM tb_exam WHERE exam_type == :type ORDER BY created_at DESC")
	suspend fun getExamsByType(type: ExamType): List<ExamTableData>

	@Query("SELECT * FROM tb_exam WHERE exam_type == :type AND exam_action == :action ORDER BY created_at DESC")
	suspend fun getExamsByTypeAndAction(type: ExamType, action: ExamAction): List<ExamTableData>

	@Insert
	suspend fun insertExam(examTableData: ExamTableData)

	@Update
	suspend fun updateExam(examTableData: ExamTableData)

	/**
	 * Replaces each exam by its type, action and question key: a present row is deleted before the
	 * new one is inserted, all in one transaction, so a failure rolls back the whole list. An
	 * empty list does nothing.
	 */
	@Transaction
	suspend fun upsertExams(exams: List<ExamTableData>) {
		exams.forEach {
			val exists = countQuestion(it.type, it.action, it.question) == 1L
			if (exists) {
				deleteQuestion(it.type, it.action, it.question)
			}
			insertExam(it)
		}
	}

	// Toggles a question: deletes it when present, inserts it otherwise. Returns true if it was inserted.
	@Transaction
	suspend fun insertQuestion(
		type: ExamType,
		action: ExamAction,
		question: String,
		answers: List<String>,
		options: List<Pair<String, String?>>
	): Boolean {
		// Example: the first call with a new key inserts a row and returns true; a second call
		// with the same key deletes it and returns false.
		val exists = countQuestion(type, action, question) == 1L
		if (exists) {
			deleteQuestion(type, action, question)
		} else {
			val examTableData = ExamTableData.build(type, action, question, answers, options)
			insertExam(examTableData)
		}
		return !exists
	}

	@Query("SELECT COUNT(*) FROM tb_exam WHERE exam_type == :type AND exam_action == :action AND question == :question")
	suspend fun countQuestion(type: ExamType, action: ExamAction, question: String): Long

	@Query("DELETE FROM tb_exam WHERE exam_type == :type AND exam_action == :action AND question == :question")
	suspend fun deleteQuestion(type: ExamType, action: ExamAction, question: String): Int

	@Query("SELECT * FROM tb_exam_note WHERE exam_type == :type ORDER BY created_at DESC")
	suspend fun getNotesByType(type: ExamType): List<ExamTableNoteData>

	@Query("SELECT * FROM tb_exam_note WHERE exam_type == :type AND exam_action == :action ORDER BY created_at DESC")
	suspend fun getNotesByTypeAndAction(type: ExamType, action: ExamAction): List<ExamTableNoteData>

	@Insert
	suspend fun insertNotes(examTableNoteData: List<ExamTableNoteData>)

	@Insert
	suspend fun insertNote(examTableNoteData: ExamTableNoteData)
}
