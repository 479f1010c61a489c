/*
 * Tests the weekly plan page by hosting PlanFragment in a bare FragmentActivity whose store is
 * first seeded through CommonViewmodel.savePlans. The plan helper builds a CalenderData.Plan dated
 * some days back, with seven zeroed day states and, optionally, that day recorded as clocked. Once
 * the fragment has opened, saved reads the stored list back with Gson. Each assertion therefore
 * checks what the fragment wrote to storage, not only what it shows.
 */
package com.torrerix.component.fragment

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.R
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.activity.SortActivity
import com.torrerix.component.data.CalenderData
import com.torrerix.component.viewmodel.CommonViewmodel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvManager
import unnamed.StringDecoder
import java.util.Calendar

/** The weekly plan page, hosted as a tab hosts it (it should go through StartPage once it is a tab). */
@RunWith(RobolectricTestRunner::class)
class PlanFragmentTest {

    /**
     * Calendar months are 0-based, so m adds one. The seven states are indexed Sunday 0 to
     * Saturday 6, which is DAY_OF_WEEK - 1, the same index the tests use.
     */
    private fun plan(title: String, daysAgo: Int, clockedThatDay: Boolean = false): CalenderData.Plan {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        val y = day[Calendar.YEAR]; val m = day[Calendar.MONTH] + 1; val d = day[Calendar.DAY_OF_MONTH]
        val states = ArrayList((0..6).map { CalenderData.State(0) })
        // A clocked day is recorded as the millis that DateChange.dateToMillis gives for that
        // year, month and day.
        val clocked = if (clockedThatDay) arrayListOf(CalendarActivity.DateChange.dateToMillis(y, m, d)) else arrayListOf()
        return CalenderData.Plan(CalenderData.Detail(title, "", 0, 0, 0, 0, R.mipmap.ic_emoji1, states),
            d, day[Calendar.WEEK_OF_MONTH], m, y, clocked, arrayListOf())
    }

    /**
     * Plans are saved before the fragment exists. commitNow attaches it synchronously, so the
     * fragment has read and rewritten the store before this helper returns.
     */
    private fun open(vararg plans: CalenderData.Plan): Pair<FragmentActivity, PlanFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CommonViewmodel().savePlans(plans.toList(), activity)
        val fragment = PlanFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Reads the plan list back from Mmkv as JSON. The key must match the one that savePlans writes
     * under.
     */
    private fun saved(activity: Activity): List<CalenderData.Plan> = Gson().fromJson(
        MmkvManager.getMmkv(activity).getString(StringDecoder.decode(""), ""),
        object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type
    )

    @Test
    fun checkingInTodayCountsTheDayAndKeepsIt() {
        val (activity, fragment) = open(plan("Run", 0))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rl)
        // Measuring and laying out the list by hand makes it bind its first rows, so a holder
        // exists at position 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // today is the index of today's cell in llWeek, and of today's entry in stateList.
        val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK] - 1
        val week = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.ViewGroup>(R.id.llWeek)
        week.getChildAt(today).performClick()
        val plan = saved(activity).single()
        // Checking in sets today's state to 1, raises finishDay to 1 and adds one clockTrueList
        // entry.
        assertEquals(1, plan.detail.stateList[today].isClock)
        assertEquals(1, plan.detail.finishDay)
        assertEquals(1, plan.clockTrueList.size)
    }

    @Test
    fun daysLeftWithoutCheckInAreCountedAsMissed() {
        // Both plans start 3 days back. Read has no check-ins, and Swim is clocked on its first
        // day.
        val (activity, _) = open(plan("Read", 3), plan("Swim", 3, clockedThatDay = true))
        val (read, swim) = saved(activity)
        // Read misses the three days before today, counting 3, with one clockFalseList entry each.
        // Swim's clocked first day leaves 2 missed, and its lastDay is 0.
        assertEquals(3, read.detail.failDay)
        assertEquals(3, read.clockFalseList.size)
        assertEquals(2, swim.detail.failDay)
        assertEquals(0, swim.detail.lastDay)
    }

    @Test
    fun aWeekWithTheSameNumberInAnEarlierMonthStartsAFreshWeek() {
        val now = Calendar.getInstance()
        // This finds the first day 7 to 120 days back whose WEEK_OF_MONTH equals today's. The
        // stored plan then has the same week number but lies in an earlier week.
        val daysAgo = (7..120).first { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -it) }[Calendar.WEEK_OF_MONTH] == now[Calendar.WEEK_OF_MONTH] }
        val old = plan("Walk", daysAgo, clockedThatDay = true)
        // That old day is also marked as checked in its state list, so a week that was wrongly
        // kept would show a 1.
        old.detail.stateList[Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }[Calendar.DAY_OF_WEEK] - 1].isClock = 1
        val (activity, _) = open(old)
        val today = now[Calendar.DAY_OF_WEEK] - 1
        // A fresh week marks earlier days 3, today 2 and later days 0. On a Wednesday, index 3,
        // the expected list is [3,3,3,2,0,0,0].
        assertEquals((0..6).map { if (it < today) 3 else if (it == today) 2 else 0 }, saved(activity).single().detail.stateList.map { it.isClock })
    }

    @Test
    fun sortedPlansComeBackInTheirNewOrder() {
        val (activity, fragment) = open(plan("A", 0), plan("B", 0))
        // The sort button must start SortActivity for a result. The test then answers with result
        // code 100 and the reversed list as JSON under the decoded key.
        fragment.requireView().findViewById<android.view.View>(R.id.aivSort).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SortActivity::class.java.name, started.intent.component!!.className)
        val reversed = saved(activity).reversed()
        shadowOf(activity).receiveResult(started.intent, 100, Intent().putExtra(StringDecoder.decode(""), Gson().toJson(reversed)))
        // The new order must be both stored and shown: after a fresh layout, row 0 reads B.
        assertEquals(listOf("B", "A"), saved(activity).map { it.detail.title })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rl)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("B", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text)
    }
}
