package com.torrerix.education.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.ExtraTodoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.Calendar
import unnamed.ExtraTodoDao
import unnamed.SameDayChecker
import unnamed.StringDecoder

/**
 * @Description: todo viewModel
 */
class ExtraTodoViewModel(private val todoDao: ExtraTodoDao) : BaseViewModel() {

        /**
         * year and month are captured once, at construction. Calendar.MONTH is 0-based, so January
         * gives 0 + 1 = 1, the 1-based form used by YearMonth and CalendarUtil.getMonthDates.
         */
        private val calendar: Calendar = Calendar.getInstance();
        private val year: Int = calendar.get(Calendar.YEAR);
        private val month = calendar.get(Calendar.MONTH) + 1;

        internal val selectedPosition = MutableLiveData(0)
        private val selectedPositionLive: LiveData<Int> = selectedPosition


         //选择的时间
        internal val selectedDate = MutableLiveData(0L)
        private val selectedDateLive: LiveData<Long> = selectedDate

        internal val yearMonth = MutableLiveData(YearMonth(year, month))
        private val yearMonthLive: LiveData<YearMonth> = yearMonth

        internal val calendarDates =  MutableLiveData(CalendarUtil.getMonthDates(year, month))
        private val calendarDatesLive:LiveData<List<CalenderData.Date>> = calendarDates

        /**
         * Index of a seven-day row within calendarDates; for example, date index 17 falls in row
         * 17 / 7 = 2.
         */
        internal val weekIndex = MutableLiveData(0)
        private val weekIndexLive:LiveData<Int> = weekIndex


        /**
         * This is a var that observeTodos replaces, so a reference taken earlier from getTodoList
         * keeps pointing at the previous source.
         */
        internal var todoList: LiveData<List<ExtraTodoEntity>> = MutableLiveData()

        internal val mode = MutableLiveData(0)
        private val modeLive:LiveData<Int> = mode

        /**
         * Starts at the current instant, but setTimeMillis only ever stores the start of a day.
         */
        internal val timeMillis = MutableLiveData(System.currentTimeMillis())
        private val timeMillisLive:LiveData<Long> = timeMillis

        // 提醒时间
        internal val remindTime = MutableLiveData(parseTimeToMillis(StringDecoder.decode("")))
        private val remindTimeLive :LiveData<Long> = remindTime

        // 截至时间
        internal val endTime = MutableLiveData(parseTimeToMillis(StringDecoder.decode("")))
        private val endTimeLive :LiveData<Long> = endTime


        private val allDay = MutableLiveData(false)
        private val allDayLive:LiveData<Boolean> = allDay

        // 内容描述
        private val description = MutableLiveData("")
        private val descriptionLive:LiveData<String> = description

        /**
         * Uses the device's default time zone. The end is the next midnight minus 1 ms, and adding
         * one DATE instead of 24 hours keeps it right on 23- or 25-hour daylight-saving days. For
         * example, 14:30 gives 00:00:00.000 to 23:59:59.999 of that day.
         */
        fun getDayRange(timestamp: Long): Pair<Long, Long> {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp

            // 设置为当天的 00:00:00
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val startOfDay = calendar.timeInMillis

            // 设置为当天的 23:59:59.999
            calendar.add(Calendar.DATE, 1)
            val endOfDay = calendar.timeInMillis - 1

            return startOfDay to endOfDay
        }

        fun setSelectedPosition(position: Int) {
            this.selectedPosition.value = position
        }


        fun setEndTime(endTimeDate: Long){
            endTime.value = endTimeDate
        }

        fun getTodoList() = todoList

        /**
         * Accepts only 0 to 86,399,999 ms, otherwise require throws IllegalArgumentException. For
         * example, 5,400,000 ms is 90 minutes, so hours = 1 and minutes = 30.
         */
        @SuppressLint("DefaultLocale")
        fun formatTime(relativeMillis: Long): String {

            // 确保输入在有效范围内
            require(relativeMillis in 0 until 86400000) { StringDecoder.decode("") }

            // 转换毫秒为小时和分钟
            val hours = (relativeMillis / (1000 * 60) / 60).toInt()
            val minutes = (relativeMillis / (1000 * 60) % 60).toInt()
            return String.format(StringDecoder.decode(""), hours, minutes)
        }


        /**
         * 设置是否全天
         */
        fun setAllDay(allDay:Boolean){
            this.allDay.value = allDay
        }

        /**
         * 将输入的时间转换为小时和分钟，并计算相对于一天 00:00 的毫秒数。
         *
         * @param timeStr 输入的时间字符串
         * @return 当前时间相对于 00:00 的毫秒数
         * @throws IllegalArgumentException 如果输入不合法
         */
        fun parseTimeToMillis(timeStr: String): Long {

            // 解析时间字符串
            val parts = timeStr.split(StringDecoder.decode(""), limit = 2)
            // The hour part is mandatory, while a missing or non-numeric minute part becomes 0.
            // Because of limit = 2, anything after a second separator stays in the minute part,
            // which then fails toIntOrNull and falls back to 0.
            val hours = parts.getOrNull(0)?.toIntOrNull() ?: throw IllegalArgumentException(StringDecoder.decode(""))
            val minutes = parts.getOrNull(1)?.toIntOrNull() ?: 0

            // 验证时间合法性
            require(hours in 0..23) { StringDecoder.decode("") }
            // After these checks the result stays below 86,400,000, which fits in Int. For
            // example, 9:15 gives 32,400,000 + 900,000 = 33,300,000.
            require(minutes in 0..59) { StringDecoder.decode("") }

            // 计算毫秒数
            return (hours * 60 * 60 * 1000 + minutes * 60 * 1000).toLong()
        }

        fun getSelectedPosition(): LiveData<Int> {
            return selectedPositionLive
        }

        fun setRemindTime(startTime: Long) {
            this.remindTime.value = startTime
        }


        fun getEndTime():LiveData<Long>{
            return endTimeLive
        }

        fun getDescription():LiveData<String> {
            return descriptionLive
        }

        fun setDescription(descriptionText: String) {
            this.description.value = descriptionText
        }

        fun getAllDay():LiveData<Boolean> {
            return allDayLive
        }

        /**
         * Normalises to the start of the day, so stored values compare equal for any two times on
         * the same day.
         */
        fun setTimeMillis(time: Long) {
            val startTime = getDayRange(time).first
            timeMillis.value = startTime
        }



        fun getTimeMillis():LiveData<Long> {
            return timeMillisLive
        }



        fun setCalendarDates(calendar: List<CalenderData.Date>) {
            this.calendarDates.value = calendar
        }


        fun setMode(mode: Int) {
            this.mode.value = mode
        }


        fun getMode(): LiveData<Int> {
            return modeLive
        }



        fun getCalendarDates(): LiveData<List<CalenderData.Date>> {
            return calendarDatesLive
        }




       

        fun getRemindTime():LiveData<Long> {
            return remindTimeLive
        }




        fun setWeekIndex(position: Int) {
            this.weekIndex.value = position
        }



        fun getWeekIndex(): LiveData<Int> {
            return weekIndexLive
        }




        /**
         * Advances yearMonth, then recomputes weekIndex from the selected date's position in the
         * current calendarDates list, which this method does not replace.
         */
        fun nextMonth(){
            yearMonth.value = yearMonth.value?.nextMonth()
            //遍历数据集合

            val dates = calendarDates.value?:listOf()
            // 在 yearMonth.value 改变后
            var selectedDateIndex: Int? = dates.indexOfFirst { SameDayChecker.isSameDay(it.date, selectedDate.value?:0) }
            // indexOfFirst returns -1 when nothing matches, so the !! cannot throw. -1 becomes
            // null and then row 0.
            selectedDateIndex = if (selectedDateIndex!! >= 0) selectedDateIndex else null

            // 更新索引
            setWeekIndex((selectedDateIndex?:0) / 7)


        }

        fun previousMonth(){
            yearMonth.value = yearMonth.value?.previousMonth()
            val dates = calendarDates.value?:listOf()
            // 在 yearMonth.value 改变后
            var selectedDateIndex: Int? = dates.indexOfFirst { SameDayChecker.isSameDay(it.date, selectedDate.value?:0) }
            selectedDateIndex = if (selectedDateIndex!! >= 0) selectedDateIndex else null

            // 更新索引
            setWeekIndex((selectedDateIndex?:0) / 7)

        }


       
    

        /**
         * Moves one row forward. For example, with 35 dates there are 5 rows (0 to 4), so going
         * forward from row 4 finds no row 5 and switches to the next month.
         */
        fun nextWeek(){
            val dates = calendarDates.value?:listOf()
            val realDates = dates.chunked(7)
            var weekIndex = weekIndex.value?:0
            println(StringDecoder.decode("") + weekIndex)
            weekIndex += 1
            val list = realDates.getOrNull(weekIndex)
            if (list == null){
                nextMonth()
                // Runs after nextMonth, so it overrides whatever row nextMonth derived from the
                // selected date.
                setWeekIndex(0)
            }else{
                setWeekIndex(weekIndex)
            }

        }

    /**
     * Moves one row back. Going back from row 0, getOrNull(-1) is null, so it switches to the
     * previous month and lands on its last row.
     */
    fun previousWeek(){
        val dates = calendarDates.value?:listOf()
        val realDates = dates.chunked(7)
        var weekIndex = weekIndex.value?:0
        println(StringDecoder.decode("") + weekIndex)
        weekIndex -= 1
        val list = realDates.getOrNull(weekIndex)
        if (list == null){
            previousMonth()
            val values = calendarDates.value?: listOf()
            // The row count comes from calendarDates as it stands after previousMonth. For
            // example, 42 dates give 6 rows, so the index is 5.
            val integer = values.chunked(7).size - 1
            setWeekIndex(integer)
        }else{
            setWeekIndex(weekIndex)
        }

    }

    /**
     * 选择日期
     * 这里主要处理点击一周中的日期切换后，当前的周数同步改变
     */
    fun selectDate(date:Long) {
        this.selectedDate.value = date
        //遍历所有的数据，获取对应的position
        val dates = calendarDates.value?: listOf()
        val selectedDateIndex = dates.indexOfFirst { SameDayChecker.isSameDay(it.date, date) }

        // If the date is not in calendarDates the index is -1, and Kotlin's integer division makes
        // -1 / 7 = 0, so row 0 is selected.
        setWeekIndex(selectedDateIndex / 7)
    }


        fun getYearMonth(): LiveData<YearMonth> {
            return yearMonthLive
        }


        fun getSelectedDate(): LiveData<Long> {
            return selectedDateLive
        }

        /**
         * 设置监听的todo集合
         */
        fun observeTodos(time: Long,
            owner: LifecycleOwner,
            observer: Observer<List<ExtraTodoEntity>>,
            all: Boolean = false) {
            val (startOfDay, endOfDay) = getDayRange(time)


            // This removes every observer that owner registered on the old source, not just this
            // one, so the observer never receives updates from both the old and new lists.
            todoList.removeObservers(owner)
            todoList = if (!all) {
                todoDao.getTodosInRangeLive(startOfDay, endOfDay)
            } else {
                todoDao.getAllTodos()
            }
            todoList.observe(owner, observer)

        }


        /**
         * 添加todo
         */
     fun addTodo(mode: Int, todo: ExtraTodoEntity,complete:()-> Unit): Job {
          // A mode of 0 inserts and any other value updates. The third block switches to
          // Dispatchers.Main before calling complete, so UI code can run inside it.
          return launch(
                {
                  if (mode == 0) {
                      todoDao.insertTodo(todo)
                  }else{
                      todoDao.updateTodo(todo)
                  }
              },{},{
                  withContext(Dispatchers.Main){
                      complete.invoke()
                  }

              }
            )

        }

        /**
         * Always restores the year and month captured at construction.
         */
        fun resetYearMonth(yearAndMonth: YearMonth) {
            yearMonth.value = YearMonth(year,month)
        }

    /**
     * Deletes through the DAO inside launch and takes no completion callback.
     */
    fun removeTodo(todo: ExtraTodoEntity) :Job= launch({ todoDao.deleteTodo(todo) })


    /**
     * Month runs from 1 to 12. nextMonth wraps month 12 of year Y to month 1 of Y + 1, and
     * previousMonth wraps month 1 to month 12 of Y - 1. Both fields are private and are read
     * through yearValue and monthValue.
     */
    data class YearMonth(private val year: Int, private val month: Int) {
            fun nextMonth(): YearMonth {
                val newMonth = month + 1
                val newYear = if (newMonth == 13) year + 1 else year
                return YearMonth(newYear, if (newMonth == 13) 1 else newMonth)
            }


            val yearValue: Int get() = year
            val monthValue: Int get() = month



            fun previousMonth(): YearMonth {
                val newMonth = month - 1
                val newYear = if (newMonth == 0) year - 1 else year
                return YearMonth(newYear, if (newMonth == 0) 12 else newMonth)
            }



        }
    }
