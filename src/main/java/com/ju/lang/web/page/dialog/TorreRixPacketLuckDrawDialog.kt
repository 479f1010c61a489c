/*
 * Shows a non-cancelable, centered dialog whose 3x3 grid is filled from a fetched prize list, with
 * the list's entries placed around the eight border cells. Tapping any cell starts a draw request,
 * after a rewarded ad first when the fetched data sets needWatchVideo. The returned position
 * drives a decelerating highlight around the border that stops on the won cell; half a second
 * later the dialog dismisses and passes the result to the callback. The clicked and canDraw flags
 * let only one draw request run at a time.
 */
package com.ju.lang.web.page.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.adapter.TorreRixPacketLuckDrawAdapter
import com.ju.lang.web.page.data.TorreRixPacketAdResultData
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData
import com.ju.lang.web.page.data.TorreRixPacketLuckListData
import com.ju.lang.web.page.data.TorreRixPacketLuckResultData
import com.ju.lang.web.page.viewmodel.TorreRixPacketLuckDrawViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AnalyticsReporter2
import unnamed.StringDecoder

/**
 * 红包幸运抽奖弹窗
 */
class TorreRixPacketLuckDrawDialog(val activity: Activity, private val callback: (TorreRixPacketLuckResultData?) -> Unit) : AppCompatDialog(activity) {
    private lateinit var adapter: TorreRixPacketLuckDrawAdapter
    private var lotteryDrawable: AnimationDrawable? = null
    private var resultData: TorreRixPacketLuckResultData? = null
    private var animator: ValueAnimator? = null
    private var needWatchVideo = false
    private var clicked = false
    private val viewModel = TorreRixPacketLuckDrawViewModel()
    private val items = mutableListOf<TorreRixPacketLuckItemData>()
    /**
     * Grid cell 4 is the center of the row-major 3x3 grid; loadLotteryData builds it with 1 and
     * every other cell with 0.
     */
    private var targetIndex = 4

    //固定位置和 item 下标的对应关系
    private val indexMap = mutableMapOf(0 to 0)
        .apply {
            // Ring steps 0 to 7 map to cells 0,1,2,5,8,7,6,3, which walks the border clockwise
            // from the top-left; for example, step 3 lands on cell 5, the middle of the right
            // column.
            this[1] = 1
            this[2] = 2
            this[3] = 5
            this[4] = 8
            this[5] = 7
            this[6] = 6
            this[7] = 3
        }

    /**
     * Rebuilds all nine cells on each fetch and copies list entry i into cell indexMap[i], so each
     * list index must be between 0 and 7.
     */
    private fun loadLotteryData() {
        viewModel.fetchLuckList { listData: TorreRixPacketLuckListData? ->
            listData?.run {
                this@TorreRixPacketLuckDrawDialog.needWatchVideo = this.needWatchVideo
                (list ?: mutableListOf()).run {
                    // A null or empty list leaves the current cells untouched, though
                    // needWatchVideo has already been updated.
                    if (this.isNotEmpty()) {
                        items.clear()
                        for (index in 0..8) {
                            val itemData = TorreRixPacketLuckItemData(if (index == targetIndex) 1 else 0)
                            items.add(itemData)
                        }
                        for (index in this.indices) {
                            val itemIndex = indexMap[index]!!
                            items[itemIndex].withdrawAmount = this[index].withdrawAmount
                            items[itemIndex].type = this[index].type
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun setupDialog() {
        setupWindow()
        // Back press and outside touches are ignored, so this class closes the dialog only through
        // the close button or after the draw animation.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        findViewById<View>(R.id.btn_close)?.setOnClickListener {
            AnalyticsReporter2.reportState(StringDecoder.decode(""))
            dismiss()
            // After closing, the view model loads an interaction ad on the host activity.
            viewModel.loadInteractionAd(activity)
        }
        // The marquee image's drawable must be an AnimationDrawable; it runs while the wheel spins
        // and stops when it ends.
        lotteryDrawable = findViewById<ImageView>(R.id.marquee_view)?.drawable as AnimationDrawable
        val recyclerView = findViewById<RecyclerView>(R.id.rcy_lottery)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        // The adapter shares the items list, so loadLotteryData mutates it in place and only needs
        // to notify the adapter.
        adapter = TorreRixPacketLuckDrawAdapter(items, -1)
        recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, _ ->
            if (!clicked && canDraw) {
                // Set before any ad plays, so taps during the ad are ignored; drawLottery clears
                // it again.
                clicked = true
                AnalyticsReporter2.reportState(StringDecoder.decode(""))
                if (needWatchVideo) {
                    viewModel.playLuckCompAd(activity) { adResultData: TorreRixPacketAdResultData?, playRewarded ->
                        drawLottery(adResultData, playRewarded)
                    }
                } else {
                    drawLottery(null, false)
                }
            }
        }

        // Runs after the adapter is assigned because its callback calls
        // adapter.notifyDataSetChanged on the lateinit field.
        loadLotteryData()
        findViewById<FrameLayout>(R.id.fl_ad_container)!!.apply {
            viewModel.loadBannerAd(activity, this)
        }
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Clears clicked first so a failed or skipped ad allows another tap. A rewarded path with a
     * null result or an ERROR ad type returns without drawing. canDraw is cleared before the
     * request and restored only when the response is null, so a successful draw blocks any further
     * draws.
     */
    private fun drawLottery(adResultData: TorreRixPacketAdResultData?, playRewarded: Boolean) {
        clicked = false
        if (playRewarded) {
            if (adResultData == null) {
                return
            }
            if (adResultData.adType == TorreRixAdType.ERROR.type) {
                return
            }
        }
        if (!canDraw) {
            return
        }
        canDraw = false
        viewModel.lottery(adResultData) { resultData: TorreRixPacketLuckResultData? ->
            canDraw = resultData == null
            AnalyticsReporter2.reportState(StringDecoder.decode(""))
            resultData?.run {
                this@TorreRixPacketLuckDrawDialog.resultData = this
                // The result position is a ring step, not a grid cell index.
                startLotteryAnim(this.position)
                // The reward report label depends on whether type is 2, and its last argument
                // tells whether the draw followed an ad.
                AnalyticsReporter2.reportAdReward(
                    StringDecoder.decode(if (this.type == 2) "" else ""),
                    this.point,
                    StringDecoder.decode(""),
                    adResultData?.ecpm,
                    adResultData != null
                )
            }
        }
    }

    // 抽奖请求返回前及抽中后为 false，不再发起新的抽奖
    private var canDraw = true

    /**
     * Counts from 0 to lotteryIndex + 32, and each value modulo 8 is a ring step. For lotteryIndex
     * 5, the count ends at 37, 37 % 8 = 5, and indexMap[5] = 7, the bottom-middle cell, after four
     * full laps.
     */
    private fun startLotteryAnim(lotteryIndex: Int) {
        // 先转 4 圈，再停在中奖位置
        animator = ValueAnimator.ofInt(0, lotteryIndex + 32).apply {
            interpolator = DecelerateInterpolator()
            duration = 2000
            // Each frame moves the adapter's selection and redraws the whole grid.
            addUpdateListener {
                val itemIndex = (it.animatedValue as Int) % 8
                adapter.run {
                    setSelectedIndex(indexMap[itemIndex]!!)
                    notifyDataSetChanged()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                // Uses the result stored before the animation started; the delay runs on the main
                // thread, and the dismiss and callback are skipped if the activity is gone.
                override fun onAnimationEnd(animation: Animator) {
                    lotteryDrawable?.stop()
                    scope.launch {
                        delay(500)
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            dismiss()
                            callback(resultData)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
        }
        animator?.start()
        lotteryDrawable?.run {
            this.start()
        }
    }

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Listeners are removed before cancel so that cancelling mid-spin cannot reach onAnimationEnd
     * and fire the callback.
     */
    override fun dismiss() {
        if (!activity.isDestroyed && isShowing) {
            super.dismiss()
        }
        animator?.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView looks up its views.
        setContentView(R.layout.jl_dialog_lottery)
        setupDialog()
        initView()
        AnalyticsReporter2.reportState(StringDecoder.decode(""))
    }

    override fun show() {
        // Showing is skipped while the activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }

}
