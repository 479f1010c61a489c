/*
 * Lets the user view, edit, save or clear a stored personal-details record. initView reads a view
 * configuration from the launching intent and loads the person through JianLiViewModel. It then
 * attaches input filters, fills the views from the record, wires the listeners and tints the save
 * button with the configured theme colour. The gender field follows the radio group and is the
 * value written back on save. Saving validates every input, copies the inputs into the same person
 * object, persists it and closes the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiPersonalBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.StringDecoder

class JianLiPersonalActivity : BaseActivity<EducationActivityJianLiPersonalBinding>() {

    /**
     * -1 means no gender is chosen. 1 and 2 match the male and female buttons and the stored
     * gander codes. Save refuses while it is -1.
     */
    private var gender = -1

    /**
     * Both lateinit fields are set at the start of initView, before fillViews or any listener
     * reads them.
     */
    private lateinit var personData:PersonData

    private lateinit var viewData: JianLiViewData

    override fun initView() {
        // The launching intent must carry this extra, because casting a missing (null) extra to
        // the non-null type throws.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as JianLiViewData
        personData = JianLiViewModel().loadPerson(this)
        // Removes every match of the pattern from the typed text
        binding.wechat.filters = arrayOf(object : InputFilter {
            private val regex = Regex(StringDecoder.decode(""))
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source == null) {
                    return null
                }
                // Returning null tells Android to accept the typed text unchanged. Otherwise the
                // stripped copy replaces it. LengthFilter(15) runs after this filter because
                // filters apply in array order, so a 20-character paste is cut to fit 15 in total.
                return if (source.contains(regex)) {
                    source.replace(regex, "")
                } else null
            }
        }, InputFilter.LengthFilter(15))

        // This is the same strip-matches filter and 15-character limit as the WeChat field.
        binding.email.filters = arrayOf(object : InputFilter {
            private val regex = Regex(StringDecoder.decode(""))
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source == null) {
                    return null
                }
                return if (source.contains(regex)) {
                    source.replace(regex, "")
                } else null
            }
        }, InputFilter.LengthFilter(15))

        // Keeps only the characters that match the pattern
        binding.name.filters = arrayOf(object : InputFilter {
            private val regex = Regex(StringDecoder.decode(""))
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source == null) {
                    return null
                }
                // Only the characters in start until end that match the pattern are collected. For
                // example, a 3-character paste with one non-matching character yields a
                // 2-character replacement. If all 3 match, the lengths are equal and null keeps
                // the original input. LengthFilter(5) then caps the name.
                val stringBuffer = StringBuilder()
                for (i in start until end) {
                    val c = source[i]
                    if (regex.matches(c.toString())) {
                        stringBuffer.append(c)
                    }
                }
                return if (stringBuffer.length != end - start) {
                    stringBuffer.toString()
                } else null
            }
        }, InputFilter.LengthFilter(5))

        fillViews()
        bindListeners()
        initData()
    }

    override fun inflateBinding(): EducationActivityJianLiPersonalBinding {
        return EducationActivityJianLiPersonalBinding.inflate(layoutInflater)
    }

    private fun fillViews(){
        binding.name.setText(personData.name)
        // Any gender code other than 1 or 2 unchecks both buttons and leaves the gender field
        // unchanged.
        when(personData.gander){
            1->{
                binding.male.isChecked = true
                gender = 1
            }
            2->{
                binding.female.isChecked = true
                gender = 2
            }
            else->{
                binding.genderGroup.clearCheck()
            }
        }

        // An age of -1 marks an unset age, so the field is shown empty rather than as "-1".
        if(personData.age != -1){
            binding.age.setText(personData.age.toString())
        }else{
            binding.age.setText("")
        }

        binding.PhNumber.setText(personData.phNumber)
        binding.email.setText(personData.email)
        binding.wechat.setText(personData.weChat)
    }

    private fun initData(){
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable colour
        // string.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun bindListeners(){
        binding.back.setOnClickListener {
            finish()
        }
        // Only the male and female ids change gender. Any other id leaves it as it was.
        binding.genderGroup.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.male->{
                    gender = 1
                }
                R.id.female->{
                    gender = 2
                }
            }
        }
        binding.save.setOnClickListener {
            val name = binding.name.text.toString().trim()
            val ageString = binding.age.text.toString().trim()
            val phNumber = binding.PhNumber.text.toString().trim()
            val weChat = binding.wechat.text.toString().trim()
            val email = binding.email.text.toString().trim()
            // Checks run in a fixed order. The first failing check shows its toast and returns, so
            // nothing is written until every check passes.
            if(name.isBlank()){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(gender == -1){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(ageString.isBlank()){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // toInt throws NumberFormatException for non-numeric text.
            val age = ageString.toInt()
            if(age == -1){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The accepted age range is 18 to 65 inclusive. For example, 17 and 66 are rejected,
            // while 18 and 65 pass.
            if(age > 65 || age < 18){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(phNumber.isBlank()){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(weChat.isBlank()){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(email.isBlank()){
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // These assignments change the object loaded in initView, and it is written only after
            // all checks succeed.
            personData.name = name
            personData.age = age
            personData.gander = gender
            personData.phNumber = phNumber
            personData.weChat = weChat
            personData.email = email
            JianLiViewModel().savePerson(this,personData)
            finish()
        }
        binding.del.setOnClickListener {
            // The callback resets each field to the values fillViews treats as empty (blank
            // strings, and -1 for age and gender). It then saves the record and refills the form,
            // and the screen stays open.
            NormalDeleteDialog(this,viewData) {
                personData.name = ""
                personData.age = -1
                personData.gander = -1
                personData.phNumber = ""
                personData.weChat = ""
                personData.email = ""
                JianLiViewModel().savePerson(this,personData)
                fillViews()
            }.show()
        }
    }

}
