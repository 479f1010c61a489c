/*
 * Keeps one JSON array of ReadBookItemData under a single SharedPreferences key, writing it whole
 * and parsing it whole.
 */
package com.torrerix.education.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** 读书记录：书单及每本书是否已读，存于应用的 SharedPreferences；每次读取都得到新的副本。 */
object ReadBookManager {

    private const val PREFS = "read_book"
    private const val KEY_BOOKS = "books"

    /**
     * Set through setApplicationContext before any other call, or the other calls throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun setApplicationContext(context: Context) {
        this.context = context.applicationContext
    }

    fun requestData(): List<ReadBookItemData> {
        // A missing key returns an empty list; a saved empty collection is stored as [] and also
        // reads back empty.
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_BOOKS, null)
            ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<ReadBookItemData>>() {}.type)
    }

    fun saveDataList(books: Collection<ReadBookItemData>) {
        // Replaces the whole stored list. apply updates the in-memory preferences at once, so the
        // next requestData already sees the change.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_BOOKS, Gson().toJson(books.toList())).apply()
    }
}
