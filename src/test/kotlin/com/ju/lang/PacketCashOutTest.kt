package com.ju.lang

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.dialog.TorreRixPacketTxResultDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketWechatViewModel
import com.relax.game.utils.net.GameNetServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PacketCashOutTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun cashOutShowsItsProgressThenTheRewardAndPaysNothing() {
        GameNetServer.start()
        val pointsBefore = TorreRixPacketDataManager.instance.userTotalPoint
        val dialog = TorreRixPacketTxResultDialog(activity, 150, 2, 7L)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.loading_view).visibility)

        ShadowLooper.idleMainLooper(Duration.ofMillis(3100))
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.loading_view).visibility)
        assertEquals(View.VISIBLE, dialog.requireViewById<View>(R.id.reward_view).visibility)
        assertEquals("150.00", dialog.requireViewById<TextView>(R.id.tv_money).text.toString())

        ShadowLooper.idleMainLooper(Duration.ofMillis(3100))
        assertFalse(dialog.isShowing)
        assertEquals(pointsBefore, TorreRixPacketDataManager.instance.userTotalPoint)
    }

    @Test
    fun bindingWeChatFailsWhenWeChatIsNotInstalled() {
        var result: Boolean? = null
        TorreRixPacketWechatViewModel().loginWithWeChat(activity) { result = it }
        assertEquals(false, result)
        assertNull(TorreRixPacketDataManager.instance.weChatData)
    }
}
