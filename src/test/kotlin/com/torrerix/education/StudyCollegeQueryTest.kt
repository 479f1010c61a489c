/*
 * Places CollegeQueryView in a bare FragmentActivity and puts three schools into the schools
 * LiveData of a JsonEducationViewModel taken from that activity. schoolRv must then show all
 * three. This only works if the view observes that same activity-scoped view model instance.
 */
package com.torrerix.education

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.torrerix.education.data.SchoolData
import com.torrerix.education.view.CollegeQueryView
import com.torrerix.education.viewmodel.JsonEducationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyCollegeQueryTest {

    @Test
    fun aShortSchoolListIsShownWhole() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // dataCode and themeColor come from the JSON, and the view is attached before any schools
        // are set.
        val view = CollegeQueryView(activity).apply { setDataJson("{\"themeColor\":\"#FF3F7BE0\",\"dataCode\":\"schools\"}") }
        activity.setContentView(view)
        val schools = listOf("Peking University", "Fudan University", "Sun Yat-sen University").map { SchoolData(name = it) }
        // The provider uses the activity's ViewModelStore, so it returns the same
        // JsonEducationViewModel instance as any other provider on this activity.
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[JsonEducationViewModel::class.java].schools.value = schools
        assertEquals(3, view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.schoolRv).adapter!!.itemCount)
    }
}
