/*
 * Holds a sheet's name and data text, the two columns that StepMusicSheetDao writes and reads.
 */
package com.torrerix.education.data

import java.io.Serializable

data class StepMusicSheetData(
    val name: String = "",
    val stepMusicData: String = ""
) : Serializable
