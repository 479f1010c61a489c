package com.torrerix.page_step.view

object TimeConstant {
    // How long the right/wrong verdict stays in view before it slides out
    const val VERDICT_SHOW_TIME = 1000L
}
