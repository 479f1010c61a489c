/*
 * Fills a list once from the shortcut title string array, giving every title the same icon, and
 * serves one entry per calendar day.
 */
package com.valmefen.dong.shortcut.constant

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R
import java.util.Calendar

/**
 * 快捷方式的标题与图标，按天轮换
 */
object LingDongShortcutConstants {

    class ShortCut(val title: String, val resources: Int)

    private val shortcutList = mutableListOf<ShortCut>()

    fun initShortcutList() {
        if (shortcutList.isNotEmpty()) return
        LingDongSdk.getContext().resources.getStringArray(R.array.ld_shortcut_titles).forEach {
            shortcutList.add(ShortCut(it, R.drawable.ld_shortcut_icon))
        }
    }

    /**
     * Needs initShortcutList first, since an empty list makes the modulo throw; for example, day
     * 45 with 3 titles picks index 45 % 3 = 0.
     */
    fun getShortCut(): ShortCut = shortcutList[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % shortcutList.size]

    fun shortcutPrimaryKey(): String = LingDongSdk.getContext().packageName + R.drawable.ld_shortcut_icon
}
