/*
 * Loads and saves one PersonData record as JSON in MMKV. If nothing is stored, a default record
 * with empty sub-objects and placeholder lists is returned.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.EducationExp
import com.torrerix.education.data.JobObjective
import com.torrerix.education.data.PersonData
import com.torrerix.education.data.WorkExp
import unnamed.MmkvManager
import unnamed.StringDecoder

class JianLiViewModel : ViewModel() {
    /**
     * Ten empty strings. The default record passes this one list instance as both projectExp and
     * hobby, so a change made through either field shows in the other and in later defaults.
     */
    private val placeholders = mutableListOf("", "", "", "", "", "", "", "", "", "")

    fun loadPerson(context: Context): PersonData {
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, PersonData::class.java)
        } else {
            PersonData(
                jobObjective = JobObjective(),
                educationExp = EducationExp(),
                workExp = WorkExp(),
                projectExp = placeholders,
                hobby = placeholders
            )
        }
    }

    /**
     * Overwrites the stored record, and loadPerson returns it from then on.
     */
    fun savePerson(context: Context, data: PersonData) {
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""), json)
    }
}
