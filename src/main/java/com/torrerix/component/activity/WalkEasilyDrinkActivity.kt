/*
 * Activity showing a seven-column month calendar of daily drink counts, built from a serializable
 * extra and the view model's date-to-count map. initViews reads the extra, wires month paging and
 * day taps, and shows today's month before initData applies the extra's background and text
 * colour. Paging goes through the view model, whose selectedLiveData observer rebuilds the grid
 * for the new month. The offset field tracks months paged away from the starting month, so the
 * tapped day stays highlighted only on that month.
 */
package com.torrerix.component.activity

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.adapter.WalkEasilyHistoryAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ActivityWalkEasilyDrinkBinding
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import unnamed.DateUtils3
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2
import java.util.Calendar

class WalkEasilyDrinkActivity : BaseActivity<ActivityWalkEasilyDrinkBinding>() {
    private val viewModel: WalkEasilyDrinkViewModel = WalkEasilyDrinkViewModel()
    /**
     * Read once, on first use in refreshCalendar. The tap handler and initViews fetch the records
     * again instead.
     */
    private val drinkRecords: Map<Long, Int> by lazy { viewModel.getDrinkRecords(this@WalkEasilyDrinkActivity) }
    private lateinit var historyAdapter: WalkEasilyHistoryAdapter
    private lateinit var viewData: WalkEasilyDrinkViewData
    // 相对初始月份翻动的月数
    private var offset = 0
    /**
     * Normalised to the day start so that refreshCalendar's exact equality test against calendar
     * entries can find today.
     */
    private var currentDate: Long = CalendarUtil.getDayStart(System.currentTimeMillis())
    /**
     * Grid index of the highlighted day in the starting month, reapplied when offset returns to 0.
     */
    private var selectedPosition = 0
    override fun initView() {
        // Must run first: it assigns the lateinit viewData and historyAdapter that initData and
        // refreshCalendar read.
        initViews()
        initData()
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.back)
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.up)
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.walkActBack)
    }

    private fun initData() {
        val historyBgUrl = viewData.historyBgUrl
        if (historyBgUrl != null) {
            GlideUtils.loadImage(historyBgUrl,binding.root)
        }
        binding.walkDrinkHave.setTextColor(Color.parseColor(viewData.themeColor))

    }

    private fun initViews() {
        val viewData = intent.getSerializableExtra(StringDecoder.decode(""))
        // Throws if the extra is missing or of another type, so the activity cannot start without
        // it.
        this.viewData = viewData as WalkEasilyDrinkViewData
        historyAdapter = WalkEasilyHistoryAdapter(this.viewData)
        binding.walkActBack.setOnClickListener {
            finish()
        }
        binding.back.setOnClickListener {
            offset--
            viewModel.previousMonth()
            if (offset == 0) {
                historyAdapter.setSelectedPosition(selectedPosition)
            } else {
                historyAdapter.setSelectedPosition(-1)
            }
        }
        binding.up.setOnClickListener {
            offset++
            viewModel.nextMonth()
            if (offset == 0) {
                historyAdapter.setSelectedPosition(selectedPosition)
            } else {
                historyAdapter.setSelectedPosition(-1)
            }
        }
        binding.recycler.layoutManager = GridLayoutManager(this, 7)
        binding.recycler.adapter = historyAdapter
        refreshCalendar(currentDate)
        historyAdapter.setCountsByDate(viewModel.getDrinkRecords(this@WalkEasilyDrinkActivity))
        // Only non-grey cells react. A tap updates the highlight, the remembered position, the
        // date label and the count, which falls back to a fixed text when the day has no record.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val calenderDate = adapter.data[position] as CalenderData.Date
            if (!calenderDate.isGrey) {
                val drinkRecords = viewModel.getDrinkRecords(this)
                historyAdapter.setSelectedPosition(position)
                selectedPosition = position
                binding.walkActContainer2.text = formatDate(calenderDate.date)
                if (drinkRecords.containsKey(calenderDate.date)) {
                    val count = drinkRecords[calenderDate.date]
                    binding.walkDrinkHave.text = count.toString() + StringDecoder.decode("")
                }else {
                    binding.walkDrinkHave.text = StringDecoder.decode("")
                }
            }
        }
        // Fires after previousMonth or nextMonth. It rebuilds the grid for the year and month
        // taken from TimeUtils2 after its calendar is set to the emitted time.
        viewModel.selectedLiveData.observe(this) {
            binding.date.text =
                TimeUtils2.formatTimestampWide(it)
            TimeUtils2.setCalendarTime(it)
            val currentYearMonthDay = TimeUtils2.currentYearMonthDay()
            historyAdapter.setList(
                CalendarUtil.getMonthDates(
                    currentYearMonthDay.first,
                    currentYearMonthDay.second
                )
            )
        }

    }
    /**
     * Finds mDate in its month's list. Only on a match does it highlight that index, fill the
     * labels and count, and hand the list to the adapter. With no match the grid and labels stay
     * unchanged.
     */
    private fun refreshCalendar(mDate: Long) {
        val calendar =
            Calendar.getInstance().apply {
                timeInMillis = mDate
            }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // Calendar 中月份从 0 开始
        val calendarDays = CalendarUtil.getMonthDates(year, month)
        for ((i, item) in calendarDays.withIndex()) {
            if (item.date == mDate) {
                historyAdapter.setSelectedPosition(i)
                selectedPosition = i
                binding.date.text = TimeUtils2.formatTimestampWide(item.date)
                binding.walkActContainer2.text = DateUtils3.getCompactToday()
                if(drinkRecords.containsKey(mDate)){
                    binding.walkDrinkHave.text = drinkRecords[mDate].toString() + StringDecoder.decode("")
                }else{
                    binding.walkDrinkHave.text = StringDecoder.decode("")
                }
                historyAdapter.setList(calendarDays)
            }
        }
    }
    /**
     * Splits the timestamp in the default time zone into year, 1-based month and day of month for
     * the format arguments.
     */
    fun formatDate(timestamp: Long): String {
        // 创建 Calendar 实例
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }

        // 获取年月日
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        val formatted = String.format(StringDecoder.decode(""), year, month, dayOfMonth)
        return String.format(formatted, year, month, dayOfMonth)
    }

    /**
     * Supplies the binding that BaseActivity exposes as binding.
     */
    override fun inflateBinding() = ActivityWalkEasilyDrinkBinding.inflate(layoutInflater)
}
