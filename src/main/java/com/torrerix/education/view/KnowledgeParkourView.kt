/*
 * Runs a quiz runner game: it parses game data from JSON, scrolls two background images and an
 * obstacle, and starts a countdown once the root is measured. The countdown ends by calling
 * vm.start(). Game-state changes from the view model then start, pause or resume one shared
 * AnimatorSet and switch the player image between animated and still. When the obstacle's animated
 * value comes within a fixed distance, the game stops and an answer activity opens; on return,
 * onResume reads the companion state to play feedback and either resume or finish. Question
 * progress is restored from MMKV and saved back on release.
 */
package com.torrerix.education.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.KnowledgeParkourAnswerActivity
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewKnowledgeParkourBinding
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel.GameState.RESUME
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel.GameState.START
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel.GameState.STOP
import com.tencent.mmkv.MMKV
import unnamed.DensityUtils
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class KnowledgeParkourView : JsonBaseView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    private lateinit var gameData: KnowledgeParkourViewData
    private val bind by lazy { EducationViewKnowledgeParkourBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Resolved through the host activity's ViewModel store, so it lives as long as that activity
     * rather than this view.
     */
    private val vm by getActivity().viewModels<KnowledgeParkourViewModel>()
    private lateinit var mmkv: MMKV
    private val uiHanlder = Handler(Looper.getMainLooper())
    private var count = 3
    /**
     * Repeats once a second on the main thread. Starting at 3, runs one to four show 3, 2, 1 and
     * 0. On the fifth run, about four seconds after the first post, count is below zero, so the
     * box hides and vm.start() is called instead of reposting.
     */
    private val tickRunnable = object :Runnable{
        override fun run() {
            bind.tickText.text = count.toString()
            if (count < 0) {
                bind.tickBox.visibility = View.GONE
                vm.start()
                return
            }
            count--
            uiHanlder.postDelayed(this, 1_000L)
        }
    }
    /**
     * Shared by startGame, the state observer and onRelease, so every one of them acts on the same
     * three animators.
     */
    private val animSet = AnimatorSet()
    private val animDuration = 2500L
    /**
     * Pixel threshold for the obstacle's animated value; at or below it a collision counts.
     */
    private val finishedAnimDelta = DensityUtils.dpToPx(110f)
    /**
     * Set when the answer activity is launched and cleared once the obstacle value climbs back to
     * 80% of the width; it stops one pass from launching the activity repeatedly.
     */
    private var answered = false

    private fun startGame(width: Int) {

        // Both views are offset one width to the left before any animator runs.
        bind.secondBackground.translationX = -width.toFloat()
        bind.iceBlock.translationX = -width.toFloat()


        // Shows playerMove as a still bitmap until the game state switches it to a GIF.
        ImageLoader2.with(this).clear(bind.player)
        ImageLoader2.with(bind.player).asBitmap()
            .load(gameData.playerMove)
            .into(bind.player)

        // Each animator runs 2.5 s linearly and repeats forever. The two backgrounds both shift by
        // one width per cycle, 0 to -width and width to 0.
        val bgLeft = ObjectAnimator.ofFloat(
            bind.background,
            StringDecoder.decode(""),
            0f,
            -width.toFloat()
        ).also {
            it.duration = animDuration
            it.interpolator = LinearInterpolator()
            it.repeatCount = ObjectAnimator.INFINITE
        }
        val bgRight = ObjectAnimator.ofFloat(
            bind.secondBackground,
            StringDecoder.decode(""),
            width.toFloat(),
            0f
        ).also {
            it.duration = animDuration
            it.interpolator = LinearInterpolator()
            it.repeatCount = ObjectAnimator.INFINITE
        }
        val obstacleMove = ObjectAnimator.ofFloat(
            bind.iceBlock,
            StringDecoder.decode(""),
            width.toFloat(), 0F
        ).also {
            it.duration = animDuration
            it.interpolator = LinearInterpolator()
            it.repeatCount = ObjectAnimator.INFINITE
        }

        // Runs on every obstacle frame, with the value falling from width toward 0 each cycle.
        // With width 1080, answered clears when t reaches 864 at the start of the next cycle.
        obstacleMove.addUpdateListener {
            val t = it.animatedValue as Float
            if (t >= width * 0.8F && answered) {
                answered = false
                bind.iceBlock.alpha = 1f
            }
            // 正在答题时跳过碰撞检测
            if (answered) return@addUpdateListener
            // On collision the game is stopped, the question index (0 if none) and gameData are
            // passed on, and answered is set so later frames skip this block.
            if (t <= finishedAnimDelta) {
                vm.stop()
                val intent = Intent(context, KnowledgeParkourAnswerActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), vm.getQuestionIndex().value ?: 0)
                intent.putExtra(StringDecoder.decode(""), gameData)
                intent.putExtra(StringDecoder.decode(""), 0)
                context.startActivity(intent)
                answered = true
            }
        }

        animSet.playTogether(bgLeft, bgRight, obstacleMove)


        // Bound to the activity lifecycle, so updates stop when the activity is destroyed.
        vm.getGameState().observe(getActivity()) {
            when (it) {
                START -> {
                    // Cancelling first makes START restart from the initial values even if the set
                    // is already running.
                    animSet.cancel()
                    animSet.start()
                    ImageLoader2.with(this).clear(bind.player)
                    ImageLoader2.with(this).asGif()
                        .load(gameData.playerMove)
                        .into(bind.player)
                }
                RESUME -> {
                    animSet.resume()
                    ImageLoader2.with(this).clear(bind.player)
                    ImageLoader2.with(this).asGif()
                        .load(gameData.playerMove)
                        .into(bind.player)
                }
                STOP -> {
                    // Pausing keeps current values, so RESUME continues from the same positions.
                    animSet.pause()
                    ImageLoader2.with(this@KnowledgeParkourView).clear(bind.player)
                    ImageLoader2.with(bind.player).asBitmap()
                        .load(gameData.playerMove)
                        .into(bind.player)
                }
                else -> {
                }
            }
        }
        uiHanlder.post(tickRunnable)
    }

    private fun initViews() {
        // Clears the shared state so onResume does nothing until an answer result sets it.
        state = -1
        mmkv = MmkvManager.getInstance3(context, StringDecoder.decode(""))
        val glide = GlideUtils
        glide.loadImage(gameData.gameBg, bind.background)
        glide.loadImage(gameData.gameBg, bind.secondBackground)
        glide.loadImage(gameData.obstacle, bind.iceBlock)

        // Posting defers startGame until the root is laid out, so measuredWidth is its real width
        // rather than 0.
        bind.root.post {
            startGame(bind.root.measuredWidth)

        }

        val back = bind.backNav
        back.setOnClickListener {
            getActivity().finish()
        }

        bind.tickBox.setOnClickListener {
        }

        val questions = context.assets.open(StringDecoder.decode(""))
            .use { it.readBytes() }.toString(Charsets.UTF_8)
        // Questions are loaded first; restoreProgress then gets a reader for the saved string,
        // which MMKV returns as null when nothing was stored.
        vm.loadQuestions(questions)

        // 恢复保存的答题进度
        vm.restoreProgress {
            mmkv.getString(StringDecoder.decode(""), null)
        }
    }

    // 在障碍物上播放答题反馈动画, 结束后回调 onFinished
    private fun View.playFeedbackAnimation(correct: Boolean, onFinished: () -> Unit) {
        // For a correct answer the value goes from 1 to 0 once. For a wrong one it alternates five
        // times within the same second, 200 ms per step.
        val animator = if (correct) {
            ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 1f, 0f)
        } else {
            ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 1f, 0f, 1f, 0f, 1f, 0f)
        }
        animator.duration = 1_000L
        animator.interpolator = LinearInterpolator()
        // onFinished waits for the end of the animation, so the game only resumes after the
        // feedback has finished.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onFinished()
            }
        })
        animator.start()
    }

    override fun setDataJson(dataJson: String) {
        // Must run before initView, because initViews reads gameData immediately.
        gameData = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        // The root is attached before initViews so that its post and measurement apply to a view
        // in this layout.
        addView(bind.root)
        initViews()
    }

    /**
     * Stops animators and the pending countdown, then saves progress through the view model into
     * MMKV.
     */
    override fun onRelease() {
        animSet.cancel()
        vm.stop()
        uiHanlder.removeCallbacks(tickRunnable)
        vm.saveProgress {
            mmkv.putString(StringDecoder.decode(""), it)
        }
    }

    override fun onHide() {
    }

    override fun onResume() {
        // STATE_NONE plays the wrong-answer blink and resumes. STATE_RETRY plays the single
        // change, advances to the next question and resumes.
        when(state) {
            STATE_NONE -> {
                bind.iceBlock.playFeedbackAnimation(false) {
                    vm.resume()
                }
            }
            STATE_RETRY -> {
                bind.iceBlock.playFeedbackAnimation(true) {
                    vm.nextQuestion()
                    vm.resume()
                }
            }
            STATE_EXIT -> {
                // 退出
                getActivity().finish()
            }
        }
        // Reset so a later onResume with no new result does nothing.
        state = -1
    }

    companion object {
        const val STATE_RETRY = 1
        const val STATE_EXIT = 2
        const val STATE_NONE = 0

        /**
         * Held in the companion, so it is shared by all instances; -1 matches none of the
         * constants.
         */
        var state = -1

        fun changeState(newState: Int) {
            state = newState
        }
    }
}
