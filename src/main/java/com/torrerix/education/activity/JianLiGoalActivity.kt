/*
 * Edits the job-goal part of a stored person record: job name, location and a low and high salary.
 * initView loads the person, reads the view data from the intent, fills the fields, adds input
 * filters to the job name, colors the save button and sets the click handlers, in that order,
 * since later steps read the lateinit fields. The salary dialog writes both salary fields. Save
 * checks for blanks, copies the trimmed text into person.job, stores it and closes; delete clears
 * the four values, stores them and refreshes the fields.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiGoalBinding
import com.torrerix.education.dialog.JianLiSalaryDialog
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.StringDecoder

class JianLiGoalActivity : BaseActivity<EducationActivityJianLiGoalBinding>() {

    /**
     * Comes from the launching intent; gives the theme color and is passed to both dialogs.
     */
    private lateinit var viewData: JianLiViewData

    /**
     * Changed in place by save and delete, then written back through the view model.
     */
    private lateinit var person: PersonData

    override fun inflateBinding(): EducationActivityJianLiGoalBinding {
        return EducationActivityJianLiGoalBinding.inflate(layoutInflater)
    }

    /**
     * Used at start and again after delete, so the screen shows the cleared values.
     */
    private fun populateFields() {
        binding.jobName.setText(person.job.jobName)
        binding.location.setText(person.job.location)
        binding.lowSalary.setText(person.job.lowSalary)
        binding.hiSalary.setText(person.job.hiSalary)
    }

    override fun initView() {
        person = JianLiViewModel().loadPerson(this)
        // The non-null cast throws if the extra is missing or is not a JianLiViewData.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as JianLiViewData
        populateFields()

        // Filters run in array order: the pattern filter first, then LengthFilter limits the field
        // to 10 characters.
        binding.jobName.filters =
            arrayOf<InputFilter>(
                // Drops every typed character that does not match the allowed pattern
                object : InputFilter {
                    private val allowedChar = Regex(StringDecoder.decode(""))

                    override fun filter(
                        source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int
                    ): CharSequence? {
                        if (source == null) {
                            // Keep original
                            return null
                        }
                        val builder = StringBuilder()
                        for (i in start until end) {
                            val c: Char = source[i]
                            // Each character is tested on its own, so the pattern must match one
                            // character.
                            if (allowedChar.matches(c.toString())) {
                                builder.append(c)
                            }
                        }
                        // If all characters were allowed, return null to keep the original edit
                        return if (builder.length == end - start) {
                            null
                        } else {
                            builder.toString()
                        }
                    }
                },
                InputFilter.LengthFilter(10)
            )
        initData()
        initClick()
    }

    private fun initData() {
        // parseColor throws IllegalArgumentException if themeColor is not a color string it can
        // read.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.container.setOnClickListener {
            // The callback gets the low salary first and the high salary second.
            JianLiSalaryDialog(this, viewData) { s, s2 ->
                binding.lowSalary.setText(s)
                binding.hiSalary.setText(s2)
            }.show()
        }
        binding.save.setOnClickListener {
            val jobName = binding.jobName.text.toString().trim()
            val location = binding.location.text.toString().trim()
            val lowSalary = binding.lowSalary.text.toString().trim()
            val hiSalary = binding.hiSalary.text.toString().trim()
            // Checks run in order (job name, location, salaries); the first blank one shows its
            // message and stops the save.
            if (jobName.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (location.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Both bounds are required, but low and high are never compared.
            if (lowSalary.isBlank() || hiSalary.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            person.job.jobName = jobName
            person.job.location = location
            person.job.lowSalary = lowSalary
            person.job.hiSalary = hiSalary
            JianLiViewModel().savePerson(this, person)
            finish()
        }
        binding.del.setOnClickListener {
            NormalDeleteDialog(this, viewData) {
                // The job is cleared to empty strings rather than removed, and the screen stays
                // open.
                person.job.jobName = ""
                person.job.location = ""
                person.job.lowSalary = ""
                person.job.hiSalary = ""
                JianLiViewModel().savePerson(this, person)
                populateFields()
            }.show()
        }
    }

}
