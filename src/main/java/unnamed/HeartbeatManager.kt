/*
 * Holds global heartbeat flags and one shared TickScheduler. startHeartbeat reads the stored
 * setting as two integers joined by a decoded separator, an interval and an increment in minutes,
 * and starts the scheduler with both converted to milliseconds.
 */
package unnamed

import android.util.Log

import com.obraren.game.commongamenew.data.LocalDataManager

/**
 * 心跳管理器
 */
object HeartbeatManager {
    
    var isDebugMode: Boolean = false
    
    var isForceHeartbeat: Boolean = false
    
    var isPaused: Boolean = false
    
    var isRecording: Boolean = false
    
    var isEnabled: Boolean = true
    
    val scheduler = TickScheduler()
    
    /**
     * 启动心跳任务
     */
    fun startHeartbeat() {
        val gameData = LocalDataManager.getHeartbeatTime()
        if (gameData.isNotEmpty()) {
            val split = gameData.split(StringDecoder.decode(""))
            // A setting without the separator, or with a part that is not an integer, throws here.
            val timeInterval = split[0].toInt()
            val timeIncrement = split[1].toInt()

            Log.i(
                StringDecoder.decode(""),
                StringDecoder.decode("") + timeInterval + StringDecoder.decode("") + timeIncrement + StringDecoder.decode("")
            )
            // For a setting of 5 and 2, the scheduler gets 300000 and 120000.
            scheduler.startTicking(
                timeInterval * 60L * 1000L,
                timeIncrement * 60L * 1000L
            )
        }
    }
    
}
