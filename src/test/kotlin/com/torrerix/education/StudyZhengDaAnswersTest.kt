/*
 * A Robolectric test that an entry in the answers widget on the Study tab opens its content page.
 * It taps the first row and checks that the intent targets ZhengDaContentActivity. That activity,
 * built from the intent, must then hold exactly one JsonPageFragment.
 */
package com.torrerix.education

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solrinex.bbzf.StartPage
import com.torrerix.component.fragment.JsonPageFragment
import com.torrerix.education.activity.ZhengDaContentActivity
import com.torrerix.education.view.ZhengDaAnswersView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudyZhengDaAnswersTest {

    @Test
    fun anEntryOpensItsContentPage() {
        val page = StartPage.openTab("Study")
        val answers = StartPage.find(page, ZhengDaAnswersView::class.java)
        // The first RecyclerView found inside the widget is taken as its entry list.
        val list = StartPage.all(answers, RecyclerView::class.java).first()
        // getChildAt(0) needs the list already laid out with at least one row, and opening the tab
        // provides that.
        list.getChildAt(0).findViewById<android.view.View>(R.id.container).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(ZhengDaContentActivity::class.java.name, intent.component!!.className)
        val content = Robolectric.buildActivity(ZhengDaContentActivity::class.java, intent).setup().get()
        // Lets any pending fragment work finish before the fragments are counted.
        StartPage.idle()
        val shown = (content as FragmentActivity).supportFragmentManager.fragments
        // single() fails on zero or on several fragments, so the page must hold exactly one.
        assertTrue(shown.single() is JsonPageFragment)
    }
}
