package com.torrerix.education

import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.IdiomFindMistakesViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyIdiomGameRulesTest {

    @Test
    fun onlyTheTwoSwappedCharactersAreTheMistakes() {
        val model = IdiomFindMistakesViewModel()
        model.loadQuestion("ABCD", 0)
        val shown = model.answerChars().value!!
        val mistakes = shown.indices.filter { shown[it] != "ABCD"[it] }.toSet()
        assertEquals(2, mistakes.size)
        assertEquals("ABCD".toList().sorted(), shown.toList().sorted())

        model.submitAnswer(mistakes, 0)
        assertTrue(model.answerResult().value!!)
        model.submitAnswer((0..3).filter { it !in mistakes }.toSet(), 0)
        assertFalse(model.answerResult().value!!)
    }

    @Test
    fun theCharactersToPickFromHoldTheIdiomAndOneOtherAsDecoy() {
        val model = KnowledgeParkourViewModel()
        model.setJson("""[{"name": "ABCD"}, {"name": "EFGH"}]""")
        val level = model.levels.value!![0]
        assertEquals("ABCDEFGH".toList(), model.getChar(level, 4, 1).sorted())
        assertTrue(model.optionsOf(level).any { it.name == "ABCD" })
    }

    @Test
    fun theTimeFilterKeepsOnlyNotesOfItsPeriod() {
        val model = ErrorNoteBooksViewModel()
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        val notes = listOf(ErrorNoteBooksData(recordDate = now), ErrorNoteBooksData(recordDate = now - 10 * day))
        model.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Week)
        model.updateNoteBooks(notes)
        assertEquals(listOf(now), model.noteBooksLiveData.value!!.map { it.recordDate })
        model.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Mouth)
        model.updateNoteBooks(notes)
        assertEquals(2, model.noteBooksLiveData.value!!.size)
    }
}
