/*
 * Keeps a list of travel projects and each project's day-by-day itineraries as Gson JSON strings
 * in an MMKV store reached through MmkvManager.getInstance3. The project list is stored under the
 * fixed key "project_bean_List". Each project's days are stored as a separate JSON array, keyed by
 * that project's travelProjectId. Every mutating method reads the whole string, parses it into a
 * mutable list, edits it in memory and writes the whole list back. The date helpers all use the
 * "yyyy.MM.dd" pattern, so strings from getTodayDate and formatDate can be passed to daysBetween.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.JourneyItemBean
import com.page.travel.bean.ProjectDayItemBean
import com.page.travel.bean.TravelProjectBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * 旅游项目持久化（MMKV 中保存 JSON）。
 */
object TravelProjectStore {

    /**
     * Returns a random UUID in its 36-character hyphenated text form.
     */
    fun newUuid(): String = UUID.randomUUID().toString()

    /**
     * Counts calendar days inclusively, and the two arguments may come in either order because the
     * absolute difference is taken.
     */
    fun daysBetween(dateStr1: String, dateStr2: String): Int {
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return try {
            val date1 = sdf.parse(dateStr1)
            val date2 = sdf.parse(dateStr2)

            val calendar1 = Calendar.getInstance().apply { time = date1 }
            val calendar2 = Calendar.getInstance().apply { time = date2 }

            // Both calendars are zeroed to midnight, so the division below sees only whole-day
            // differences.
            calendar1[Calendar.HOUR_OF_DAY] = 0
            calendar1[Calendar.MINUTE] = 0
            calendar1[Calendar.SECOND] = 0
            calendar1[Calendar.MILLISECOND] = 0

            calendar2[Calendar.HOUR_OF_DAY] = 0
            calendar2[Calendar.MINUTE] = 0
            calendar2[Calendar.SECOND] = 0
            calendar2[Calendar.MILLISECOND] = 0

            val diffInMillis = Math.abs(calendar2.timeInMillis - calendar1.timeInMillis)
            // Division by 86,400,000 ms is rounded, so a daylight-saving hour does not change the count.
            val days = Math.round(diffInMillis / (1000.0 * 60 * 60 * 24)).toInt()
            // The gap becomes an inclusive count: a gap of 0 gives 1 and a gap of 4 gives 5, so
            // both branches amount to gap + 1.
            return days.let {
                if (it != 0) it + 1 else 1
            }
        } catch (e: ParseException) {
            // A parse failure is rethrown as an unchecked IllegalArgumentException, so callers
            // passing text that doesn't match the pattern must catch it.
            throw IllegalArgumentException("无效的日期格式：请确保日期格式为 yyyy.MM.dd")
        }
    }

    fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * The argument must be epoch milliseconds written as a decimal number; toLong throws
     * NumberFormatException otherwise. The result uses the default time zone.
     */
    fun formatDate(longString: String): String {
        val formatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val date = Date(longString.toLong())
        return formatter.format(date)
    }

    fun saveTravelProject(
        context: Context,
        travelProjectBean: TravelProjectBean
    ) {
        // If nothing is stored yet, the project is saved as a one-element list and the non-local
        // return ends the whole function here.
        val list: MutableList<TravelProjectBean>? =
            MmkvManager.getInstance3(context).getString("project_bean_List", "").let {
                if (it != null && it.isBlank()) {
                    val list: MutableList<TravelProjectBean>? = mutableListOf()
                    list?.add(travelProjectBean)
                    val immutable: List<TravelProjectBean>? = list?.toList()
                    val listString = try {
                        GsonUtils.toJson(immutable)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    MmkvManager.getInstance3(context).putString("project_bean_List", listString)
                    return
                } else {
                    val parsed: List<TravelProjectBean>? = try {
                        GsonUtils
                            .fromJson<List<TravelProjectBean>>(
                                it ?: "",
                                object : TypeToken<List<TravelProjectBean>>() {}.type
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    parsed?.toMutableList()
                }
            }

        // With stored projects, the first entry with the same travelProjectId is replaced. If no
        // id matches, the list is written back unchanged, so this method only updates;
        // appendTravelProject is the one that adds.
        if (list?.isEmpty() == true) {
            list.add(travelProjectBean)
        } else {
            val size = list!!.size
            size.let {
                if (it > 0) {
                    // The post-increment makes next the current index, so the do-while visits
                    // indices 0 to size-1 once each.
                    var i = 0
                    do {
                        val next = i++
                        if (list[next].travelProjectId == travelProjectBean.travelProjectId) {
                            list[next] = travelProjectBean
                            break
                        }
                    } while (i < it)
                }
            }
        }

        val listString = try {
            GsonUtils.toJson(list!!.toList())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        MmkvManager.getInstance3(context).putString("project_bean_List", listString)
    }

    fun findDayItem(
        context: Context,
        travelProjectId: String,
        currentDayPosition: Int,
        journeyPosition: Int,
    ): ProjectDayItemBean? {
        // Returns the first stored day whose day equals currentDayPosition, or null when the
        // project has no days or none matches.
        val list: List<ProjectDayItemBean> = loadProjectDays(context, travelProjectId)
        if (list.isNotEmpty()) {
            for (bean in list) {
                val day = bean.day
                if (day != null && day == currentDayPosition) {
                    return bean
                }
            }
        }
        return null
    }

    /**
     * @param isAdjustSort 调整排序时为 true，先清空该日已存行程再写入。
     */
    fun saveProjectDay(
        context: Context,
        projectDayItemBean: ProjectDayItemBean,
        isAdjustSort: Boolean = false,
    ) {
        // There are three cases: no stored days, so the bean becomes the only day; a new day
        // number, so it is appended; or an existing day, whose journey list is replaced.
        val list: MutableList<ProjectDayItemBean> =
            loadProjectDays(context, projectDayItemBean.travelProjectId ?: "")
        if (list.isEmpty()) {
            list.add(projectDayItemBean)
            MmkvManager.getInstance3(context)
                .putString(projectDayItemBean.travelProjectId ?: "", toJsonString(arrayListOf(projectDayItemBean)))
        } else if (list.find { it.day == projectDayItemBean.day } == null) {
            list.add(projectDayItemBean)
            MmkvManager.getInstance3(context)
                .putString(projectDayItemBean.travelProjectId ?: "", toJsonString(list))
        } else {
            // The index is never -1 here, because the find above already proved a day with this
            // number exists.
            val size = list.indexOfFirst { it.day == projectDayItemBean.day }
            // The stored day's list is cleared and then its reference replaced. Either way, the
            // saved day ends up holding exactly the incoming journeyItemList.
            if (isAdjustSort) {
                list[size].journeyItemList?.clear()
            }
            list[size].journeyItemList = projectDayItemBean.journeyItemList

            MmkvManager.getInstance3(context)
                .putString(projectDayItemBean.travelProjectId ?: "", toJsonString(list))
        }
    }

    fun updateDayJourneys(
        context: Context,
        projectDayItemBean: ProjectDayItemBean,
        journeyPosition: Int,
        isAdd: Boolean,
    ) {
        // Handles the empty and new-day cases exactly as saveProjectDay does. Only an existing day
        // uses journeyPosition and isAdd.
        val list: MutableList<ProjectDayItemBean> = loadProjectDays(context, projectDayItemBean.travelProjectId ?: "")
        if (list.isEmpty()) {
            list.add(projectDayItemBean)
            MmkvManager.getInstance3(context)
                .putString(projectDayItemBean.travelProjectId ?: "", toJsonString(arrayListOf(projectDayItemBean)))
        } else if (list.find { it.day == projectDayItemBean.day } == null) {
            list.add(projectDayItemBean)
            MmkvManager.getInstance3(context)
                .putString(projectDayItemBean.travelProjectId ?: "", toJsonString(list))
        } else {
            val size = list.indexOfFirst { it.day == projectDayItemBean.day }
            // Appends the incoming bean's journey at journeyPosition to the stored day, or a blank
            // JourneyItemBean if that entry is null. get throws if journeyPosition is out of
            // range.
            if (isAdd) {
                list[size].journeyItemList?.add(
                    projectDayItemBean.journeyItemList?.get(journeyPosition) ?: JourneyItemBean()
                )
            } else {
                // Finds the stored journey by journeyProjectId; TextUtils.equals treats two nulls
                // as equal. That journey is removed and the incoming version appended, so an
                // edited journey moves to the end of its day.
                val journeyPositionIndex = list[size].journeyItemList?.indexOfFirst {
                    TextUtils.equals(
                        it.journeyProjectId,
                        projectDayItemBean.journeyItemList?.get(
                            journeyPosition
                        )?.journeyProjectId
                    )
                }
                list[size].journeyItemList?.removeAt(journeyPositionIndex!!)
                list[size].journeyItemList?.add(
                    projectDayItemBean.journeyItemList?.get(journeyPosition) ?: JourneyItemBean()
                )
            }

            MmkvManager.getInstance3(context)
                .putString(projectDayItemBean.travelProjectId ?: "", toJsonString(list))
        }
    }

    fun removeJourneyItem(
        context: Context,
        travelProjectId: String,
        currentDayPosition: Int,
        journeyItemBean: JourneyItemBean,
    ) {
        // Reads the project's days. If none are stored, the method returns without writing.
        val list: MutableList<ProjectDayItemBean> = loadProjectDays(context, travelProjectId)
        if (list.isEmpty()) return
        var i = 0
        list.size.let {
            if (it > 0) {
                do {
                    val next = i++
                    if (list[next].day != null && list[next].day == currentDayPosition) {
                        // remove relies on JourneyItemBean's equals. It drops only the first
                        // matching element, and only in the first day with this number.
                        list[next].journeyItemList?.remove(journeyItemBean)
                        break
                    }
                } while (i < it)
            }
        }
        // The list is written back even when nothing was removed.
        MmkvManager.getInstance3(context).putString(travelProjectId, toJsonString(list))
    }

    /**
     * Adds the project without checking its id, so calling this twice with the same project stores
     * two entries.
     */
    fun appendTravelProject(context: Context, projectBean: TravelProjectBean) {
        val list: MutableList<TravelProjectBean>? =
            MmkvManager.getInstance3(context).getString("project_bean_List", "").let {
                if (it != null && it.isBlank()) {
                    val list: MutableList<TravelProjectBean>? = mutableListOf()
                    list?.add(projectBean)
                    val immutable: List<TravelProjectBean>? = list?.toList()
                    val listString = try {
                        GsonUtils.toJson(immutable ?: arrayListOf<TravelProjectBean>())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    MmkvManager.getInstance3(context).putString("project_bean_List", listString)
                    return
                } else {
                    val parsed: List<TravelProjectBean>? = try {
                        GsonUtils
                            .fromJson<List<TravelProjectBean>>(
                                it ?: "",
                                object : TypeToken<List<TravelProjectBean>>() {}.type
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    parsed?.toMutableList()
                }
            }
        // If the stored JSON failed to parse, list is null and the add is skipped. saveList is
        // then empty, so the stored value becomes an empty JSON array.
        list?.add(projectBean)
        val saveList = list?.toList() ?: arrayListOf<TravelProjectBean>()
        val listString = try {
            GsonUtils.toJson(saveList)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        MmkvManager.getInstance3(context).putString("project_bean_List", listString)
    }

    /**
     * Returns an empty list when the stored string is blank or cannot be parsed. Edits to the
     * returned list are not persisted until saveTravelProjects is called.
     */
    fun loadTravelProjects(context: Context): MutableList<TravelProjectBean> {
        val str = MmkvManager.getInstance3(context).getString("project_bean_List", "")
        if (str?.isBlank() == true) {
            return mutableListOf()
        }
        return try {
            GsonUtils.fromJson<List<TravelProjectBean>>(
                str ?: "",
                object : TypeToken<List<TravelProjectBean>>() {}.type
            )?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * Overwrites the whole project list. toList snapshots the argument, so later changes to the
     * caller's list do not affect what gets serialized.
     */
    fun saveTravelProjects(context: Context, travelProjectBeanList: List<TravelProjectBean>) {
        val list = travelProjectBeanList.toList()
        val listString = try {
            GsonUtils.toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        MmkvManager.getInstance3(context).putString("project_bean_List", listString)
    }

    /**
     * Reads the days stored under the project's id. An empty string or a parse failure gives a new
     * empty mutable list that callers may modify and write back.
     */
    fun loadProjectDays(context: Context, travelProjectId: String): MutableList<ProjectDayItemBean> {
        val str = MmkvManager.getInstance3(context).getString(travelProjectId, "")
        if (str != null && str.isNotEmpty()) {
            return try {
                GsonUtils.fromJson<List<ProjectDayItemBean>>(
                    str,
                    object : TypeToken<List<ProjectDayItemBean>>() {}.type
                )?.toMutableList() ?: mutableListOf()
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }
        }
        return mutableListOf()
    }

    /**
     * Returns null instead of throwing when Gson serialization fails.
     */
    fun <T> toJsonString(list: List<T>): String? {
        return try {
            GsonUtils.toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The function is inline with a reified T, so the anonymous TypeToken captures the caller's
     * element type and Gson can build elements of that class. It returns null on a parse error.
     */
    inline fun <reified T> fromJsonList(jsonString: String): List<T>? {
        return try {
            GsonUtils.fromJson<List<T>>(jsonString, object : TypeToken<List<T>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
