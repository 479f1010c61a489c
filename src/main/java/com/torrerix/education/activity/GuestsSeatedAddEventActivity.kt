/*
 * Lets the user create a new guest-seating event or edit an existing one, reading a background
 * image setting and a mode flag from the launching intent. initView fills the form in edit mode
 * and wires live character counters, a collapsible theme list and a date picker. It then validates
 * the form and saves when the done button is tapped. The event list is loaded lazily through
 * GuestsSeatedViewModel and is the shared state: edit mode changes the entry at the intent's
 * position in place, create mode inserts a new Event, and either way the whole list is written
 * back before the screen closes. The expanded flag tracks whether the theme list is open.
 */
package com.torrerix.education.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationGuestsSeatedAddEventBinding
import com.torrerix.education.viewmodel.GuestsSeatedViewModel

import unnamed.StringDecoder

class GuestsSeatedAddEventActivity : BaseActivity<EducationGuestsSeatedAddEventBinding>() {

    /**
     * Assigned first thing in initView; the non-null cast there throws if the extra is missing or
     * holds another type.
     */
    private lateinit var jsonData: BaseJsonViewData // 存储传递的数据
    /**
     * True while the theme list is shown; clickView flips it, and every theme button forces it
     * back to false.
     */
    private var expanded = false

    /**
     * Used both to load the events and to save the whole list back.
     */
    private val viewModel = GuestsSeatedViewModel()
    /**
     * Lazy, so the list is read on first use after the activity exists, since loading takes the
     * activity as context. The same list object is then edited and passed to saveEvents.
     */
    private val events by lazy { viewModel.loadEvents(this) }

    override fun inflateBinding() = EducationGuestsSeatedAddEventBinding.inflate(layoutInflater)

    /**
     * The prefill runs before the text watchers are attached, so its setText calls do not reach
     * them; that is why the three counters are also set by hand in the prefill block.
     */
    override fun initView() {
        // 初始化数据
        jsonData = intent.getSerializableExtra(
            StringDecoder.decode("")
        ) as BaseJsonViewData

        GlideUtils.loadBackground(
            jsonData.bgImgUrl,
            binding.root
        )

        // 设置按钮点击事件
        setupClickListeners()

        // The mode is fixed at launch: 1 means edit, -1 is used when the extra is absent, and
        // every value other than 1 is handled as create by the done handler.
        val type = intent.getIntExtra(StringDecoder.decode(""), -1)

        // 如果已有数据则显示
        if (type == 1) {
            // Index into events for the entry being edited; with the default of 0 the first event
            // is shown.
            val pos = intent.getIntExtra(StringDecoder.decode(""), 0)
            binding.nameInput.setText(events[pos].name)
            binding.themeButton.text = events[pos].theme
            binding.dateButton.text = events[pos].date
            binding.locationInput.setText(events[pos].location)
            // invited is numeric and is shown as its decimal text, e.g. 12 appears as "12".
            binding.asdInput.setText(events[pos].invited.toString())
            binding.extraInput.setText(events[pos].extra)
            // Each counter shows the character count followed by a fixed decoded suffix, e.g. a
            // name of "Party" yields 5 plus that suffix.
            binding.nameSize.text = events[pos].name.length.toString() + StringDecoder.decode("")
            binding.locationSize.text = events[pos].location.length.toString() + StringDecoder.decode("")
            binding.extraSize.text = events[pos].extra.length.toString() + StringDecoder.decode("")
        }

        // 点击返回
        binding.backView.setOnClickListener {
            finish()
        }

        // Each watcher rewrites its counter both before and after an edit. The afterTextChanged
        // value is the one left on screen, because it runs last and sees the new text.
        binding.nameInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    binding.nameSize.text = s.toString().length.toString() + StringDecoder.decode("")
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding.nameSize.text = s.toString().length.toString() + StringDecoder.decode("")

                }
            }
        )

        binding.locationInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    binding.locationSize.text = s.toString().length.toString() + StringDecoder.decode("")
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding.locationSize.text = s.toString().length.toString() + StringDecoder.decode("")

                }
            }
        )

        binding.extraInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    binding.extraSize.text = s.toString().length.toString() + StringDecoder.decode("")
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    binding.extraSize.text = s.toString().length.toString() + StringDecoder.decode("")

                }
            }
        )

        // 点击展开主题
        binding.clickView.setOnClickListener {
            // Closing uses INVISIBLE, which keeps the list's layout space, and turns the arrow to
            // 180 degrees; opening shows the list and turns the arrow to 270.
            if (expanded) {
                binding.linerLayout.visibility = View.INVISIBLE
                binding.clickView.rotation = 180f
            } else {
                binding.linerLayout.visibility = View.VISIBLE
                binding.clickView.rotation = 270f
            }
            expanded = !expanded
        }

        // The chosen date replaces the button text. 1 is added to monthOfYear, so a value of 2 is
        // shown as 3.
        binding.dateButton.setOnClickListener {
            // 打开日期选择器
            DatePickerDialog(this) {dateInfo ->
                binding.dateButton.text = dateInfo.year.toString() + "" + (dateInfo.monthOfYear + 1).toString() +
                        "" + dateInfo.dayOfMonth.toString() + ""
            }.show()
        }

        // Checks run in a fixed order, and the first failure shows a toast and returns, so nothing
        // is saved and the screen stays open.
        binding.doneButton.setOnClickListener {
            // Every value is trimmed, so input made only of spaces counts as blank.
            val eventName = binding.nameInput.text.toString().trim()
            val eventTheme = binding.themeButton.text.toString().trim()
            val eventDate = binding.dateButton.text.toString().trim()
            val eventLocation = binding.locationInput.text.toString().trim()
            val eventExtraData = binding.extraInput.text.toString().trim()

            if (eventName.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (eventTheme.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (eventDate.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (eventLocation.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val eventInvited = binding.asdInput.text.toString().trim()
            if (eventInvited.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // toInt throws NumberFormatException for non-digits and for values outside the Int
            // range, e.g. "3000000000"; both cases show a toast and abort.
            val eventInvightInt = try {
                eventInvited.toInt()
            } catch (e: NumberFormatException) {
                // 处理错误，例如显示一个Toast消息
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Zero and negatives such as "-3" parse fine but are rejected here.
            if (eventInvightInt <= 0) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // type is the value captured in initView, and pos is re-read from the intent with the
            // same default, so this matches the entry that was prefilled.
            if (type == 1) {
                val pos = intent.getIntExtra(StringDecoder.decode(""), 0)
                // The fields are assigned in place, so the event keeps its existing
                // seatingArrangement and quickReplies.
                events[pos].name = eventName
                events[pos].theme = eventTheme
                events[pos].date = eventDate
                events[pos].location = eventLocation
                events[pos].invited = eventInvightInt
                events[pos].extra = eventExtraData
            } else {
                // A new event starts with empty seating and quick-reply lists.
                val newEvent = Event(
                    name = eventName,
                    theme = eventTheme,
                    date = eventDate,
                    location = eventLocation,
                    invited = eventInvightInt,
                    extra = eventExtraData,
                    seatingArrangement = mutableListOf(),
                    quickReplies = mutableListOf()
                )
                // Inserting at index 0 puts the newest event first and shifts every existing
                // position up by one.
                events.add(0, newEvent)
            }

            // The whole list is saved, not just the changed entry, and the screen closes only
            // after the save call.
            viewModel.saveEvents(this, events)
            finish()
        }
    }

    /**
     * Each theme button copies its own label into themeButton and collapses the list the same way
     * clickView does. Resetting expanded to false makes the next clickView tap open the list
     * again.
     */
    private fun setupClickListeners() {
        // 为每个主题按钮设置点击事件，用按钮的文本作为主题并收起列表
        binding.marriageButton.setOnClickListener {
            binding.themeButton.text = binding.marriageButton.text
            binding.linerLayout.visibility = View.INVISIBLE
            binding.clickView.rotation = 180f
            expanded = false
        }
        binding.otherButton.setOnClickListener {
            binding.themeButton.text = binding.otherButton.text
            binding.linerLayout.visibility = View.INVISIBLE
            binding.clickView.rotation = 180f
            expanded = false
        }
        binding.eattingButton.setOnClickListener {
            binding.themeButton.text = binding.eattingButton.text
            binding.linerLayout.visibility = View.INVISIBLE
            binding.clickView.rotation = 180f
            expanded = false
        }
        binding.meetingButton.setOnClickListener {
            binding.themeButton.text = binding.meetingButton.text
            binding.linerLayout.visibility = View.INVISIBLE
            binding.clickView.rotation = 180f
            expanded = false
        }
        binding.studyButton.setOnClickListener {
            binding.themeButton.text = binding.studyButton.text
            binding.linerLayout.visibility = View.INVISIBLE
            binding.clickView.rotation = 180f
            expanded = false
        }
    }
}
