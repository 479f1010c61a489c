/*
 * Defines a Room database with one table of ExtraTodoEntity rows and hands out one shared
 * instance. Callers first get the database through getDatabase and then reach the rows through
 * getTodoDao.
 */
package com.torrerix.education.db.todo

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torrerix.education.data.ExtraTodoEntity
import unnamed.ExtraTodoDao
import unnamed.StringDecoder

@Database(entities = [ExtraTodoEntity::class], version = 1, exportSchema = false)
abstract class ExtraTodoDatabase : RoomDatabase() {
    abstract fun getTodoDao(): ExtraTodoDao

    companion object {
        /**
         * Marked volatile so that a database built on one thread is seen by threads that read
         * instance without taking the lock.
         */
        @Volatile
        private var instance: ExtraTodoDatabase? = null

        fun getDatabase(context: Context): ExtraTodoDatabase {
            return instance ?: kotlin.run {
                synchronized(this) {
                    // With fallbackToDestructiveMigration, a version bump that has no migration
                    // drops and recreates the tables, and the stored rows are lost.
                    val database = Room.databaseBuilder(
                        context,
                        ExtraTodoDatabase::class.java,
                        StringDecoder.decode("")
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    instance = database
                    database
                }
            }
        }
    }
}
