/*
 * Four kinds of exam record; Exam uses Answer as its default.
 */
package com.torrerix.education.data

enum class ExamAction {
    Answer, Note, Star, Wrong
}
