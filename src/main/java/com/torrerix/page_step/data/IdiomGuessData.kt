package com.torrerix.page_step.data

data class IdiomGuessData(val resName: String? = null, val resUrl: String? = null)
