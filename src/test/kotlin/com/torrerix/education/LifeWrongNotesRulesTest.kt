/*
 * Runs WrongNotesViewModel against an in-memory Room database that allows main-thread queries and
 * runs query and transaction tasks on the calling thread. Subjects must list the newest first, and
 * deleting one must renumber the rest from position 0. A note saved with one picture must raise
 * its subject's note count and appear with that picture. In the picture adapter, removing the
 * first of three pictures must keep the other two in order and still show three items.
 */
package com.torrerix.education

import android.widget.FrameLayout
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.solrinex.bbzf.StartPage
import com.torrerix.education.adapter.WrongNotesSelectPicturesAdapter
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.viewmodel.WrongNotesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifeWrongNotesRulesTest {

    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * database.
     */
    private val viewModel = WrongNotesViewModel(
        Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), WrongNotesDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()
            .wrongNotesDao()
    )

    /**
     * Three rounds of a 50 ms sleep followed by idling let work that finishes off the main looper
     * post its results, and then run those results.
     */
    private fun settle() {
        repeat(3) { Thread.sleep(50); StartPage.idle() }
    }

    @Test
    fun subjectsListNewestFirstAndADeletedOneClosesTheGap() {
        var subjects = listOf<SubjectWithNoteCount>()
        // observeForever keeps the LiveData active without a lifecycle, and subjects is replaced
        // on each emission.
        viewModel.subjectList.observeForever { subjects = it }
        viewModel.insertSubject(WrongNotesSubjectEntity(subjectName = "Math", subjectIcon = WrongNoteSubjectIconType.Icon1))
        settle()
        // The first insert was settled before this one, so English is the newer subject and must
        // come first.
        viewModel.insertSubject(WrongNotesSubjectEntity(subjectName = "English", subjectIcon = WrongNoteSubjectIconType.Icon2))
        settle()
        assertEquals(listOf("English", "Math"), subjects.map { it.subject.subjectName })

        // The last entry is Math, the older subject.
        viewModel.deleteSubject(subjects.last().subject)
        settle()
        // After Math is removed, English must move from position 1 to position 0.
        assertEquals(listOf("English" to 0), subjects.map { it.subject.subjectName to it.subject.position })
    }

    @Test
    fun aNoteWithAPictureIsListedUnderItsSubject() {
        var subjects = listOf<SubjectWithNoteCount>()
        viewModel.subjectList.observeForever { subjects = it }
        viewModel.insertSubject(WrongNotesSubjectEntity(subjectName = "Math", subjectIcon = WrongNoteSubjectIconType.Icon1))
        settle()
        val subjectId = subjects.single().subject.id
        var saved = false
        viewModel.addNote(
            WrongNotesEntity(title = "Fractions", subjectId = subjectId, difficulty = Difficulty.Hard, content = null),
            listOf(WrongNotesPictureEntity(path = "content://pictures/1")),
        ) { saved = true }
        settle()
        // Notes are loaded for the subject before notesWithSubject is observed, and the following
        // settle lets that result arrive.
        viewModel.loadNotes(subjectId)
        var notes = listOf<com.torrerix.education.data.WrongNoteWithPicturesAndSubject>()
        viewModel.notesWithSubject.observeForever { notes = it }
        settle()
        assertEquals(true, saved)
        // The note count comes from the subject list, so adding a note must also refresh
        // subjectList.
        assertEquals(1, subjects.single().noteCount)
        assertEquals("Fractions", notes.single().note.title)
        assertEquals(listOf("content://pictures/1"), notes.single().pictures.map { it.path })
    }

    @Test
    fun removingOneOfThreePicturesLeavesAnEmptySlotToAddAnother() {
        // Takes the three pictures in order, ready for the first one to be removed.
        val adapter = WrongNotesSelectPicturesAdapter(viewModel = viewModel, actionMode = WrongNotesViewModel.ActionMode.Add)
        (1..3).forEach { adapter.addPicture(WrongNotesPictureEntity(path = "content://pictures/$it")) }
        // The FrameLayout is only a parent for inflating the row, and 0 is the view type.
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.bindViewHolder(holder, 0)
        // The holder is bound at position 0, so its remove control drops the first picture.
        holder.binding.remove.performClick()
        assertEquals(listOf("content://pictures/2", "content://pictures/3"), adapter.getSelectedPictures().map { it.path })
        // Two pictures plus one empty slot for adding another gives 3.
        assertEquals(3, adapter.itemCount)
    }
}
