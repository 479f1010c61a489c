/*
 * Inserts one MistakesData into the mistakes table that SkillIdiomDataBase creates.
 */
package com.torrerix.education.database.SkillIdiom

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.torrerix.education.data.MistakesData

object SkillIdiomDao {
    fun insertMisTake(db: SQLiteDatabase, data: MistakesData) {
        db.insert("mistakes", null, ContentValues().apply {
            put("title", data.title)
            put("question", data.question)
            // answers is serialized by Gson to a JSON string so that it fits the TEXT column.
            put("answers", Gson().toJson(data.answers))
            put("correct", data.correct)
            put("time", data.time)
            put("indexImg", data.indexImg)
        })
    }
}
