package com.torrerix.education

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.adapter.JianLiSkillAndHobbyAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifeJianLiTest {

    @Test
    fun theSkillTextsIncludeRowsScrolledOutOfView() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = JianLiSkillAndHobbyAdapter(1).apply { setList(listOf("A", "B", "C")) }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 300)
        assertEquals(listOf("A", "B", "C"), adapter.getTexts())
    }
}
