/*
 * Single shared instance that builds an explicit intent for LingDongTempActivity on the context
 * from LingDongSdk.
 */
package com.valmefen.dong.start

import android.content.Intent
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.start.activity.LingDongTempActivity

/**
 * 启动模块：通知、小组件从外部拉起应用时经由中转页
 */
class LingDongStartModule private constructor() {

    fun getStartIntent(newTask: Boolean): Intent? {
        val intent = Intent(LingDongSdk.getContext(), LingDongTempActivity::class.java)
        // Pass true when starting from a non-activity context, which Android requires to carry
        // FLAG_ACTIVITY_NEW_TASK.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    companion object {
        @JvmField
        val instance = LingDongStartModule()

        @JvmStatic
        fun getInstance() = instance
    }
}
