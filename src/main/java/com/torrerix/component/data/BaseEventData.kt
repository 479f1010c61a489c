/*
 * An event named by a single string; equality compares that string.
 */
package com.torrerix.component.data

data class BaseEventData(val event: String)
