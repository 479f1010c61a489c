/*
 * Runs a rhythm practice screen: a grid of cells, each holding a random count of one to four
 * beats, lights one cell at a time for beatDurationMs, and the user taps clickButton on the beats.
 * initView reads the view data and mode from the intent, builds the grid and adapter for that
 * mode, draws a pattern, and readies a SoundPool with a cached or downloaded feedback sound. The
 * same cell walk serves two paths. In the demo, started from listenIcon, it animates and sounds
 * every beat itself and then resets. In the timed run, started from startButton, it follows a
 * three-second countdown and ends by opening RhythmPracticeEndActivity with the accuracy. Flags,
 * counts and queued callbacks are shared fields, and resetPractice clears them together.
 */
package com.torrerix.education.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.RhythmPracticeAdapter1
import com.torrerix.education.adapter.RhythmPracticeAdapter2
import com.torrerix.education.adapter.RhythmPracticeAdapter3
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationActivityPhythmPracticeBinding
import com.torrerix.education.dialog.RhythmPracticeDialog

import java.io.File
import java.io.FileOutputStream
import java.net.URL

import unnamed.MainThreadHelper
import unnamed.StringDecoder

/**
 * Screen for one practice round; the view data and mode come from the launching intent and are
 * passed on to the result screen.
 */
class RhythmPracticeActivity
    : BaseActivity<EducationActivityPhythmPracticeBinding>() {

    /* ================= 数据与状态 ================= */

    private lateinit var viewData: RhythmPracticeViewData

    // Filled by generateBeatPattern with values from 1 to 4: 4 entries in mode 1, 9 in mode 2, 16
    // in mode 3.
    private val beatPattern = mutableListOf<Int>()  // 每个位置的拍数
    // Highest filled count reported so far for each position, so updateFilledCount counts a cell's
    // beats only once; cleared with every new pattern or reset.
    private val filledByPosition = mutableMapOf<Int, Int>()

    // All three adapters are created and given the shared callback, but only the one matching
    // practiceMode is attached to the grid and used afterwards.
    private lateinit var adapter1: RhythmPracticeAdapter1
    private lateinit var adapter2: RhythmPracticeAdapter2
    private lateinit var adapter3: RhythmPracticeAdapter3

    // Chooses grid width, adapter and pattern length: 1 gives 2 columns, 2 gives 3, 3 gives 4; any
    // other value attaches no adapter.
    private var practiceMode = 1
    // How long each cell stays lit, which is also the window its beats are spread over; changed
    // through RhythmPracticeDialog.
    private var beatDurationMs = 1000L   // 默认 60 BPM

    // Sum of the pattern, fixed until a new pattern is drawn; in mode 1 it lies between 4 and 16.
    private var totalBeats = 0           // 总拍数
    // Grows only through updateFilledCount and is divided by totalBeats to get the accuracy.
    private var correctCount = 0         // 正确拍数

    // True only while the countdown dialog is open; strokeCircle taps are ignored during that
    // time.
    private var countdownShowing = false
    // Set once a timed run starts after the countdown, so the next strokeCircle tap resets the
    // round first.
    private var resetPending = false
    // Unlike countdownShowing, this stays true after the dialog closes and until resetPractice
    // runs, which blocks the demo button for the whole run.
    private var countdownStarted: Boolean = false  // 是否已开始倒计时
    // Read by the stay listeners to choose between self-played beats with a reset at the end
    // (demo) and a scored walk that ends on the result screen (timed run).
    private var isDemoPlaying = false              // 是否正在播放演示

    /* ================= 声音相关 ================= */

    private lateinit var soundPool: SoundPool
    // -1 means no sound; set from SoundPool.load and again from the load-complete listener.
    private var soundId = -1
    // Becomes true only when the load-complete listener reports status 0.
    private var soundLoaded = false

    // Source of the feedback sound, fetched only when the cached file is missing or empty.
    private val audioUrl = StringDecoder.decode("")
    // Lazy because cacheDir needs the activity's base context, which is attached after field
    // initializers have run.
    private val localAudioFile by lazy {
        File(cacheDir, StringDecoder.decode(""))
    }

    // Queues beat feedback, the demo start and the end-of-demo reset; emptied by resetPractice and
    // onDestroy.
    private val mainHandler = Handler(Looper.getMainLooper())

    /* ================= Intent ================= */

    override fun initView() {
        // Extras are read before initLayout because the adapters take viewData and the layout
        // branches on practiceMode; a missing mode extra falls back to 1.
        viewData =
            intent.getSerializableExtra(StringDecoder.decode("")) as RhythmPracticeViewData

        practiceMode =
            intent.getIntExtra(StringDecoder.decode(""), 1)

        // Order matters: initLayout creates the adapters that generateBeatPattern fills, and
        // initSoundPool must create soundPool before prepareAudio may call loadSound.
        initLayout()
        initSoundPool()
        prepareAudio()
        initData()
    }

    /* ================= Binding ================= */

    override fun inflateBinding(): EducationActivityPhythmPracticeBinding {
        return EducationActivityPhythmPracticeBinding.inflate(layoutInflater)
    }

    /* ================= 生命周期 ================= */

    override fun onDestroy() {
        // Releases the pool and drops callbacks queued on mainHandler, so pending beat feedback or
        // the demo reset does not fire after the screen is gone.
        super.onDestroy()
        soundPool.release()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // On API 21 and later, autoPause pauses every active stream so feedback stops while the
        // screen is hidden; onResume restarts them with autoResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool.autoPause()
        } else {
            soundPool.pause(0)
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool.autoResume()
        } else {
            soundPool.resume(0)
        }
    }

    /* ================= View 初始化 ================= */

    private fun initLayout() {

        adapter1 = RhythmPracticeAdapter1(viewData)
        adapter2 = RhythmPracticeAdapter2(viewData)
        adapter3 = RhythmPracticeAdapter3(viewData)

        // One callback is shared by all adapters, so whichever adapter is attached reports its
        // position and filled count to updateFilledCount.
        val filledCallback = { position: Int, filled: Int ->
            updateFilledCount(position, filled)
        }

        adapter1.filledCallback = filledCallback
        adapter2.filledCallback = filledCallback
        adapter3.filledCallback = filledCallback

        // 使用when表达式
        when (practiceMode) {
            1 -> {
                binding.titleText.text = StringDecoder.decode("")
                // Grid width matches the pattern length: 4 cells in 2 columns, 9 in 3 and 16 in 4
                // give square grids.
                binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
                binding.recyclerView.adapter = adapter1
            }
            2 -> {
                binding.titleText.text = StringDecoder.decode("")
                binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
                binding.recyclerView.adapter = adapter2
            }
            3 -> {
                binding.titleText.text = StringDecoder.decode("")
                binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
                binding.recyclerView.adapter = adapter3
            }
        }

        // Runs after the adapters exist because generateBeatPattern calls setList on the one for
        // the mode.
        generateBeatPattern()
        initClickListeners()
    }

    /* ================= 随机生成节奏 ================= */

    private fun generateBeatPattern() {
        // Zeroes the counts and fill history before drawing, so a new pattern always starts with a
        // fresh score.
        totalBeats = 0
        correctCount = 0
        beatPattern.clear()
        filledByPosition.clear()

        // 使用when表达式
        when (practiceMode) {
            1 -> {
                repeat(4) {
                    // Each cell gets 1 to 4 beats at random; for example, draws of 2, 4, 1 and 3
                    // give totalBeats 10.
                    val beats = (1..4).random()
                    beatPattern.add(beats)
                    totalBeats += beats
                }
                adapter1.setList(beatPattern)
            }
            2 -> {
                repeat(9) {
                    val beats = (1..4).random()
                    beatPattern.add(beats)
                    totalBeats += beats
                }
                adapter2.setList(beatPattern)
            }
            3 -> {
                repeat(16) {
                    val beats = (1..4).random()
                    beatPattern.add(beats)
                    totalBeats += beats
                }
                adapter3.setList(beatPattern)
            }
        }
    }

    /* ================= 示例播放 ================= */
    private fun startPlaybackDelayed() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
        // Only logs and forwards; the 300 ms delay is applied in startDemoPlayback.
        startPlaybackAnimation()
    }


    // Shared by the demo and the timed run; isDemoPlaying decides how the current mode's stay
    // listener behaves.
    private fun startPlaybackAnimation() {

        // 等 RecyclerView 布局完成后再开始
        binding.recyclerView.post {
            // 使用when表达式
            when (practiceMode) {
                // Posting waits for the grid to lay out, so the holder at position 0 exists when
                // the setup methods look it up.
                1 -> setupAdapter1(binding.recyclerView)
                2 -> setupAdapter2(binding.recyclerView)
                3 -> setupAdapter3(binding.recyclerView)
            }

        }

    }


    // Installs the stay listener for mode 1 and starts the walk at position 0 with the current
    // beatDurationMs; modes 2 and 3 follow the same flow with their own adapters.
    private fun setupAdapter1(recyclerView: RecyclerView) {

        adapter1.setStayListener(object : RhythmPracticeAdapter1.StayListener {

            override fun onStay(holder: RhythmPracticeAdapter1.ViewHolder, position: Int, stayTime: Long) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position)
                // The stroke marks the active cell, and the tag stores when it lit up, which
                // checkStrokeTiming later subtracts from the tap time.
                holder.binding.stroke.visibility = View.VISIBLE
                val startTime = System.currentTimeMillis()
                holder.itemView.setTag(R.id.tag_stroke_start_time, startTime)
                if (isDemoPlaying) {
                    val beatCount = adapter1.data[position]
                    val audioDuration = stayTime

                    // 计算每个动画开始的时间点，要求动画完成前结束
                    val interval = audioDuration.toDouble() / (beatCount + 1) // +1 确保最后一个动画完成前音频结束
                    // Beats fall at interval, 2*interval, and so on, so none lands on the stay's
                    // end; with 1000 ms and 3 beats the interval is 250 and beats fire at 250, 500
                    // and 750 ms.
                    for (i in 1..beatCount) {
                        val delay = (interval * i).toLong()
                        mainHandler.postDelayed({
                            showBeatFeedback(position, i, holder)
                        }, delay)
                    }
                }

                // 模拟停留
                MainThreadHelper.mainHandler.postDelayed(
                    {
                        // Unlights the cell after stayTime; this runs on MainThreadHelper's
                        // handler, which resetPractice also empties.
                        hideBeatFeedback(holder, position, recyclerView, stayTime)
                    },
                    stayTime
                )
            }

            // Fires once per scheduled beat; the flag is checked again because it may have changed
            // between scheduling and firing.
            private fun showBeatFeedback(position: Int, beat: Int, holder: RhythmPracticeAdapter1.ViewHolder) {
                if (!isDemoPlaying) return  // 只在演示模式下处理

                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + beat + StringDecoder.decode(""))
                holder.binding.diceView.playBeatAnimation()
                playFeedbackSound()  // 播放反馈音效
            }

            private fun hideBeatFeedback(holder: RhythmPracticeAdapter1.ViewHolder, position: Int, view: RecyclerView, stayTime: Long) {
                holder.binding.stroke.visibility = View.INVISIBLE

                // 检查是否是最后一个
                if (position + 1 < adapter1.itemCount) {
                    // A 100 ms gap separates cells, so each cell takes stayTime plus 100 ms; with
                    // 1000 ms and 4 cells the walk lasts about 4.3 s.
                    view.postDelayed(
                        {
                            notifyNextStay(view, position, stayTime)
                        }, 100
                    )
                } else {
                    if (isDemoPlaying) {
                        // 演示模式下，延迟以确保最后一个动画和音效播放完毕，然后重置并提示
                        mainHandler.postDelayed({
                            // The 500 ms wait lets the last queued beat play before the reset; the
                            // reset keeps the same pattern.
                            resetAfterMiss()
                        }, 500)
                    } else {  // 正常模式，跳转到结果页面
                        navigateToResult()
                    }
                }
            }

            // Clears the round through resetPractice, which also sets isDemoPlaying back to false
            // and shows the round controls again.
            private fun resetAfterMiss() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                resetPractice()  // 调用现有重置逻辑

                // 显示提示 Toast
                Toast.makeText(this@RhythmPracticeActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }

            // Looks up the next cell's holder only when the delay fires; if none is bound it logs
            // and schedules nothing more, so the walk ends there without a reset or a result.
            private fun notifyNextStay(view: RecyclerView, position: Int, stayTime: Long) {
                val nextPosition = position + 1
                (view.findViewHolderForAdapterPosition(nextPosition) as? RhythmPracticeAdapter1.ViewHolder)
                    ?.let {
                        adapter1.notifyStay(
                            it,
                            nextPosition,
                            stayTime
                        )
                    } ?: Log.e(StringDecoder.decode(""), StringDecoder.decode("") + nextPosition)
            }

            // Accuracy is the share of beats counted as lit, so 6 of 10 gives 0.6; finish()
            // removes this screen so back does not return to a finished round.
            private fun navigateToResult() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + correctCount + StringDecoder.decode("") + totalBeats)
                val accuracy = correctCount.toFloat() / totalBeats
                startActivity(
                    Intent(
                        this@RhythmPracticeActivity,
                        RhythmPracticeEndActivity::class.java
                    ).apply {
                        putExtra(StringDecoder.decode(""), beatDurationMs)
                        putExtra(StringDecoder.decode(""), accuracy)
                        putExtra(StringDecoder.decode(""), practiceMode)
                        putExtra(StringDecoder.decode(""), viewData)
                    })
                finish()
            }
        })

        // Starts the walk at the first cell with the current beat duration; each onStay above
        // schedules the step to the following cell.
        val holder = recyclerView
            .findViewHolderForAdapterPosition(0)
                as RhythmPracticeAdapter1.ViewHolder
        adapter1.notifyStay(holder, 0, beatDurationMs)

    }


    // Same flow as setupAdapter1, but the adapter call is dispatchStay and a missing next holder
    // ends the walk without a log entry.
    private fun setupAdapter2(recyclerView: RecyclerView) {

        adapter2.setStayListener(object : RhythmPracticeAdapter2.StayListener {

            override fun onStay(holder: RhythmPracticeAdapter2.ViewHolder, position: Int, stayTime: Long) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position)
                holder.binding.stroke.visibility = View.VISIBLE
                val startTime = System.currentTimeMillis()
                holder.itemView.setTag(R.id.tag_stroke_start_time, startTime)
                if (isDemoPlaying) {
                    val beatCount = (adapter2.data[position] as Number).toInt()
                    val audioDuration = stayTime

                    // 计算每个动画开始的时间点，要求动画完成前结束
                    val interval = audioDuration.toDouble() / (beatCount + 1) // +1 确保最后一个动画完成前音频结束
                    for (i in 1..beatCount) {
                        val delay = (interval * i).toLong()
                        mainHandler.postDelayed({
                            showBeatFeedback(position, i, holder)
                        }, delay)
                    }
                }

                // 模拟停留
                MainThreadHelper.mainHandler.postDelayed(
                    {
                        hideBeatFeedback(holder, position, recyclerView, stayTime)
                    },
                    stayTime
                )
            }

            private fun showBeatFeedback(position: Int, beat: Int, holder: RhythmPracticeAdapter2.ViewHolder) {
                if (!isDemoPlaying) return  // 只在演示模式下处理

                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + beat + StringDecoder.decode(""))
                holder.binding.diceView.playBeatAnimation()
                playFeedbackSound()  // 播放反馈音效
            }

            private fun hideBeatFeedback(holder: RhythmPracticeAdapter2.ViewHolder, position: Int, view: RecyclerView, stayTime: Long) {
                holder.binding.stroke.visibility = View.INVISIBLE

                // 检查是否是最后一个
                if (position + 1 < adapter2.itemCount) {
                    view.postDelayed(
                        {
                            notifyNextStay(view, position, stayTime)
                        }, 100
                    )
                } else {
                    if (isDemoPlaying) {
                        // 演示模式下，延迟以确保最后一个动画和音效播放完毕，然后重置并提示
                        mainHandler.postDelayed({
                            resetAfterMiss()
                        }, 500)
                    } else {  // 正常模式，跳转到结果页面
                        navigateToResult()
                    }
                }
            }

            private fun resetAfterMiss() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                resetPractice()  // 调用现有重置逻辑

                // 显示提示 Toast
                Toast.makeText(this@RhythmPracticeActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }

            private fun notifyNextStay(view: RecyclerView, position: Int, stayTime: Long) {
                val nextPosition = position + 1
                (view.findViewHolderForAdapterPosition(nextPosition) as? RhythmPracticeAdapter2.ViewHolder)
                    ?.let {
                        adapter2.dispatchStay(
                            it,
                            nextPosition,
                            stayTime
                        )
                    }
            }

            private fun navigateToResult() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + correctCount + StringDecoder.decode("") + totalBeats)
                val accuracy = correctCount.toFloat() / totalBeats
                startActivity(
                    Intent(
                        this@RhythmPracticeActivity,
                        RhythmPracticeEndActivity::class.java
                    ).apply {
                        putExtra(StringDecoder.decode(""), beatDurationMs)
                        putExtra(StringDecoder.decode(""), accuracy)
                        putExtra(StringDecoder.decode(""), practiceMode)
                        putExtra(StringDecoder.decode(""), viewData)
                    })
                finish()
            }


        })

        val holder = recyclerView
            .findViewHolderForAdapterPosition(0)
                as RhythmPracticeAdapter2.ViewHolder
        adapter2.dispatchStay(holder, 0, beatDurationMs)

    }

    // Mode 3 counterpart of setupAdapter2, driving the 16-cell grid.
    private fun setupAdapter3(recyclerView: RecyclerView) {

        adapter3.setStayListener(object : RhythmPracticeAdapter3.StayListener {

            override fun onStay(holder: RhythmPracticeAdapter3.ViewHolder, position: Int, stayTime: Long) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position)
                holder.binding.stroke.visibility = View.VISIBLE
                val startTime = System.currentTimeMillis()
                holder.itemView.setTag(R.id.tag_stroke_start_time, startTime)
                if (isDemoPlaying) {
                    val beatCount = (adapter3.data[position] as Number).toInt()
                    val audioDuration = stayTime

                    // 计算每个动画开始的时间点，要求动画完成前结束
                    val interval = audioDuration.toDouble() / (beatCount + 1) // +1 确保最后一个动画完成前音频结束
                    for (i in 1..beatCount) {
                        val delay = (interval * i).toLong()
                        mainHandler.postDelayed({
                            showBeatFeedback(position, i, holder)
                        }, delay)
                    }
                }

                // 模拟停留
                MainThreadHelper.mainHandler.postDelayed(
                    {
                        hideBeatFeedback(holder, position, recyclerView, stayTime)
                    },
                    stayTime
                )
            }

            private fun showBeatFeedback(position: Int, beat: Int, holder: RhythmPracticeAdapter3.ViewHolder) {
                if (!isDemoPlaying) return  // 只在演示模式下处理

                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + beat + StringDecoder.decode(""))
                holder.binding.diceView.playBeatAnimation()
                playFeedbackSound()  // 播放反馈音效
            }

            private fun hideBeatFeedback(holder: RhythmPracticeAdapter3.ViewHolder, position: Int, view: RecyclerView, stayTime: Long) {
                holder.binding.stroke.visibility = View.INVISIBLE

                // 检查是否是最后一个
                if (position + 1 < adapter3.itemCount) {
                    view.postDelayed(
                        {
                            notifyNextStay(view, position, stayTime)
                        }, 100
                    )
                } else {
                    if (isDemoPlaying) {
                        // 演示模式下，延迟以确保最后一个动画和音效播放完毕，然后重置并提示
                        mainHandler.postDelayed({
                            resetAfterMiss()
                        }, 500)
                    } else {  // 正常模式，跳转到结果页面
                        navigateToResult()
                    }
                }
            }

            private fun resetAfterMiss() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
                resetPractice()  // 调用现有重置逻辑

                // 显示提示 Toast
                Toast.makeText(this@RhythmPracticeActivity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }

            // As in mode 2, a missing next holder ends the walk silently.
            private fun notifyNextStay(view: RecyclerView, position: Int, stayTime: Long) {
                val nextPosition = position + 1
                (view.findViewHolderForAdapterPosition(nextPosition) as? RhythmPracticeAdapter3.ViewHolder)
                    ?.let {
                        adapter3.dispatchStay(
                            it,
                            nextPosition,
                            stayTime
                        )
                    }
            }

            private fun navigateToResult() {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + correctCount + StringDecoder.decode("") + totalBeats)
                val accuracy = correctCount.toFloat() / totalBeats
                startActivity(
                    Intent(
                        this@RhythmPracticeActivity,
                        RhythmPracticeEndActivity::class.java
                    ).apply {
                        putExtra(StringDecoder.decode(""), beatDurationMs)
                        putExtra(StringDecoder.decode(""), accuracy)
                        putExtra(StringDecoder.decode(""), practiceMode)
                        putExtra(StringDecoder.decode(""), viewData)
                    })
                finish()
            }


        })

        val holder = recyclerView
            .findViewHolderForAdapterPosition(0)
                as RhythmPracticeAdapter3.ViewHolder
        adapter3.dispatchStay(holder, 0, beatDurationMs)

    }


    // Plays at full volume, priority 0, no loop and normal rate. Before loading finishes, each
    // call shows a toast instead; a loaded pool with no id stays silent.
    private fun playFeedbackSound() {
        if (soundLoaded && soundId != -1) {
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f)
        } else if (!soundLoaded) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }


    // 启动演示播放
    private fun startDemoPlayback() {
        // The reset runs first because it clears isDemoPlaying; setting the flag afterwards is
        // what makes the listeners play the beats themselves.
        resetPractice()
        isDemoPlaying = true  // 设置演示模式
        binding.clickButton.visibility = View.INVISIBLE  // 在演示非点击模式下隐藏动画按钮
        binding.container2.visibility = View.INVISIBLE  // 隐藏轮数容器
        // The 300 ms delay sits on mainHandler, so a reset before it fires also cancels the demo
        // start.
        mainHandler.postDelayed(
            {
                startPlaybackDelayed()
            }, 300
        )  // 稍作延时
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }


    /* ================= 节拍点击 ================= */


    private fun updateFilledCount(position: Int, currentFilled: Int) {
        // Counts only growth. If a cell goes from 1 to 3 filled, correctCount rises by 2, and a
        // later report of 2 or 3 changes nothing, so repeats and drops never subtract or count
        // twice.
        val lastFilled = filledByPosition[position] ?: 0

        if (currentFilled > lastFilled) {
            // 只在“刚点亮”时判断
            correctCount += (currentFilled - lastFilled)
            filledByPosition[position] = currentFilled
        }
    }

    /* ================= 倒计时 ================= */

    private fun startCountdown() {
        // countdownStarted locks the demo button until resetPractice, while countdownShowing lasts
        // only as long as the dialog is up.
        countdownStarted = true // 标记已开始倒计时
        countdownShowing = true

        // ================= 1. 隐藏合拍按钮 =================
        binding.container2.visibility = View.INVISIBLE  // 先隐藏（不移除，保留位置）

        // ================= 2. 显示倒计时弹窗 =================
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen).apply {
            // A full-screen translucent dialog with a transparent window shows the countdown over
            // the practice screen.
            setContentView(R.layout.education_dialog_rhythm_countdown)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val countdownText = dialog.findViewById<TextView>(R.id.countdown_text)

        // ================= 3. 启动倒计时动画 =================
        val countdownAnimator = ValueAnimator.ofInt(3, 2, 1, 0).apply {
            duration = 3000  // 3秒
            interpolator = LinearInterpolator()  // 均匀变化
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                countdownText.text = value.toString()  // 更新文本
                // The end listener is added once the value reaches 0, so the hand-off to the run
                // happens when the animator finishes.
                if (value == 0) {
                    // 动画结束时：隐藏弹窗，显示合拍按钮
                    animation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animator: Animator) {
                            // Closes the dialog, shows the tap button, starts the cell walk and
                            // marks the round as needing a reset on the next strokeCircle tap.
                            // isDemoPlaying is false here, so the walk ends on the result screen.
                            dialog.dismiss()
                            binding.container2.visibility = View.INVISIBLE  // 再次确认隐藏
                            binding.clickButton.visibility = View.VISIBLE  // 显示动画按钮
                            countdownShowing = false  // 更新状态
                            startPlaybackAnimation()  // 触发实际合拍动画
                            resetPending = true
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }
                    })
                }
            }
        }
        countdownAnimator.start()
        dialog.show()
    }

    /* ================= 对齐节拍动画计算 ================= */

    private fun <T: BaseQuickAdapter<*, *>> checkStrokeTiming(
        viewHolder: RecyclerView.ViewHolder, position: Int, currentTime: Long, adapter: T, stayTime: Long) {

        // 获取当前位置的拍子数
        val beatCount = (adapter.getItem(position) as Number).toInt()

        // 计算每个拍子的时间间隔和判定窗口
        val interval = stayTime.toDouble() / (beatCount + 1)
        val advanceWindow = 50.0  // 前后50ms内算对

        // 获取笔画开始时间
        val startTime = viewHolder.itemView.getTag(R.id.tag_stroke_start_time) as? Long ?: return
        // A cell that was never lit has no start tag and is skipped by the return above; elapsed
        // time uses the same clock that onStay stored.
        val elapsedTime = currentTime - startTime

        // Targets use the demo spacing of stayTime/(beatCount+1). With 1000 ms and 3 beats they
        // are 250, 500 and 750 ms after the cell lit, so a tap 530 ms in matches beat 2 and one at
        // 600 ms matches none.
        for (i in 1..beatCount) {
            val targetTime = i * interval
            if (elapsedTime >= targetTime - advanceWindow && elapsedTime <= targetTime + advanceWindow) {
                // A hit only plays the cell's dice animation; the score changes through the
                // adapters' filledCallback, not here.
                when (viewHolder) {
                    is RhythmPracticeAdapter1.ViewHolder -> viewHolder.binding.diceView.playBeatAnimation()
                    is RhythmPracticeAdapter2.ViewHolder -> viewHolder.binding.diceView.playBeatAnimation()
                    is RhythmPracticeAdapter3.ViewHolder -> viewHolder.binding.diceView.playBeatAnimation()
                    else -> return
                }
                break  // 找到匹配拍子后break
            }
        }
    }

    /* ================= 重置练习 ================= */

    private fun resetPractice() {
        // Both handlers are emptied first, so no queued beat, stay end or demo start fires into
        // the reset state.
        MainThreadHelper.mainHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
        // The pattern and totalBeats are kept; only the score and fill history are cleared, and
        // setList hands the same pattern back to the adapter.
        correctCount = 0
        filledByPosition.clear()

        // 使用when表达式
        when (practiceMode) {
            1 -> adapter1.setList(beatPattern)
            2 -> adapter2.setList(beatPattern)
            3 -> adapter3.setList(beatPattern)
        }
        // All round flags return to idle, and the controls go back to the pre-run layout: round
        // container shown, tap button hidden.
        resetPending = false
        isDemoPlaying = false
        countdownStarted = false
        binding.container2.visibility = View.VISIBLE
        binding.clickButton.visibility = View.INVISIBLE
    }

    /* ================= 点击监听 ================= */

    private fun initClickListeners() {

        binding.backButton.setOnClickListener {
            finish()
        }
        binding.strokeCircle.setOnClickListener {
            // 倒计时中不响应；演示中或一轮结束后先重置
            if (countdownShowing) return@setOnClickListener
            // Changing the speed during or after a round resets it first, so the new
            // beatDurationMs takes effect from the next run.
            if (resetPending || isDemoPlaying) {
                resetPractice()
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
            // The dialog starts from the current duration, and its callback stores the chosen
            // value for the next walk.
            RhythmPracticeDialog(this, beatDurationMs, viewData) {
                beatDurationMs = it
            }.show()
        }

        binding.listenIcon.setOnClickListener {
            // Ignored from the start of the countdown until a reset, so a demo cannot overlap a
            // timed run.
            if (countdownStarted) return@setOnClickListener

            startDemoPlayback()  // resetPractice 内部会处理 UI 状态
        }

        binding.startButton.setOnClickListener {
            // 非演示状态下显示倒计时
            if (!isDemoPlaying) {
                // The countdown is the only way into a timed run.
                startCountdown()
            }
        }

        binding.clickButton.setOnClickListener {
            // 仅非演示进行模式（即点击模式）下处理点击
            if( isDemoPlaying) {
                return@setOnClickListener
            }
            val currentTime = System.currentTimeMillis() // 捕获当前时间
            val rv = binding.recyclerView
            val layoutManager = rv.layoutManager as GridLayoutManager
            // Each visible position whose holder matches the mode's type is tested against the
            // same tap time.
            val startPosition = layoutManager.findFirstVisibleItemPosition()
            val endPosition = layoutManager.findLastVisibleItemPosition()

            // The feedback sound plays on every tap, hit or miss.
            playFeedbackSound()
            for (pos in startPosition..endPosition) {
                val holder = rv.findViewHolderForAdapterPosition(pos)
                when (practiceMode) {
                    1 -> if (holder is RhythmPracticeAdapter1.ViewHolder) checkStrokeTiming(holder, pos, currentTime, adapter1, beatDurationMs)
                    2 -> if (holder is RhythmPracticeAdapter2.ViewHolder) checkStrokeTiming(holder, pos, currentTime, adapter2, beatDurationMs)
                    3 -> if (holder is RhythmPracticeAdapter3.ViewHolder) checkStrokeTiming(holder, pos, currentTime, adapter3, beatDurationMs)
                }
            }
        }
    }


    private fun initData() {
        // Colors the background, outline and texts from the view data; themeColor must be a string
        // that Color.parseColor accepts, such as #RRGGBB, or the call throws.
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        val color = Color.parseColor(viewData.themeColor)
        binding.listenIcon.setStrokeColor(color)
        binding.listenText.setTextColor(color)
        binding.startButton.setBackgroundColor(color)
        binding.clickButton.setTextColor(color)
    }

    private fun initSoundPool() {
        val attrs = android.media.AudioAttributes.Builder()
            .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Three streams let up to three feedback sounds overlap before the pool starts stopping
        // one to make room.
        soundPool =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder()
                    .setMaxStreams(3)
                    .setAudioAttributes(attrs)
                    .build()
            } else {
                SoundPool(3, AudioManager.STREAM_MUSIC, 0)
            }

        // Status 0 means the sample decoded, and only then do soundLoaded and soundId become
        // usable by playFeedbackSound.
        soundPool.setOnLoadCompleteListener { _, loadedId, status ->
            if (status == 0) {
                soundLoaded = true
                soundId = loadedId
            } else {
                runOnUiThread {
                    Toast.makeText(
                        this,
                        StringDecoder.decode(""),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun prepareAudio() {
        // A non-empty cached file is loaded at once; otherwise the network fetch runs on a new
        // thread, off the main thread.
        if (localAudioFile.exists() && localAudioFile.length() > 0) {
            loadSound()
        } else {
            Thread { downloadAudio() }.start()
        }
    }

    private fun loadSound() {
        if (localAudioFile.exists()) {
            // load returns an id at once while decoding continues; playback waits for soundLoaded
            // from the listener.
            soundId = soundPool.load(localAudioFile.absolutePath, 1)
        }
    }

    private fun downloadAudio() {
        try {
            // Copies the response into the cache file in 1 KB chunks until read returns -1, then
            // posts loadSound to the main thread.
            val connection = URL(audioUrl).openConnection()
            connection.connect()

            val input = connection.getInputStream()
            val output = FileOutputStream(localAudioFile)

            val buffer = ByteArray(1024)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) {
                output.write(buffer, 0, len)
            }

            output.close()
            input.close()

            Handler(Looper.getMainLooper()).post {
                loadSound()
            }

        } catch (e: Exception) {
            // Any failure in connect, read or write ends here with a toast on the main thread;
            // soundLoaded stays false, so every tap then shows the not-loaded toast.
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    this,
                    StringDecoder.decode(""),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


}
