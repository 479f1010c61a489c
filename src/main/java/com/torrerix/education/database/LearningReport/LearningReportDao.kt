/*
 * Writes ReportData rows into the report table and reads them back sorted by date. Both methods
 * work on a SQLiteDatabase that the caller supplies.
 */
package com.torrerix.education.database.LearningReport

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.torrerix.education.data.ReportData

object LearningReportDao {
    fun insertReportData(db: SQLiteDatabase, list: List<ReportData>) {
        // Wraps the whole list in one transaction. If any row throws, setTransactionSuccessful is
        // never reached and endTransaction rolls every row back; an empty list commits nothing.
        db.beginTransaction()
        try {
            list.forEach {
                db.insert("report", null, ContentValues().apply {
                    put("question", it.question)
                    put("date", it.date)
                    put("title", it.title)
                })
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Columns are read by position in the projection (question 0, date 1, title 2), and rows come
     * back with the oldest date first. use closes the cursor, and an empty table yields an empty
     * list.
     */
    fun getReportData(db: SQLiteDatabase): List<ReportData> =
        db.query("report", arrayOf("question", "date", "title"), null, null, null, null, "date").use { c ->
            generateSequence { if (c.moveToNext()) ReportData(c.getString(0), c.getLong(1), c.getString(2)) else null }.toList()
        }
}
