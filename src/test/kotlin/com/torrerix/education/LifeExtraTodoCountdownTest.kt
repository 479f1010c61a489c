/*
 * Checks the label menu of the countdown widget on the Life tab. Tapping the type text opens a
 * dropdown list, and picking its second entry sets the label and closes the list. The label must
 * still be set when the tab is opened again.
 */
package com.torrerix.education

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinex.bbzf.StartPage
import com.torrerix.education.view.ExtraTodoCountdownView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifeExtraTodoCountdownTest {

    /**
     * Each call opens a fresh Life tab, so the second call checks the kept state rather than the
     * same view.
     */
    private fun openCountdown(): ExtraTodoCountdownView {
        val page = StartPage.openTab("Life")
        return StartPage.find(page, ExtraTodoCountdownView::class.java)
    }

    @Test
    fun aLabelPickedFromTheMenuIsShownAndKeptAcrossARestart() {
        val view = openCountdown()
        val menu = view.findViewById<RecyclerView>(R.id.dropdownMenu)
        view.findViewById<View>(R.id.type).performClick()
        StartPage.idle()
        assertEquals(View.VISIBLE, menu.visibility)
        // The menu is measured at exactly 600 px wide and at most 800 px high, then laid out by
        // hand, so that position 1 has a bound holder to click.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 600, menu.measuredHeight)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartPage.idle()
        // Position 1 is the Holiday label. Picking it also hides the menu as GONE.
        assertEquals("Holiday", view.findViewById<TextView>(R.id.type).text.toString())
        assertEquals(View.GONE, menu.visibility)

        // The reopened widget must show the label picked before, so the choice is kept outside the
        // first view.
        val reopened = openCountdown()
        assertEquals("Holiday", reopened.findViewById<TextView>(R.id.type).text.toString())
    }
}
