/*
 * Seeds three books, two marked as read, opens the Life tab and checks that the read-book view
 * lists all three. Tapping its image must open BoCaiEditActivity, which lists only the two read
 * books. In edit mode, tapping the first row and confirming must hide the bottom bar. It must also
 * drop that book from the edit list and from ReadBookManager's read books, leaving only the other
 * one.
 */
package com.torrerix.education

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.solrinex.bbzf.StartPage
import com.torrerix.education.activity.BoCaiEditActivity
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.view.ReadBookView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifeReadBookTest {

    @Test
    fun aBookUncheckedInEditModeLeavesTheReadList() {
        // ReadBookManager gets the application context before any save, and requestData at the end
        // reads from the same store.
        ReadBookManager.setApplicationContext(ApplicationProvider.getApplicationContext<Context>())
        ReadBookManager.saveDataList(
            listOf(ReadBookItemData("A", state = true), ReadBookItemData("B", state = true), ReadBookItemData("C"))
        )
        val page = StartPage.openTab("Life")
        val view = StartPage.find(page, ReadBookView::class.java)
        assertEquals(3, view.adapter.itemCount)

        view.binding.image.performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(BoCaiEditActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(BoCaiEditActivity::class.java, intent).setup().visible().get()
        // The edit screen fills its list asynchronously. This polls up to 100 times with 20 ms
        // pauses, about 2 seconds in all, idling StartPage until at least two books arrive.
        repeat(100) { if (edit.adapter.data.size < 2) { Thread.sleep(20); StartPage.idle() } }
        assertEquals(setOf("A", "B"), edit.adapter.data.map { it.name }.toSet())
        // The order of A and B is not checked, because the comparison above uses a set. So the
        // surviving book is taken from position 1, and position 0 is the one tapped below.
        val kept = edit.adapter.data[1].name

        edit.binding.edit.performClick()
        assertEquals(View.VISIBLE, edit.binding.bottom.visibility)
        val list: RecyclerView = edit.binding.recycler
        // Measures and lays out the list by hand so that position 0 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit.binding.confirm.performClick()

        assertEquals(View.GONE, edit.binding.bottom.visibility)
        assertEquals(listOf(kept), edit.adapter.data.map { it.name })
        // Only books whose state is still true count as read, so "C", which was never read, must
        // not show up here either.
        assertEquals(listOf(kept), ReadBookManager.requestData().filter { it.state }.map { it.name })
    }
}
