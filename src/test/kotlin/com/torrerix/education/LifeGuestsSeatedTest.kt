/*
 * Saves one event with two tables of one guest each, opens the seating screen, searches for "bob"
 * and taps edit on the first result. The guest is stored as "Bob", so the search must ignore case
 * to find anything. The started activity must carry 1, which is Bob's table position in the whole
 * event, not 0, his position among the search results.
 */
package com.torrerix.education

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.activity.GuestsSeatedTableActivity
import com.torrerix.education.data.Event
import com.torrerix.education.data.People
import com.torrerix.education.data.TableInfo
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifeGuestsSeatedTest {

    @Test
    fun editingATableFoundBySearchOpensThatTable() {
        val context = RuntimeEnvironment.getApplication()
        fun table(guest: String) = TableInfo(mutableListOf(People(guest, null, "friend", "", 1, "")))
        val tables = mutableListOf(table("Ann"), table("Bob"))
        GuestsSeatedViewModel().saveEvents(context, listOf(Event("Wedding", "", "", "", 2, "", tables, mutableListOf())))
        val intent = Intent(context, GuestsSeatedTableActivity::class.java)
            .putExtra("", BaseJsonViewData().apply { themeColor = "#FF6D4C41" })
        val screen = Robolectric.buildActivity(GuestsSeatedTableActivity::class.java, intent).setup().get()
        screen.binding.editText.setText("bob")
        screen.binding.searchButton.performClick()
        val list: RecyclerView = screen.binding.recyclerView
        // The RecyclerView is measured and laid out by hand so that it creates view holders.
        // Without this pass, findViewHolderForAdapterPosition returns null. AT_MOST lets the
        // height follow the content up to 1200.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.edit).performClick()
        // The default of -1 is what a missing extra would give, so a screen that passes no index
        // fails here with -1.
        assertEquals(1, shadowOf(screen).nextStartedActivity.getIntExtra("", -1))
    }
}
