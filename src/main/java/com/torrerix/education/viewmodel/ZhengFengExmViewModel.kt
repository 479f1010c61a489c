/*
 * Stores exam question lists per paper type as Gson JSON strings in MMKV and reads them back.
 * loadQuestions and saveQuestions build the storage key the same way, a shared decoded prefix
 * followed by a type-specific part, so a list saved for a type is found by loading with that same
 * type.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ExamQuestion
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 考试视图模型
 */
class ZhengFengExmViewModel : ViewModel() {

    /**
     * 加载指定试卷类型的题目列表
     * @param context 上下文
     * @param type 试卷类型
     * @return 题目列表，若无存储则返回空列表
     */
    fun loadQuestions(context: Context,type: Int): MutableList<ExamQuestion> {
        // Types 0, 1 and 2 each have their own branch; any other value, such as -1 or 5, falls
        // into the else branch.
        val mKey = when (type) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        val mmkv = MmkvManager.getMmkv(context)
        // A missing key yields the empty default, and the elvis turns a null into an empty string,
        // so json is never null.
        val json = mmkv.getString(StringDecoder.decode("") + mKey, "") ?: ""
        return if (json.isNotBlank()) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds ExamQuestion
            // objects rather than maps.
            Gson().fromJson(json, object : TypeToken<MutableList<ExamQuestion>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * 保存指定试卷类型的题目列表
     * @param context 上下文
     * @param type 试卷类型
     * @param data 题目列表
     */
    fun saveQuestions(context: Context,type: Int, data: List<ExamQuestion>) {
        // This mapping must match the one in loadQuestions, or saved lists cannot be loaded back.
        val mKey = when (type) {
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        // An empty list serializes to [], which is not blank, so loading it returns an empty list
        // by parsing rather than by the fallback.
        val json = Gson().toJson(data)
        MmkvManager.getMmkv(context).putString( StringDecoder.decode("") + mKey, json)
    }

}
