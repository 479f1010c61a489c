package com.torrerix.education.activity

fun List<String>.haveSameElementCounts(other: List<String>): Boolean {
    if (this.size != other.size) return false
    val countMap1 = this.groupingBy { it }.eachCount()
    val countMap2 = other.groupingBy { it }.eachCount()
    return countMap1 == countMap2
}
