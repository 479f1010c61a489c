/*
 * Checks that a WeChat login through the packet view model on a Robolectric device, where no
 * WeChat app is installed, reports false to its callback and stores no WeChat account in the data
 * manager.
 */
package com.ju.lang

import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.viewmodel.TorreRixPacketWechatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PacketWeChatBindTest {

    @Test
    fun bindingWeChatFailsAndKeepsNoAccountWhenWeChatIsNotInstalled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Boolean? = null
        TorreRixPacketWechatViewModel().loginWithWeChat(activity) { result = it }
        // The result is asserted right after the call, so the failure must be reported
        // synchronously.
        assertEquals(false, result)
        assertNull(TorreRixPacketDataManager.instance.weChatData)
    }
}
