package com.torrerix.education

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.view.GuestsSeatedView
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LifeGuestsSeatedTest {

    private fun openAddEvent(): GuestsSeatedAddEventActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = GuestsSeatedView(host).apply { setDataJson("{\"themeColor\": \"#FF3F7BE0\"}") }
        host.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<android.view.View>(R.id.add).performClick()
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(GuestsSeatedAddEventActivity::class.java, intent).setup().get()
    }

    private fun fill(activity: GuestsSeatedAddEventActivity, invited: String) = activity.binding.apply {
        nameInput.setText("Spring dinner")
        marriageButton.performClick()
        dateButton.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).binding.confirm.performClick()
        locationInput.setText("Hall")
        asdInput.setText(invited)
        doneButton.performClick()
    }

    @Test
    fun anEventFilledInIsSavedFirstInTheList() {
        val activity = openAddEvent()
        fill(activity, "40")
        val events = GuestsSeatedViewModel().loadEvents(activity)
        assertEquals("Spring dinner", events.first().name)
        assertEquals(40, events.first().invited)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEventWithNoGuestsIsRefused() {
        val activity = openAddEvent()
        fill(activity, "0")
        assertTrue(GuestsSeatedViewModel().loadEvents(activity).none { it.name == "Spring dinner" })
        assertTrue(!activity.isFinishing)
    }
}
