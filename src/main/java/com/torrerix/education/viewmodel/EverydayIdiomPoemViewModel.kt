/*
 * Picks a daily idiom and a daily poem by walking a list in order, keeping the current index and a
 * flag in MMKV. Both getters follow the same steps. isNewIdiomDay and isNewPoemDay only ask
 * DateTimeUtil.isToday about the passed time.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.PoemsDataItem
import com.relax.game.utils.util.DateTimeUtil
import unnamed.MmkvManager
import unnamed.StringDecoder

class EverydayIdiomPoemViewModel : ViewModel() {

    fun getIdiomOfTheDay(context: Context, timeMill: Long, idiomList: List<ColumnIdiomItem>): ColumnIdiomItem {
        val mml = MmkvManager.getInstance3(context)
        // Reads -1 when nothing is stored yet, so the first advance lands on index 0.
        val index = mml.getInt(StringDecoder.decode(""), -1)
        val isNewDay = isNewIdiomDay(timeMill)

        // When timeMill is today and the flag is set, the stored index is written back unchanged
        // and its item returned; otherwise the index advances by one and wraps, e.g. with 5 items
        // index 4 becomes 0.
        return if (isNewDay) {
            val isExit = mml.getBoolean(StringDecoder.decode(""), false)
            if (isExit) {
                mml.putInt(StringDecoder.decode(""), index)
                idiomList[index]
            } else {
                // An empty list still yields newIndex 0, so the list must not be empty.
                val newIndex = if (index + 1 <= idiomList.size - 1) index + 1 else 0
                mml.putInt(StringDecoder.decode(""), newIndex)
                idiomList[newIndex]
            }
        } else {
            val newIndex = if (index + 1 <= idiomList.size - 1) index + 1 else 0
            mml.putInt(StringDecoder.decode(""), newIndex)
            // Sets the flag that the today branch checks, so a later call whose time is today
            // returns this same item.
            mml.putBoolean(StringDecoder.decode(""), true)
            idiomList[newIndex]
        }
    }

    fun isNewIdiomDay(lastTime: Long): Boolean {
        return DateTimeUtil.isToday(lastTime)
    }

    fun getPoemOfTheDay(context: Context, timeMill: Long, poemList: List<PoemsDataItem>): PoemsDataItem {
        val mml = MmkvManager.getInstance3(context)
        // Same steps as getIdiomOfTheDay, applied to poemList.
        val index = mml.getInt(StringDecoder.decode(""), -1)
        val isNewDay = isNewPoemDay(timeMill)

        return if (isNewDay) {
            val isExit = mml.getBoolean(StringDecoder.decode(""), false)
            if (isExit) {
                mml.putInt(StringDecoder.decode(""), index)
                poemList[index]
            } else {
                val newIndex = if (index + 1 <= poemList.size - 1) index + 1 else 0
                mml.putInt(StringDecoder.decode(""), newIndex)
                poemList[newIndex]
            }
        } else {
            val newIndex = if (index + 1 <= poemList.size - 1) index + 1 else 0
            mml.putInt(StringDecoder.decode(""), newIndex)
            mml.putBoolean(StringDecoder.decode(""), true)
            poemList[newIndex]
        }
    }

    fun isNewPoemDay(lastTime: Long): Boolean {
        return DateTimeUtil.isToday(lastTime)
    }

}
