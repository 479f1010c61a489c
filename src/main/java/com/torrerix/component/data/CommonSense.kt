package com.torrerix.component.data

/** A general-knowledge question with four options, the right one in [ans], the option picked (1-4) and the explanation. */
data class CommonSense(
    var question: String = "",
    var item1: String = "",
    var item2: String = "",
    var item3: String = "",
    var item4: String = "",
    var ans: String = "",
    var myAnsPosition: String = "",
    var reason: String = ""
)
