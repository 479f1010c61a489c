/*
 * Runs a timed number-pairing game inside a JSON-configured view. setDataJson must run before
 * initView, because initView reads the parsed data to choose the mode, grid, images and theme
 * colour. The mode picks one of two adapters over one shared item list. The callback given to each
 * adapter stops the 31-second countdown and shows a result dialog whose buttons either finish the
 * activity or call restartRound, which refills the list and restarts the timer; the timer's own
 * finish shows a timeout dialog instead. Pausing cancels the timer and adds the elapsed whole
 * minutes to a per-day total kept in MMKV.
 */
package com.torrerix.education.view

import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import com.torrerix.education.adapter.TopGeniusIn10Adapter
import com.torrerix.education.adapter.TopGeniusRememberAdapter
import com.torrerix.education.data.TopGeniusTwoGameViewData
import com.torrerix.education.databinding.EducationActivityTwoGamesTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TravelStore

class TopGeniusTwoGameView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    lateinit var adapter1: TopGeniusRememberAdapter
    lateinit var adapter2: TopGeniusIn10Adapter
    private var gameMode: Int = 0
    val binding: EducationActivityTwoGamesTopGeniusBinding =
        EducationActivityTwoGamesTopGeniusBinding.inflate(LayoutInflater.from(context))
    private lateinit var data: TopGeniusTwoGameViewData
    private val items = mutableListOf<TopGeniusTwoGamesActivity.Item>()
    private var remainingSeconds = 0L
    /**
     * Counts down from 31 s in 1 s ticks; remainingSeconds keeps the last tick's whole seconds and
     * is what every dialog receives.
     */
    private val timer = object : CountDownTimer(31000, 1000) {
        override fun onFinish() {
            // Both adapters already exist here, because initGame assigns them right after starting
            // the timer and the first finish is 31 s later.
            adapter1.pairCount = 0
            adapter2.progress = 0
            val dialog = TopGeniusGameDialog(
                context, 2, remainingSeconds,
                { getActivity().finish() }) { restartRound() }
            // Showing a dialog on a finishing or destroyed activity throws a BadTokenException, so
            // the timeout dialog is skipped then.
            if (!getActivity().isFinishing && !getActivity().isDestroyed) {
                dialog.show()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 30999 ms becomes 30.
            remainingSeconds = millisUntilFinished / 1000
            binding.topGeniusTimer.text = "${StringDecoder.decode("")}${remainingSeconds}${""}"
        }
    }
    /**
     * Gives saveStudyTime a baseline even if onPause comes before any onResume.
     */
    private var startTime = System.currentTimeMillis()

    init {
        addView(binding.root)
    }

    override fun initView() {
        initGame()
        loadImages()
    }

    override fun onResume() {
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        // onResume only resets startTime and does not start the timer again.
        timer.cancel()
        saveStudyTime()
    }

    override fun onRefresh() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {}

    /**
     * data is lateinit, so a non-blank call must come before initView or the first read of data
     * throws.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, TopGeniusTwoGameViewData::class.java)
        }
    }

    private fun initGame() {
        binding.topGeniusExe.visibility = View.GONE
        // A null tips falls back to mode 1.
        gameMode = data.tips ?: 1
        timer.start()
        generateItems()
        val ctx = context
        // Both adapters get the same items list that restartRound later clears and refills.
        adapter2 = TopGeniusIn10Adapter(ctx, items) {
            // Cancelling first stops onFinish from opening a timeout dialog over this one; this
            // dialog gets 1 where the timeout dialog gets 2.
            timer.cancel()
            TopGeniusGameDialog(
                ctx, 1, remainingSeconds,
                { TravelStore.isEmpty.postValue(true);getActivity().finish() }) {
                TravelStore.isEmpty.postValue(true)
                restartRound()
            }.show()
        }
        adapter1 = TopGeniusRememberAdapter(ctx, items) {
            timer.cancel()
            TopGeniusGameDialog(
                ctx, 1, remainingSeconds,
                { TravelStore.isEmpty.postValue(true);getActivity().finish() }) {
                TravelStore.isEmpty.postValue(true)
                restartRound()
            }.show()
        }
        when (gameMode) {
            1 -> {
                binding.topGeniusTitle.text = StringDecoder.decode("")
                binding.topGeniusTip.text = StringDecoder.decode("")
                // Mode 1 deals 8 pairs, 16 cards, giving a 4×4 grid. Mode 2 deals 18 pairs, 36
                // cards, giving 6×6.
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(context, 4)
                binding.topGeniusRecycler.adapter = adapter1
            }

            2 -> {
                binding.topGeniusTitle.text = StringDecoder.decode("")
                binding.topGeniusTip.text = StringDecoder.decode("")
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(context, 6)
                binding.topGeniusRecycler.adapter = adapter2
            }
        }

        binding.topGeniusExe.setOnClickListener {
            getActivity().finish()
        }
    }

    private fun loadImages() {
        ImageLoader2.with(this).load(data.docImgUrl).into(binding.topGeniusDoc)
        ImageLoader2.with(this).load(data.twoGamesContainerImgUrl)
            .into(binding.topGeniusContainer)
        ImageLoader2.with(this).load(StringDecoder.decode(""))
            .into(binding.topGeniusExe)
        GlideUtils.loadBackground(data.bgImgUrl, binding.root)
        // parseColor throws IllegalArgumentException for a colour string it cannot parse.
        val themeColor = Color.parseColor(data.themeColor)
        binding.topGeniusTimer.setTextColor(themeColor)
        binding.topGeniusTip.setTextColor(themeColor)
    }

    // Mode 1 deals pairs of equal numbers, any other mode pairs that add up to 10.
    private fun generateItems() {
        if (gameMode == 1) {
            repeat(8) {
                val value = (1..9).random()
                items.add(TopGeniusTwoGamesActivity.Item(0, value))
                items.add(TopGeniusTwoGamesActivity.Item(0, value))
            }
        } else {
            repeat(18) {
                val value = (1..9).random()
                items.add(TopGeniusTwoGamesActivity.Item(0, value))
                // Value 3 gives a partner of 7, and value 5 gives two 5s.
                items.add(TopGeniusTwoGamesActivity.Item(0, 10 - value))
            }
        }
        // Shuffling spreads each pair apart; before this, partners sit next to each other.
        items.shuffle()
    }

    private fun restartRound() {
        // generateItems only appends, so without clearing, the list would grow every round.
        items.clear()
        generateItems()
        remainingSeconds = 0
        // Cancelling before starting makes the countdown begin again from a full 31 s.
        timer.cancel()
        timer.start()
        if (gameMode == 1) {
            adapter1.pairCount = 0
            adapter1.resetItems(items, 0)
        } else {
            adapter2.progress = 0
            adapter2.updateItems(items, 0)
            adapter2.reset()
        }
    }

    // Adds the minutes spent in this view since it was last resumed to the total stored for the current day.
    private fun saveStudyTime() {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        // For example, 125 s elapsed gives 2 minutes; with 10 already stored this saves 12, and
        // the leftover 5 s are dropped. The day-start key makes each day's total begin at 0.
        val time = ((System.currentTimeMillis() - startTime) / 1000 / 60 + getTime())
        MmkvManager.getMmkv(context).putInt("${StringDecoder.decode("")}${key}", time.toInt())
    }

    private fun getTime(): Int {
        val key = CalendarUtil.getDayStart(System.currentTimeMillis())
        // Reads the same key that saveStudyTime writes, and gives 0 when nothing is stored yet.
        return MmkvManager.getMmkv(context).getInt("${StringDecoder.decode("")}${key}", 0)
    }

}
