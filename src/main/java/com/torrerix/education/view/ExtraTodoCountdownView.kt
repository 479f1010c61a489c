/*
 * Shows a countdown card that counts the days until a date chosen for the currently selected
 * label. setDataJson supplies the colors and setDataListJson supplies the label list, which goes
 * through the activity-scoped view model into the dropdown adapter. initView must run after
 * setDataJson, because setupViews reads viewData and opens the MMKV store that every key read and
 * write below depends on. Picking a label stores it as the last label and re-emits it. Tapping the
 * day number stores a date for that label. Each typeLiveData emission reaches showLabel, which
 * reloads that label's date and recomputes the day count.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.databinding.DialogDatePickerBinding
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExtraTodoCountdownViewData
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.databinding.EducationItemDropdownTextBinding
import com.torrerix.education.databinding.EducationViewExtraTodoCountdownBinding
import com.torrerix.education.viewmodel.ExtraTodoCountdownViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtils
import unnamed.MmkvManager
import unnamed.StringDecoder

@SuppressLint("DefaultLocale")
class ExtraTodoCountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    private val binding by lazy {
        EducationViewExtraTodoCountdownBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Scoped to the host activity, so its LiveData is shared with anything else in that activity
     * that uses this view model class.
     */
    private val viewModel by activity.viewModels<ExtraTodoCountdownViewModel>()
    private lateinit var viewData: ExtraTodoCountdownViewData
    private lateinit var mmkv: MMKV
    /**
     * Read fresh from MMKV on each access and null until a label has been saved; it needs mmkv to
     * be assigned in setupViews first.
     */
    private val lastedLabel: String?
        get() {
            return mmkv.getString(StringDecoder.decode(""), null)
        }
    /**
     * Recomputed on each access as local midnight of today, so a card left open across midnight
     * picks up the new day on the next minute tick.
     */
    private val todayZeroTimestamp: Long
        get() {
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar.timeInMillis
        }

    private val adapter by lazy {
        BindingAdapter<WrongNotesDefaultData, EducationItemDropdownTextBinding>(EducationItemDropdownTextBinding::inflate) { _, binding, data, _ ->
            binding.label.text = data.name
            val color = Color.parseColor(viewData.themeColor)
            binding.label.setTextColor(color)
            // A row tap persists the label, makes it the current type (which triggers showLabel)
            // and closes the dropdown.
            binding.root.setOnClickListener {
                lifecycleScope.launch {
                    saveLastedLabel(data.name)
                }
                viewModel.setType(data.name)
                viewModel.setState(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
    /**
     * The date string built when a date is confirmed must match this pattern for the parse to
     * yield a timestamp.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    private val dateChooseDialog by lazy {
        DatePickerDialog(context, { info ->
            val date = String.format(StringDecoder.decode(""), info.year, info.monthOfYear + 1, info.dayOfMonth)
            val timestamp = dateFormat.parse(date)?.time ?: return@DatePickerDialog
            lifecycleScope.launch {
                // With no current type there is no key to store under, so the chosen date is
                // dropped; re-setting the same type re-runs showLabel so the new count appears at
                // once.
                val type = viewModel.typeLiveData.value ?: return@launch
                putCountdown(type, timestamp)
                viewModel.setType(type)
            }
        }).apply {
            // Runs on every show, styling the confirm button with the theme color and padding the
            // dialog by 20dp on all sides.
            setOnShowListener {
                (this@apply.binding as DialogDatePickerBinding).confirm.setBackgroundColor(
                    Color.parseColor(
                        viewData.themeColor
                    )
                )
                (this@apply.binding as DialogDatePickerBinding).confirm.setTextColor(Color.WHITE)
                this@apply.binding.root.setPadding(
                    DensityUtils.dpToPx(20f),
                    DensityUtils.dpToPx(20f),
                    DensityUtils.dpToPx(20f),
                    DensityUtils.dpToPx(20f)
                )
            }
        }
    }

    private fun saveLastedLabel(label: String) = mmkv.putString(StringDecoder.decode(""), label)

    private suspend fun putCountdown(label: String, count: Long) = withContext(Dispatchers.IO) {
        // The key is a fixed prefix plus the label, so each label keeps its own target date and
        // setting one date replaces the previous one.
        mmkv.putLong("${StringDecoder.decode("")}$label", count)
    }

    private suspend fun getCountdown(label: String) = withContext(Dispatchers.IO) {
        // Returns 0 when no date is stored, which showLabel treats as a past date.
        mmkv.getLong("${StringDecoder.decode("")}$label", 0L)
    }

    /**
     * toDays truncates, so 36 hours gives 1. abs makes the argument order irrelevant.
     */
    private fun daysUntil(start: Long, endMillis: Long) =
        TimeUnit.MILLISECONDS.toDays(abs(endMillis - start))

    private fun setupViews() {
        // Must come before anything reads lastedLabel or the countdown keys.
        mmkv = MmkvManager.getInstance(context, StringDecoder.decode(""))
        val color = Color.parseColor(viewData.themeColor)
        binding.title.setTextColor(color)
        val buttonColor = Color.parseColor(viewData.buttonColor)
        binding.type.setBackgroundColor(buttonColor)
        binding.type.setTextColor(color)
        binding.arrowDown.setColorFilter(color)
        binding.dayNumber.setTextColor(color)
        binding.dayText.setTextColor(color)
        binding.root.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
        binding.root.setBorderColor(Color.parseColor(viewData.borderColor))
        binding.dropdownMenuBg.setBackgroundColor(buttonColor)
        binding.dropdownMenu.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.dropdownMenu.adapter = adapter
        binding.root.setOnClickListener(::onRootClick)
        binding.type.setOnClickListener(::onToggleClick)
        binding.dayNumber.setOnClickListener(::onDateClick)

        // Restores the last label; on first use this is null, and showLabel shows a placeholder
        // without a count.
        viewModel.setType(lastedLabel)
        // Re-emit the last label once a minute so the day count stays current
        lifecycleScope.launch(Dispatchers.IO) {
            // The loop stops when lifecycleScope is cancelled, and each setType call is made on
            // Main.
            while (isActive) {
                withContext(Dispatchers.Main) { viewModel.setType(lastedLabel) }
                delay(60000)
            }
        }
    }

    private fun onToggleClick(v: View) {
        // A missing state counts as closed, so the first tap opens the list.
        viewModel.setState(!(viewModel.stateLiveData.value ?: false))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Tapping the card outside the toggle always closes the dropdown.
     */
    private fun onRootClick(v: View) {
        viewModel.setState(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onDateClick(v: View) {
        val label = viewModel.typeLiveData.value
        // A date can only be attached to a label, so without one a toast is shown instead of the
        // picker.
        if (!label.isNullOrEmpty()) dateChooseDialog.show() else Toast.makeText(
            context,
            StringDecoder.decode(""),
            Toast.LENGTH_SHORT
        ).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun updateListVisibility(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        binding.dropdownMenu.visibility = visibility
        binding.dropdownMenuBg.visibility = visibility
    }

    private fun submitList(list: List<WrongNotesDefaultData>) {
        adapter.setItems(list)
    }

    private fun showLabel(label: String?) {
        binding.type.text = if (label.isNullOrEmpty()) StringDecoder.decode("") else label
        label?.let {
            lifecycleScope.launch {
                val countdownLabel = getCountdown(it)
                val todayZero = todayZeroTimestamp
                // Covers both unset (0) and past or same-day targets, giving 0. A target three
                // days after today's midnight gives 259,200,000 ms, which is 3 days.
                val days = if (countdownLabel <= todayZero) {
                    0L
                } else {
                    daysUntil(todayZero, countdownLabel)
                }
                withContext(Dispatchers.Main) {
                    binding.dayNumber.text = days.toString()
                }
            }
        }
    }

    private fun observeViewModel() {
        // The list reaches the adapter, visibility follows the open state, and the count follows
        // the type.
        viewModel.wrongNotesLiveData.observe(this@ExtraTodoCountdownView, ::submitList)
        viewModel.stateLiveData.observe(this@ExtraTodoCountdownView, ::updateListVisibility)
        viewModel.typeLiveData.observe(this@ExtraTodoCountdownView, ::showLabel)
    }

    /**
     * addView first, then setupViews assigns mmkv and the listeners before the observers can call
     * showLabel.
     */
    override fun initView() {
        addView(binding.root)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onRelease() {

    }

    override fun setDataJson(dataJson: String) {
        // Must be called before initView, since viewData is lateinit and is read in setupViews and
        // in the adapter.
        viewData = Gson().fromJson(dataJson, ExtraTodoCountdownViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        // Input without the expected prefix is ignored and leaves the current list unchanged.
        if (!dataListJson.startsWith(StringDecoder.decode(""))) return
        val list: List<WrongNotesDefaultData> =
            Gson().fromJson(dataListJson, object : TypeToken<List<WrongNotesDefaultData>>() {}.type)
        viewModel.setWrongNotes(list)
    }
}
