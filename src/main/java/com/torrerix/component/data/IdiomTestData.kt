package com.torrerix.component.data

import java.io.Serializable

/** One idiom of the test, the meaning shown with it and the test's flag for the question. */
data class IdiomTestData(
    var name: String = "",
    var explain: String = "",
    var isCorrect: Boolean = false
) : Serializable
