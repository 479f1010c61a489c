/*
 * Runs a scoreboard screen for three teams. It reads the teams from a JSON intent extra and shows
 * each one's name, score, big count and color. A tap on a team raises its score and a horizontal
 * swipe lowers it. A one-second CountDownTimer drives an elapsed-time label that the timer image
 * starts and pauses. The reset dialog leads to confirm dialogs that zero the scores, zero the big
 * counts, or stop and rewind the timer. Save stores a numbered snapshot through
 * HappyPlayViewModel, and edit hands the teams as JSON to HappyPlayEditActivity and closes this
 * screen.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.databinding.EducationViewHappyScore3Binding
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import kotlin.math.abs
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class HappyPlay3Activity : BaseActivity<EducationViewHappyScore3Binding>() {
    private var timerRunning = false
    /**
     * Starts at -1 so that the first onTick raises it to 0 and the label begins at zero elapsed
     * seconds.
     */
    private var elapsedSeconds = -1

    /**
     * Finger position at ACTION_DOWN, which handleSwipeTouch compares with the ACTION_UP position
     * to spot a swipe.
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * Minimum horizontal travel, in pixels between down and up, that handleSwipeTouch counts as a
     * swipe.
     */
    private val swipeThreshold = 50
    private val tapThreshold = 50

    /**
     * setupView replaces this list once, and the listeners then change its entries in place; the
     * code reads indexes 0 to 2 directly, so it must hold at least three teams.
     */
    private var teamScores: List<HappyPlayScoreView.teamData> = ArrayList()

    private lateinit var gestureDetector: GestureDetector
    /**
     * Each team's touch listener sets this before calling handleSwipeTouch, which uses it to pick
     * the team to lower.
     */
    private var touchedView: View? = null

    /**
     * A Long.MAX_VALUE duration keeps the timer ticking every 1000 ms until it is cancelled, so it
     * works as an open-ended stopwatch.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++
            val minutes = elapsedSeconds / 60
            val seconds = elapsedSeconds % 60
            // Values above 10 are shown as plain digits, and values of 10 or less get the decoded
            // prefix before the number.
            val minuteStr = if (minutes > 10) "$minutes" else StringDecoder.decode("dw==") + minutes
            val secondStr = if (seconds > 10) "$seconds" else StringDecoder.decode("dw==") + seconds
            binding.timer.text = "$minuteStr:$secondStr"
        }

        override fun onFinish() {}
    }

    /**
     * setupView parses the teams and wires the listeners, and initData loads the icons;
     * gestureDetector is lateinit and is only read inside handleSwipeTouch.
     */
    override fun initView() {
        setupView()
        initData()
        gestureDetector = GestureDetector(this, MyGestureListener())
    }

    override fun inflateBinding(): EducationViewHappyScore3Binding {
        return EducationViewHappyScore3Binding.inflate(layoutInflater)
    }

    private fun setupView() {
        // 获取传递过来的 JSON 字符串
        var teamScoresJson: String? = intent.getStringExtra(StringDecoder.decode(""))
        if (teamScoresJson == null) {
            teamScoresJson = ""
        }

        teamScores = if (teamScoresJson.isNotBlank()) {
            val gson = Gson()
            // TypeToken keeps the generic List<teamData> type so that Gson builds teamData objects
            // and not raw maps.
            val type = object : TypeToken<List<HappyPlayScoreView.teamData>>() {}.type
            gson.fromJson(teamScoresJson, type)
        } else {
            ArrayList()
        }

        with(binding) {
            name1.text = teamScores[0].name
            score1.text = teamScores[0].score.toString()
            big1.text = teamScores[0].big.toString()
            // Color.parseColor throws IllegalArgumentException if the stored color string can't be
            // parsed.
            team1.setBackgroundColor(Color.parseColor(teamScores[0].color))

            name2.text = teamScores[1].name
            score2.text = teamScores[1].score.toString()
            big2.text = teamScores[1].big.toString()
            team2.setBackgroundColor(Color.parseColor(teamScores[1].color))

            name3.text = teamScores[2].name
            score3.text = teamScores[2].score.toString()
            big3.text = teamScores[2].big.toString()
            team3.setBackgroundColor(Color.parseColor(teamScores[2].color))
        }

        // Listeners are attached after the views show the parsed values.
        initListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        with(binding) {
            // 第一队
            team1.setOnClickListener {
                // A tap adds one, and the score stops rising once it equals 99.
                if (teamScores[0].score != 99) {
                    teamScores[0].score += 1
                    score1.text = teamScores[0].score.toString()
                }
            }
            // The result of handleSwipeTouch decides whether the view sees the event; a swipe
            // returns true on ACTION_UP, so the click listener above does not also fire for that
            // gesture.
            team1.setOnTouchListener { v, event ->
                touchedView = v
                handleSwipeTouch(event)
            }


            // 第二队
            team2.setOnClickListener {
                if (teamScores[1].score != 99) {
                    teamScores[1].score += 1
                    score2.text = teamScores[1].score.toString()
                }
            }
            team2.setOnTouchListener { v, event ->
                touchedView = v
                handleSwipeTouch(event)
            }

            // 第三队
            team3.setOnClickListener {
                if (teamScores[2].score != 99) {
                    teamScores[2].score += 1
                    score3.text = teamScores[2].score.toString()
                }
            }
            team3.setOnTouchListener { v, event ->
                touchedView = v
                handleSwipeTouch(event)
            }

            // 计时按钮
            img.setOnClickListener {
                // Pausing cancels the timer but keeps elapsedSeconds, so the next start goes on
                // counting from the same total.
                if (!timerRunning) {
                    ImageLoader2.with(this@HappyPlay3Activity)
                        .load(StringDecoder.decode(""))
                        .into(binding.img)
                    this@HappyPlay3Activity.timer.start()
                    timerRunning = true
                } else {
                    ImageLoader2.with(this@HappyPlay3Activity)
                        .load(StringDecoder.decode(""))
                        .into(binding.img)
                    this@HappyPlay3Activity.timer.cancel()
                    timerRunning = false
                }
            }

            // 重置按钮
            refresh.setOnClickListener {
                // Each of the three choices opens a HappyScoreTo0Dialog with a mode of 1, 2 or 3,
                // and its lambda does the matching reset.
                HappyResetDialog(this@HappyPlay3Activity, object : HappyResetDialog.ResetCallback {
                    override fun onClear() {
                        HappyScoreTo0Dialog(this@HappyPlay3Activity, 1) {
                            score1.text = StringDecoder.decode("dw==")
                            score2.text = StringDecoder.decode("dw==")
                            score3.text = StringDecoder.decode("dw==")
                            // Both the labels and the model are zeroed, so the next tap shows 1
                            // and a later save stores 0.
                            teamScores[2].score = 0
                            teamScores[0].score = 0
                            teamScores[1].score = 0
                        }.show()
                    }

                    override fun onKeep() {
                        HappyScoreTo0Dialog(this@HappyPlay3Activity, 2) {
                            big1.text = StringDecoder.decode("dw==")
                            big2.text = StringDecoder.decode("dw==")
                            big3.text = StringDecoder.decode("dw==")
                            teamScores[2].big = 0
                            teamScores[0].big = 0
                            teamScores[1].big = 0
                        }.show()
                    }

                    override fun onReset() {
                        HappyScoreTo0Dialog(this@HappyPlay3Activity, 3) {
                            // Rewinding elapsedSeconds to -1, and marking the timer stopped, makes
                            // the next start show zero on its first tick.
                            timer.text = StringDecoder.decode("")
                            this@HappyPlay3Activity.timer.cancel()
                            ImageLoader2.with(this@HappyPlay3Activity)
                                .load(StringDecoder.decode(""))
                                .into(binding.img)
                            timerRunning = false
                            elapsedSeconds = -1
                        }.show()
                    }
                }).show()
            }

            // 保存按钮
            save.setOnClickListener {
                HappySaveDialog(this@HappyPlay3Activity) {
                    val time: String = TimeUtils2.formatTimestampLocale(System.currentTimeMillis())
                    // The save counter defaults to 1 and is written back increased by one before
                    // the snapshot is built; on the first save, num is 1 and 2 is stored.
                    var num = MmkvManager.getKv(this@HappyPlay3Activity).getInt(StringDecoder.decode(""), 1)
                    MmkvManager.getKv(this@HappyPlay3Activity).putInt(StringDecoder.decode(""), num + 1)

                    // toMutableList makes a new list that still holds the same team objects, which
                    // the snapshot gets along with the current time.
                    val data = HappyPlayScoreView.countData(StringDecoder.decode("") + num, time, teamScores.toMutableList())
                    HappyPlayViewModel().addData(this@HappyPlay3Activity, data)
                }.show()

            }

            // 编辑按钮
            edit.setOnClickListener {
                val intent = Intent(
                    this@HappyPlay3Activity,
                    HappyPlayEditActivity::class.java
                )
                // The current teams go to the edit screen as JSON, and finish closes this screen;
                // onDestroy then cancels the timer.
                intent.putExtra(StringDecoder.decode(""), Gson().toJson(teamScores))
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Handles flings passed on by handleSwipeTouch. A fling that is mostly horizontal, with over
     * 30 px of travel and a speed over 30 px/s, lowers the score of whichever team view is
     * currentFocus, stopping at 0. It returns true for any such fling, even if no score changed.
     * Exceptions are printed, and false is returned.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                if (e1 == null || e2 == null) return false
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > 30 && abs(velocityX) > 30) {
                        // 获取当前焦点所在的View
                        val focusedView = currentFocus
                        if (focusedView == binding.team1 && teamScores[0].score > 0) {

                                teamScores[0].score -= 1

                                binding.score1.text = teamScores[0].score.toString()

                        } else if (focusedView == binding.team2 && teamScores[1].score > 0) {

                                teamScores[1].score -= 1

                                binding.score2.text = teamScores[1].score.toString()

                        } else if (focusedView == binding.team3 && teamScores[2].score > 0) {

                                teamScores[2].score -= 1
                                binding.score3.text = teamScores[2].score.toString()

                        }

                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * Lowers a team's score on a horizontal swipe. ACTION_DOWN records the start and returns
     * false, so the view keeps tracking a possible click. On ACTION_UP or ACTION_CANCEL,
     * horizontal travel above swipeThreshold that also exceeds the vertical travel lowers the
     * touched team's score, stopping at -99. Example: down at (100,200) and up at (40,210) gives
     * deltaX -60 and deltaY 10, so the score drops by one. MOVE and other actions go to
     * gestureDetector.
     */
    private fun handleSwipeTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                gestureDetector.onTouchEvent(event)
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY

                if (kotlin.math.abs(deltaX) > swipeThreshold && kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)) {
                    when (touchedView) {
                        binding.team1 -> {
                            if (teamScores[0].score != -99) {
                                teamScores[0].score -= 1
                                binding.score1.text = teamScores[0].score.toString()
                            }
                        }
                        binding.team2 -> {
                            if (teamScores[1].score != -99) {
                                teamScores[1].score -= 1
                                binding.score2.text = teamScores[1].score.toString()
                            }
                        }
                        binding.team3 -> {
                            if (teamScores[2].score != -99) {
                                teamScores[2].score -= 1
                                binding.score3.text = teamScores[2].score.toString()
                            }
                        }
                    }
                    // Consuming the up event here stops the view from turning the swipe into a
                    // click.
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                return gestureDetector.onTouchEvent(event)
            }
            else -> {
                return gestureDetector.onTouchEvent(event)
            }
        }
        // A short or mostly vertical ACTION_UP falls through to false, which lets the view treat
        // it as a tap and run the click listener.
        return false
    }

    /**
     * Loads the icons for the timer, reset, save and edit buttons and for the three big-count
     * images.
     */
    private fun initData() {
        // 加载界面图片
        with(binding) {
            ImageLoader2.with(this@HappyPlay3Activity)
                .load(StringDecoder.decode(""))
                .into(img)
            ImageLoader2.with(this@HappyPlay3Activity)
                .load(StringDecoder.decode(""))
                .into(refresh)
            ImageLoader2.with(this@HappyPlay3Activity)
                .load(StringDecoder.decode(""))
                .into(save)
            ImageLoader2.with(this@HappyPlay3Activity)
                .load(StringDecoder.decode(""))
                .into(edit)
            ImageLoader2.with(this@HappyPlay3Activity)
                .load(StringDecoder.decode(""))
                .into(big1Img)
            ImageLoader2.with(this@HappyPlay3Activity)
                .load(StringDecoder.decode(""))
                .into(big2Img)
            ImageLoader2.with(this@HappyPlay3Activity)
                .load(StringDecoder.decode(""))
                .into(big3Img)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing into the binding after the screen is gone.
        timer.cancel()
    }
}
