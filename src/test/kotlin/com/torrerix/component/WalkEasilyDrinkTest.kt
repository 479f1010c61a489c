/*
 * Checks the water tracker in three places. The history activity must open on today's stored
 * count. The view model's month paging must step by calendar months. The widget must not show a
 * count stored without a matching day. Counts are written through the view model's recordDrink and
 * through MmkvManager under a key from StringDecoder.decode.
 */
package com.torrerix.component

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.torrerix.component.activity.WalkEasilyDrinkActivity
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.WalkEasilyDrinkView
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.MmkvManager
import unnamed.StringDecoder
import java.util.Calendar

/** The water tracker: its widget, its history screen and the month paging of that screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalkEasilyDrinkTest {

    @Test
    fun theHistoryScreenOpensOnTodaysStoredCount() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // recordDrink stores 3 against the start of today, which is the count the activity has to
        // find when it opens.
        WalkEasilyDrinkViewModel().recordDrink(3, context, CalendarUtil.getDayStart(System.currentTimeMillis()))
        val data = WalkEasilyDrinkViewData().apply { themeColor = "#FF3F7BE0" }
        val intent = Intent(context, WalkEasilyDrinkActivity::class.java).putExtra(StringDecoder.decode(""), data)
        // Only create() is run. The count must already be on screen once onCreate has finished.
        val activity = Robolectric.buildActivity(WalkEasilyDrinkActivity::class.java, intent).create().get()
        assertEquals("3", activity.findViewById<TextView>(R.id.walk_drink_have).text.toString())
    }

    @Test
    fun monthPagingMovesOneCalendarMonth() {
        val viewModel = WalkEasilyDrinkViewModel()
        // Starting on 31 January checks that one step forward lands in February, even though
        // February has no 31st.
        val day = Calendar.getInstance().apply { set(2025, Calendar.JANUARY, 31, 0, 0, 0) }
        viewModel.selectedLiveData.value = day.timeInMillis
        viewModel.nextMonth()
        day.timeInMillis = viewModel.selectedLiveData.value!!
        assertEquals(Calendar.FEBRUARY, day[Calendar.MONTH])
        // From 1 March, one step back must land in February, not stay in March. The day is set
        // before each step, so the two checks do not depend on each other.
        day.set(2025, Calendar.MARCH, 1)
        viewModel.selectedLiveData.value = day.timeInMillis
        viewModel.previousMonth()
        day.timeInMillis = viewModel.selectedLiveData.value!!
        assertEquals(Calendar.FEBRUARY, day[Calendar.MONTH])
    }

    @Test
    fun aCountSavedOnAnotherDayShowsTheFreshPlan() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // clear() empties the store, and then only the count 3 is written. With nothing else
        // stored, the widget must show 0 out of its 1200 target.
        MmkvManager.getInstance(activity).clear().putInt(StringDecoder.decode(""), 3)
        // The theme is set through setDataJson before the view is attached. The text is read
        // straight after setContentView.
        val view = WalkEasilyDrinkView(activity).apply { setDataJson("{\"themeColor\":\"#FF3F7BE0\"}") }
        activity.setContentView(view)
        assertEquals("0/1200", view.findViewById<TextView>(R.id.drink_have).text.toString())
    }
}
