package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ReportData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.databinding.EducationViewLearningReportBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringDecoder

/**
 * Layout fields (binding, chart buffers, date formatters) are built at construction, and initView
 * must run before paintView because it attaches the inflated layout to this view.
 */
class LearningReportView@JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : JsonBaseView(context,attrs) {
    /**
     * Counters below are written by computeStats on the IO coroutine and only read on the main
     * thread after it finishes, inside updateStatsViews.
     */
    private var weeklyTotal: Int = 0
    private var correctCount: Int = 0
    private var wrongCount: Int = 0
    private var progress: Float = 0f
    /**
     * Set only by setDataJson; code that reads it before then must check isInitialized, as
     * initLineChart does.
     */
    private lateinit var viewData: BaseJsonViewData
    private val binding= EducationViewLearningReportBinding.inflate(LayoutInflater.from(context))
    /**
     * The exam database is opened on the first access to dao, which happens inside paintView's IO
     * coroutine.
     */
    private val daoLazy = lazy { ExamDatabase.getDatabase(context).getExamDao() }
    private val dao: ExamDao by daoLazy
    /**
     * Parallel lists: dateLabels[i] is the day label for dailyCounts[i], oldest first; the chart
     * click listener indexes dailyCounts with the chart's point index.
     */
    private val dateLabels = mutableListOf<String>()
    private val dailyCounts = mutableListOf<Int>()
    /**
     * dateFormat produces the per-day key that groups records into chart buckets; timeFormat adds
     * a finer time part so repeated records of one question can be deduplicated.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    private val timeFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    override fun onShow() {
        paintView()
    }

    override fun initView() {
        addView(binding.root)
        initLineChart()
    }
    /**
     * Loads report rows and wrong-answer notes off the main thread, fills the chart buffers and
     * counters, and then switches to Main to touch views.
     */
    private fun paintView(){
        lifecycleScope.launch(Dispatchers.IO) {
            val learningReportDataBase = LearningReportDataBase(context)
            val dbRead = learningReportDataBase.writableDatabase //获取数据库连接
            val reportData = LearningReportDao.getReportData(dbRead)
            //电脑错题
            val computerNotes = dao.getNotesByTypeAndAction(ExamType.Computer, ExamAction.Wrong)
            //老师错题
            val teacherNotes = dao.getNotesByTypeAndAction(ExamType.Teacher, ExamAction.Wrong)
            // buildDailyCounts returns keys in chronological order, so copying keys and values
            // keeps the two lists aligned.
            val dailyCountsMap = buildDailyCounts(reportData)
            dateLabels.clear()
            dailyCounts.clear()
            dateLabels.addAll(dailyCountsMap.keys)
            dailyCounts.addAll(dailyCountsMap.values)
            // Must run before the Main block because updateStatsViews only reads the fields this
            // sets.
            computeStats(reportData, computerNotes, teacherNotes)
            val allTitles = mutableListOf<String>()
            allTitles.addAll(computerNotes.mapNotNull { it.title })
            allTitles.addAll(teacherNotes.mapNotNull { it.title })
            // Titles from both note sources are pooled, so a title that is wrong in both sources
            // counts twice.
            val frequencyMap = allTitles.groupingBy { it }.eachCount()
            val mostFrequentTitles = if (frequencyMap.isEmpty()) {
                listOf(StringDecoder.decode(""))
            } else {
                // Keeps every tied title: A,B,A,C,B gives A=2, B=2, C=1, so both A and B are
                // shown.
                val maxFrequency = frequencyMap.values.maxOrNull() ?: 0
                frequencyMap.filter { it.value == maxFrequency }.keys.toList()
            }

            val mostFrequentTitleText = mostFrequentTitles.joinToString(StringDecoder.decode(""))
            withContext(Dispatchers.Main){
                binding.mistakes.text = mostFrequentTitleText
                updateStatsViews()
                drawChart()
            }
        }
    }

    private fun drawChart(){
        binding.lineChart.setData(dateLabels, dailyCounts, StringDecoder.decode(""))
    }

    /**
     * Returns exactly seven entries (six days ago through today), each the number of distinct
     * question/time pairs recorded that day.
     */
    private fun buildDailyCounts(reportDataList: List<ReportData>): LinkedHashMap<String, Int> {
        val counts = linkedMapOf<String, Int>()
        val calendar = java.util.Calendar.getInstance()

        // 1. 遍历最近七天，初始化计数
        for (i in 6 downTo 0) {
            // The calendar is reset on each pass because add() shifts from its current value; i=6
            // yields six days ago and i=0 yields today.
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(java.util.Calendar.DAY_OF_YEAR, -i)
            val dayKey = dateFormat.format(calendar.time)
            // 初始化计数为 0
            counts[dayKey] = 0
        }

        // 计算七天前时间戳
        val sevenDaysAgoTimestamp = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L


        // 2. 统计每天不重复的 "question_时间" 数量
        val reportByDate = mutableMapOf<String, MutableSet<String>>() // key = 日期, value = "question_时间" 集合

        // 初始化日期 key
        counts.keys.forEach { dateKey ->
            reportByDate[dateKey] = mutableSetOf()
        }

        // Records older than seven days or whose day falls outside the seven keys are skipped.
        reportDataList.forEach { data ->
            // 只考虑最近七天
            if (data.date < sevenDaysAgoTimestamp) return@forEach

            val date = java.util.Date(data.date)
            val dateKey = dateFormat.format(date)

            // 确保只处理 counts 中已有的七天日期
            if (!reportByDate.containsKey(dateKey)) return@forEach


            // Two records of the same question with the same formatted time collapse into one
            // entry of the day's set.
            val timeStr = timeFormat.format(date)

            // 生成唯一标识：question_时间
            val uniqueKey = "${data.question}_${timeStr}"
            // Never null here because the containsKey check above already passed.
            val set = reportByDate[dateKey] ?: return@forEach
            set.add(uniqueKey)
        }

        // 3. 将每天的不重复组合数量加入 counts
        reportByDate.forEach { (date, keySet) ->
            counts[date] = keySet.size
        }

        return counts
    }

    /**
     * Must be called on the main thread; it reflects the counters from the last computeStats.
     */
    private fun updateStatsViews() {

        binding.size.text= StringDecoder.decode("")+weeklyTotal
        binding.correctNumber.text = correctCount.toString()
        binding.progressbar.setProgress(progress)
        // Truncates toward zero, e.g. progress 0.756 shows 75%.
        binding.weight.text = "${(progress * 100).toInt()}%"
    }

    /**
     * Totals use question plus a day start instead of the formatted keys used by the chart, so the
     * two counts group records differently.
     */
    private fun computeStats(
        reportDataList: List<ReportData>,
        computerNotes: List<ExamTableNoteData>,
        teacherNotes: List<ExamTableNoteData>
    ) {
        val sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L
        // 1. 最近七天总做题数 = 不重复 question_发送日期 数量
        val totalKeys = mutableSetOf<String>()
        reportDataList.forEach { data ->
            if (data.date < sevenDaysAgo) return@forEach
            // Rounds down to a multiple of 86,400,000 ms since the epoch, e.g. 90,000,000 becomes
            // 86,400,000.
            val dayStart = data.date - (data.date % (24 * 3600 * 1000L)) // 对齐到当天零点
            val key = "${data.question}_${dayStart}"
            totalKeys.add(key)
        }
        weeklyTotal = totalKeys.size


// 2. 最近七天错题总做题数 = 不重复 "question_发送日期" 数量
        wrongCount = 0
        // Notes from both sources share one set, so the same question on the same day counts once
        // even if it appears in both.
        val wrongKeys = mutableSetOf<String>()
        (computerNotes + teacherNotes).forEach { note ->
            if (note.createdAt < sevenDaysAgo) return@forEach
            val dayStart = note.createdAt - (note.createdAt % (24 * 3600 * 1000L)) // 对齐到当天零点
            val key = "${note.question}_${dayStart}"
            if (!wrongKeys.contains(key)) {
                wrongKeys.add(key)
                wrongCount++
            }
        }

// 3. 计算正确题数和正确率
        correctCount = weeklyTotal - wrongCount
        // Example: weeklyTotal 8 and wrongCount 2 give correctCount 6 and progress 0.75; an empty
        // week gives 0 instead of dividing by zero.
        progress = if (weeklyTotal == 0) 0f else correctCount / weeklyTotal.toFloat()

    }


    private fun initLineChart() {
        binding.lineChart.apply {
            setAxisColor(Color.parseColor(StringDecoder.decode("")))
            setLineColor(Color.parseColor(StringDecoder.decode("")))
            setPointColor(Color.parseColor(StringDecoder.decode("")))
            // initView normally runs before setDataJson, in which case the highlight falls back to
            // red.
            val highlightColor = if (::viewData.isInitialized) {
                Color.parseColor(viewData.themeColor)
            } else {
                Color.RED
            }
            setHighlightColor(highlightColor)
            setFillColor(Color.TRANSPARENT)
            setTextColor(Color.parseColor(StringDecoder.decode("")))

            // 点击当天计数为 0 的点时弹出提示
            setOnPointClickListener { index ->
                if (index < dailyCounts.size && dailyCounts[index] == 0) {
                    // Fires only for in-range points whose day count is zero; other taps do
                    // nothing.
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Counts distinct question/day-start pairs over the whole list with no seven-day cutoff, so a
     * question answered on two days adds two.
     */
    fun countActiveDays(reportDataList: List<ReportData>): Int {
        val daysSet = mutableSetOf<String>()
        reportDataList.forEach { data ->
            val dayStart = data.date - (data.date % (24 * 3600 * 1000L))
            val key = data.question + "_" + dayStart
            daysSet.add(key)
        }
        return daysSet.size
    }

    /**
     * Throws if viewData is unset, so it is only called right after setDataJson assigns it.
     */
    private fun applyThemeColor() {
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.weight.setTextColor(themeColor)
        binding.correctNumber.setTextColor(themeColor)
        binding.mistakes.setTextColor(themeColor)
        binding.progressbar.setFgColor(themeColor)
    }
    override fun onHide() {
    }

    override fun onRelease() {
    }
    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces the previous data and recolors the text and progress views.
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        applyThemeColor()
    }
}
