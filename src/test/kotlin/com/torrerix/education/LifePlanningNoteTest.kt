/*
 * Seeds one notebook whose single note holds one image, then opens PlanningNote2Activity with view
 * data and two integer extras of 0. It grants a permission, taps the image button and then select
 * image, and answers the started activity with a content Uri. After the activity pauses, the
 * stored note's last content must hold that Uri string as its imagePath. This shows the picked
 * image is stored as it was given, where the loader reads it back.
 */
package com.torrerix.education

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.torrerix.education.activity.PlanningNote2Activity
import com.torrerix.education.data.NoteContent
import com.torrerix.education.data.NoteContentType
import com.torrerix.education.data.PlanNoteBookData
import com.torrerix.education.data.PlanNoteData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.viewmodel.PlanningNoteViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifePlanningNoteTest {

    @Test
    fun aPictureFromTheGalleryIsKeptWhereTheLoaderFindsIt() {
        val context = RuntimeEnvironment.getApplication()
        val first = NoteContent(type = NoteContentType.IMAGE, imagePath = "/sdcard/Pictures/first.jpg")
        PlanningNoteViewModel().saveNotes(context, listOf(PlanNoteBookData("Book", mutableListOf(PlanNoteData(contents = mutableListOf(first))))))
        val intent = Intent(context, PlanningNote2Activity::class.java)
            .putExtra("xpBGxq==", PlanningNoteViewData())
            .putExtra("y7+6uba0go+M0b6uxLA=", 0)
            .putExtra("x4WTy7Wti7Wo1bC2", 0)
        // The permission is granted before the activity is built, because the test expects the
        // selection to start an activity for result straight away.
        shadowOf(context).grantPermissions("y7+6uba0kZPGoauotJnbzqOzo999gNLoRAjFQaCp8U+9wd0NH3OPA60hwShW46I4DuQDHAGSjKy/")
        val controller = Robolectric.buildActivity(PlanningNote2Activity::class.java, intent).setup()
        val screen = controller.get()
        val picked = Uri.parse("content://media/external/images/media/7")
        screen.binding.imgBtn.performClick()
        screen.binding.selectImg.performClick()
        // Sends the result back to the activity against the intent it started, just as if the
        // gallery had returned the picked Uri.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The notes are read back only after this pause, so the test relies on the activity
        // writing them out when it pauses.
        controller.pause()
        val contents = PlanningNoteViewModel().loadNotes(context)[0].noteList[0].contents
        // last() is used because the picked picture is expected after the image that was already
        // in the note.
        assertEquals(picked.toString(), contents.last().imagePath)
    }
}
