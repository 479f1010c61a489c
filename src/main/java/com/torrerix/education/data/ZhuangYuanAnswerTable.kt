/*
 * Room row of tb_zhuang_yuan_answer that records one answered question: its label, the given
 * answer, the options flattened into one text column, and whether the answer was correct.
 */
package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_zhuang_yuan_answer")
data class ZhuangYuanAnswerTable(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val label: String,
    val question: String,
    val answer: String,
    val options: String,
    val correct: Boolean,
    val createdAt: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * Builds a row with id 0, so Room assigns the key on insert, and createdAt set to the
         * current time. The options are joined with a line break, so the options A and B are
         * stored as A, a newline, then B.
         */
        fun build(label: String, question: String, answer: String, options: List<String>, correct: Boolean) =
            ZhuangYuanAnswerTable(
                label = label,
                question = question,
                answer = answer,
                options = options.joinToString("\n"),
                correct = correct
            )
    }
}
