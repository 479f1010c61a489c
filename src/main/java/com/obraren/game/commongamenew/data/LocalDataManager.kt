/*
 * Key-value settings read through MmkvManager on the application context: a heartbeat time string,
 * which is empty when unset or null, and a new-user flag that defaults to true.
 */
package com.obraren.game.commongamenew.data

import com.obraren.game.commongamenew.GameApplication
import unnamed.MmkvManager

/**
 * 本地数据：心跳时间配置（间隔与增量，单位分钟）与新用户状态
 */
object LocalDataManager {
    /**
     * A getter, so the store is looked up on every access and GameApplication.context must already
     * be set.
     */
    private val store get() = MmkvManager.getInstance(GameApplication.context)

    fun getHeartbeatTime(): String = store.getString("heartbeat_time", "") ?: ""

    var newUserState: Boolean
        get() = store.getBoolean("new_user_state", true)
        set(value) {
            store.putBoolean("new_user_state", value)
        }
}
