package com.torrerix.education

import androidx.fragment.app.FragmentActivity
import com.torrerix.education.view.IdiomPlainView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Later through StartPage.openTab("Study") once the launcher chain compiles.
@RunWith(RobolectricTestRunner::class)
class StudyIdiomCardTest {

    @Test
    fun theCardShowsTheDaysIdiomWithItsPinyinAndMeaning() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = IdiomPlainView(host).apply {
            setDataListJson("""[{"phrase": "ABCD", "pinyin": "a,b,c,d", "definition": "meaning", "example": "usage"}]""")
        }
        host.setContentView(card)
        host.requireViewById<android.widget.TextView>(R.id.refresh).performClick()
        val shown = listOf(R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text11, R.id.text44, R.id.shiyi, R.id.shili)
            .map { host.requireViewById<android.widget.TextView>(it).text.toString() }
        assertEquals(listOf("A", "B", "C", "D", "a", "d", "meaning", "usage"), shown)
    }
}
