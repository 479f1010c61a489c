/*
 * Room entity for table tb_exam that stores its answers and options as JSON text columns written
 * by Gson. build serializes both lists on the way in. The answers and options getters parse the
 * text back through answersOf and optionsOf on every access, so each read yields a fresh list.
 * ExamTableNoteData reuses the same two parsers.
 */
package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room assigns a new key on insert because id defaults to 0, and createdAt takes the clock value
 * at construction.
 */
@Entity(tableName = "tb_exam")
data class ExamTableData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "exam_type") val type: ExamType,
    @ColumnInfo(name = "exam_action") val action: ExamAction,
    val question: String,
    val answer: String,
    val option: String,
    val imageUrl: String?,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    val title: String? = null
) {
    /**
     * Parsed again on each call, so changing the returned list leaves the answer column unchanged.
     */
    val answers: List<String>
        get() = answersOf(answer)

    val options: List<Pair<String, String?>>
        get() = optionsOf(option)

    companion object {
        // One shared instance both writes the JSON in build and reads it back in the two parsers.
        private val gson = Gson()

        // Null or blank text gives an empty list; otherwise, for example, the JSON array ["A","C"]
        // yields a two-item list.
        fun answersOf(json: String?): List<String> =
            if (json.isNullOrBlank()) emptyList() else gson.fromJson(json, object : TypeToken<List<String>>() {}.type)

        fun optionsOf(json: String?): List<Pair<String, String?>> =
            if (json.isNullOrBlank()) emptyList() else gson.fromJson(json, object : TypeToken<List<Pair<String, String?>>>() {}.type)

        // Leaves id at 0 and createdAt at the build time, and serializes both lists with the
        // shared gson.
        fun build(
            examType: ExamType,
            action: ExamAction,
            question: String,
            answer: List<String>,
            option: List<Pair<String, String?>>,
            imageUrl: String? = null,
            title: String? = null
        ) = ExamTableData(
            type = examType,
            action = action,
            question = question,
            answer = gson.toJson(answer),
            option = gson.toJson(option),
            imageUrl = imageUrl,
            title = title
        )
    }
}
