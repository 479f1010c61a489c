/*
 * Adds a container colour and a notebook icon URL to BaseJsonViewData.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class WrongNotesViewData : BaseJsonViewData() {
    var addNoteContainerColor: String = ""
    var addNoteBookIconUrl: String = ""
}
