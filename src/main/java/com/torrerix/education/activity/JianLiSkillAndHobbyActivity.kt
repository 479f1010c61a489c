/*
 * Edits either the skills or the hobbies list of the stored person record, chosen by an integer
 * mode passed in the launching intent. initView reads the view data and mode, loads the person,
 * builds a list adapter for that mode, then wires the buttons and fills the list. Saving copies
 * the adapter's entries into the chosen list and persists the whole record, while deleting resets
 * that list and reloads it.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.JianLiSkillAndHobbyAdapter
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiSkillAndHobbyBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.StringDecoder

class JianLiSkillAndHobbyActivity: BaseActivity<EducationActivityJianLiSkillAndHobbyBinding>() {

    private lateinit var personData: PersonData

    /**
     * Mode 1 means skills and mode 2 means hobbies.
     */
    private var mode = 1

    private lateinit var viewData: JianLiViewData

    private lateinit var adapter: JianLiSkillAndHobbyAdapter

    override fun inflateBinding(): EducationActivityJianLiSkillAndHobbyBinding {
        return EducationActivityJianLiSkillAndHobbyBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as JianLiViewData
        // Falls back to mode 1 when the extra is absent.
        mode = intent.getIntExtra(StringDecoder.decode(""), 1)
        personData = JianLiViewModel().loadPerson(this)
        with(getBinding()) {
            when(mode) {
                1 -> title.text = StringDecoder.decode("")
                2 -> title.text = StringDecoder.decode("")
            }
            save.setBackgroundColor(Color.parseColor(viewData.themeColor))
            recycler.layoutManager = LinearLayoutManager(this@JianLiSkillAndHobbyActivity)
            adapter = JianLiSkillAndHobbyAdapter(mode)
            recycler.adapter = adapter
            // Runs after the adapter is assigned, because loadItems reads the lateinit adapter.
            this@JianLiSkillAndHobbyActivity.bindClickListeners()
            this@JianLiSkillAndHobbyActivity.loadItems()
        }
    }

    private fun loadItems() {
        // Any mode other than 1 or 2 shows an empty list.
        val items = when (mode) {
            1 -> personData.skills
            2 -> personData.hobbies
            else -> ArrayList<String>()
        }
        adapter.setList(items)
    }

    private fun bindClickListeners() {
        getBinding().back.setOnClickListener {
            finish()
        }
        getBinding().del.setOnClickListener {
            NormalDeleteDialog(this, viewData) {
                // Reset the list to ten empty entries
                saveData(mutableListOf("", "", "", "", "", "", "", "", "", ""))
                // Reloads so the adapter shows the reset entries.
                loadItems()
            }.show()
        }
        getBinding().save.setOnClickListener {
            // Saves a copy of the adapter's current entries.
            saveData(adapter.data.toMutableList())
            finish()
        }
    }

    private fun saveData(data: MutableList<String>) {
        when (mode) {
            1 -> personData.skills = data
            2 -> personData.hobbies = data
        }
        // Persists the record even when the mode matched neither branch.
        JianLiViewModel().savePerson(this, personData)
    }
}
