/*
 * Picks one of three images for today's activity level from the number of learning report records
 * dated today. setDataJson parses the three image URLs. Each onResume reads all records through
 * LearningReportDao, counts those between today's first and last millisecond, and loads the
 * matching image into the layout. Because todayData is lateinit, setDataJson has to run before
 * onResume.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ReportData
import com.torrerix.education.data.TodayXiaoLvViewData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.databinding.EducationViewTodayXiaoLvBinding

import java.util.Calendar

import unnamed.ImageLoader

class TodayXiaoLvView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    private lateinit var todayData: TodayXiaoLvViewData
    private val binding =
        EducationViewTodayXiaoLvBinding.inflate(LayoutInflater.from(context))
    /**
     * Opened once when the view is constructed and reused by every onResume query.
     */
    private val database = LearningReportDataBase(context).writableDatabase

    override fun setDataJson(dataJson: String) {
        todayData = Gson().fromJson(dataJson, TodayXiaoLvViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRelease() {

    }

    override fun initView() {
        addView(binding.root)
    }

    fun initListener() {

    }

    override fun onResume() {
        val data = LearningReportDao.getReportData(database)
        // An empty record list gives 0, which selects the low image.
        val today = if (data.isEmpty()) 0 else data.countCount()
        // The three ranges cover every count, so exactly one image loads: 120 gives high, 100 and
        // 50 give mid, and 49 gives low.
        if (today > 100) {
            ImageLoader.with(context).load(todayData.higImgUrl)
                .into(binding.img)
        }
        if (today <= 100 && today >= 50) {
            ImageLoader.with(context).load(todayData.midImgUrl)
                .into(binding.img)
        }
        if (today < 50) {
            ImageLoader.with(context).load(todayData.lowImgUrl)
                .into(binding.img)
        }

    }


    // 统计今天的记录条数
    private fun List<ReportData>.countCount(): Int {
        // Both bounds come from the device's default time zone and the range is inclusive, so a
        // record at 23:59:59.999 still counts.
        val start = getTodayStartTime()
        val end = getTodayEndTime()
        return this.count { it.date in start..end }
    }

    private fun getTodayStartTime(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    private fun getTodayEndTime(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }
}
