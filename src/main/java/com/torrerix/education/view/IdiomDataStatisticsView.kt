/*
 * Shows a daily learning-statistics card: a chart of per-day idiom, poem and minute counts, the
 * totals for the day at currentDate, and a row of five trophy images. initView calls populateView,
 * which starts an androidx Observer on IdiomDataViewModel's data for currentDate. If setDataJson
 * has already parsed viewData, populateView also applies colors and images, then runs a coroutine
 * that adds the time since a stored MMKV timestamp to that day's stored learn time. Swipes
 * reported by DataLineView move currentDate by one day and observe again, while canMove and
 * isLoading allow only one reload at a time.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import com.torrerix.education.data.IdiomDataStatisticsViewData
import com.torrerix.education.database.DayLearnIdiomPoemDatabase
import com.torrerix.education.databinding.EducationViewIdiomDataStatisticsBinding
import com.torrerix.education.viewmodel.IdiomDataViewModel
import com.torrerix.education.viewmodel.IdiomDataViewModelFactory
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import unnamed.DateUtils3
import unnamed.DayLearnDao
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * Acts as DataLineView's MoveCallback, so swipes on the chart arrive here and are registered in
 * populateView.
 */
class IdiomDataStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs), DataLineView.MoveCallback {
    /**
     * Inflated without a parent and attached in init through addView.
     */
    private val binding: EducationViewIdiomDataStatisticsBinding =
        EducationViewIdiomDataStatisticsBinding.inflate(LayoutInflater.from(context))
    /**
     * The lazy delegate defers getting the DAO until the view-model factory first needs it.
     */
    private val daoLazy = lazy { DayLearnIdiomPoemDatabase.getInstance(context).getDao() }
    private val dao: DayLearnDao by daoLazy

    private val mmkv: MMKV

    /**
     * The view model is kept in this activity's ViewModelStore, so another request for the same
     * class from that activity receives the same instance.
     */
    private val activity: FragmentActivity = getActivity()
    private val viewModel: IdiomDataViewModel by ViewModelLazy(
        IdiomDataViewModel::class,
        { activity.viewModelStore },
        { IdiomDataViewModelFactory(dao) }
    )

    init {
        addView(binding.root)
        mmkv = MmkvManager.getMmkv(context)
    }

    private var viewData: IdiomDataStatisticsViewData? = null

    /**
     * Holds the day being charted in milliseconds and moves in steps of dayMillis.
     */
    private var currentDate = DateUtils3.getStartOfDay()
    /**
     * Starts false, so swipes are ignored until updateChart has handled a first non-empty list.
     */
    private var canMove = false
    private var isLoading = false
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val dayMillis = 24 * 60 * 60 * 1000L

    override fun initView() {
        populateView()
    }

    /**
     * A left swipe moves one day later, blocks further swipes and re-registers the same observer
     * for the new date.
     */
    override fun onSwipeLeft() {
        if (canMove) {
            canMove = false
            isLoading = true
            currentDate += dayMillis
            viewModel.observeDayData(currentDate, this, dataObserver)
        }
    }

    /**
     * A right swipe moves one day earlier under the same locking as a left swipe.
     */
    override fun onSwipeRight() {
        if (canMove) {
            canMove = false
            isLoading = true
            currentDate -= dayMillis
            viewModel.observeDayData(currentDate, this, dataObserver)
        }
    }

    private val dataObserver = Observer<List<DayLearnIdiomPoemEntity>> { list ->
        updateChart(list)
    }

    /**
     * Turns each day's entity into parallel string lists for the chart, then unlocks swiping.
     */
    private fun updateChart(list: List<DayLearnIdiomPoemEntity>) {
        // after a swipe, a page shorter than a week only unlocks moving again
        if (isLoading && list.size < 7) {
            canMove = true
            isLoading = false
            return
        }
        // An empty first load returns here with canMove still false, so swiping stays disabled.
        if (list.isEmpty()) {
            return
        }
        val labelList = ArrayList<String>()
        val poemDataList = ArrayList<String>()
        val idiomDataList = ArrayList<String>()
        val timeDataList = ArrayList<String>()
        // Each insert at index 0 reverses the order, so entities [a, b, c] are charted as c, b, a.
        for (item in list) {
            // The label is one more than DateUtils3.getMonth, then a dot, then the day: a month
            // value of 2 and day 9 give "3.9".
            labelList.add(0, (DateUtils3.getMonth(item.date) + 1).toString() + "." + DateUtils3.getDayOfMonth(item.date))
            poemDataList.add(0, item.dayLearnPoem.toString())
            idiomDataList.add(0, item.dayLearnIdiom.toString())
            // Whole minutes by integer division: 150,000 ms gives "2".
            timeDataList.add(0, (item.dayLearnLong / 60000).toString())
        }
        binding.dataView.setIdiomData(idiomDataList)
        binding.dataView.setPoemData(poemDataList)
        binding.dataView.setDateData(labelList)
        binding.dataView.setTimeData(timeDataList)
        binding.dataView.setPoemPaintColor(Color.parseColor(StringDecoder.decode("")))
        binding.dataView.setIdiomPaintColor(Color.parseColor(StringDecoder.decode("")))
        binding.dataView.setTimePaintColor(Color.parseColor(StringDecoder.decode("")))
        // Only a full update or the short-page case above sets canMove true again.
        canMove = true
        isLoading = false
    }

    private fun populateView() {
        viewModel.observeDayData(currentDate, this, dataObserver)
        // When viewData is null, only the chart observer runs, and the MMKV timestamp and stored
        // learn time are left alone.
        viewData?.apply {
            binding.dataView.setMoveCallback(this@IdiomDataStatisticsView)
            binding.tvIdiom.setTextColor(
                Color.parseColor(
                    themeColor
                )
            )
            binding.tvTime.setTextColor(
                Color.parseColor(
                    themeColor
                )
            )
            binding.tvPoem.setTextColor(
                Color.parseColor(
                    themeColor
                )
            )
            GlideUtils.loadImage(
                statisticsBgImg,
                binding.dayStatContainer
            )
            GlideUtils.loadImage(
                lineBgImg,
                binding.dataViewContainer
            )
            GlideUtils.loadImage(
                achieveImg,
                binding.timeContainer
            )
            GlideUtils.loadImage(
                timeIcon,
                binding.ivTime
            )
            GlideUtils.loadImage(
                idiomIcon,
                binding.ivIdiom
            )
            GlideUtils.loadImage(
                poemIcon,
                binding.ivPoem
            )
            // All five trophies start gray; the coroutine below replaces some of them according to
            // the minutes learned.
            GlideUtils.loadImage(
                trophyGrayImg,
                binding.ivLong1
            )
            GlideUtils.loadImage(
                trophyGrayImg,
                binding.ivLong2
            )
            GlideUtils.loadImage(
                trophyGrayImg,
                binding.ivLong3
            )
            GlideUtils.loadImage(
                trophyGrayImg,
                binding.ivLong4
            )
            GlideUtils.loadImage(
                trophyGrayImg,
                binding.ivLong5
            )
            // time passed since the stored timestamp, which is then reset to now
            var time = System.currentTimeMillis() - mmkv.getLong(
                StringDecoder.decode(""), System.currentTimeMillis()
            )

            // Resetting the timestamp here means the next populateView counts only the time after
            // this call.
            mmkv.putLong(StringDecoder.decode(""), System.currentTimeMillis())

            this@IdiomDataStatisticsView.lifecycleScope.launch {
                // queryDayPoem suspends. If it returns null, nothing is shown and the elapsed time
                // is not written to the database, even though the timestamp was already reset.
                val entity = viewModel.queryDayPoem(currentDate)
                entity?.let {
                    // time becomes the stored day total plus the elapsed session time, in
                    // milliseconds.
                    time += entity.dayLearnLong
                    binding.tvTime.text = (time / 60000).toString()
                    binding.tvIdiom.text = entity.dayLearnIdiom.toString()
                    binding.tvPoem.text = entity.dayLearnPoem.toString()
                    if (time >= 0) {
                        with(binding) {
                            // Branches are tried in order, so a shared boundary falls into the
                            // lower one. Exactly 5 minutes matches 0..5 and lights no trophy, and
                            // exactly 60 lights four. For example, 1,900,000 ms is 31 minutes and
                            // lights three trophies, and anything above 60 minutes lights all
                            // five.
                            when (time / 60000) {
                                in 0..5 -> {
                                }

                                in 5..15 -> {
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong1
                                    )
                                }

                                in 15..30 -> {
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong1
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong2
                                    )
                                }

                                in 30..45 -> {
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong1
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong2
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong3
                                    )
                                }

                                in 45..60 -> {
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong1
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong2
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong3
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong4
                                    )
                                }

                                else -> {
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong1
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong2
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong3
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong4
                                    )
                                    GlideUtils.loadImage(
                                        trophyImg,
                                        ivLong5
                                    )
                                }
                            }
                        }
                    }
                    // Writes the combined total back, so each populateView adds the elapsed
                    // session time to the day's stored learn time.
                    viewModel.updateDateOfLearnTime(currentDate, time)
                }
            }
        }
    }

    /**
     * The release, show and hide hooks do nothing here.
     */
    override fun onRelease() {

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    /**
     * The view JSON is ignored, and styling comes only from the data JSON.
     */
    override fun setViewJson(viewJson: String) {
    }

    /**
     * Must run before initView for populateView's styling and time tracking to take place, because
     * the parsed viewData is read only there.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, IdiomDataStatisticsViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }
}
