package com.torrerix.component.data

/** The greeting text (title and statement) of each card type. */
object GreetingData {
    class Greeting(val title: String, val statement: String)

    val dataMap: MutableMap<String, Greeting> = mutableMapOf()
}
