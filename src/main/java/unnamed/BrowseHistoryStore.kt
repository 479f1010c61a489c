/*
 * Stores a newest-first list of viewed music sheets as one JSON string in private
 * SharedPreferences and reads it back grouped by day. addHistory loads the list through
 * loadHistory, puts the new entry first, drops entries older than three days and writes the list
 * back. groupHistoryByDay loads the same list, keeps one entry per sheet name, and sorts entries
 * into groups for today, yesterday and the day before.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.BrowseHistory
import com.torrerix.education.data.StepMusicSheetData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 浏览历史数据存储管理
 */
object BrowseHistoryStore {
    private val PREFS_NAME = StringDecoder.decode("")
    private val KEY_HISTORY = StringDecoder.decode("")

    /**
     * 添加浏览记录，并清理三天前的过期数据
     * @param context 上下文
     * @param data 乐谱数据
     */
    fun addHistory(context: Context, data: StepMusicSheetData) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val gson = Gson()
        // If the stored JSON is missing or unreadable, this list starts empty, so the write below
        // replaces the history with only the new entry.
        val historyList = loadHistory(context).toMutableList()
        // Putting the entry at index 0 keeps the list newest first. Repeated views of the same
        // sheet are not removed here.
        historyList.add(0, BrowseHistory(System.currentTimeMillis(), data))
        // 只保留最近三天（259200000 毫秒）内的记录
        val threshold = System.currentTimeMillis() - 259200000L
        val recent = historyList.filter { it.timestamp >= threshold }
        prefs.edit().putString(KEY_HISTORY, gson.toJson(recent)).apply()
    }

    /**
     * 按天分组浏览历史，自动过滤重复并只保留最近三天
     * @param context 上下文
     * @return 按天分组的浏览历史映射（key为分组名称）
     */
    fun groupHistoryByDay(context: Context): Map<String, List<BrowseHistory>> {
        val historyList = loadHistory(context)
        val seen = mutableSetOf<String>()
        val filtered = mutableListOf<BrowseHistory>()
        for (item in historyList) {
            // The list is newest first, so the entry kept for each name is its latest view.
            if (seen.add(item.stepMusicData.name)) {
                filtered.add(item)
            }
        }
        val grouped = mutableMapOf<String, MutableList<BrowseHistory>>()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Adding zero days leaves the calendar at now; each -1 step below moves it back one more
        // day.
        calendar.add(Calendar.DATE, 0)
        val todayStr = formatDate(calendar)
        calendar.add(Calendar.DATE, -1)
        val yesterdayStr = formatDate(calendar)
        calendar.add(Calendar.DATE, -1)
        val dayBeforeStr = formatDate(calendar)
        for (item in filtered) {
            val date = Calendar.getInstance().apply { timeInMillis = item.timestamp }
            val dateStr = formatDate(date)
            // An item whose formatted date matches none of the three strings goes into no group.
            when (dateStr) {
                todayStr -> grouped.getOrPut(StringDecoder.decode("")) { mutableListOf() }.add(item)
                yesterdayStr -> grouped.getOrPut(StringDecoder.decode("")) { mutableListOf() }.add(item)
                dayBeforeStr -> grouped.getOrPut(StringDecoder.decode("")) { mutableListOf() }.add(item)
            }
        }
        grouped.forEach { (_, items) ->
            if (items.size > 1) items.sortByDescending { it.timestamp }
        }
        return grouped
    }

    /**
     * 从本地存储加载历史记录列表
     * @param context 上下文
     * @return 历史记录列表
     */
    private fun loadHistory(context: Context): List<BrowseHistory> {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A missing key returns an empty list without parsing.
        val json = prefs.getString(KEY_HISTORY, null) ?: return emptyList()
        return try {
            val gson = Gson()
            val type = object : TypeToken<List<BrowseHistory>>() {}.type
            gson.fromJson(json, type) ?: emptyList()
        } catch (_: Exception) {
            // Malformed JSON counts as no history and is not thrown to callers.
            emptyList()
        }
    }

    /**
     * 格式化日期为字符串（用于分组）
     * @param calendar 日历对象
     * @return 日期字符串
     */
    private fun formatDate(calendar: Calendar): String {
        // The day labels and each item's date both go through this pattern, so grouping depends
        // only on the strings it produces.
        val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        return sdf.format(calendar.time)
    }
}
