/*
 * Pairs a TitleType with a URL string; TitleCollectFragment lists these and starts an exam keyed
 * by that type.
 */
package com.torrerix.education.data

import java.io.Serializable

data class TitleCollectData(
    val titleType: TitleType,
    val url: String
) : Serializable
