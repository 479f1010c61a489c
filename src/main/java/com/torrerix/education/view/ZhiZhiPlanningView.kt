/*
 * Shows a month strip of days and a time-sorted task list for the chosen day, backed by a map from
 * day-start timestamps to task lists that the view model loads and saves. Data JSON must arrive
 * through setDataJson before initView, because the theme and both adapters read the parsed view
 * data. initView inflates the layout, colours it, builds the two lists, selects today and wires
 * the click handlers. Month arrows move the view model's month, and the observer rebuilds the day
 * strip. Taps on days and task rows change the map in place, and onPause writes the map back.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.dialog.TimePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.ZhiZhiDateAdapter
import com.torrerix.education.adapter.ZhiZhiPlanningAdapter
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationViewZhizhiPlainningBinding
import com.torrerix.education.dialog.ZhiZhiImgDialog
import com.torrerix.education.viewmodel.ZhiZhiViewModel

import java.util.Calendar

import unnamed.StringDecoder
import unnamed.TimeUtils2

class ZhiZhiPlanningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Lateinit: must be parsed by setDataJson before initView runs, or applyTheme and the adapter
     * constructors will fail.
     */
    private lateinit var viewData: ZhiZhiViewData
    private val binding = EducationViewZhizhiPlainningBinding.inflate(LayoutInflater.from(context))
    /**
     * Start-of-day timestamp for now; it is used as the map key for today and as the fallback
     * whenever selectedDate is still 0.
     */
    private val todayDate = CalendarUtil.getDayStart(System.currentTimeMillis())
    private val viewModel = ZhiZhiViewModel()
    private lateinit var planningAdapter: ZhiZhiPlanningAdapter
    /**
     * Keyed by day-start timestamps, so any lookup key must also be a day start to match.
     */
    private var taskMap = viewModel.loadTasks(context)
    /**
     * Number of months between the shown month and the current one; 0 means the current month,
     * which lets the arrow handlers restore today's selection.
     */
    private var monthOffset: Int = 0
    /**
     * Edit-mode flag for the task list, flipped by the edit button.
     */
    private var expanded: Boolean = false
    private lateinit var dateAdapter: ZhiZhiDateAdapter
    /**
     * Position of today within the current month's non-grey dates; only setTodayData sets it, and
     * the arrow handlers reuse it when they come back to offset 0.
     */
    private var selectedDateIndex: Int = 0
    /**
     * 0 means no day has been chosen yet, and the add and task handlers then use todayDate.
     */
    private var selectedDate: Long = 0L

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson<ZhiZhiViewData>(dataJson, ZhiZhiViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * The order matters: the theme and the lists need the inflated binding, and the lists are
     * built last.
     */
    override fun initView() {
        addView(binding.root)
        applyTheme()
        initRecyclerViews()
    }

    /**
     * Both adapters must exist before setTodayData and initListeners, which call into them.
     */
    private fun initRecyclerViews() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        dateAdapter = ZhiZhiDateAdapter(viewData)
        binding.recycler1.adapter = dateAdapter
        binding.recycler1.layoutManager = layoutManager

        planningAdapter = ZhiZhiPlanningAdapter(viewData)
        binding.recycler2.adapter = planningAdapter
        binding.recycler2.layoutManager = LinearLayoutManager(context)

        // Each month change in the view model redraws the header and the day strip.
        viewModel.selectedDate.observe(this) { date ->
            onMonthChanged(date)
        }

        setTodayData(todayDate)
        initListeners()
        updateProgress()
    }

    /**
     * Builds the month containing mDate, keeps only non-grey dates, and selects mDate if it
     * appears among them. Otherwise it clears the selection and the header shows mDate directly.
     */
    private fun setTodayData(mDate: Long) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = mDate
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        val dateList = CalendarUtil.getMonthDates(year, month)
        val list = mutableListOf<CalenderData.Date>()
        dateList.map {
            if (!it.isGrey) {
                list.add(it)
            }
        }
        val index = list.indexOfFirst {
            it.date == mDate
        }
        if (index != -1) {
            dateAdapter.setSelectedPosition(index)
            selectedDateIndex = index
            val today = list[index]
            binding.dateText.text = TimeUtils2.formatTimestampWide(today.date)
        } else {
            dateAdapter.setSelectedPosition(-1)
            binding.dateText.text = TimeUtils2.formatTimestampWide(mDate)
        }
        // A day with no entry in the map shows the empty-state tip instead of tasks.
        if (taskMap.containsKey(mDate)) {
            planningAdapter.setList(taskMap[mDate])
            binding.tipText.visibility = View.INVISIBLE
        } else {
            planningAdapter.setList(null)
            binding.tipText.visibility = View.VISIBLE

        }
        selectedDate = mDate
        updateProgress()
        // The new date list is given to the adapter only after the selection index is set, and the
        // strip then scrolls to that index.
        dateAdapter.setNewInstance(list.toMutableList())
        binding.recycler1.scrollToPosition(selectedDateIndex)
    }

    private fun initListeners() {
        binding.addButton.setOnClickListener(this@ZhiZhiPlanningView::onAddTaskClick)
        binding.editButton.setOnClickListener(this@ZhiZhiPlanningView::onToggleExpandClick)
        binding.lastImage.setOnClickListener(this@ZhiZhiPlanningView::onPrevMonthClick)
        binding.nextImage.setOnClickListener(this@ZhiZhiPlanningView::onNextMonthClick)
        dateAdapter.setOnItemClickListener(this@ZhiZhiPlanningView::onDateItemClick)
        planningAdapter.setOnItemChildClickListener(this@ZhiZhiPlanningView::onTaskItemClick)
    }

    fun saveData() {
        viewModel.saveTasks(context, taskMap)
    }

    // Обновляет заголовок даты и список дней отображаемого месяца
    private fun onMonthChanged(date: Long) {
        binding.dateText.text = TimeUtils2.formatTimestampWide(date)
        TimeUtils2.setCalendarTime(date)
        val (year, month) = TimeUtils2.currentYearMonthDay()
        val dates = CalendarUtil.getMonthDates(year, month)
        val list = mutableListOf<CalenderData.Date>()
        dates.map {
            if (!it.isGrey) {
                list.add(it)
            }
        }
        dateAdapter.setList(list)
    }

    private fun applyTheme() {
        // themeColor must be a string that Color.parseColor accepts, or this throws
        // IllegalArgumentException.
        val color = Color.parseColor(viewData.themeColor)
        binding.container1Button.setBackgroundColor(color)
        binding.addButton.setTextColor(color)
        binding.editButton.setTextColor(color)
        binding.progressView.setFgColor(color)
    }

    /**
     * Progress always reflects today's tasks, whatever day is selected. For example, 3 finished
     * out of 4 gives 0.75 on the bar and "75%" in the text. With no tasks, the bar is set to 0.
     */
    private fun updateProgress() {
        val tasks = taskMap[todayDate] ?: emptyList()
        if (tasks.isEmpty()) {
            binding.percentText.text = StringDecoder.decode("")
            binding.progressView.progress = 0f
            return
        }
        val finishedCount = tasks.count { it.isFinished }
        val rade = finishedCount.toFloat() / tasks.size.toFloat()
        binding.progressView.progress = rade
        val progressPercent = (rade * 100).toInt()
        binding.percentText.text = "$progressPercent%"
    }

    override fun onResume() {

    }

    /**
     * Saving here keeps edits made since the view was shown.
     */
    override fun onPause() {
        saveData()
    }


    // region --- Click Events ---
    private fun onAddTaskClick(view: View) {
        // Runs when the picker returns a time. It copies the day's list, rejects the new task once
        // 20 are already stored, inserts the task, re-sorts and stores the copy back.
        val dialog = TimePickerDialog(context) { timePicker ->
            val dateKey = if (selectedDate == 0L) todayDate else selectedDate
            val timeStr = String.format(StringDecoder.decode(""), timePicker.hour, timePicker.minute)
            // getOrPut stores an empty list for an absent day even if the limit check below
            // returns early. toMutableList then works on a copy until it is put back.
            val currentTasks = taskMap
                .getOrPut(dateKey) { mutableListOf() }
                .toMutableList()
            if (currentTasks.size >= 20) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@TimePickerDialog
            }
            currentTasks.add(TaskData(timeStr))
            if (currentTasks.size > 1) {
                // Sort key is minutes since midnight: "09" and "30" give 9*60+30 = 570. Each
                // stored time must split into at least two integer parts, or toInt and the
                // destructuring throw.
                currentTasks.sortWith(compareBy { task ->
                    val (hour, minute) = task.time.split(StringDecoder.decode("fQ==")).map(String::toInt)
                    hour * 60 + minute
                })
            }
            taskMap[dateKey] = currentTasks
            planningAdapter.setList(currentTasks.toList())
            binding.tipText.visibility = View.INVISIBLE
            updateProgress()
        }
        dialog.show()
    }

    private fun onToggleExpandClick(view: View) {
        expanded = !expanded
        planningAdapter.setEditMode(expanded)
    }

    /**
     * Moves one month back. At offset 0 it restores today's position and tasks; any other month
     * selects its first listed day. Its logic mirrors onNextMonthClick.
     */
    private fun onPrevMonthClick(view: View) {
        monthOffset--
        viewModel.previousMonth()
        if (monthOffset == 0) {
            dateAdapter.setSelectedPosition(selectedDateIndex)
            binding.recycler1.scrollToPosition(selectedDateIndex)
            val tasks = taskMap.get(todayDate) ?: mutableListOf()
            planningAdapter.setList(tasks)
            selectedDate = todayDate
            if (tasks.isEmpty()) {
                binding.tipText.visibility = View.VISIBLE
            } else {
                binding.tipText.visibility = View.INVISIBLE
            }
        } else {
            dateAdapter.setSelectedPosition(0)
            binding.recycler1.scrollToPosition(0)
            val dates = dateAdapter.data
            // Reads the adapter's current data, so the first entry must be a CalenderData.Date.
            val tasks = taskMap.get((dates[0] as CalenderData.Date).date) ?: mutableListOf()
            selectedDate = (dates[0] as CalenderData.Date).date
            planningAdapter.setList(tasks)
            if (tasks.isEmpty()) {
                binding.tipText.visibility = View.VISIBLE
            } else {
                binding.tipText.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Moves one month forward, with the same offset-0 and first-day handling as onPrevMonthClick.
     */
    private fun onNextMonthClick(view: View) {
        monthOffset++
        viewModel.nextMonth()
        if (monthOffset == 0) {
            dateAdapter.setSelectedPosition(selectedDateIndex)
            binding.recycler1.scrollToPosition(selectedDateIndex)
            val tasks = taskMap.get(todayDate) ?: mutableListOf()
            planningAdapter.setList(tasks)
            selectedDate = todayDate
            if (tasks.isEmpty()) {
                binding.tipText.visibility = View.VISIBLE
            } else {
                binding.tipText.visibility = View.INVISIBLE
            }
        } else {
            dateAdapter.setSelectedPosition(0)
            binding.recycler1.scrollToPosition(0)
            val dates = dateAdapter.data
            val tasks = taskMap.get((dates[0] as CalenderData.Date).date) ?: mutableListOf()
            selectedDate = (dates[0] as CalenderData.Date).date
            planningAdapter.setList(tasks)
            if (tasks.isEmpty()) {
                binding.tipText.visibility = View.VISIBLE
            } else {
                binding.tipText.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Selects the tapped day and shows its tasks, or the empty tip when the map has no entry for
     * that day.
     */
    private fun onDateItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        dateAdapter.setSelectedPosition(position)
        val date = adapter.data[position] as CalenderData.Date
        selectedDate = date.date
        if (taskMap.containsKey(date.date)) {
            planningAdapter.setList(taskMap.get(date.date))
            binding.tipText.visibility = View.INVISIBLE
        } else {
            binding.tipText.visibility = View.VISIBLE
            planningAdapter.setList(null)
        }
        updateProgress()
    }

    /**
     * Handles the icon, checkbox and delete buttons on a task row. All three change the task or
     * the day's stored list in place, without making a copy.
     */
    private fun onTaskItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val task = adapter.getItem(position) as TaskData
        val dateKey = if (selectedDate == 0L) todayDate else selectedDate
        // Without toMutableList this is the list held in the map, so a removal changes the stored
        // data directly.
        val currentTasks = taskMap
            .getOrPut(dateKey) { mutableListOf() }
        when (view.id) {
            R.id.img -> {
                val dialog = ZhiZhiImgDialog(context, viewData) { which: Int ->
                    task.iconId = which
                    adapter.notifyItemChanged(position)
                }
                dialog.show()
            }

            R.id.checkBox -> {
                task.isFinished = !task.isFinished
                adapter.notifyItemChanged(position)
                updateProgress()
            }

            // Removes the day's key once its last task is gone, so containsKey checks elsewhere
            // show the empty tip for that day.
            R.id.del -> {
                currentTasks.remove(task)
                if (currentTasks.isEmpty()) {
                    taskMap.remove(dateKey)
                    binding.tipText.visibility = View.VISIBLE
                } else {
                    taskMap[dateKey] = currentTasks
                }
                adapter.removeAt(position)
                updateProgress()
            }
        }
    }
    // endregion

}
