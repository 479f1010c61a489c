package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.dialog.TimePickerDialog
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.data.ExtraTodoViewData
import com.torrerix.education.databinding.EducationActivityExtraTodoAddBinding
import com.torrerix.education.db.todo.ExtraTodoDatabase
import com.torrerix.education.view.RoundSwitch
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import com.torrerix.education.viewmodel.ExtraTodoViewModelFactory
import unnamed.DimenUtils
import unnamed.ExtraTodoDao
import unnamed.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * DefaultLocale is suppressed because the String.format calls below pass no explicit Locale.
 */
@SuppressLint("", "DefaultLocale")
class ExtraTodoAddActivity : BaseActivity<EducationActivityExtraTodoAddBinding>() {

    private val dao: ExtraTodoDao by lazy { ExtraTodoDatabase.getDatabase(this).getTodoDao() }

    /**
     * Built through the factory so the view model gets the lazily opened dao. The view model
     * outlives configuration changes, unlike the activity's own fields.
     */
    private val viewModel: ExtraTodoViewModel by viewModels {
        ExtraTodoViewModelFactory(dao)
    }

    /**
     * The date picker uses this formatter for parsing, and the initial date label uses it for
     * formatting, both in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

    private val datePicker by lazy {
        // Formats the picked date and parses it back through dateFormat, so the stored millis come
        // from that parse. A null result leaves the selected date unchanged.
        DatePickerDialog(this) { date ->
            val dateStr = String.format(StringDecoder.decode(""), date.year, date.monthOfYear + 1, date.dayOfMonth)
            val parsed = dateFormat.parse(dateStr)
            if (parsed != null) {
                viewModel.setTimeMillis(parsed.time)
            }
        }
    }

    private val startTimePicker by lazy {
        TimePickerDialog(this) { time ->
            val timeStr = String.format(StringDecoder.decode(""), time.hour, time.minute)
            val millis = viewModel.parseTimeToMillis(timeStr)
            // The start has to stay before the end
            if (millis >= (viewModel.endTime.value ?: 0L)) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@TimePickerDialog
            }
            viewModel.setRemindTime(millis)
        }
    }

    private val endTimePicker by lazy {
        TimePickerDialog(this) { time ->
            val timeStr = String.format(StringDecoder.decode(""), time.hour, time.minute)
            val millis = viewModel.parseTimeToMillis(timeStr)
            // The end has to stay after the start
            if (millis <= (viewModel.remindTime.value ?: 0L)) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@TimePickerDialog
            }
            viewModel.setEndTime(millis)
        }
    }

    private val calendar = Calendar.getInstance()
    private lateinit var viewData: ExtraTodoViewData
    private var editingEntity: ExtraTodoEntity? = null

    /**
     * Defaults to the moment the activity is created. setupView then overwrites it with the intent
     * extra, which falls back to the current time when the extra is absent.
     */
    private var initialMillis: Long = System.currentTimeMillis()

    private fun setupView() {
        // The hard cast throws if this extra is missing or of another type, so callers must always
        // supply it.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as ExtraTodoViewData
        val themeColor = Color.parseColor(viewData.themeColor)
        val surfaceColor = Color.parseColor(viewData.surfaceColor)
        val cardColor = Color.parseColor(viewData.containerColor)
        binding.titleEdit.setBackgroundColor(cardColor)
        binding.dateChooser.setBackgroundColor(cardColor)
        binding.startTimeChooser.setBackgroundColor(cardColor)
        binding.endTimeChooser.setBackgroundColor(cardColor)
        binding.placeEdit.setBackgroundColor(cardColor)
        binding.descriptionEdit.setBackgroundColor(cardColor)
        binding.checkBox.checkedThumbColor = themeColor
        // An alpha of 50 out of 255 makes the container about 20 percent opaque in the theme
        // color.
        binding.checkBox.checkedContainerColor =
            ColorUtils.setAlphaComponent(
                themeColor,
                50,
            )
        initialMillis = intent.getLongExtra(StringDecoder.decode(""), System.currentTimeMillis())

        val mode = intent.getIntExtra(StringDecoder.decode(""), 0)
        viewModel.setMode(mode)

        // The safe cast yields null when no entity was passed, and null keeps the screen in add
        // mode.
        editingEntity = intent.getSerializableExtra(StringDecoder.decode("")) as? ExtraTodoEntity
        editingEntity?.let { entity ->
            binding.titleEdit.setText(entity.title)
            binding.placeEdit.setText(entity.place)
            binding.descriptionEdit.setText(entity.description)
            // Converts absolute times to offsets from the first value of getDayRange. For example,
            // with a day start of 1,000,000 and a startMillis of 1,500,000, the start offset is
            // 500,000.
            val dayStart = viewModel.getDayRange(entity.startMillis).first
            viewModel.selectDate(dayStart)
            val startOffset = entity.startMillis - dayStart
            val endOffset = entity.endMillis - dayStart
            viewModel.setRemindTime(startOffset)
            viewModel.setEndTime(endOffset)
            // Posting defers the check until after the current setup pass has run on the switch's
            // message queue.
            binding.checkBox.post {
                updateSwitchChecked(endOffset, startOffset)
            }
        }

        val targetMillis = intent.getIntExtra(StringDecoder.decode(""), 0).toLong()
        viewModel.setMode(targetMillis.toInt())
        viewModel.setTimeMillis(initialMillis)

        binding.checkBox.switchSize =
            RoundSwitch.SwitchSize(
                DimenUtils.dp2px(66),
                DimenUtils.dp2px(32),
            )
        // Turning the switch on moves the start to offset 0 and the end to the parsed time.
        // Turning it off leaves both times as they were.
        binding.checkBox.onCheckedListener = { checked ->
            viewModel.setAllDay(checked)

            if (checked) {
                viewModel.setRemindTime(0L)
                viewModel.setEndTime(viewModel.parseTimeToMillis(StringDecoder.decode("")))
            }
        }

        binding.back.setOnClickListener {
           finish()
        }
        binding.topRightButton.apply {
            text = StringDecoder.decode("")
            setBackgroundColor(Color.parseColor(viewData.themeColor))
            setTextColor(Color.WHITE)
            // Validates the input, then saves a new todo or the edited one
            setOnClickListener {
                val title = binding.titleEdit.text?.toString()
                val place = binding.placeEdit.text?.toString()
                val description = binding.descriptionEdit.text?.toString()
                // A missing date falls back to 0, which is then passed to getDayRange.
                val dayStart = viewModel.getDayRange(viewModel.timeMillis.value ?: 0L).first
                val startOffset = viewModel.remindTime.value ?: 0L
                val endOffset = viewModel.endTime.value ?: 0L

                // Title and place are required, while description may be empty and is saved as an
                // empty string.
                if (title.isNullOrBlank()) {
                    Toast.makeText(this@ExtraTodoAddActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (place.isNullOrBlank()) {
                    Toast.makeText(this@ExtraTodoAddActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // When editing, copy keeps every property not named here, so the entity keeps its
                // identity. A new entity takes the constructor defaults for those properties
                // instead.
                val entity = editingEntity?.copy(
                    title = title,
                    place = place,
                    startMillis = dayStart + startOffset,
                    endMillis = dayStart + endOffset,
                    description = description.orEmpty(),
                ) ?: ExtraTodoEntity(
                    title = title,
                    place = place,
                    startMillis = dayStart + startOffset,
                    endMillis = dayStart + endOffset,
                    description = description.orEmpty(),
                )
                // The screen closes only inside the completion callback, after addTodo reports
                // back.
                viewModel.addTodo(
                    viewModel.mode.value ?: 0,
                    entity,
                ) {
                    Toast.makeText(this@ExtraTodoAddActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }

        binding.dateChooser.setOnClickListener {
            datePicker.show()
        }
        // This sets the label once from initialMillis. The timeMillis observer then rewrites it on
        // every change.
        binding.dateText.text = dateFormat.format(initialMillis)

        binding.startTimeChooser.setOnClickListener {
            // While the all-day switch is on, tapping the time rows does nothing, so the times set
            // by the switch listener stay in place.
            if (binding.checkBox.checked) return@setOnClickListener
            startTimePicker.show()
        }

        binding.endTimeChooser.setOnClickListener {
            if (binding.checkBox.checked) return@setOnClickListener
            endTimePicker.show()
        }

        // Removal is offered only when editing. The activity finishes right after calling
        // removeTodo, without waiting for a callback.
        binding.remove.visibility = if (editingEntity == null) View.GONE else View.VISIBLE
        binding.remove.setOnClickListener {
            editingEntity?.let { viewModel.removeTodo(it) }
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun observeViewModel() {
        // The calendar is reset to midnight before the date is read, and one is added because
        // Calendar.MONTH is zero-based.
        viewModel.timeMillis.observe(this) { millis ->
            calendar.timeInMillis = millis
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            binding.dateText.text = String.format(
                StringDecoder.decode(""),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
            )
        }
        viewModel.remindTime.observe(this) { millis ->
            binding.startTimeText.text = viewModel.formatTime(millis)
        }
        viewModel.endTime.observe(this) { millis ->
            binding.endTimeText.text = viewModel.formatTime(millis)
        }
    }

    /**
     * The switch is checked only when the span matches the parsed time exactly. For example, with
     * a start offset of 0, an end that is even 1 ms different leaves it unchecked.
     */
    private fun updateSwitchChecked(endOffset: Long, startOffset: Long) {
        binding.checkBox.checked =
            (endOffset - startOffset) == viewModel.parseTimeToMillis(StringDecoder.decode(""))
    }

    override fun initView() {
        // setupView must run first because it assigns the lateinit viewData and sets the initial
        // view model values before the observers attach.
        setupView()
        observeViewModel()
    }

    override fun inflateBinding(): EducationActivityExtraTodoAddBinding {
        return EducationActivityExtraTodoAddBinding.inflate(LayoutInflater.from(this))
    }
}
