package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.education.data.ErrorNoteBooksData
import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder
import java.util.Calendar

/**
 * 错题本：三种记录方式（知识跑酷、成语填字、手动添加）各存一个列表，按时间筛选
 */
class ErrorNoteBooksViewModel : ViewModel() {

    enum class FilterTimeMill(val days: Int) { All(-1), Today(0), Day3(3), Week(7), Mouth(30) }

    val firstKey = StringDecoder.decode("")
    val secondKey = StringDecoder.decode("")
    val thirdKey = StringDecoder.decode("")

    val timeFilterLiveData = MutableLiveData(FilterTimeMill.All)
    val noteBooksLiveData = MutableLiveData<List<ErrorNoteBooksData>>()

    // 知识跑酷的错题
    fun currentRecordKey(): String = firstKey

    // 成语填字的错题
    fun getUserId(): String = secondKey

    fun setTimeFilter(filter: FilterTimeMill) {
        timeFilterLiveData.value = filter
    }

    fun updateNoteBooks(notes: List<ErrorNoteBooksData>) {
        val filter = timeFilterLiveData.value ?: FilterTimeMill.All
        if (filter == FilterTimeMill.All) {
            noteBooksLiveData.value = notes
            return
        }
        val since = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.DAY_OF_YEAR, -filter.days)
        }.timeInMillis
        noteBooksLiveData.value = notes.filter { it.recordDate >= since }
    }

    fun loadNotesJson(context: Context, key: String): String =
        MmkvManager.getInstance(context).getString(key, "") ?: ""

    private fun loadNotes(context: Context, key: String): MutableList<ErrorNoteBooksData> {
        val json = loadNotesJson(context, key)
        return if (json.isNotEmpty()) {
            Gson().fromJson(json, object : TypeToken<MutableList<ErrorNoteBooksData>>() {}.type)
        } else mutableListOf()
    }

    private fun saveNotes(context: Context, key: String, notes: List<ErrorNoteBooksData>) {
        MmkvManager.getInstance(context).putString(key, Gson().toJson(notes))
        EventBus2.getDefault().post(BaseEventData(StringDecoder.decode("")))
    }

    fun saveNote(context: Context, key: String, note: ErrorNoteBooksData) {
        saveNotes(context, key, loadNotes(context, key).apply { add(note) })
    }

    fun saveErrorNote(context: Context, key: String, note: ErrorNoteBooksData) = saveNote(context, key, note)

    fun deleteNote(context: Context, key: String, position: Int) {
        val notes = loadNotes(context, key)
        notes.removeAt(position)
        saveNotes(context, key, notes)
    }

    // 复习答对后从错题本中移除
    fun confirmCorrect(context: Context, key: String, position: Int) = deleteNote(context, key, position)

    fun updateRecord(context: Context, key: String, position: Int) = deleteNote(context, key, position)
}
