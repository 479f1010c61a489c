/*
 * Lets the user add a guest to one event's people list or edit an existing guest, then saves every
 * event. initView loads the events from the view model and reads the mode and event index from the
 * intent. In edit mode it also reads the guest index and prefills the fields, then wires the
 * listeners. The done button runs save, which checks the input with validate and builds a People
 * from the fields and the chosen gender. It writes that People into the shared events list, saves
 * the whole list and closes the screen.
 */
package com.torrerix.education.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioButton
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Event
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationActivityGuestsSeatedAddGuestsBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import unnamed.StringDecoder

class GuestsSeatedGuestAddActivity : BaseActivity<EducationActivityGuestsSeatedAddGuestsBinding>() {

    /**
     * Screen styling data; initView throws if the intent lacks it, before anything else uses it.
     */
    private lateinit var viewData: BaseJsonViewData
    private lateinit var events: List<Event>
    private var eventIndex = 0
    /**
     * Read from the intent only in edit mode, so it stays 0 when adding.
     */
    private var peopleIndex = 0
    // 1 edits the guest at peopleIndex, anything else adds a new guest
    private var mode = -1

    private val viewModel = GuestsSeatedViewModel()
    /**
     * Filled from the checked radio button's label or from the edited guest rather than read from
     * the group at save time; empty means none chosen, which validate rejects.
     */
    private var gender = ""

    override fun inflateBinding(): EducationActivityGuestsSeatedAddGuestsBinding {
        return EducationActivityGuestsSeatedAddGuestsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Must run before the edit-mode prefill and save, since both index into this list.
        events = viewModel.loadEvents(this)
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData?
            ?: throw NullPointerException(StringDecoder.decode(""))
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        mode = intent.getIntExtra(StringDecoder.decode(""), -1)

        eventIndex = intent.getIntExtra(StringDecoder.decode(""), 0)

        binding.extraEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The watcher is added before the edit-mode setText, so the counter is also
                // correct right after prefilling.
                binding.extraSizeText.text = (binding.extraEdit.length().toString() + StringDecoder.decode(""))
            }
        })

        if (mode == 1) {
            peopleIndex = intent.getIntExtra(StringDecoder.decode(""), 0)
            // Throws if either index falls outside the loaded lists.
            val people = events[eventIndex].peopleList[peopleIndex]
            binding.nameEdit.setText(people.name)
            binding.relationEdit.setText(people.relation)
            binding.phoneNumberEdit.setText(people.phNumber)
            binding.numberEdit.setText(people.number.toString())
            binding.extraEdit.setText(people.extra)
            // A null gender becomes an empty string so the field stays non-null; checkGender still
            // gets the original value.
            gender = (people.gender ?: "")
            checkGender(people.gender)
        }

        setListeners()
    }

    private fun setListeners() {
        binding.backImage.setOnClickListener{
            finish()
        }

        binding.genderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                val radioButton = findViewById<RadioButton>(checkedId)
                gender = radioButton.text.toString()
            }
        }

        binding.doneButton.setOnClickListener {
            save()
        }
    }

    /**
     * Maps a stored gender string to its radio button; any other value, null included, clears the
     * group.
     */
    private fun checkGender(gen: String?) {
        when (gen) {
            StringDecoder.decode("") -> binding.maleRadio.isChecked = true
            StringDecoder.decode("") -> binding.femaleRadio.isChecked = true
            else -> binding.genderRadioGroup.clearCheck()
        }
    }

    private fun save() {
        val name = binding.nameEdit.text.toString().trim()
        val relation = binding.relationEdit.text.toString().trim()
        val phNum = binding.phoneNumberEdit.text.toString().trim()
        val numberStr = binding.numberEdit.text.toString().trim()
        val extra = binding.extraEdit.text.toString().trim()

        // Validation runs first, so numberStr.toInt() below only sees input that validate has
        // already parsed.
        if (!validate(name, phNum, gender, numberStr)) return

        val people = People(
            name = name,
            gender = gender,
            relation = relation,
            phNumber = phNum,
            number = numberStr.toInt(),
            extra = extra
        )
        // Edit mode replaces the guest in place and keeps the list order; add mode appends to the
        // end.
        if (mode == 1) {
            events[eventIndex].peopleList.set(peopleIndex, people)
        } else{
            events[eventIndex].peopleList.add(people)
        }

        // Writes the whole events list, not just the changed event.
        viewModel.saveEvents(this, events)
        Toast.makeText(this, StringDecoder.decode(if (mode == 1) "" else ""), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast, so an empty
     * name and an empty phone show only the name message. A number of "0" fails the check for less
     * than 1. Extra uses the field's raw length, not the trimmed text, so surrounding spaces count
     * toward the 200 limit.
     */
    private fun validate(name: String, phNumber: String, gender: String, number: String): Boolean {
        if (name.isEmpty()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return false
        }
        if (phNumber.isEmpty()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return false
        }
        if (number.isEmpty()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return false
        }
        if (number.toInt() < 1) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return false
        }
        if (gender.isEmpty()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.extraEdit.length() > 200) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
