/*
 * Opens skill_idiom.db at version 1 and creates the mistakes table on first open; question and
 * time are required, and answers and correct are held as text.
 */
package com.torrerix.education.database.SkillIdiom

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SkillIdiomDataBase(context: Context) : SQLiteOpenHelper(context, "skill_idiom.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE mistakes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, question TEXT NOT NULL, answers TEXT, correct TEXT, time INTEGER NOT NULL, indexImg INTEGER)")
    }

    /**
     * An upgrade leaves the table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
