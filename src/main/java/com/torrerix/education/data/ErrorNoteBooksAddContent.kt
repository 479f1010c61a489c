package com.torrerix.education.data

import java.io.Serializable

data class ErrorNoteBooksAddContent(
    val content: ErrorNoteBooksData.NotesUrls,
    val layoutId: Int
) : Serializable
