/*
 * Inserts StepMusicSheetData rows into the sheet table and searches them by name. likeQue wraps
 * the text in % wildcards, so do matches redo. It returns the matches in id order and turns a null
 * stepMusicData into an empty string.
 */
package com.torrerix.education.database.StepMusic

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.torrerix.education.data.StepMusicSheetData

class StepMusicSheetDao {
    fun insertData(db: SQLiteDatabase, data: StepMusicSheetData) {
        db.insert("sheet", null, ContentValues().apply {
            put("name", data.name)
            put("stepMusicData", data.stepMusicData)
        })
    }

    /** Sheets whose name contains the text. */
    fun likeQue(db: SQLiteDatabase, text: String): MutableList<StepMusicSheetData> =
        db.query("sheet", arrayOf("name", "stepMusicData"), "name LIKE ?", arrayOf("%$text%"), null, null, "id").use { c ->
            generateSequence { if (c.moveToNext()) StepMusicSheetData(c.getString(0), c.getString(1) ?: "") else null }.toMutableList()
        }
}
