/*
 * Runs a timed reaction game on a grid of 25 shuffled numbers shown in a RecyclerView. initView
 * reads the ReactionTrainViewData extra, loads the images and sets the click handlers, then starts
 * a timer and builds a board according to exeType. In mode 1 the timer counts seconds up without
 * end; in mode 2 it counts down from 60, and when time runs out a fail dialog's callback starts
 * the activity again. The adapter reports reactTime, handSpeed and the wrong count to finishGame,
 * which opens ReactionTrainEndActivity with a score built from them. Both timers share
 * elapsedSeconds, and onDestroy cancels them.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.blankj.utilcode.util.SnackbarUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ReactionTrainAdapter
import com.torrerix.education.data.ReactionTrainAdapterViewData
import com.torrerix.education.data.ReactionTrainScoreData
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.databinding.EducationReactionTrainViewBinding
import com.torrerix.education.dialog.ReactionTrainFailDialog
import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.StringDecoder
import java.util.Collections

class ReactionTrainActivity : BaseActivity<EducationReactionTrainViewBinding>() {
    private lateinit var adapter: ReactionTrainAdapter
    private lateinit var viewData: ReactionTrainViewData
    /**
     * Maps each number from 1 to 25 to its shuffled grid index; it is rebuilt and passed to the
     * adapter on every setupGame.
     */
    private lateinit var numberMap: Map<Int, Int>
    /**
     * Wall-clock milliseconds taken when the current board was built.
     */
    private var startTime: Long? = null
    private var timeoutTimer: CountDownTimer? = null
    private var elapsedTimer: CountDownTimer? = null
    /**
     * Goes up by one on each tick of whichever timer runs and is passed as a string into the
     * score. In countdown mode it counts the seconds used, so the time left is 60 minus this
     * value.
     */
    var elapsedSeconds = 0

    private fun setupView() {
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(getBinding().timerImage)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(getBinding().refreshImage)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(getBinding().finishImage)
        GlideUtils.loadBackground(StringDecoder.decode(""), getBinding().contentLayout)
        BackgroundBinder.bindBackground(data = viewData, view = getBinding().root)
        getBinding().finishImage.setOnClickListener {
            finish()
        }
        // Each branch clears the counter and the button text before a new timer starts, so the
        // display starts again from zero or from 60.
        getBinding().refreshImage.setOnClickListener {
            // exeType 1 counts the time up, exeType 2 counts down from 60 seconds
            when( viewData.exeType){
                1->{
                    elapsedTimer?.cancel()
                    elapsedSeconds = 0
                    getBinding().timeButton.text = String.format(StringDecoder.decode(""), 0, 0)
                    setupGame()
                    startElapsedTimer()
                }
                2->{
                    timeoutTimer?.cancel()
                    elapsedSeconds = 0
                    getBinding().timeButton.text = String.format(StringDecoder.decode(""), 60)
                    startTimeoutTimer()
                    setupGame()
                }
            }
        }
    }

    private fun setupGame() {
        // Builds one item for each number from 1 through 25; the shuffle then gives each number a
        // random grid position.
        val numbers = (1..25).mapTo(ArrayList()) { ReactionTrainAdapterViewData(it) }
        Collections.shuffle(numbers)
        // For example, if number 7 lands at index 0 after the shuffle, numberMap[7] is 0.
        numberMap = numbers.mapIndexed { index, item -> item.number to index }.toMap()
        // A new adapter is made for each board, and its callback ends the game with the adapter's
        // results.
        adapter = ReactionTrainAdapter(numbers) { reactTime, handSpeed, wrongTimes ->
            finishGame(reactTime, handSpeed, wrongTimes)
        }
        adapter.updateNumbers(numberMap)
        getBinding().recyclerView.adapter = adapter
        startTime = System.currentTimeMillis()
    }

    override fun initView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as ReactionTrainViewData
        setupView()
        when(viewData.exeType){
            1->{
                startElapsedTimer()
                setupGame()
            }
            2->{
                startTimeoutTimer()
                setupGame()
            }
        }

    }
    private fun startElapsedTimer() {
        // A duration of Long.MAX_VALUE means the timer in effect never ends, so onFinish does
        // nothing and only the one-second ticks matter.
        elapsedTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                val minutes = elapsedSeconds / 60
                val seconds = elapsedSeconds % 60
                getBinding().timeButton.text = String.format(StringDecoder.decode(""), minutes, seconds)
            }
            override fun onFinish() {}
        }
        elapsedTimer?.start()
    }

    private fun startTimeoutTimer() {
        // Runs for 60 seconds and ticks once a second.
        timeoutTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                val remainingSeconds = 60 - elapsedSeconds
                getBinding().timeButton.text = String.format(StringDecoder.decode(""), remainingSeconds)
            }
            override fun onFinish() {
                // The dialog's callback starts a new instance with the same viewData, dismisses
                // any shown snackbar and closes this screen.
                ReactionTrainFailDialog(this@ReactionTrainActivity, {
                    startActivity(Intent(this@ReactionTrainActivity, ReactionTrainActivity::class.java).apply {
                        putExtra(StringDecoder.decode(""), viewData)
                    })
                    SnackbarUtils.dismiss()
                    finish()
                }).show()
            }
        }
        timeoutTimer?.start()
    }

    /**
     * Both branches wrap the results and elapsedSeconds in a ReactionTrainScoreData, add it and
     * viewData as extras, close this screen and open the end screen.
     */
    private fun finishGame(reactTime: Double, handSpeed: Double, wrongTimes: Int) {
        Intent(this, ReactionTrainEndActivity::class.java).apply {
            when(viewData.exeType){
                2 ->{
                    ReactionTrainScoreData(
                        reactTime,
                        handSpeed,
                        wrongTimes,
                        elapsedSeconds.toString()
                    )?.let {
                        this.putExtra(StringDecoder.decode(""), it)
                        this.putExtra(StringDecoder.decode(""), viewData)
                        finish()
                        startActivity(this)
                    }
                }else ->{
                    ReactionTrainScoreData(
                        reactTime,
                        handSpeed,
                        wrongTimes,
                        elapsedSeconds.toString()
                    )?.let {
                        this.putExtra(StringDecoder.decode(""), it)
                        this.putExtra(StringDecoder.decode(""), viewData)
                        finish()
                        startActivity(this)
                    }
                }
            }
        }

    }
    override fun onDestroy() {
        // Cancelling both timers stops their ticks from writing to the binding after the activity
        // is destroyed.
        timeoutTimer?.cancel()
        elapsedTimer?.cancel()
        super.onDestroy()
    }

    override fun inflateBinding() = EducationReactionTrainViewBinding.inflate(LayoutInflater.from(this))

}
