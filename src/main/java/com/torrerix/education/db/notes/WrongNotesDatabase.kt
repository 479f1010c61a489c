/*
 * Declares the Room database for notes, pictures and subjects at schema version 5, and it hands
 * out the DAO. A single shared instance is built the first time getDatabase runs and is reused by
 * every later call.
 */
package com.torrerix.education.db.notes

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import unnamed.StringDecoder

@Database(entities = [
    WrongNotesEntity::class,
    WrongNotesPictureEntity::class,
    WrongNotesSubjectEntity::class
    ], version = 5, exportSchema = false)
abstract class WrongNotesDatabase : RoomDatabase() {
    abstract fun wrongNotesDao(): WrongNotesDao

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to other threads that read it
         * without taking the lock.
         */
        @Volatile
        private var INSTANCE: WrongNotesDatabase? = null

        fun getDatabase(context: Context): WrongNotesDatabase {
            // Once INSTANCE is set, this returns at once without locking. Only the first build
            // goes through synchronized.
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context,
                    WrongNotesDatabase::class.java,
                    StringDecoder.decode("")
                )
                    .fallbackToDestructiveMigration() // 允许在版本不匹配时重新创建数据库
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
