/*
 * A Robolectric test of the idiom quiz view in judge mode. Shown a single idiom paired with its
 * own explanation, the true button must open IdiomTrueDialog.
 */
package com.torrerix.education

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.dialog.IdiomTrueDialog
import com.torrerix.education.view.IdiomTestView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StudyIdiomJudgeTest {

    @Test
    fun aLoneIdiomShownWithItsOwnMeaningIsTrue() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = IdiomTestView(host).apply {
            // The mode comes from the data JSON before the list arrives. With one entry, the only
            // explanation available is the idiom's own, so true is the right answer.
            setDataJson("{\"type\": \"judge\"}")
            setDataListJson("[{\"name\": \"一心一意\", \"explain\": \"心思专一，没有别的念头\"}]")
        }
        host.setContentView(view)
        // Idling the main looper runs anything the view posted while attaching, before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        view.binding.idiomTrue.performClick()
        // getLatestDialog returns the last dialog shown, so any dialog shown after IdiomTrueDialog
        // would fail this check.
        assertTrue(ShadowDialog.getLatestDialog() is IdiomTrueDialog)
    }
}
