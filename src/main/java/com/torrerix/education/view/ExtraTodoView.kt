/*
 * A calendar to-do widget that reads its colours from JSON view data and shows entries for one
 * selected day in one of four modes, picked by the tabs in the nav container. Tab, arrow and
 * calendar clicks only call the view model shared across the hosting activity. The LiveData
 * observers registered in applyTheme then update the calendar adapter, the date bar and the list.
 * Month changes flow from yearMonth to calendarDates to the adapter, and date changes go through
 * selectDate, which re-subscribes the to-do observer and, in week and day modes, queries the DAO.
 * setDataJson must run before initView, because setupView and applyTheme both read the lateinit
 * viewData.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.activity.ExtraTodoAddActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.adapter.CalendarAdapter
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.data.ExtraTodoViewData
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import com.torrerix.education.databinding.EducationViewExtraTodoBinding
import com.torrerix.education.db.todo.ExtraTodoDatabase
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.ExtraTodoDao
import unnamed.StringDecoder

class ExtraTodoView : JsonBaseView {
    /**
     * Inflated without a parent on first access; initView attaches its root as this view's child.
     */
    private val binding by lazy { EducationViewExtraTodoBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Created lazily because it reads viewData, which only exists after setDataJson.
     */
    private val calendarAdapter : CalendarAdapter by lazy{CalendarAdapter(viewData, viewModel)}
    internal val dao : ExtraTodoDao by lazy { ExtraTodoDatabase.getDatabase(context).getTodoDao() }
    /**
     * Scoped to the hosting activity, so every user of ExtraTodoViewModel in that activity sees
     * the same selected tab, month and date; the factory receives this view.
     */
    internal val viewModel: ExtraTodoViewModel by activity.viewModels(factoryProducer = ExtraTodoViewModelFactoryProvider(this))
    private val startDateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    private val endDateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    @SuppressLint("")
    private val todoAdapter = BindingAdapter(ExtraTodoItemInflater, ExtraTodoItemBinder(this))

    companion object {

        // Opens the add screen with four extras. actionMode defaults to 0 and todayMillis to the
        // current time, and entity stays null unless an existing item is passed.
        fun Context.startAddActivity(
            viewData: ExtraTodoViewData,
            actionMode: Int = 0,
            todayMillis: Long = System.currentTimeMillis(),
            entity: ExtraTodoEntity? = null
        ) {
            val intent = Intent(this, ExtraTodoAddActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), viewData)
                putExtra(StringDecoder.decode(""), actionMode)
                putExtra(StringDecoder.decode(""), todayMillis)
                putExtra(StringDecoder.decode(""), entity)
            }
            startActivity(intent)
        }

    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Re-reads the clock on each refresh, so the day number, today marker and header date roll
     * over to the next day without rebuilding the view.
     */
    override fun onRefresh() {
        val calendar = Calendar.getInstance()
        binding.dayText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
        calendarAdapter.setTodayDate(System.currentTimeMillis())
        binding.dateText.text = headerDateFormat.format(System.currentTimeMillis())
    }

    /**
     * Order matters: the layout must be attached before setupView wires it, and setupView seeds
     * yearMonth before applyTheme observes it. LiveData hands the latest value to a new active
     * observer, so the seeded month is still drawn.
     */
    override fun initView() {
        CalendarUtil.getMonthDates(2025, 4)
        addView(binding.root)
        setupView()
        applyTheme()
    }

    override fun setDataJson(dataJson: String) {
        // Replaces the whole viewData; applyTheme later calls Color.parseColor on its colour
        // strings, which throws on malformed values.
        viewData = Gson().fromJson(dataJson, ExtraTodoViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    fun clearData() {

    }

    override fun onRelease() {

    }

    private fun setupView() {
        // Each tab's child index becomes the mode number: 0 month, 1 week, 2 day, 3 plain list.
        binding.navContainer.children.forEachIndexed { index, view ->
            view.setOnClickListener {
                viewModel.setSelectedPosition(index)
            }
        }

        val calendar = Calendar.getInstance()
        // Seven columns give one grid row per week.
        binding.calendar.layoutManager = StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL)
        binding.calendar.adapter = calendarAdapter
        // Only forwards the tapped time; the selectedDate observer does the highlighting and
        // loading.
        calendarAdapter.setOnDateClickListener { position, timeMillis ->
            viewModel.selectDate(timeMillis)
        }
        // Calendar.MONTH is zero-based, so a June start is seeded as month 5.
        viewModel.resetYearMonth(ExtraTodoViewModel.YearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)))

        binding.leftArrow.setOnClickListener {
            // Week and day modes both page by a week; list mode (3) and a null position ignore the
            // arrows.
            when (viewModel.selectedPosition.value) {
                0 -> viewModel.previousMonth()
                1, 2 ->
                    viewModel.previousWeek()
            }
        }
        binding.rightArrow.setOnClickListener {
            when (viewModel.selectedPosition.value) {
                0 -> viewModel.nextMonth()
                1, 2 -> viewModel.nextWeek()
            }
        }
        binding.todoList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.todoList.adapter = todoAdapter
        // Adds to the selected date, or to now when nothing has been selected yet.
        binding.roundCircleView8.setOnClickListener {
            context.startAddActivity(viewData, actionMode = 0, todayMillis = viewModel.selectedDate.value ?:System.currentTimeMillis() )
        }
    }

    /**
     * 格式化日期范围，开始日期与结束日期以"-"连接
     *
     * @param startMillis 开始日期的时间戳
     * @param endMillis 结束日期的时间戳
     * @return 格式化后的日期范围字符串
     */
    internal fun formatDateRange(startMillis: Long, endMillis: Long): String {
        val startDateString = startDateFormat.format(startMillis)
        val endDateString = endDateFormat.format(endMillis)

        return "$startDateString-$endDateString"
    }

    private val headerDateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    /**
     * Set only by setDataJson; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewData: ExtraTodoViewData

    @SuppressLint("")
    private fun applyTheme() {
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.apply {
            roundCircleView8.setBackgroundColor(themeColor)
            emptyText.setTextColor(Color.parseColor(viewData.tipTextColor))
            navContainer.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
            calendarContainer.setBackgroundColor(Color.parseColor(viewData.surfaceColor))
            extraTodoDateView.setBarSelectedColor(themeColor)
            extraTodoDateView.setBarBackgroundColor(Color.parseColor(viewData.surfaceColor))
        }

        // This view serves as the lifecycle owner, so these observers stop delivering when it is
        // inactive.
        viewModel.selectedPosition.observe(this) {
            updateMode(themeColor = themeColor, it)
        }
        viewModel.calendarDates.observe(this) {
            onCalendarDaysChanged(it)
        }
        // A new month recomputes the grid and stores it, which fires the calendarDates observer
        // above and so onCalendarDaysChanged.
        viewModel.yearMonth.observe(this) { yearMonth ->
            binding.calendarTitle.text = "${yearMonth.yearValue}${yearMonth.monthValue}"
            val dates = CalendarUtil.getMonthDates(yearMonth.yearValue, yearMonth.monthValue)
            viewModel.setCalendarDates(dates)
        }

        viewModel.selectedDate.observe(this) { it ->
            selectDate(it)
        }

        viewModel.weekIndex.observe(this) {
            // Week slicing only applies in week and day modes; month mode keeps the full grid.
            if (viewModel.selectedPosition.value != 1 && viewModel.selectedPosition.value != 2) {
                return@observe
            }

            val dates = viewModel.calendarDates.value ?: emptyList()
            // The month grid is split into rows of seven. With 35 dates, weekIndex 2 shows dates
            // 14 to 20.
            val chunked = dates.chunked(7)
            calendarAdapter.setDates(chunked[it])
        }
    }

    /**
     * Highlights the date and re-subscribes the to-do observer, passing true only in list mode. In
     * week and day modes it then loads one entry for the range around the date on viewModelScope
     * and gives the date bar its createdAt, or 0 when none exists, before setting the bar's
     * selected date.
     */
    private fun selectDate(it: Long) {
        calendarAdapter.setSelectedDate(it)
        viewModel.observeTodos(time = it, activity, extraTodoObserver, viewModel.selectedPosition.value == 3)
        when (viewModel.selectedPosition.value) {
            1 -> {
                viewModel.viewModelScope.launch {
                    val lastDate = dao.getExtraTodoForWeekRangeSortedByTime(it)
                    if (lastDate != null) {
                        binding.extraTodoDateView.setLastDate(lastDate.createdAt)
                    } else {
                        binding.extraTodoDateView.setLastDate(0)
                    }
                    binding.extraTodoDateView.setSelectedDate(it)
                }
            }
            2 -> {
                viewModel.viewModelScope.launch {
                    val lastDate = dao.getExtraTodoForDayRangeSortedByTime(it)
                    if (lastDate != null) {
                        binding.extraTodoDateView.setLastDate(lastDate.createdAt)
                    } else {
                        binding.extraTodoDateView.setLastDate(0)
                    }
                    binding.extraTodoDateView.setSelectedDate(it)
                }
            }
        }
    }

    // 按所选模式切换导航高亮、日历和待办列表的显示
    private fun updateMode(themeColor: Int, it: Int?) {
        // The active tab gets the theme colour on a decoded background, and the others get a
        // decoded text colour and no background; a null mode leaves every tab unhighlighted.
        binding.navContainer.children.forEachIndexed { index, view ->
            view as RoundTextView
            view.setTextColor(if (it != null && index == it) themeColor else Color.parseColor(StringDecoder.decode("")))
            view.setBackgroundColor(if (it != null && index == it) Color.parseColor(StringDecoder.decode("")) else 0)
        }

        // Null before the first month load; the adapter then keeps whatever dates it already has.
        val dates = viewModel.calendarDates.value
        when (it) {
            0 -> {
                binding.calendarContainer.visibility = View.VISIBLE
                binding.todoList.visibility = View.VISIBLE
                binding.extraTodoDateView.visibility = View.GONE
                // Uses the cached list only as a first guess; extraTodoObserver corrects it when
                // new data arrives.
                binding.emptyText.visibility = if (viewModel.todoList.value.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (dates != null) {
                    calendarAdapter.setDates(dates)
                }
            }
            1 -> {
                binding.calendarContainer.visibility = View.VISIBLE
                binding.todoList.visibility = View.GONE
                binding.extraTodoDateView.visibility = View.VISIBLE
                binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Week)
                binding.emptyText.visibility = View.GONE
                if (dates != null) {
                    // Falls back to the first week when no week index has been set.
                    calendarAdapter.setDates(dates.chunked(7)[viewModel.weekIndex.value ?:0])
                }
            }
            2 -> {
                binding.calendarContainer.visibility = View.VISIBLE
                binding.todoList.visibility = View.GONE
                binding.extraTodoDateView.visibility = View.VISIBLE
                binding.extraTodoDateView.setDisplayMode(ExtraTodoDateView.DisplayMode.Day)
                binding.emptyText.visibility = View.GONE
                if (dates != null) {
                    calendarAdapter.setDates(dates.chunked(7)[viewModel.weekIndex.value ?:0])
                }
            }
            3 -> {
                // List mode hides the calendar entirely and relies only on the to-do list.
                binding.calendarContainer.visibility = View.GONE
                binding.todoList.visibility = View.VISIBLE
                binding.extraTodoDateView.visibility = View.GONE
                binding.emptyText.visibility = if (viewModel.todoList.value.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
        // Re-subscribes after every mode change so the list-mode flag matches the new mode,
        // defaulting to now when no date is chosen.
        viewModel.observeTodos(time = viewModel.selectedDate.value ?: System.currentTimeMillis(), activity, extraTodoObserver, it == 3)
    }

    /**
     * Held as one field, so the same observer instance is passed to every observeTodos call.
     */
    private val extraTodoObserver: Observer<List<ExtraTodoEntity>> =
        Observer {
            // An empty result in month mode returns early without calling setItems, so the adapter
            // keeps its previous rows behind the empty text.
            if (it.isNullOrEmpty() && viewModel.selectedPosition.value == 0) {
                binding.emptyText.visibility = View.VISIBLE
                binding.todoList.visibility = View.GONE
                return@Observer
            }

            todoAdapter.setItems(it)
            binding.emptyText.visibility = View.GONE
            binding.todoList.visibility = View.VISIBLE
            // Week and day modes show the date bar instead of the list and refresh its last date
            // from the DAO; selectedDate must be non-null here.
            when (viewModel.selectedPosition.value) {
                1 -> {
                    binding.todoList.visibility = View.GONE
                    viewModel.viewModelScope.launch {
                        dao.getExtraTodoForWeekRangeSortedByTime(viewModel.selectedDate.value!!.toLong())
                            ?.let {
                                binding.extraTodoDateView.setLastDate(it.createdAt)
                        } ?: binding.extraTodoDateView.setLastDate(0)

                    }
                }
                2 -> {
                    binding.todoList.visibility = View.GONE
                    viewModel.viewModelScope.launch {
                        dao.getExtraTodoForDayRangeSortedByTime(viewModel.selectedDate.value!!.toLong())
                            ?.let {
                                binding.extraTodoDateView.setLastDate(it.createdAt)
                            } ?: binding.extraTodoDateView.setLastDate(0)

                    }
                }
                else -> {
                    // Covers list mode, a null mode, and month mode with a non-empty list; only
                    // list mode can still be empty here.
                    binding.todoList.visibility = View.VISIBLE
                    if (it.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                        binding.todoList.visibility = View.GONE
                    } else {
                        binding.emptyText.visibility = View.GONE
                        binding.todoList.visibility = View.VISIBLE
                    }
                }
            }
        }


    /**
     * Replaces the grid with the full month. When the adapter holds no selected date (0 or less),
     * it asks the view model to select the current time, so a date is always chosen after the
     * first month load.
     */
    private fun onCalendarDaysChanged(it: List<CalenderData.Date>) {
        calendarAdapter.setDates(it)
        if (calendarAdapter.selectedDate <= 0) {
            viewModel.selectDate(System.currentTimeMillis())
        }
    }

}
