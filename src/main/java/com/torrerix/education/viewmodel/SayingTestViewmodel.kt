/*
 * Holds the state of a sayings test screen as plain mutable fields behind getter and setter pairs,
 * with no checks, so callers decide what values are valid. Page and item timing work as
 * stopwatches: the caller sets a start time, and each advance call adds the elapsed span to a
 * running total, restarts the clock and bumps a counter. The current text is read from the sayings
 * list at the current index. A per-day counter is kept in persistent storage through MmkvManager,
 * keyed by the start of the day.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.SayingData
import com.torrerix.education.data.SayingItemData

import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * As a ViewModel, its fields outlive configuration changes of the owning screen but last only as
 * long as that scope; only the daily counter is written to storage.
 */
class SayingTestViewmodel : ViewModel() {
    private var sayings: List<SayingData> = ArrayList()
    /**
     * -1 means no saying is current, and getCurrentText then returns an empty string.
     */
    private var currentIndex = -1
    /**
     * Start of the running page interval; it must be set before the first advancePage, because
     * from 0 the first span would be the whole clock value.
     */
    private var pageStart = 0L
    private var pageTime = 0L
    private var itemStart = 0L
    private var itemTime = 0L
    private var itemCount = 0
    /**
     * Taken once when the ViewModel is created, unless replaced through setStartTime.
     */
    private var startTime = System.currentTimeMillis()
    private var finished = false
    private var correctCount = 0
    /**
     * Kept apart from getCurrentText, which reads the sayings list rather than this field.
     */
    private var text = ""
    private var items: List<SayingItemData> = ArrayList()
    /**
     * -1 means no option is selected.
     */
    private var selectedIndex = -1
    /**
     * Only exposed read-only through getLabels; nothing else in this class reads it.
     */
    private val labels: List<String> = mutableListOf(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
    private var pageCountValue = 0

    fun getSayings(): List<SayingData> = sayings
    fun setSayings(list: List<SayingData>) { sayings = list }
    fun getCurrentIndex(): Int = currentIndex
    fun setCurrentIndex(index: Int) { currentIndex = index }
    fun getPageStart(): Long = pageStart
    fun setPageStart(time: Long) { pageStart = time }
    fun getPageTime(): Long = pageTime
    fun setPageTime(time: Long) { pageTime = time }
    fun getPageCount(): Int = pageCountValue
    fun setPageCount(count: Int) { pageCountValue = count }
    fun getItemStart(): Long = itemStart
    fun setItemStart(time: Long) { itemStart = time }
    fun getItemTime(): Long = itemTime
    fun setItemTime(time: Long) { itemTime = time }
    fun getItemCount(): Int = itemCount
    fun setItemCount(count: Int) { itemCount = count }
    fun getStartTime(): Long = startTime
    fun setStartTime(time: Long) { startTime = time }
    fun isFinished(): Boolean = finished
    fun setFinished(value: Boolean) { finished = value }
    fun getCorrectCount(): Int = correctCount
    fun setCorrectCount(count: Int) { correctCount = count }
    fun getText(): String = text
    fun setText(value: String) { text = value }
    fun getItems(): List<SayingItemData> = items
    fun setItems(list: List<SayingItemData>) { items = list }
    fun getSelectedIndex(): Int = selectedIndex
    fun setSelectedIndex(index: Int) { selectedIndex = index }
    fun getLabels(): List<String> = labels

    fun advancePage() {
        // Example: with pageStart at 1000 and the clock at 4000, pageTime grows by 3000 and the
        // next interval starts at 4000.
        pageTime += System.currentTimeMillis() - pageStart
        pageStart = System.currentTimeMillis()
        pageCountValue++
    }

    fun advanceItem() {
        // Same stopwatch scheme as advancePage, with separate fields, so item totals and page
        // totals are measured independently.
        itemTime += System.currentTimeMillis() - itemStart
        itemStart = System.currentTimeMillis()
        itemCount++
    }

    fun getCurrentText(): String {
        // The result is null only when the list is empty or no index is current; otherwise
        // currentIndex is used as given, so it must lie within the list bounds.
        val current = if (sayings.isNotEmpty() && currentIndex != -1) sayings[currentIndex].part2 else null
        return current ?: ""
    }

    // Increments the stored counter for the current day and returns the new value.
    fun incrementTodayCount(context: Context): Int {
        // Adding the day start to the key gives a fresh key each day, so the count starts over
        // daily while earlier days' values stay stored.
        val key = StringDecoder.decode("") + CalendarUtil.getDayStart(System.currentTimeMillis())
        // A missing key reads as 0, so the first call on a given day stores and returns 1, and the
        // second returns 2.
        val next = MmkvManager.getInstance3(context).getInt(key, 0) + 1
        MmkvManager.getInstance3(context).putInt(key, next)
        return next
    }
}
