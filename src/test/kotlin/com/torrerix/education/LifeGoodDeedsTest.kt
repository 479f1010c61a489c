package com.torrerix.education

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.activity.HobbyRecordActivity1
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.view.GoodDeedsRecordView
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LifeGoodDeedsTest {

    @Test
    fun aHobbyCheckedTodayIsKeptAndCanBeRemoved() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val records = GoodDeedsRecordViewModel()
        records.saveHobbyChecks(host, listOf(HobbyCheckData("Running", false, "", 30, mutableListOf())))
        val entry = GoodDeedsRecordView(host).apply { setDataJson("{\"themeColor\": \"#FF3F7BE0\"}") }
        host.setContentView(entry)
        shadowOf(Looper.getMainLooper()).idle()
        entry.findViewById<View>(R.id.hobby).performClick()
        val intent = shadowOf(host).nextStartedActivity
        val list = Robolectric.buildActivity(HobbyRecordActivity1::class.java, intent).setup().get()
        val recycler = list.binding.recycler
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        fun row(id: Int) = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id)
        row(R.id.box).performClick()
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        assertEquals(1, records.loadHobbyChecks(list)[0].map[today])
        row(R.id.cancel).performClick()
        assertEquals(0, records.loadHobbyChecks(list).size)
        assertEquals(View.VISIBLE, list.binding.Empty.visibility)
    }
}
