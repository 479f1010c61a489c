/*
 * Pairs a name with a WrongNoteSubjectIconType, which is Icon1 unless another icon is given.
 */
package com.torrerix.education.data

data class WrongNotesDefaultData(
    val name: String = "",
    val icon: WrongNoteSubjectIconType = WrongNoteSubjectIconType.Icon1,
)
