/*
 * Pairs a music sheet with a Long timestamp that defaults to 0.
 */
package com.torrerix.education.data

import java.io.Serializable

data class BrowseHistory(
    val timestamp: Long = 0L,
    val stepMusicData: StepMusicSheetData = StepMusicSheetData()
) : Serializable
