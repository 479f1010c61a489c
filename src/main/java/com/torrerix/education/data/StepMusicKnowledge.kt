/*
 * Serializable pairing of a title with a list of homeData entries, both empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class StepMusicKnowledge(
    val title: String = "",
    val homeList: List<homeData> = emptyList()
) : Serializable
