package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 成语找错误：把成语中两个不同的字对调后出题，选出这两个位置即为答对
 */
class IdiomFindMistakesViewModel : ViewModel() {

    private val chars = MutableLiveData<String>()
    private val result = MutableLiveData<Boolean>()
    private val mistakes = mutableMapOf<Int, Set<Int>>()

    fun answerChars(): LiveData<String> = chars

    fun answerResult(): LiveData<Boolean> = result

    fun loadQuestion(name: String, index: Int) {
        val pairs = name.indices.flatMap { i -> (i + 1 until name.length).map { i to it } }
            .filter { name[it.first] != name[it.second] }
        val (a, b) = pairs.random()
        val swapped = name.toCharArray().also {
            it[a] = name[b]
            it[b] = name[a]
        }
        mistakes[index] = setOf(a, b)
        chars.value = String(swapped)
    }

    fun submitAnswer(selected: Set<Int>, index: Int) {
        result.value = selected == mistakes[index]
    }
}
