/*
 * The widget is driven in a bare FragmentActivity configured only with a theme colour. Each launch
 * is read from the host's queue of started activities.
 */
package com.torrerix.education

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.solrinex.bbzf.StartPage
import com.torrerix.education.activity.RhythmPracticeActivity
import com.torrerix.education.view.RhythmPracticeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rhythm practice widget: each of its three rows opens the practice screen at that row's level. */
@RunWith(RobolectricTestRunner::class)
class StudyRhythmPracticeTest {

    @Test
    fun eachRowOpensThePracticeAtItsOwnLevel() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = RhythmPracticeView(host).apply { setDataJson("{\"themeColor\": \"#FF3F7BE0\"}") }
        host.setContentView(view)
        // Runs any work the widget posted while attaching, before the rows are clicked.
        StartPage.idle()
        // Each row's view id is paired with the level it must send: container1 with 1, container2
        // with 2, container3 with 3.
        listOf(R.id.container1 to 1, R.id.container2 to 2, R.id.container3 to 3).forEach { (row, level) ->
            view.findViewById<View>(row).performClick()
            // Each click's intent is taken off the queue in turn. If a row started nothing,
            // started would be null and the next line would fail.
            val started = shadowOf(host).nextStartedActivity
            assertEquals(RhythmPracticeActivity::class.java.name, started.component!!.className)
            // A missing extra falls back to the default 0, which matches no row's level.
            assertEquals(level, started.getIntExtra("", 0))
        }
    }
}
