/*
 * Room database for exam questions, notes and answer rows, reached through one lazily created
 * process-wide instance that hands out the exam and answer DAOs.
 */
package com.torrerix.education.db.exam

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ZhuangYuanAnswerTable

import unnamed.AnswerDao
import unnamed.StringDecoder

@Database(
	entities = [ExamTableData::class, ExamTableNoteData::class, ZhuangYuanAnswerTable::class],
	version = 3,
	exportSchema = false
)
abstract class ExamDatabase : RoomDatabase() {
	abstract fun getZhuangYuanAnswerDao(): AnswerDao

	abstract fun getExamDao(): ExamDao
	companion object {
		/**
		 * Volatile so an instance written under the lock is seen by threads reading it outside the
		 * lock.
		 */
		@Volatile
		private var instance: ExamDatabase? = null

		fun getDatabase(context: Context): ExamDatabase {
			// if the instance is not null, then return it,
			// if it is, then create the database
			return instance ?: synchronized(this) {
				// With destructive fallback, a version change without a migration drops and
				// recreates the tables, losing stored data.
				val db = Room.databaseBuilder(
					context,
					ExamDatabase::class.java, StringDecoder.decode("")
				)
					.fallbackToDestructiveMigration()
					.build()
				instance = db
				db
			}
		}
	}
}
