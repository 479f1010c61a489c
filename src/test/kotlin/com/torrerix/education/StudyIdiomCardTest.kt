/*
 * Robolectric tests of the idiom card. The first opens the Study tab through StartPage, taps
 * refresh and checks that the seven text fields show one of two whole idioms. The second builds
 * the card in a bare activity and feeds it two JSON lists in turn.
 */
package com.torrerix.education

import android.app.Activity
import com.solrinex.bbzf.StartPage
import com.torrerix.education.view.IdiomPlainView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyIdiomCardTest {

    @Test
    fun theCardShowsAnIdiomOfThePageWithItsPinyinAndMeaning() {
        val page = StartPage.openTab("Study")
        val card = StartPage.find(page, IdiomPlainView::class.java)
        // The idiom shown is not fixed by the test, so the assertion below accepts either of the
        // two idioms with its own characters, pinyin and meaning.
        card.requireViewById<android.widget.TextView>(R.id.refresh).performClick()
        // text11 and text44 hold the first and fourth syllable. For "yī,xīn,yī,yì" these are yī
        // and yì; for "xué,yǐ,zhì,yòng" they are xué and yòng.
        val shown = listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text11, R.id.text44, R.id.shiyi)
            .map { card.requireViewById<android.widget.TextView>(it).text.toString() }
        assertTrue(shown.toString(), shown == listOf("一", "心", "一", "意", "yī", "yì", "全心全意，没有别的念头。") ||
            shown == listOf("学", "以", "致", "用", "xué", "yòng", "学了知识要用到实际中去。"))
    }

    @Test
    fun aSecondListReplacesTheFirst() {
        val card = IdiomPlainView(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The second list must replace the first, not be added to it. If both idioms stayed,
        // refresh could show 一 and the check for 学 would fail.
        card.setDataListJson("[{\"phrase\": \"一心一意\", \"pinyin\": \"yī,xīn,yī,yì\"}]")
        card.setDataListJson("[{\"phrase\": \"学以致用\", \"pinyin\": \"xué,yǐ,zhì,yòng\"}]")
        card.requireViewById<android.widget.TextView>(R.id.refresh).performClick()
        assertEquals("学", card.requireViewById<android.widget.TextView>(R.id.text1).text.toString())
    }
}
