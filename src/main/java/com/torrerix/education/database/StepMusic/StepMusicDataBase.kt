/*
 * Opens step_music.db at version 1 and creates the sheet table, in which name is required and
 * stepMusicData may be null.
 */
package com.torrerix.education.database.StepMusic

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class StepMusicDataBase(context: Context) : SQLiteOpenHelper(context, "step_music.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE sheet (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, stepMusicData TEXT)")
    }

    /**
     * An upgrade changes nothing.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
