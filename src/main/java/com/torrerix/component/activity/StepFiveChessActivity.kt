/*
 * Runs a five-in-a-row board screen: it reads its settings from the launching intent, themes and
 * sizes the ChessBoardView, and shows a running elapsed-time clock in timerText. initView calls
 * initViews first (settings, clock start, board callback, mode and size), then loadImages and
 * bindClickListeners. The elapsedSeconds counter and the timer field are shared by startTimer, the
 * board callback and the new-game button, and each of those cancels, zeroes and restarts the
 * clock. The board reports back through ChessBoardView.GameCallback: cancel starts a new game,
 * confirm closes the screen, and getMessage stops the clock and formats the time played.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ActivityStepFiveChessBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.ChessBoardView

import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepFiveChessActivity : BaseActivity<ActivityStepFiveChessBinding>() {

    /**
     * Seconds since the current game began, raised by each timer tick and set back to 0 on a new
     * game or cancel; it is split into minutes with / 60 and seconds with % 60, so 125 formats
     * with the arguments 2 and 5.
     */
    var elapsedSeconds = 0
    /**
     * Holds only the latest timer, so each restart cancels this one before startTimer replaces it;
     * that way only one timer raises elapsedSeconds.
     */
    private var timer: CountDownTimer? = null
    /**
     * initViews runs first, so the board already has its callback, mode and size before images
     * load and the buttons take clicks.
     */
    override fun initView() {
       initViews()
       loadImages()
        bindClickListeners()
    }

    /**
     * Always loads the button and clock icons; the player pieces, color labels, player image and
     * timer frame are set only when the integer extra equals 1.
     */
    private fun loadImages() {
        // Defaults to -1 when the extra is absent, which fails the check below, so only the common
        // icons load.
        val gameType = intent.getIntExtra(StringDecoder.decode(""), -1)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(getBinding().backImage)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(getBinding().regretImage)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(getBinding().newImage)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(getBinding().loseImage)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(getBinding().timerClockImage)

        // When humanPlayer is 1, the first load targets backPeopleChess1; otherwise the same
        // sequence starts with backPeopleChess2, which swaps the slot each image lands in.
        if (gameType == 1) {
            if (getBinding().chessBoard.humanPlayer == 1) {
                ImageLoader2.with(this)
                    .load(StringDecoder.decode(""))
                    .into(getBinding().backPeopleChess1)

                ImageLoader2.with(this)
                    .load(StringDecoder.decode(""))
                    .into(getBinding().backPeopleChess2)
                getBinding().backPeopleColor1Text.setText(StringDecoder.decode(""))
                getBinding().backPeopleColor2Text.setText(StringDecoder.decode(""))
            } else {
                ImageLoader2.with(this)
                    .load(StringDecoder.decode(""))
                    .into(getBinding().backPeopleChess2)

                ImageLoader2.with(this)
                    .load(StringDecoder.decode(""))
                    .into(getBinding().backPeopleChess1)
                getBinding().backPeopleColor1Text.setText(StringDecoder.decode(""))
                getBinding().backPeopleColor2Text.setText(StringDecoder.decode(""))
            }
            ImageLoader2.with(this)
                .load(StringDecoder.decode(""))
                .into(getBinding().backPeopleImage)
            ImageLoader2.with(this)
                .load(StringDecoder.decode(""))
                .into(getBinding().timerContainerImage)
        }
    }

    private fun initViews(){
        val gameType = intent.getIntExtra(StringDecoder.decode(""), -1)
        // Both extras default to -1 when missing: a mode of -1 takes the else branch below, and a
        // gameType of -1 matches no size case.
        val mode = intent.getIntExtra(StringDecoder.decode(""), -1)

        // A missing settings extra throws NullPointerException, and a value of another type fails
        // the cast with ClassCastException.
        val configData =
            (intent.getSerializableExtra(StringDecoder.decode("")) ?: throw NullPointerException(StringDecoder.decode(""))) as StepFiveChessViewData

        val url = configData.bgImgUrl
        val root = getBinding().root
        GlideUtils.loadBackground(url, root)
        // Color.parseColor throws IllegalArgumentException for a themeColor it cannot parse, so
        // the settings must carry a valid color string.
        getBinding().titleText.setTextColor(Color.parseColor(configData.themeColor))
        getBinding().timerText.setTextColor(Color.parseColor(configData.themeColor))

        startTimer()
        getBinding().chessBoard.setGameCallback(object : ChessBoardView.GameCallback {
            // Resets the board, then reapplies the piece images and labels from humanPlayer as
            // read after the reset, then restarts the clock from zero; the new-game button repeats
            // the same sequence.
            override fun onCancel() {
                getBinding().chessBoard.reset()
                if(intent.getIntExtra(StringDecoder.decode(""), -1)==1){
                    if(getBinding().chessBoard.humanPlayer == 1){
                        ImageLoader2.with(this@StepFiveChessActivity)
                            .load(StringDecoder.decode(""))
                            .into(getBinding().backPeopleChess1)
                        ImageLoader2.with(this@StepFiveChessActivity)
                            .load(StringDecoder.decode(""))
                            .into(getBinding().backPeopleChess2)
                        getBinding().backPeopleColor1Text.setText(StringDecoder.decode(""))
                        getBinding().backPeopleColor2Text.setText(StringDecoder.decode(""))
                    }else{
                        ImageLoader2.with(this@StepFiveChessActivity)
                            .load(StringDecoder.decode(""))
                            .into(getBinding().backPeopleChess2)
                        ImageLoader2.with(this@StepFiveChessActivity)
                            .load(StringDecoder.decode(""))
                            .into(getBinding().backPeopleChess1)
                        getBinding().backPeopleColor1Text.setText(StringDecoder.decode(""))
                        getBinding().backPeopleColor2Text.setText(StringDecoder.decode(""))
                    }
                }
                // The old timer is cancelled before elapsedSeconds is zeroed and startTimer
                // replaces the field, so no earlier timer keeps counting into the new game.
                timer?.cancel()
                elapsedSeconds = 0
                getBinding().timerText.setText(StringDecoder.decode(""))
                startTimer()
            }
            override fun onConfirm() {
                finish()
            }

            // Stopping the clock here freezes the reported time at the moment the board asks for
            // the message; with elapsedSeconds at 125, the format receives 2 and 5.
            override fun getMessage(): String {
                timer?.cancel()
                val msg = String.format(StringDecoder.decode(""), elapsedSeconds / 60, elapsedSeconds % 60)
                return msg
            }
        })

        // A mode of 1 calls setMode(true) and keeps the player labels visible; any other value,
        // including the missing-extra -1, hides the four labels and calls setMode(false).
        if(mode==1){
            getBinding().chessBoard.setMode(true)
            getBinding().titleText.text = StringDecoder.decode("")
            // Each listed gameType sets the board to one more row and column than its value, so 9
            // gives 10 by 10 and 19 gives 20 by 20; any other value leaves the board's own rows
            // and cols unchanged.
            when(gameType){
                9->{
                    getBinding().chessBoard.rows = 10
                    getBinding().chessBoard.cols = 10
                }
                13->{
                    getBinding().chessBoard.rows = 14
                    getBinding().chessBoard.cols = 14
                }
                15->{
                    getBinding().chessBoard.rows = 16
                    getBinding().chessBoard.cols = 16
                }
                19->{
                    getBinding().chessBoard.rows = 20
                    getBinding().chessBoard.cols = 20
                }
            }

        }else{
            getBinding().titleText.text = StringDecoder.decode("")
            getBinding().backPeopleText1.visibility = View.GONE
            getBinding().backPeopleText2.visibility = View.GONE
            getBinding().backPeopleColor1Text.visibility = View.GONE
            getBinding().backPeopleColor2Text.visibility = View.GONE
            getBinding().chessBoard.setMode(false)
            when(gameType){
                9->{
                    getBinding().chessBoard.rows = 10
                    getBinding().chessBoard.cols = 10
                }
                13->{
                    getBinding().chessBoard.rows = 14
                    getBinding().chessBoard.cols = 14
                }
                15->{
                    getBinding().chessBoard.rows = 16
                    getBinding().chessBoard.cols = 16
                }
                19->{
                    getBinding().chessBoard.rows = 20
                    getBinding().chessBoard.cols = 20
                }
            }
        }
    }

    // Counts elapsed seconds upward once per second; never finishes on its own.
    private fun startTimer() {
        // Long.MAX_VALUE as the total with a 1000 ms interval gives one tick per second for as
        // long as the timer is not cancelled.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                getBinding().timerText.text = String.format(StringDecoder.decode(""), elapsedSeconds / 60, elapsedSeconds % 60)
            }

            // Left empty because the countdown length is not reached while the screen is in use.
            override fun onFinish() {
            }
        }
        timer?.start()
    }

    /**
     * Wires the four image buttons: undo, close, new game and concede.
     */
    private fun bindClickListeners() {
        getBinding().regretImage.setOnClickListener {
            // Undo changes only the board; the clock keeps running.
            getBinding().chessBoard.undo()
        }

        getBinding().backImage.setOnClickListener {
            finish()
        }

        // Mirrors GameCallback.onCancel step for step, so a change to either reset path should be
        // made in both.
        getBinding().newImage.setOnClickListener {
            getBinding().chessBoard.reset()
            if(intent.getIntExtra(StringDecoder.decode(""), -1)==1){
                if(getBinding().chessBoard.humanPlayer == 1){
                    ImageLoader2.with(this@StepFiveChessActivity)
                        .load(StringDecoder.decode(""))
                        .into(getBinding().backPeopleChess1)
                    ImageLoader2.with(this@StepFiveChessActivity)
                        .load(StringDecoder.decode(""))
                        .into(getBinding().backPeopleChess2)
                    getBinding().backPeopleColor1Text.setText(StringDecoder.decode(""))
                    getBinding().backPeopleColor2Text.setText(StringDecoder.decode(""))
                }else{
                    ImageLoader2.with(this@StepFiveChessActivity)
                        .load(StringDecoder.decode(""))
                        .into(getBinding().backPeopleChess2)
                    ImageLoader2.with(this@StepFiveChessActivity)
                        .load(StringDecoder.decode(""))
                        .into(getBinding().backPeopleChess1)
                    getBinding().backPeopleColor1Text.setText(StringDecoder.decode(""))
                    getBinding().backPeopleColor2Text.setText(StringDecoder.decode(""))
                }
            }
            timer?.cancel()
            elapsedSeconds = 0
            getBinding().timerText.setText(StringDecoder.decode(""))
            startTimer()
        }

        // An integer extra equal to 1 picks showPveLoser and any other value picks showPvpLoser;
        // neither path stops the clock here.
        getBinding().loseImage.setOnClickListener {
            if(intent.getIntExtra(StringDecoder.decode(""), -1)==1){
                getBinding().chessBoard.showPveLoser()
            }else{
                getBinding().chessBoard.showPvpLoser()
            }

        }
    }

    override fun inflateBinding(): ActivityStepFiveChessBinding {
        // Inflated from this activity's context with no parent view.
        val binding = ActivityStepFiveChessBinding.inflate(LayoutInflater.from(this))
        return binding
    }
}
