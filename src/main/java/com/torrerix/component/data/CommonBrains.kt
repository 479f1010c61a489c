package com.torrerix.component.data

/** One sum of the quick-compute drill: [firstNum] [sign] [secondNum], its [answer] and the answer typed in [myAns]. */
data class CommonBrains(
    val firstNum: String,
    val secondNum: String,
    val answer: String,
    var myAns: String,
    val sign: String
)
