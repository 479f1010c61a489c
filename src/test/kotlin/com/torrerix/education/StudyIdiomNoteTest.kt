/*
 * A Robolectric test of the dialog that adds an idiom note label. After clearing the storage, one
 * label is typed and confirmed, and the stored JSON must map that label to false.
 */
package com.torrerix.education

import android.app.Activity
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.dialog.AddIdiomTypeDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MmkvManager
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class StudyIdiomNoteTest {

    @Test
    fun theFirstAddedLabelIsStored() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val store = MmkvManager.getStorage(activity)
        // Clearing first makes the stored value depend only on this test, so Poems is the first
        // and only label.
        store.clear()
        val dialog = AddIdiomTypeDialog(activity, IdiomNoteViewData().apply { themeColor = "#FF3F7BE0" })
        dialog.show()
        dialog.binding.typeEditor.setText("Poems")
        dialog.binding.addSureButton.performClick()
        // The stored value is a JSON object keyed by label with a boolean for each. After one add
        // it holds just Poems set to false.
        assertEquals("{\"Poems\":false}", store.getString(StringDecoder.decode(""), ""))
    }
}
