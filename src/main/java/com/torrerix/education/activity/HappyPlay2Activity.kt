/*
 * Runs a two-team scoreboard screen. The team list arrives as JSON in the launching intent, and
 * its first two entries fill the name, score, big count and background of the two team panels.
 * Tapping a panel adds a point and a horizontal swipe on it removes one; both paths change the
 * shared teams list and the matching score label together. A count-up timer shows minutes and
 * seconds and can be paused, resumed or reset, and it shares sec and timerRunning with the reset
 * dialog. The same teams list is saved as a record or serialized and passed to the edit screen.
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
import com.torrerix.education.databinding.EducationViewHappyScore2Binding
import com.torrerix.education.dialog.HappyEntryDialog
import com.torrerix.education.dialog.HappyResetDialog
import com.torrerix.education.dialog.HappySaveDialog
import com.torrerix.education.dialog.HappyScoreTo0Dialog
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2
import kotlin.math.abs

class HappyPlay2Activity : BaseActivity<EducationViewHappyScore2Binding>() {
    private lateinit var gestureDetector: GestureDetector
    /**
     * Set by the touch listener of whichever team panel is being touched, so handleTouch knows
     * which team a swipe belongs to.
     */
    private var touchedView: View? = null
    /**
     * Decides whether the timer button starts or pauses the count; the reset action also sets it
     * back to false.
     */
    private var timerRunning = false
    private var downX = 0f
    private var downY = 0f
    private val swipeThreshold = 50 // 滑动阈值
    private val moveThreshold = 50
    /**
     * Elapsed seconds. It starts at -1 because each tick increments before displaying, so the
     * first tick shows 0. Pausing keeps the value, so resuming continues the count.
     */
    private var sec = -1

    // Counts up the elapsed seconds once per second
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(Long.MAX_VALUE, 1000) {
            // Splits sec into minutes and seconds. For example, sec 75 gives min 1 and s 15: s is
            // above 10 and prints as 15, while min is not above 10 and gets the decoded prefix
            // before 1.
            override fun onTick(millisUntilFinished: Long) {
                sec += 1
                val min = sec / 60
                val s = sec % 60
                var minStr = ""
                var secStr = ""
                if (min > 10) {
                    minStr = min.toString()
                } else {
                    minStr = StringDecoder.decode("dw==") + min
                }
                if (s > 10) {
                    secStr = s.toString()
                } else {
                    secStr = StringDecoder.decode("dw==") + s
                }
                binding.timer.text = minStr + ":" + secStr
            }

            override fun onFinish() {}
        }
    /**
     * Mutable team records shared by every handler; the code only ever indexes positions 0 and 1,
     * which belong to team1 and team2.
     */
    private var teams: List<HappyPlayScoreView.teamData> = ArrayList()
    override fun inflateBinding(): EducationViewHappyScore2Binding {
        return EducationViewHappyScore2Binding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        setupView()
        initData()
        gestureDetector = GestureDetector(this, MyGestureListener())
    }

    /**
     * Removes a point from the team whose panel holds input focus, but only for a mostly
     * horizontal fling of more than 30 px travelling at more than 30 px/s, and never below 0.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (e1 == null || e2 == null) {
                return false
            }
            try {
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y

                // Example: diffX -120, diffY 20 and velocityX -400 pass all three tests.
                if (abs(diffX) > abs(diffY) && abs(diffX) > 30f && abs(velocityX) > 30f) {
                    // 在这里处理滑动逻辑
                    val currentFocusView = this@HappyPlay2Activity.currentFocus
                    if (currentFocusView === binding.team1) {
                        // dx 减 1
                        if (teams[0].score > 0) {
                            teams[0].score -= 1
                            binding.score1.text = teams[0].score.toString()
                        }
                    } else if (currentFocusView === binding.team2) {
                        // sx 减 1
                        if (teams[1].score > 0) {
                            teams[1].score -= 1
                            binding.score2.text = teams[1].score.toString()
                        }
                    }
                    // Reports the fling as consumed after any qualifying horizontal fling, even
                    // when neither panel has focus or the score is already 0.
                    return true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupView() {
        // Expects a JSON list of teamData, the same form onEditClick writes; a missing or blank
        // extra gives an empty list.
        val teamDataStr = intent.getStringExtra(StringDecoder.decode(""))
        teams = if (teamDataStr.isNullOrBlank()) ArrayList<HappyPlayScoreView.teamData>() else Gson().fromJson<List<HappyPlayScoreView.teamData>>(
            teamDataStr, object : TypeToken<List<HappyPlayScoreView.teamData>>() {}.type
        )
        binding.name1.text = teams[0].name
        binding.score1.text = teams[0].score.toString()
        binding.big1.text = teams[0].big.toString()
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // team color must be a valid color string such as #RRGGBB.
        binding.team1.setBackgroundColor(Color.parseColor(teams[0].color))

        binding.name2.text = teams[1].name
        binding.score2.text = teams[1].score.toString()
        binding.big2.text = teams[1].big.toString()
        binding.team2.setBackgroundColor(Color.parseColor(teams[1].color))

        binding.img.setOnClickListener { v: View? ->
            onTimerClick(v)
        }
        binding.refresh.setOnClickListener { v: View? ->
            onResetClick(v)
        }
        binding.save.setOnClickListener { v: View? ->
            onSaveClick(v)
        }
        binding.edit.setOnClickListener { v: View? ->
            onEditClick(v)
        }
        binding.team1.setOnClickListener { v: View? ->
            onTeam1ScoreClick(v)
        }
        // The touch listener runs before the click listener. If handleTouch returns false, the
        // gesture can still end as a click that adds a point; if it returns true on a swipe
        // release, that click never happens.
        binding.team1.setOnTouchListener { view, event ->
            onTeam1Touch(view, event)
        }
        binding.team2.setOnClickListener { v: View? ->
            onTeam2ScoreClick(v)
        }
        binding.team2.setOnTouchListener { view, event ->
            onTeam2Touch(view, event)
        }
    }

    /**
     * Loads icons into the four buttons and the two big-count images, then shows the entry dialog
     * when the stored boolean flag is false or absent.
     */
    private fun initData() {
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.img)
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.refresh)
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.save)
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.edit)
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.big1Img)
        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.big2Img)

        val login = MmkvManager.getInstance(this).getBoolean(StringDecoder.decode(""), false)
        if (!login) {
            HappyEntryDialog(this).show()
        }
    }

    /**
     * The lambda given to the dialog builds the record. It reads a counter that defaults to 1,
     * stores that value plus one, and names the record with the decoded prefix and the number
     * read, so the first two saves get 1 and 2. toMutableList creates a new list that holds the
     * same teamData objects, not copies of them.
     */
    private fun onSaveClick(v: View?) {
        HappySaveDialog(
            this, {
                val key = TimeUtils2.formatTimestampLocale(System.currentTimeMillis())
                val nameIndex = MmkvManager.getInstance(this)
                    .getInt(StringDecoder.decode(""), 1)
                MmkvManager.getInstance(this)
                    .putInt(StringDecoder.decode(""), nameIndex + 1)
                val name = StringDecoder.decode("") + nameIndex
                val dataModel = HappyPlayScoreView.countData(name, key, teams.toMutableList())
                HappyPlayViewModel().addData(this, dataModel)
            }
        ).show()
    }

    /**
     * Passes the current teams, scores included, to the edit screen as JSON, then finishes this
     * activity.
     */
    private fun onEditClick(v: View?) {
        val intent = Intent(this, HappyPlayEditActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), Gson().toJson(teams))
        startActivity(intent)
        finish()
    }

    private fun onResetClick(v: View?) {
        // Each of the three choices opens a HappyScoreTo0Dialog with its own number and action:
        // onReset stops and clears the timer, onKeep zeroes the big counts and onClear zeroes both
        // scores.
        HappyResetDialog(this, object : HappyResetDialog.ResetCallback {
            override fun onReset() {
                HappyScoreTo0Dialog(
                    this@HappyPlay2Activity,
                    3,
                    {
                        binding.timer.text = StringDecoder.decode("")
                        countDownTimer.cancel()
                        ImageLoader2.with(this@HappyPlay2Activity)
                            .load(StringDecoder.decode(""))
                            .into(binding.img)
                        timerRunning = false
                        // Back to -1 so that the first tick after the next start shows zero
                        // seconds.
                        sec = -1
                    }
                ).show()
            }

            override fun onKeep() {
                HappyScoreTo0Dialog(
                    this@HappyPlay2Activity,
                    2,
                    {
                        binding.big1.text = StringDecoder.decode("dw==")
                        binding.big2.text = StringDecoder.decode("dw==")
                        // The labels and the teams records are changed together, so a later save
                        // or edit carries the zeroes.
                        teams[0].big = 0
                        teams[1].big = 0
                    }
                ).show()
            }

            override fun onClear() {
                HappyScoreTo0Dialog(
                    this@HappyPlay2Activity,
                    1,
                    {
                        binding.score1.text = StringDecoder.decode("dw==")
                        binding.score2.text = StringDecoder.decode("dw==")
                        // Writing the model as well as the labels keeps later taps and swipes
                        // counting from zero.
                        teams[0].score = 0
                        teams[1].score = 0
                    }
                ).show()
            }
        }).show()
    }

    /**
     * Toggles the timer. Starting loads one icon into the button and starts the count; pausing
     * loads another icon and cancels the count. sec is kept either way.
     */
    private fun onTimerClick(v: View?) {
        if (!timerRunning) {
            ImageLoader2.with(this)
                .load(StringDecoder.decode(""))
                .into(binding.img)
            countDownTimer.start()
            timerRunning = true
        } else {
            ImageLoader2.with(this)
                .load(StringDecoder.decode(""))
                .into(binding.img)
            countDownTimer.cancel()
            timerRunning = false
        }
    }

    private fun onTeam2ScoreClick(v: View?) {
        // Taps stop adding at 99, so a score never passes 99 through taps.
        if (teams[1].score == 99) return
        teams[1].score += 1
        binding.score2.text = teams[1].score.toString()
    }

    private fun onTeam2Touch(view: View?, event: MotionEvent): Boolean {
        touchedView = view
        return handleTouch(event)
    }

    private fun onTeam1ScoreClick(v: View?) {
        if (teams[0].score == 99) return
        teams[0].score += 1
        binding.score1.text = teams[0].score.toString()
    }

    private fun onTeam1Touch(view: View?, event: MotionEvent): Boolean {
        touchedView = view
        return handleTouch(event)
    }

    /**
     * ACTION_DOWN records the start point and returns false, so the view keeps the press and can
     * still click. UP or CANCEL compares the end point with the start. Example: down at x 100 and
     * up at x 20 with a y change of 10 gives moveX1 80, which is above 50 and above 10, so the
     * touched team loses a point.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                gestureDetector.onTouchEvent(event)
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moveX = event.x - downX
                val moveY = event.y - downY
                val moveX1 = abs(moveX)
                val moveY1 = abs(moveY)

                if (moveX1 > swipeThreshold && moveX1 > moveY1) {
                    if (touchedView === binding.team1) {
                        // dx 减 1
                        if (teams[0].score != -99) {
                            teams[0].score -= 1
                            binding.score1.text = teams[0].score.toString()
                        }
                    } else if (touchedView === binding.team2) {
                        // sx 减 1
                        if (teams[1].score != -99) {
                            teams[1].score -= 1
                            binding.score2.text = teams[1].score.toString()
                        }
                    }
                    return true
                }
                // A short or mostly vertical release returns false, so the view treats it as a
                // click and adds a point.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // Move and other events go to the gesture detector, and its result decides whether
                // the event is consumed.
                return gestureDetector.onTouchEvent(event)
            }

            else -> {
                return gestureDetector.onTouchEvent(event)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from writing to binding.timer after the screen is destroyed.
        countDownTimer.cancel()
    }
}
