/*
 * Mutable text paired with an Int state.
 */
package com.torrerix.education.data

data class SayingItemData(var tv: String, var state: Int)
