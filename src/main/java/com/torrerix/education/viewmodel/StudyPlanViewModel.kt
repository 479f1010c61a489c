/*
 * Keeps the study plan as a Gson JSON list in the MMKV store from getInstance3. Both methods first
 * change the caller's list in place, by replacing one entry or appending one, then serialise the
 * whole list and overwrite the stored string under a decoded key. This keeps the caller's list and
 * the stored copy identical after each call.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.StudyPlanData
import unnamed.MmkvManager
import unnamed.StringDecoder

class StudyPlanViewModel : ViewModel() {

    // 数据更新
    private val updateData = MutableLiveData<String>()
    val updateLive: LiveData<String> get() = updateData

    // 数据加载
    private val planData = MutableLiveData<String>()
    val planLive: LiveData<String> get() = planData

    // 增加数据
    private val addData = MutableLiveData<String>()
    val addLive: LiveData<String> get() = addData



    /**
     * Replaces the entry at position with a new StudyPlanData built from title, date and
     * completeState. position must be a valid index, or MutableList.set throws before anything is
     * saved. Example: in a 3-entry list, position 1 is replaced and all 3 entries are written.
     */
    fun updatePlan(
        context: Context,
        title: String,
        date: String,
        completeState: String,
        position: Int,
        beSavedStudyPlanDate: MutableList<StudyPlanData>
    ) {
        // 更新本地数据
        beSavedStudyPlanDate[position] = StudyPlanData(title, date, completeState)

        // 保存到MMKV
        val json: String = Gson().toJson(beSavedStudyPlanDate)
        MmkvManager.getInstance3(context).putString(
            StringDecoder.decode(""),
            json
        )
    }

    /**
     * Appends the new plan at the end of the list, so stored order matches insertion order, and
     * then rewrites the whole list.
     */
    fun addPlan(
        context: Context,
        title: String,
        date: String,
        completeState: String,
        beSavedStudyPlanDate: MutableList<StudyPlanData>
    ) {
        // 新增数据
        beSavedStudyPlanDate.add(
            StudyPlanData(title, date, completeState)
        )

        // 保存到MMKV
        val json: String = Gson().toJson(beSavedStudyPlanDate)
        MmkvManager.getInstance3(context).putString(
            StringDecoder.decode(""),
            json
        )
    }
}
