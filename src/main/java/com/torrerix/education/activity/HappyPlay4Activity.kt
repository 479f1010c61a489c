/*
 * Runs a four-team scoreboard screen: team data arrives as a JSON list in the launching Intent, is
 * shown in four panels, and is then changed in place in the teams list by taps, swipes and reset
 * dialogs. A tap on a panel adds a point, while a horizontal swipe found in handleTouch takes one
 * away and consumes the up event so the tap does not also fire. A CountDownTimer serves as a
 * stopwatch whose count survives pause and resume until the reset dialog clears it. Saving stores
 * the list with a time and a counter id, and editing hands it on as JSON.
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
import com.torrerix.education.databinding.EducationViewHappyScore4Binding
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

/**
 * teams is the model behind the screen; every handler changes the matching team object and then
 * copies its value into the bound TextView, so both steps must be kept together.
 */
class HappyPlay4Activity : BaseActivity<EducationViewHappyScore4Binding>() {
    private lateinit var gestureDetector: GestureDetector
    /**
     * Position of the last ACTION_DOWN, shared by all four panels; handleTouch compares the up
     * position against it to detect a swipe.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Minimum horizontal travel in pixels for an up event to count as a swipe; the test is
     * strictly greater, so exactly 50 is not a swipe.
     */
    private val swipeThreshold = 50 // 设置滑动距离阈值
    /**
     * Filled in setupView; indexes 0 to 3 map to panels team1 to team4, so the list is expected to
     * hold at least four entries.
     */
    private var teams= mutableListOf<HappyPlayScoreView.teamData>()
    private val dragLimit = 50 // 设定拖动距离阈值
    /**
     * Set by each onTeamNTouch before handleTouch runs, so on ACTION_UP it names the panel that
     * received the gesture.
     */
    private var touchedView: View? = null
    /**
     * CountDownTimer calls onTick right after start(), which raises this to 0; stop() leaves it
     * alone so a restart keeps counting, and only the time reset returns it to -1.
     */
    private var seconds = -1 // 首次计时从 0 开始


    /**
     * A Long.MAX_VALUE countdown with 1000 ms ticks never reaches onFinish in practice, so it acts
     * as a count-up clock driven by onTick.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            seconds++

            // 计算分钟和秒数
            val minutes = seconds / 60
            // Example: seconds = 125 gives minutes 2 and secondsLeft 5.
            val secondsLeft = seconds % 60

            // 格式化显示
            val minutesStr = if (minutes > 10) minutes.toString() else StringDecoder.decode("dw==") + minutes
            val secondsStr = if (secondsLeft > 10) secondsLeft.toString() else StringDecoder.decode("dw==") + secondsLeft

            // 显示时间，格式为 "mm:ss"
            binding.timer.text = "$minutesStr:$secondsStr"
        }

        override fun onFinish() {
        }
    }

    override fun inflateBinding(): EducationViewHappyScore4Binding {
        return EducationViewHappyScore4Binding.inflate(layoutInflater)
    }

    /**
     * gestureDetector is lateinit, so it has to be assigned before handleTouch receives its first
     * event.
     */
    override fun initView() {
        setupView()
        initData()
        gestureDetector = GestureDetector(this, MyGestureListener())
    }

    /**
     * Reads the team list from the Intent, fills the four panels, and only then attaches click and
     * touch listeners, since every handler indexes into teams.
     */
    private fun setupView() {
        // 获取Intent中的JSON字符串
        val jsonString = intent.getStringExtra(StringDecoder.decode("")) ?: ""

        // 反序列化，检查是否为空
        teams = if (jsonString.isNotBlank()) {
            Gson().fromJson(
                jsonString,
                object : TypeToken<MutableList<HappyPlayScoreView.teamData>>() {}.type
            )
        } else {
            mutableListOf()
        }

        // 设置各队的名称、分数、大比分和背景色
        binding.name1.text = teams[0].name
        binding.score1.text = teams[0].score.toString()
        binding.big1.text = teams[0].big.toString()
        // Color.parseColor throws IllegalArgumentException for a color string it does not
        // recognise, such as one not in #RRGGBB form.
        binding.team1.setBackgroundColor(Color.parseColor(teams[0].color))

        binding.name2.text = teams[1].name
        binding.score2.text = teams[1].score.toString()
        binding.big2.text = teams[1].big.toString()
        binding.team2.setBackgroundColor(Color.parseColor(teams[1].color))

        binding.name3.text = teams[2].name
        binding.score3.text = teams[2].score.toString()
        binding.big3.text = teams[2].big.toString()
        binding.team3.setBackgroundColor(Color.parseColor(teams[2].color))

        binding.name4.text = teams[3].name
        binding.score4.text = teams[3].score.toString()
        binding.big4.text = teams[3].big.toString()
        binding.team4.setBackgroundColor(Color.parseColor(teams[3].color))



        initClick()
        initTouchListeners()
    }

    private fun initClick() {
        binding.img.setOnClickListener { onTimerClick(it) }
        binding.refresh.setOnClickListener { onResetClick(it) }
        binding.save.setOnClickListener { onSaveClick(it) }
        binding.edit.setOnClickListener { onEditClick(it) }
    }

    private fun initData() {
        // Loads each control's image; the timer button image is loaded again by start(), stop()
        // and the time reset.
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.refresh)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.save)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.edit)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.big1Img)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.big2Img)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.big3Img)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.big4Img)

    }
    private var timerRunning = false
    /**
     * Toggles on timerRunning, which start, stop and the time reset keep in step with whether
     * timer is counting.
     */
    private fun onTimerClick(view: View?) {

        if (!timerRunning){
            start()
        }else{
            stop()
        }
    }

    private fun start(){
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img)
        //启动计时器
        timer.start()
        timerRunning = true
    }
    private fun stop(){
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img)
        //停止计时器
        timer.cancel()
        timerRunning = false
    }
    private fun onResetClick(view: View?) {
        // Each of the three actions opens HappyScoreTo0Dialog, and the change is applied only
        // inside the callback passed to it.
        val dialog = HappyResetDialog(this, object : HappyResetDialog.ResetCallback {
            override fun onClear() {
                //全部清零
                HappyScoreTo0Dialog(this@HappyPlay4Activity, 1) {
                    binding.score1.text = StringDecoder.decode("dw==")
                    binding.score2.text = StringDecoder.decode("dw==")
                    binding.score3.text = StringDecoder.decode("dw==")
                    binding.score4.text = StringDecoder.decode("dw==")
                    // Clearing the model as well as the labels makes later taps, saves and edits
                    // start from zero.
                    teams[0].score = 0
                    teams[1].score = 0
                    teams[2].score = 0
                    teams[3].score = 0

                }.show()
            }

            override fun onKeep() {
                HappyScoreTo0Dialog(this@HappyPlay4Activity, 2) {
                    binding.big1.text = StringDecoder.decode("dw==")
                    binding.big2.text = StringDecoder.decode("dw==")
                    binding.big3.text = StringDecoder.decode("dw==")
                    binding.big4.text = StringDecoder.decode("dw==")
                    // Clears the big values in the model and on screen, leaving per-game scores as
                    // they are.
                    teams[0].big = 0
                    teams[1].big = 0
                    teams[2].big = 0
                    teams[3].big = 0
                }.show()
            }

            override fun onReset() {
                HappyScoreTo0Dialog(this@HappyPlay4Activity, 3) {
                    //时间重置
                    binding.timer.text = StringDecoder.decode("")
                    timer.cancel();
                    ImageLoader2.with(this@HappyPlay4Activity).load(StringDecoder.decode("")).into(binding.img)
                    timerRunning = false;
                    // Back to -1 so the first tick after the next start shows zero seconds again.
                    seconds = -1
                }.show()
            }
        })
        dialog.show()
    }

    private fun onSaveClick(view: View?) {
       // The record is built only inside the dialog's callback.
       HappySaveDialog(this){
           val currentTimeMillis = System.currentTimeMillis()
           val dateString2 = TimeUtils2.formatTimestampLocale(currentTimeMillis)

           // Reads a persisted counter that defaults to 1 and stores the next value before saving;
           // the first save uses suffix 1 and leaves 2 for the next one.
           var countId = MmkvManager.getInstance(this).getInt(StringDecoder.decode(""),1)
           MmkvManager.getInstance(this).putInt(StringDecoder.decode(""),countId+1)

           val id = StringDecoder.decode("")+countId
          val time = dateString2
          // Bundles the id, the formatted save time and the current teams for HappyPlayViewModel.
          val countData = HappyPlayScoreView.countData(id, time,teams)
          HappyPlayViewModel().addData(this,countData)

       }.show()
    }

    private fun onEditClick(view: View?) {
        val intent = Intent(this, HappyPlayEditActivity::class.java)
        // 序列化当前的team列表并添加到intent
        val teamsJson = Gson().toJson(teams)
        intent.putExtra(StringDecoder.decode(""), teamsJson)
        startActivity(intent)
        // Closing this screen runs onDestroy, which cancels timer.
        finish()
    }

    /**
     * Each panel gets a click listener that adds a point and a touch listener that sees every
     * event first and decides whether the click may fire.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListeners() {

        // 队伍1
        binding.team1.setOnClickListener { onTeam1Click(it) }
        binding.team1.setOnTouchListener { _, event -> onTeam1Touch(binding.team1, event) }

        // 队伍2
        binding.team2.setOnClickListener { onTeam2Click(it) }
        binding.team2.setOnTouchListener { _, event -> onTeam2Touch(binding.team2, event) }

        // 队伍3
        binding.team3.setOnClickListener { onTeam3Click(it) }
        binding.team3.setOnTouchListener { _, event -> onTeam3Touch(binding.team3, event) }

        // 队伍4
        binding.team4.setOnClickListener { onTeam4Click(it) }
        binding.team4.setOnTouchListener { _, event -> onTeam4Touch(binding.team4, event) }

    }

    /**
     * Cancelling stops further ticks from writing into binding once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 释放倒计时器资源
        timer.cancel()
    }
    // 队伍1点击事件
    private fun onTeam1Click(view: View?) {
        // The cap is an equality test, so 98 becomes 99 and further taps leave 99 in place.
        val team = teams[0]
        // 检查当前分数是否已经达到99
        if (team.score == 99) {
            return // 不再增加分数
        }
        // 增加分数
        team.score += 1
        binding.score1.text = team.score.toString()
    }

    // 队伍2点击事件
    private fun onTeam2Click(view: View?) {
        // Same as onTeam1Click for index 1 and score2.
        val team = teams[1]
        // 检查当前分数是否已经达到99
        if (team.score == 99) {
            return // 不再增加分数
        }
        // 增加分数
        team.score += 1
        binding.score2.text = team.score.toString()
    }
    // 队伍3点击事件
    private fun onTeam3Click(view: View?) {
        val team = teams[2]
        // 检查当前分数是否已经达到99
        if (team.score == 99) {
            return // 不再增加分数
        }
        // 增加分数
        team.score += 1
        binding.score3.text = team.score.toString()
    }
    // 队伍4点击事件
    private fun onTeam4Click(view: View?) {
        val team = teams[3]
        // 检查当前分数是否已经达到99
        if (team.score == 99) {
            return // 不再增加分数
        }
        // 增加分数
        team.score += 1
        binding.score4.text = team.score.toString()
    }


    // 队伍1触摸事件
    private fun onTeam1Touch(view: View?, event: MotionEvent): Boolean {
        // downX, downY and touchedView are shared by all panels, so each listener records its own
        // view before the common handler runs.
        touchedView = view // 设置被触摸的视图
        return handleTouch(event)
    }
    // 队伍2触摸事件
    private fun onTeam2Touch(view: View?, event: MotionEvent): Boolean {
        touchedView = view // 设置被触摸的视图
        return handleTouch(event)
    }
        // 队伍3触摸事件
    private fun onTeam3Touch(view: View?, event: MotionEvent): Boolean {
        touchedView = view // 设置被触摸的视图
        return handleTouch(event)
    }
    // 队伍4触摸事件
    private fun onTeam4Touch(view: View?, event: MotionEvent): Boolean {
        touchedView = view // 设置被触摸的视图
        return handleTouch(event)
    }
    // 通用的触摸事件处理方法
    private fun handleTouch(event: MotionEvent): Boolean {
        // Returns whether this listener consumed the event; false lets the panel's own touch
        // handling run, which is what produces the click.
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                gestureDetector.onTouchEvent(event)
                // Leaving DOWN to the clickable view starts its press handling, which keeps later
                // events of the gesture coming to this listener.
                return false // 不消费事件，让onClick事件仍然能够触发
            }
            MotionEvent.ACTION_MOVE -> return gestureDetector.onTouchEvent(event)
            // Cancel is handled like up. Example: down at x 100, up at x 170 with 20 px vertical
            // drift gives deltaX 70, above 50 and above 20, so the touched team loses a point;
            // with deltaX 40 it falls through to false and the view may click instead.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val upX = event.x
                val upY = event.y
                val deltaX = upX - downX
                val deltaY = upY - downY
                if (abs(deltaX) > swipeThreshold && abs(deltaX) > abs(deltaY)) {
                    // 判断滑动发生在哪个队伍上
                    when (touchedView) {
                        binding.team1 -> {
                            val team = teams[0]
                            // 检查当前分数是否已经达到-99
                            if (team.score != -99) {
                                // 减少分数
                                team.score -= 1
                                binding.score1.text = team.score.toString()
                            }
                        }

                        binding.team2 -> {
                            val team = teams[1]
                            // 检查当前分数是否已经达到-99
                            if (team.score != -99) {
                                // 减少分数
                                team.score -= 1
                                binding.score2.text = team.score.toString()
                            }
                        }
                        binding.team3 -> {
                            val team = teams[2]
                            // 检查当前分数是否已经达到-99
                            if (team.score != -99) {
                                // 减少分数
                                team.score -= 1
                                binding.score3.text = team.score.toString()
                            }
                        }

                        binding.team4 -> {
                            val team = teams[3]
                            // 检查当前分数是否已经达到-99
                            if (team.score != -99) {
                                // 减少分数
                                team.score -= 1
                                binding.score4.text = team.score.toString()
                            }

                        }
                    }
                    // Consuming the up event stops the view from performing its click, so a swipe
                    // does not also add a point.
                    return true // 消费事件，阻止onClick事件触发
                }
            }

            else -> return gestureDetector.onTouchEvent(event)
        }
        // Reached for an up or cancel without a qualifying swipe.
        return false
    }
    /**
     * Needs both events, mostly horizontal motion, more than 30 px of travel and more than 30
     * px/s, then lowers the score of the team whose panel holds input focus, stopping at 0.
     */
    inner class MyGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                if (e1 == null || e2 == null) return false
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                if (abs(diffX) > abs(diffY)) {
                    // Example: diffX -80, diffY 10 and velocityX -500 pass; result becomes true
                    // even when no panel matches the focus.
                    if (abs(diffX) > 30 && abs(velocityX) > 30) {
                        // 根据当前控件获取相应的Team对象，并检查分数是否大于0
                        val currentFocus = currentFocus // 获取当前焦点控件
                        when (currentFocus) {
                            binding.team1 -> {
                                val team = teams[0]
                                if (team.score > 0) {
                                    team.score -= 1
                                    binding.score1.text = team.score.toString()
                                }
                            }
                            binding.team2 -> {
                                val team = teams[1]
                                if (team.score > 0) {
                                    team.score -= 1
                                    binding.score2.text = team.score.toString()
                                }
                            }

                            binding.team3 -> {
                                val team = teams[2]
                                if (team.score > 0) {
                                    team.score -= 1
                                    binding.score3.text = team.score.toString()
                                }
                            }
                        }
                        result = true
                    }
                }
            } catch (exception: Exception) {
                // result is set to true only as the last step, so an exception leaves it false.
                exception.printStackTrace()
            }
            return result
        }
    }
}
