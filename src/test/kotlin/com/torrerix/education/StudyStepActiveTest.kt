package com.torrerix.education

import androidx.fragment.app.FragmentActivity
import com.torrerix.education.activity.StepActiveActivity
import com.torrerix.education.dialog.StepActiveDialog
import com.torrerix.education.view.StepActiveView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Later through StartPage.openTab("Study") once the launcher chain compiles.
@RunWith(RobolectricTestRunner::class)
class StudyStepActiveTest {

    @Test
    fun aMinuteOfFallingNotesEndsWithTheLitCountAndAnotherRound() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = StepActiveView(host).apply { setDataJson("""{"themeColor": "#FF8E24AA"}""") }
        host.setContentView(view)
        host.requireViewById<android.view.View>(R.id.start).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(StepActiveActivity::class.java.name, intent.component!!.className)
        val game = Robolectric.buildActivity(StepActiveActivity::class.java, intent).setup().get()

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        val dialog = ShadowDialog.getLatestDialog() as StepActiveDialog
        assertEquals("0", dialog.binding.number.text.toString())
        dialog.binding.again.performClick()
        assertTrue(game.isFinishing)
        assertEquals(StepActiveActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }
}
