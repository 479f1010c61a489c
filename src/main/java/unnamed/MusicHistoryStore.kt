/*
 * Stores one last-played Music as Gson JSON in private shared preferences, replacing the previous
 * entry. loadLastPlayed parses it back; malformed JSON makes Gson throw instead of returning null.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.torrerix.education.data.Music

/**
 * 最近播放的音乐记录
 */
object MusicHistoryStore {
    private const val PREFS_NAME = "music_history"
    private const val KEY_LAST_PLAYED = "last_played"

    /**
     * 记下最后播放的音乐
     */
    fun saveLastPlayed(context: Context, music: Music) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_LAST_PLAYED, Gson().toJson(music)).apply()
    }

    /**
     * 读出最后播放的音乐，没有时为 null
     */
    fun loadLastPlayed(context: Context): Music? {
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LAST_PLAYED, null) ?: return null
        return Gson().fromJson(json, Music::class.java)
    }
}
