/*
 * ringColors draws a holder's container into a Canvas that records the paint colour of every
 * drawCircle call. The test keeps one holder outside the recycler and rebinds it at position 0
 * after each pick. This way the ring comes only from binding, not from state left on the clicked
 * view. Red, the theme colour, must be drawn after icon 0 is picked and gone after icon 1 is
 * picked.
 */
package com.torrerix.education

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.solrinex.bbzf.StartPage
import com.torrerix.education.adapter.ZhiZhiImgAdapter
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.dialog.ZhiZhiImgDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ZhiZhi planner's icon picker: only the picked icon wears the theme-coloured ring. */
@RunWith(RobolectricTestRunner::class)
class LifeZhiZhiPlanningTest {

    private fun ringColors(holder: ZhiZhiImgAdapter.ViewHolder): List<Int> {
        val colors = mutableListOf<Int>()
        // The Canvas has no bitmap. Only drawCircle is overridden, and every other draw call goes
        // to the base class.
        holder.binding.container.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                colors += paint.color
            }
        })
        return colors
    }

    @Test
    fun theFirstPickedIconLosesItsRingWhenAnotherIsPicked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ZhiZhiImgDialog(host, ZhiZhiViewData().apply { themeColor = "#FFFF0000" }) {}
        dialog.show()
        StartPage.idle()
        val recycler = dialog.binding.recyclerView
        val adapter = recycler.adapter as ZhiZhiImgAdapter
        // Each pick clicks the row that the recycler itself laid out and then idles so the click's
        // updates run.
        fun pick(position: Int) {
            recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            StartPage.idle()
        }
        // This holder is not attached to the recycler, so only an explicit bindViewHolder changes
        // what it draws.
        val recycled = adapter.createViewHolder(recycler, 0)
        pick(0)
        adapter.bindViewHolder(recycled, 0)
        // Color.RED is the same value as the theme colour #FFFF0000.
        assertTrue(Color.RED in ringColors(recycled))
        pick(1)
        adapter.bindViewHolder(recycled, 0)
        assertFalse(Color.RED in ringColors(recycled))
    }
}
