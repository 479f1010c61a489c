package unnamed

data class ClozeQuestion(
    var originalSentence: String? = "",
    var blankIndex: Int? = 0,
    val correctAnswer: String? = "",
    val options: List<String>? = emptyList()
)
