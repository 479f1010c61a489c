/*
 * Checks that the text-learning screen wraps around. Two texts are saved through
 * GoldGeniusTextViewModel before the activity is built, and after three presses of next the first
 * text is shown again.
 */
package com.torrerix.education

import android.content.Intent
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.activity.GoldGeniusTextActivity
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LifeGoldGeniusTextTest {

    @Test
    fun nextAfterTheLastTextIsLearnedStartsOver() {
        val context = RuntimeEnvironment.getApplication()
        // Each text carries two two-item lists and a story. Only the first field, the character,
        // is read back.
        val texts = listOf("日", "月").map { GoldGeniusTextData(it, listOf("a", "b"), listOf("c", "d"), "story") }
        GoldGeniusTextViewModel().saveTexts(context, Gson().toJson(texts))
        val intent = Intent(context, GoldGeniusTextActivity::class.java)
            .putExtra("", BaseJsonViewData().apply { themeColor = "#FFC62828" })
        val screen = Robolectric.buildActivity(GoldGeniusTextActivity::class.java, intent).setup().get()
        // With only two texts saved, three presses must pass the last text at least once, and the
        // screen has to land on the first text again.
        repeat(3) { screen.binding.next.performClick() }
        assertEquals("日", screen.binding.zi.text.toString())
    }
}
