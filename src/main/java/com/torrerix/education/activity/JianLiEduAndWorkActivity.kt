/*
 * Lets the user edit either the education or the work section of a stored PersonData record on one
 * shared form, chosen by an integer intent extra. initView loads the record and the theme data,
 * adapts labels for the work case, attaches input filters, fills the form and wires the clicks.
 * Button handlers live in the companion object and read and write the activity's private state
 * through the act parameter. Save validates the fields and dates, writes the section back through
 * JianLiViewModel and closes the screen. Delete resets the section and stays open.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.education.data.EducationExp
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.data.WorkExp
import com.torrerix.education.databinding.EducationActivityJianLiEduAndWorkBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.StringDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.text.Regex

/**
 * initView must run before any click handler, because every handler reads the lateinit fields and
 * infoType.
 */
class JianLiEduAndWorkActivity : BaseActivity<EducationActivityJianLiEduAndWorkBinding>() {

    /**
     * Set only from the intent in initView; used for the theme color and passed to the delete
     * dialog.
     */
    private lateinit var viewData: JianLiViewData
    /**
     * Loaded in initView and replaced section by section by the save and delete handlers, then
     * written back whole.
     */
    private lateinit var personData: PersonData

    /**
     * 0 未知 1 教育经历 2 工作经历
     */
    private var infoType = 0

    /**
     * Color.parseColor throws IllegalArgumentException when themeColor is not a color string it
     * accepts, so themeColor must hold a valid color.
     */
    private fun initData() {
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    /**
     * Copies the current section of personData into the form; for any infoType other than 1 or 2
     * nothing is written. Delete calls it again after resetting a section, so the form then shows
     * the new default values.
     */
    private fun fillForm() {
        if (infoType == 1) {
            binding.name.setText(personData.education.schoolName)
            binding.level.setText(personData.education.schoolLeve)
            binding.startTime.text = personData.education.startTime
            binding.endTime.text = personData.education.endTime
            binding.subject.setText(personData.education.professional)
            binding.classEdit.setText(personData.education.subjects)
            // The counter here uses the untrimmed stored length, while the text watcher later
            // counts the trimmed text.
            binding.size.text = "${personData.education.subjects.length}" + StringDecoder.decode("")
        } else if (infoType == 2) {
            binding.name.setText(personData.work.officeName)
            // In the work layout the level field holds the location, and the subject field stays
            // hidden and unfilled.
            binding.level.setText(personData.work.locatio)
            binding.startTime.text = personData.work.startOnTime
            binding.endTime.text = personData.work.endOnTime
            binding.classEdit.setText(personData.work.workContent)
            binding.size.text = "${personData.work.workContent.length}" + StringDecoder.decode("")
        }
    }

    /**
     * Each listener forwards to a companion handler with this activity as act; the clicked View is
     * passed along but not read.
     */
    private fun initClick() {
        binding.back.setOnClickListener { onBackClick(this, it) }
        binding.del.setOnClickListener { onDeleteClick(this, it) }
        binding.save.setOnClickListener { onSaveClick(this, it) }
        binding.startTime.setOnClickListener { onStartTimeClick(this, it) }
        binding.endTime.setOnClickListener { onEndTimeClick(this, it) }
    }

    override fun inflateBinding(): EducationActivityJianLiEduAndWorkBinding {
        return EducationActivityJianLiEduAndWorkBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: personData and infoType must be set before fillForm. The filters are attached
     * before fillForm, so the setText calls there already pass through them, and stored text is
     * shown filtered and truncated.
     */
    override fun initView() {
        personData = JianLiViewModel().loadPerson(this)

        // The cast throws if the extra is missing or of another type, so callers must always
        // supply a JianLiViewData.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as JianLiViewData

        // Defaults to 0 when absent; then no title or labels change, the form stays empty and save
        // writes personData back unchanged.
        infoType = intent.getIntExtra(StringDecoder.decode(""), 0)

        if (infoType == 1) {
            binding.title.text = StringDecoder.decode("")
        } else if (infoType == 2) {
            binding.title.text = StringDecoder.decode("")

            // The work section has no subject, so its field, its label and the separator view are
            // hidden together.
            binding.subject.isVisible = false
            binding.subjectName.isVisible = false
            binding.view4.isVisible = false

            binding.nameText.text = StringDecoder.decode("")
            binding.name.hint = StringDecoder.decode("")

            binding.levelText.text = StringDecoder.decode("")
            binding.level.hint = StringDecoder.decode("")

            binding.timeText.text = StringDecoder.decode("")

            binding.classText.text = StringDecoder.decode("")
            binding.classEdit.hint = StringDecoder.decode("")
        }
        binding.apply {
            // Android applies the filters in array order, so characters are screened first and
            // LengthFilter then caps the whole field at 10 characters.
            name.filters = arrayOf(
                object : InputFilter {
                    // matches() must cover the whole one-character string, so the pattern has to
                    // describe a single allowed character.
                    private val pattern = Regex(StringDecoder.decode(""))
                    override fun filter(
                        source: CharSequence?, start: Int,
                        end: Int, dest: Spanned?, dstart: Int, dend: Int
                    ): CharSequence? {
                        if (source == null) return null
                        val sb = StringBuilder()
                        // Only the inserted range start until end is checked; text already in dest
                        // is untouched. Each UTF-16 unit is tested on its own, so a character
                        // outside the BMP is tested as two halves.
                        for (i in start until end) {
                            val tempChar = source[i]
                            // Example: three characters are pasted and one fails the pattern; sb
                            // holds 2, which differs from end - start = 3, so the two survivors
                            // are inserted instead.
                            if (pattern.matches(tempChar.toString())) {
                                sb.append(tempChar)
                            }
                        }
                        // 有字符被过滤掉时返回过滤后的内容，否则返回 null 保留原输入
                        return  if (sb.length != end - start) {
                            sb.toString()
                        } else{
                            null
                        }
                    }
                },
                InputFilter.LengthFilter(10)
            )

            // Same per-character screen as the name field, but the level field is capped at 5
            // characters.
            level.filters = arrayOf(
                object : InputFilter {
                    private val pattern = Regex(StringDecoder.decode(""))
                    override fun filter(
                        source: CharSequence?, start: Int,
                        end: Int, dest: Spanned?, dstart: Int, dend: Int
                    ): CharSequence? {
                        if (source == null) return null
                        val sb = StringBuilder()
                        for (i in start until end) {
                            val tempChar = source[i]
                            if (pattern.matches(tempChar.toString())) {
                                sb.append(tempChar)
                            }
                        }
                        // 有字符被过滤掉时返回过滤后的内容，否则返回 null 保留原输入
                        return  if (sb.length != end - start) {
                            sb.toString()
                        } else{
                            null
                        }
                    }
                },
                InputFilter.LengthFilter(5)
            )
            // Same screen again, capped at 15 characters; this field only shows for education.
            subject.filters = arrayOf(
                object : InputFilter {
                    private val pattern = Regex(StringDecoder.decode(""))
                    override fun filter(
                        source: CharSequence?, start: Int,
                        end: Int, dest: Spanned?, dstart: Int, dend: Int
                    ): CharSequence? {
                        if (source == null) return null
                        val sb = StringBuilder()
                        for (i in start until end) {
                            val tempChar = source[i]
                            if (pattern.matches(tempChar.toString())) {
                                sb.append(tempChar)
                            }
                        }
                        // 有字符被过滤掉时返回过滤后的内容，否则返回 null 保留原输入
                        return  if (sb.length != end - start) {
                            sb.toString()
                        } else{
                            null
                        }
                    }
                },
                InputFilter.LengthFilter(15)
            )
            // Called after the filters and before the watcher is added, so filling the form does
            // not fire afterTextChanged.
            fillForm()
            initData()
            initClick()
            // Only classEdit gets a live counter; the other fields just have length filters.
            classEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Leading and trailing spaces are not counted, so "  ab " shows 2.
                    val text = s.toString().trim()
                    val len = text.length
                    size.text = "$len" + StringDecoder.decode("")
                }

            })
        }

    }

    /**
     * The handlers are static functions that take the activity explicitly, and they can still
     * reach its private members from inside the class.
     */
    companion object {
        /**
         * Closes the screen without saving; edits made on the form are dropped.
         */
        private fun onBackClick(act: JianLiEduAndWorkActivity, view: View) {
            act.finish()
        }

        /**
         * The lambda runs only when the dialog calls it back; the screen stays open afterwards.
         */
        private fun onDeleteClick(act: JianLiEduAndWorkActivity, view: View) {
            // viewData is passed along, presumably for the dialog's styling; the dialog's use of
            // it is not visible here.
            NormalDeleteDialog(act, act.viewData) {
                when (act.infoType) {
                    1 -> {
                        act.personData.education = EducationExp()
                    }
                    2 -> {
                        act.personData.work = WorkExp()
                    }
                }
                // The whole record is saved, so the other section is written back exactly as it
                // was loaded.
                JianLiViewModel().savePerson(act, act.personData)
                // Refills the form from the reset section so the fields show the default values.
                act.fillForm()
            }.show()
        }

        /**
         * Any failed check shows a toast and returns early, so nothing is saved and the screen
         * stays open.
         */
        private fun onSaveClick(act: JianLiEduAndWorkActivity, view: View) {
            // With infoType 0 neither branch runs and the code falls through to save and finish.
            when (act.infoType) {
                1 -> {
                    val schoolName = act.binding.name.text.toString().trim()
                    val schoolLevel = act.binding.level.text.toString().trim()
                    val startTime = act.binding.startTime.text.toString().trim()
                    val endTime = act.binding.endTime.text.toString().trim()
                    val subject = act.binding.subject.text.toString().trim()
                    val classContent = act.binding.classEdit.text.toString().trim()

                    // Checks run in form order and stop at the first blank field, so only one
                    // message appears per tap.
                    if (schoolName.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (schoolLevel.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (startTime.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (endTime.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (subject.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (classContent.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Equal strings are rejected before any parsing, so a range that starts and
                    // ends on the same day cannot be saved.
                    if (startTime == endTime) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // startTime and endTime hold text written by the date pickers, so this pattern
                    // must match the one used there or parsing fails.
                    val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
                    try {
                        val startDate = sdf.parse(startTime) ?: kotlin.run {
                            Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return
                        }
                        val endDate = sdf.parse(endTime) ?: kotlin.run {
                            Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return
                        }
                        // Example: a start one day after the end makes after() true and the save
                        // is refused; any start strictly before the end passes.
                        if (startDate.after(endDate)) {
                            Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return
                        }
                    } catch (e: ParseException) {
                        // A text that does not parse under the pattern lands here, with a toast
                        // and no save.
                        e.printStackTrace()
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }

                    // The values are passed positionally, so their order must match the
                    // EducationExp constructor's parameters.
                    act.personData.education = EducationExp(
                        schoolName,
                        schoolLevel,
                        startTime,
                        endTime,
                        subject,
                        classContent
                    )
                }
                // Mirrors the education branch without the subject field; name and level carry the
                // office name and location.
                2 -> {
                    val officeName = act.binding.name.text.toString().trim()
                    val locatio = act.binding.level.text.toString().trim()
                    val startTime = act.binding.startTime.text.toString().trim()
                    val endTime = act.binding.endTime.text.toString().trim()
                    val classContent = act.binding.classEdit.text.toString().trim()

                    if (officeName.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (locatio.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (startTime.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (endTime.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (classContent.isBlank()) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Same equality check as education: identical start and end strings are
                    // refused before parsing.
                    if (startTime == endTime) {
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }
                    val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
                    try {
                        val startDate = sdf.parse(startTime) ?: kotlin.run {
                            Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return
                        }
                        val endDate = sdf.parse(endTime) ?: kotlin.run {
                            Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (startDate.after(endDate)) {
                            Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            return
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        Toast.makeText(act, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        return
                    }

                    // The work field order, with the location in second place, must match the
                    // WorkExp constructor.
                    act.personData.work = WorkExp(
                        officeName,
                        locatio,
                        startTime,
                        endTime,
                        classContent
                    )
                }
            }
            // Reached only after the branch passes its checks; the record is persisted before the
            // screen closes.
            JianLiViewModel().savePerson(act, act.personData)
            act.finish()
        }

        /**
         * Only rewrites the label; nothing is saved until the save button passes validation.
         */
        private fun onStartTimeClick(act: JianLiEduAndWorkActivity, view: View) {
            DatePickerDialog(act) {
                // GregorianCalendar takes a zero-based month (January is 0), so it.monthOfYear
                // must follow that convention or the shown month is off by one.
                act.binding.startTime.text = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
                    .format(GregorianCalendar(it.year, it.monthOfYear, it.dayOfMonth).time)
            }.show()
        }

        /**
         * Same as the start picker but for endTime; the two texts are compared and ordered only at
         * save time.
         */
        private fun onEndTimeClick(act: JianLiEduAndWorkActivity, view: View) {
            DatePickerDialog(act) {
                act.binding.endTime.text = SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA)
                    .format(GregorianCalendar(it.year, it.monthOfYear, it.dayOfMonth).time)
            }.show()
        }

    }
}
