/*
 * Checks the hobby check-in screen from start to finish. One hobby is saved through the view
 * model's store, and the activity is built from an intent that carries theme data. The test then
 * uses the first row's controls. Ticking the box must record a count of 1 under today's day-start
 * key. The cancel control must then remove the hobby, which empties the store and shows the empty
 * view.
 */
package com.torrerix.education

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.activity.HobbyRecordActivity1
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifeGoodDeedsTest {

    @Test
    fun aHobbyCheckedTodayIsKeptAndCanBeRemoved() {
        val records = GoodDeedsRecordViewModel()
        val context = RuntimeEnvironment.getApplication()
        records.saveHobbyChecks(context, listOf(HobbyCheckData("Running", false, "", 30, mutableListOf())))
        val intent = Intent(context, HobbyRecordActivity1::class.java)
            .putExtra("", BaseJsonViewData().apply { themeColor = "#FF00838F" })
        val list = Robolectric.buildActivity(HobbyRecordActivity1::class.java, intent).setup().get()
        val recycler = list.binding.recycler
        assertEquals(1, recycler.adapter!!.itemCount)
        // Idles the main looper before each lookup so that pending adapter updates and layout run
        // first. It then reads the view from child 0, which assumes the hobby's row is laid out at
        // index 0.
        fun row(id: Int): View {
            shadowOf(Looper.getMainLooper()).idle()
            return recycler.getChildAt(0).findViewById(id)
        }
        row(R.id.box).performClick()
        // The key is the start of the current day, so a run that crosses midnight between the
        // click and this line would look up a different day.
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        // The activity is passed as the context here, so this reads the same store that
        // saveHobbyChecks wrote through the application.
        assertEquals(1, records.loadHobbyChecks(list)[0].map[today])
        row(R.id.cancel).performClick()
        assertEquals(0, records.loadHobbyChecks(list).size)
        assertEquals(View.VISIBLE, list.binding.Empty.visibility)
    }
}
