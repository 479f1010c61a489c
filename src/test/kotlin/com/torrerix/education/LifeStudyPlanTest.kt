/*
 * Opens the add-plan dialog, picks two different dates through the date dialog and checks that the
 * date texts differ. This proves the shown date follows the picked year, month and day instead of
 * staying fixed.
 */
package com.torrerix.education

import androidx.fragment.app.FragmentActivity
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.dialog.StudyPlanAddDialog
import com.torrerix.education.dialog.StudyPlanDateDialog
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class LifeStudyPlanTest {

    @Test
    fun twoDifferentPickedDatesGiveDifferentPlanDates() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MmkvManager.getInstance(host).putString("", "[]") // the plans' key, where the Application leaves its tag object
        val dialog = StudyPlanAddDialog(host, false, viewData = StudyPlanViewData().apply { themeColor = "#FF2E7D32" })
        dialog.show()
        // Each call taps the date field to open a new StudyPlanDateDialog, sets the date,
        // completes the dialog and reads the field back. DatePicker months start at zero, so
        // (2024, 0, 12) is 12 January and (2024, 10, 2) is 2 November.
        fun pick(year: Int, month: Int, day: Int): String {
            dialog.binding.edDate.performClick()
            val picker = ShadowDialog.getLatestDialog() as StudyPlanDateDialog
            picker.binding.datePicker.updateDate(year, month, day)
            picker.binding.completeText.performClick()
            return dialog.binding.edDate.text.toString()
        }
        assertNotEquals(pick(2024, 0, 12), pick(2024, 10, 2))
    }
}
