/*
 * Keeps a list of driver scores for the selected tab, stores it as Gson JSON in MMKV, and shows it
 * as a history list plus a seven-point chart. The tab, add and delete handlers each change
 * `subSelect` or `scoreList`, then refresh the adapter, save, and redraw. Every redraw goes
 * through `updateContent`, which expects `scoreList` to be ordered newest first, because it counts
 * the chart days back from the first entry. `setDataJson` supplies `viewData`, whose `themeColor`
 * the theme and chart styling read.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.DriverScoreAdapter
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationViewDriverTrackBinding
import com.torrerix.education.dialog.DriverDeleteDialog
import com.torrerix.education.dialog.DriverScoreDialog
import java.util.Calendar
import unnamed.MmkvManager
import unnamed.StringDecoder

class DriverScoreView : JsonBaseView {
    /**
     * Inflated without a parent and attached in the init block below.
     */
    val binding =
        EducationViewDriverTrackBinding.inflate(LayoutInflater.from(context))
    /**
     * Tab key that is part of the storage key, so each tab has its own saved list.
     */
    private var subSelect = StringDecoder.decode("")
    private var viewData: BaseJsonViewData = BaseJsonViewData()
    private var scoreList = mutableListOf<DriverScoreData>()
    private val adapter: DriverScoreAdapter = DriverScoreAdapter()
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before `cacheKeyPrefix` below is set and must not read it.
     */
    init {
        addView(binding.root)
    }

    private val cacheKeyPrefix = StringDecoder.decode("")

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context) : this(context, null)


    /**
     * Replaces `scoreList` with a new list read from the key for the given tab. A missing or blank
     * value gives an empty list.
     */
    private fun loadScores(subSelect: String) {
        val store = MmkvManager.getMmkv(context)
        val key="${cacheKeyPrefix}_${subSelect}${StringDecoder.decode("")}"
        val json = store.getString(key, "") ?: ""
        scoreList =
            if (json.isNotBlank()) {
                Gson().fromJson<MutableList<DriverScoreData>>(
                    json,
                    object : TypeToken<MutableList<DriverScoreData>>() {}.type
                )
            } else mutableListOf()
    }
    /**
     * Writes the whole `scoreList` back under the same key format that `loadScores` reads.
     */
    private fun saveScores(subSelect: String) {
        val store =  MmkvManager.getMmkv(context)
        store.putString(
            "${cacheKeyPrefix}_${subSelect}${StringDecoder.decode("")}",
            Gson().toJson(scoreList)
        )
    }
    private fun styleChart() {
        binding.chartView.apply {
            setAxisColor(Color.parseColor(StringDecoder.decode("")))
            setLineColor(Color.parseColor(StringDecoder.decode("")))
            setPointColor(Color.parseColor(StringDecoder.decode("")))
            // `Color.parseColor` throws `IllegalArgumentException` if `themeColor` is not a valid
            // color string.
            setHighlightColor(Color.parseColor(viewData.themeColor))
            setFillColor(Color.TRANSPARENT)
            setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }
    /**
     * Switches tab state, then reloads and rebinds the list. The caller still has to call
     * `updateContent` to redraw the chart.
     */
    private fun selectWeekTab() {
        subSelect = StringDecoder.decode("")
        binding.sub1Title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.sub4Title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectSub1.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectSub2.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        loadScores(subSelect)
        adapter.setList(scoreList)
    }

    private fun selectMonthTab() {
        subSelect = StringDecoder.decode("")
        binding.sub4Title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.sub1Title.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectSub2.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectSub1.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        loadScores(subSelect)
        adapter.setList(scoreList)
    }

    /**
     * Builds seven daily chart points that end at the newest entry's time. A day with no entry at
     * exactly that timestamp is plotted as 0.
     */
    private fun updateContent() {
        if (scoreList.isEmpty()) {
            binding.apply {
                chartView.visibility = GONE
                scoreNull.visibility = VISIBLE
                historyNull.visibility = VISIBLE
            }
            return
        }
        binding.apply {
            scoreNull.visibility = GONE
            historyNull.visibility = GONE
            chartView.visibility = VISIBLE
        }

        //显示最近七天的成绩 所以给曲线图默认数据
        val latestTwoTimes = mutableListOf<Long>()
        // Relies on newest-first order. For example, if the newest entry is at time T, the points
        // are T-6d through T.
        val latestTime=scoreList.first().time
        for (i in 0..6) {
            // 86,400,000 ms fits in Int. The largest offset, 6 × 86,400,000 = 518,400,000, also
            // fits, and the subtraction is done in Long.
            val latestTimeLong=24* 60 * 60 * 1000
            val time = latestTime-  i * latestTimeLong
            latestTwoTimes.add(time)
        }
        latestTwoTimes.reverse()
        //填充数据
        val x = mutableListOf<String>()
        val y = mutableListOf<Int>()
        val dataMap = mutableMapOf<Long, DriverScoreData>()
        // Fills the map from oldest to newest, so when two entries share a timestamp, the one
        // nearer the front of `scoreList` wins. The second `reverse` puts the list back in its
        // order.
        scoreList.reverse()
        scoreList.forEach {
            dataMap[it.time] = it
        }
        scoreList.reverse()
        latestTwoTimes.forEach {time->
            if (dataMap[time] != null) {
                val data = dataMap[time]
                y.add(data?.score ?: 0)
            } else {
                y.add(0)
            }
            val dayOfMonth = getDayOfMonth(time)
            x.add(dayOfMonth.toString())
        }
        binding.chartView.setData(x, y)
    }
    /**
     * Uses the device's default time zone and locale calendar.
     */
    private fun getDayOfMonth(timeStamp: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        return calendar.get(Calendar.DAY_OF_MONTH)
    }
    private fun onAddClick(it: View) {
        // The callback adds the new score to the current tab's list, sorts it, saves it, and
        // redraws.
        DriverScoreDialog(context, subSelect, viewData, { data: DriverScoreData ->
            scoreList.add(0, data)
            if (scoreList.size > 1) {
                // newest entry first
                scoreList.sortWith(Comparator { a, b -> b.time.compareTo(a.time) })
            }
            adapter.setList(scoreList)
            saveScores(subSelect)
            updateContent()
        }, {}).show()
    }

    private fun onMonthTabClick(it: View) {
        selectMonthTab()
        updateContent()
    }

    private fun onWeekTabClick(it: View) {
        selectWeekTab()
        updateContent()
    }

    private fun showDeleteDialog(
        adapter: BaseQuickAdapter<*, *>,
        it: View,
        index: Int
    ) {
        // `index` comes from the adapter's child-click position and is used to remove from both
        // the adapter data and `scoreList`, then the result is saved under the current tab.
        DriverDeleteDialog(context, viewData) {
            this@DriverScoreView.adapter.data.removeAt(index)
            scoreList.removeAt(index)
            this@DriverScoreView.adapter.notifyItemRemoved(index)
            saveScores(subSelect)
            updateContent()
        }.show()
    }

    private fun setupListeners() {
        binding.apply {
            sub1Title.setOnClickListener { onWeekTabClick(it) }
            sub4Title.setOnClickListener { onMonthTabClick(it) }
            addScore.setOnClickListener { onAddClick(it) }
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Clicks on either view id in a row open the delete dialog for that row.
        adapter.addChildClickViewIds(R.id.delete_icon)
        adapter.addChildClickViewIds(R.id.delete_tv)
        adapter.setOnItemChildClickListener { adapter, it, index ->
            showDeleteDialog(adapter, it, index)
        }
    }

    /**
     * Reloads the current tab from storage and redraws. The tab colors are left unchanged.
     */
    override fun onRefresh() {
        loadScores(subSelect)
        adapter.setList(scoreList)
        styleChart()
        updateContent()
    }

    /**
     * Applies `themeColor` to the button and title backgrounds, then loads and draws the current
     * tab. It reads whatever `viewData` holds at the moment it runs.
     */
    private fun applyTheme() {
        binding.addScore.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.scoreTitle.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.historyTitle.setBackgroundColor(Color.parseColor(viewData.themeColor))
        loadScores(subSelect)
        adapter.setList(scoreList)
        styleChart()
        updateContent()
    }

    /**
     * Listeners are set before the first load, so the adapter is already attached when
     * `applyTheme` fills it.
     */
    override fun initView() {
        setupListeners()
        applyTheme()
    }



    override fun onShow() = Unit

    override fun onRelease() = Unit

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * Blank input keeps the previous `viewData`. This method does not restyle the view, so the
     * colors change only on a later `applyTheme` or `onRefresh`.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }


}
