/*
 * Single shared instance, reached through instance or getInstance, that names LingDongTempActivity
 * as the class desktop shortcuts open.
 */
package com.valmefen.dong.shortcut

import com.valmefen.dong.start.activity.LingDongTempActivity

/**
 * 桌面快捷方式模块：快捷方式经由中转页拉起应用
 */
class LingDongShortcutModule private constructor() {

    fun getTargetActivityClass(): Class<*> = LingDongTempActivity::class.java

    companion object {
        @JvmField
        val instance = LingDongShortcutModule()

        @JvmStatic
        fun getInstance() = instance
    }
}
