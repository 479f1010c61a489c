/*
 * A Robolectric test that the idiom study view takes an empty string as its list without failing
 * and shows a counter of 0/0.
 */
package com.torrerix.education

import androidx.fragment.app.FragmentActivity
import com.torrerix.education.view.IdiomStudyView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyIdiomStudyTest {

    @Test
    fun aBlankListShowsNoIdioms() {
        val view = IdiomStudyView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        view.setDataListJson("")
        // The size label is two counts separated by a slash, and both are zero when nothing was
        // parsed.
        assertEquals("0/0", view.requireViewById<android.widget.TextView>(R.id.size).text.toString())
    }
}
