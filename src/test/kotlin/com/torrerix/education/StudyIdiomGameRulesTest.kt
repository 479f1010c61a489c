/*
 * Robolectric tests of three idiom game view models and one options adapter, run under Robolectric
 * so LiveData and views work. The find-the-mistakes model scrambles a question and grades the set
 * of positions picked. The parkour model builds levels from a JSON list and returns a pool of
 * characters to choose from. The error note model filters notes by age, and the adapter gives its
 * selected row a different background.
 */
package com.torrerix.education

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.adapter.IdiomErrorNoteOptionsAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.IdiomFindMistakesViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyIdiomGameRulesTest {

    @Test
    fun onlyTheTwoSwappedCharactersAreTheMistakes() {
        val model = IdiomFindMistakesViewModel()
        model.loadQuestion("ABCD", 0)
        val shown = model.answerChars().value!!
        // Mistakes are the positions where the shown text differs from ABCD. For example, ACBD
        // gives {1, 2}.
        val mistakes = shown.indices.filter { shown[it] != "ABCD"[it] }.toSet()
        assertEquals(2, mistakes.size)
        // Sorting both sides shows the shown characters are a rearrangement of ABCD. Two differing
        // positions therefore means two characters traded places.
        assertEquals("ABCD".toList().sorted(), shown.toList().sorted())

        model.submitAnswer(mistakes, 0)
        assertTrue(model.answerResult().value!!)
        // The complement has two positions too, for example {0, 3} for {1, 2}. Its rejection shows
        // that grading compares positions, not just how many were picked.
        model.submitAnswer((0..3).filter { it !in mistakes }.toSet(), 0)
        assertFalse(model.answerResult().value!!)
    }

    @Test
    fun theCharactersToPickFromHoldTheIdiomAndOneOtherAsDecoy() {
        val model = KnowledgeParkourViewModel()
        model.setJson("""[{"name": "ABCD"}, {"name": "EFGH"}]""")
        val level = model.levels.value!![0]
        // With only two entries, the decoy can only be EFGH. The sorted pool must therefore be
        // exactly the eight letters of both names.
        assertEquals("ABCDEFGH".toList(), model.getChar(level, 4, 1).sorted())
        assertTrue(model.optionsOf(level).any { it.name == "ABCD" })
    }

    @Test
    fun theTimeFilterKeepsOnlyNotesOfItsPeriod() {
        val model = ErrorNoteBooksViewModel()
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // A note from now and one from ten days back. Ten days is outside a week but inside a
        // month, so the two filters must give different counts.
        val notes = listOf(ErrorNoteBooksData(recordDate = now), ErrorNoteBooksData(recordDate = now - 10 * day))
        // Each filter is set before updateNoteBooks, and the list is handed over again after every
        // filter change. The test relies only on filtering as the list is passed in.
        model.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Week)
        model.updateNoteBooks(notes)
        assertEquals(listOf(now), model.noteBooksLiveData.value!!.map { it.recordDate })
        // With the month filter, the ten-day-old note is kept as well, giving 2.
        model.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Mouth)
        model.updateNoteBooks(notes)
        assertEquals(2, model.noteBooksLiveData.value!!.size)
    }

    @Test
    fun theChosenErrorNoteOptionStandsOutFromTheOthers() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The adapter takes its theme colour from the view data. The check below only needs
        // selected and unselected rows to differ.
        val adapter = IdiomErrorNoteOptionsAdapter(KnowledgeParkourViewData().apply { themeColor = "#FF3F7BE0" })
        adapter.setList(listOf("ABCD", "EFGH"))
        // With no item animator, the rebind after setSelectedPosition happens on the next layout
        // pass instead of through change animations.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); itemAnimator = null; this.adapter = adapter }
        fun firstOptionColour(): Int {
            // Measuring and laying out by hand at 600 × 1200 makes the list bind rows without a
            // window. Each call lays out again, so row 0 reflects the latest selection.
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 1200)
            val row = list.findViewHolderForAdapterPosition(0) as IdiomErrorNoteOptionsAdapter.ViewHolder
            // The cast expects the row container's background to be a ColorDrawable. Any other
            // drawable type throws ClassCastException here.
            return (row.binding.container.background as ColorDrawable).color
        }
        val plain = firstOptionColour()
        adapter.setSelectedPosition(0)
        assertNotEquals(plain, firstOptionColour())
    }
}
