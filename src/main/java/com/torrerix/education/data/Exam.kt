/*
 * Serializable exam made of a title, an ExamType, a question list and flags; the action defaults
 * to Answer and every flag to false.
 */
package com.torrerix.education.data

import java.io.Serializable

data class Exam(
    val title: String,
    val examType: ExamType,
    val examAction: ExamAction = ExamAction.Answer,
    val questions: List<ExamQuestion>,
    val canTip: Boolean = false,
    val canStar: Boolean = false,
    val shuffle: Boolean = false
) : Serializable
