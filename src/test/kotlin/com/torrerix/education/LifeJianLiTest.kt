/*
 * Two checks on the JianLi feature. JianLiSkillAndHobbyAdapter.getTexts must return the text of
 * every item in its list, whichever rows the RecyclerView has bound. Saving from the personal
 * screen, after only the name is changed, must leave the stored gander at 2 when the stored
 * profile also has an age.
 */
package com.torrerix.education

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.activity.JianLiPersonalActivity
import com.torrerix.education.adapter.JianLiSkillAndHobbyAdapter
import com.torrerix.education.data.EducationExp
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.JobObjective
import com.torrerix.education.data.PersonData
import com.torrerix.education.data.WorkExp
import com.torrerix.education.viewmodel.JianLiViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LifeJianLiTest {

    @Test
    fun theSkillTextsIncludeRowsScrolledOutOfView() {
        // The host activity only provides a context for the RecyclerView and its layout manager.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = JianLiSkillAndHobbyAdapter(1).apply { setList(listOf("A", "B", "C")) }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        // A fixed 600 by 300 pass makes the layout manager bind only the rows that fit, yet
        // getTexts must still return all three items in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 300)
        assertEquals(listOf("A", "B", "C"), adapter.getTexts())
    }

    @Test
    fun savingAProfileThatHasAnAgeKeepsItsGender() {
        val context = RuntimeEnvironment.getApplication()
        // The profile is saved before the activity is built, so the screen starts from these
        // values: gander 2 and age 30.
        JianLiViewModel().savePerson(context, PersonData(JobObjective(), EducationExp(), WorkExp(), mutableListOf(), mutableListOf()).apply {
            gander = 2; age = 30; phNumber = "13800000000"; weChat = "li_wei"; email = "li@example.com"
        })
        val intent = Intent(context, JianLiPersonalActivity::class.java)
            .putExtra("", JianLiViewData().apply { themeColor = "#FF1565C0" })
        val screen = Robolectric.buildActivity(JianLiPersonalActivity::class.java, intent).setup().get()
        // the name field keeps only what its hidden pattern matches, which is nothing here
        screen.binding.name.filters = arrayOf()
        screen.binding.name.setText("Li Wei")
        // A fresh JianLiViewModel reads the gander back, so the check depends on what was written
        // to the store, not on state held in memory.
        screen.binding.save.performClick()
        assertEquals(2, JianLiViewModel().loadPerson(context).gander)
    }
}
