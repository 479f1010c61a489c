/*
 * A Robolectric test that the music exam card still starts ExamActivity when its exam button is
 * tapped. The card is given only a title and a theme colour, with no question list.
 */
package com.torrerix.education

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.view.MusicExamView2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StudyMusicExamTest {

    @Test
    fun theExamOpensWhileNoQuestionsHaveCome() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = MusicExamView2(host).apply { setDataJson("{\"str\": \"乐理考试\", \"themeColor\": \"#FF3F7BE0\"}") }
        // The view is attached and the looper idled before the tap, so work posted on attach has
        // already run.
        host.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.to_Exm).performClick()
        // nextStartedActivity takes the recorded intent off the host's queue. If nothing was
        // started it returns null, and the comparison fails.
        assertEquals(ExamActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
