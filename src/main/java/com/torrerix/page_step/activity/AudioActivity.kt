/*
 * Runs an audio quiz screen. It loads a list of audio items through the view model, plays the
 * current item with an ExoPlayer, and fills four option views with that item's name plus three
 * other names, in shuffled order. A tap on the matching option stops the hint animation and
 * requests reward data; a wrong tap starts a hint animation instead. Reward results come back
 * through observeReward, which either opens a ScrollTurnDialog or directly shows the fly
 * animation, updates the balance text and runs a follow-up action (a hint or the next item).
 * currentIndex, audioList and optionPairs are shared by all of these paths.
 */
package com.torrerix.page_step.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding
import com.torrerix.page_step.dialog.ScrollTurnDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.AudioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BackgroundBinder
import unnamed.ClickThrottleUtil
import unnamed.RewardPointsManager
import unnamed.StringDecoder
import unnamed.ToastHelper

class AudioActivity : BaseActivity<CommonSdkAuidoActivityAudioBinding>() {
    val tag = AudioActivity::class.java.canonicalName

    /**
     * Lets stopTips do its cancel-and-reset work only when startTips has run since the last stop.
     */
    var tipsPlaying = false

    val tipsIconUrl = StringDecoder.decode("")

    private val coinIconUrl = StringDecoder.decode("")
    private val bagIconUrl = StringDecoder.decode("")
    private val cashIconUrl = StringDecoder.decode("")
    private val giftIconUrl = StringDecoder.decode("")
    val flyIconUrl = StringDecoder.decode("")
    val labelUrl = StringDecoder.decode("")
    val flyTextUrl = StringDecoder.decode("")
    private val rewardIconUrl = StringDecoder.decode("")
    private val shareIconUrl = StringDecoder.decode("")
    private val priceTextUrl = StringDecoder.decode("")
    private val tipsLabelUrl = StringDecoder.decode("")

    private val viewModel = AudioViewModel()

    /**
     * Replaced only by the audioLiveData observer, and only with a list of at least four items, so
     * refreshOptions always has enough names to fill four options.
     */
    var audioList: List<AudioNetData> = mutableListOf()

    /**
     * Stays -1 until the first list of four or more items arrives, then starts at 0.
     */
    var currentIndex = -1

    val rewardHelper = RewardPointsManager()

    /**
     * Pairs each option text view with its label view. mutableSetOf keeps insertion order, so
     * index 0 is item1 and index 3 is item4 when refreshOptions assigns the texts.
     */
    var optionPairs: Set<Pair<RoundTextView, TextView>> = mutableSetOf()

    private var stepData: StepViewData = StepViewData()
    private var playJob: Job? = null
    private var player: ExoPlayer? = null
    private var tipsJob: Job? = null

    /*下一首*/
    fun advanceAudio() {
        // Moves forward only while a later item exists. With 5 items, index 3 becomes 4; at index
        // 4 the toast is shown and the index does not change.
        if (currentIndex < audioList.size - 1) {
            currentIndex++
            refreshOptions()
        } else {
            ToastHelper.show(this, StringDecoder.decode(""), 1000L)
        }
    }

    /*刷新数据*/
    private fun refreshOptions() {
        // The current item's name is removed so the three distractors can't include it by
        // position. Example: names A,B,C,D,E at index 1 leave A,C,D,E, which are shuffled before
        // taking three.
        val items = audioList.map { it.resName }.toMutableList()
        items.removeAt(currentIndex)
        items.shuffle()

        val options = items.take(3).toMutableList()
        // The correct name is added after the take(3), and the second shuffle places it in a
        // random one of the four slots. If two items share a resName, more than one option can
        // match the answer.
        options.add(audioList[currentIndex].resName)
        options.shuffle()

        // options holds exactly four names, one for each of the four pairs.
        optionPairs.forEachIndexed { index, pair ->
            pair.first.text = options[index]
        }
        // Every refresh restarts playback for the new current item.
        preparePlayer()
    }

    /*播放动画*/
    private fun startTips(view: ImageView, itemIv: TextView) {
        tipsPlaying = true
        // Cancels any running hint loop so only one hint job runs at a time.
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launch(Dispatchers.IO) {
            startTipsLoop(this, view, itemIv)
        }

    }

    fun stopTips() {
        if (!tipsPlaying) return
        tipsPlaying = false
        tipsJob?.cancel()
        // The reset runs in its own coroutine because tipsJob has just been cancelled.
        lifecycleScope.launch(Dispatchers.IO) {
            stopTipsUpdate()
        }
    }

    /*执行飞向任务*/
    private fun showFlyAnimation(addMoney: Float) {
        // Posting to flyView queues the animation on that view's message queue instead of running
        // it directly inside the observer.
        binding.flyView.post(FlyDialogRunnable(this, addMoney))
    }

    /*释放资源*/
    fun releasePlayer() {
        // Stops before releasing, then clears the reference so the next preparePlayer builds a new
        // instance. It also cancels the pending delayed-play job for the old item.
        player?.stop()
        player?.release()
        player = null
        playJob?.cancel()
        playJob = null
    }

    /*解析本地获取ActionTypeData*/
    private fun handleActionType(actionTypeData: ActionTypeData?) {
        when (actionTypeData) {
            ActionTypeData.AUDIO_TIPS -> {
                val currentAnswer = audioList[currentIndex].resName
                // Looks up the option whose text is the current answer; if no option matches, the
                // hint is skipped.
                val (item, itemIv) =
                    optionPairs.firstOrNull { it.first.text == currentAnswer } ?: return
                GlideUtils.loadImage(flyTextUrl, itemIv)
                // Maps the matching option to its own background view, so the hint animates on the
                // correct square.
                when (item) {
                    binding.item1 -> startTips(binding.itemBg1, itemIv)
                    binding.item2 -> startTips(binding.itemBg2, itemIv)
                    binding.item3 -> startTips(binding.itemBg3, itemIv)
                    binding.item4 -> startTips(binding.itemBg4, itemIv)
                }
            }

            ActionTypeData.AUDIO_NEXT -> {
                advanceAudio()
                // The next item gets default tip visuals, clearing any hint left from the previous
                // item.
                updateTipsViews()
            }

            else -> {}
        }
    }

    override fun initView() {
        // The reward observer is registered before any view can trigger a reward request.
        observeReward()
        setupViews()
        initData()
    }

    override fun inflateBinding(): CommonSdkAuidoActivityAudioBinding {
        return CommonSdkAuidoActivityAudioBinding.inflate(LayoutInflater.from(this))
    }

    private fun initData() {
        viewModel.audioLiveData.observe(this) {
            // Null values and lists shorter than four are ignored, which leaves the previous list
            // and index in place.
            it ?: return@observe
            if (it.size >= 4) {
                currentIndex = 0
                audioList = it
                refreshOptions()
            }
        }
        // The result is posted to audioLiveData, which triggers the observer above.
        viewModel.requestSplitData(
            StringDecoder.decode(""),
            1,
            1000,
            AudioNetData::class.java,
            viewModel.audioLiveData
        )

        /*加载动态请求的资源*/
        GlideUtils.loadImage(coinIconUrl, binding.audioBg)
        GlideUtils.loadImage(bagIconUrl, binding.tipsIv)
        GlideUtils.loadImage(cashIconUrl, binding.nextIv)
        GlideUtils.loadImage(giftIconUrl, binding.answerBg)
        GlideUtils.loadImage(rewardIconUrl, binding.rhymeBg)
        // stepData is still the default instance here; the red packet image is loaded again below
        // once the intent data is parsed.
        GlideUtils.loadImage(stepData.redPacketUrl ?: "", binding.redPackIv)
        GlideUtils.loadImage(priceTextUrl, binding.crashOut)
        GlideUtils.loadImage(shareIconUrl, binding.crashOutBg)
        GlideUtils.loadImage(StringDecoder.decode(""), binding.back)
        updateTipsViews()
        /*解析上一级传输的背景信息*/
        val stepString = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (stepString.isNotBlank()) {
            // Replaces the default stepData with the data passed in by the calling screen, which
            // is later forwarded to PayoutsActivity.
            stepData = Gson().fromJson(stepString, StepViewData::class.java)
            /*绑定背景*/
            BackgroundBinder.bindBackground(stepData, binding.root)
            if (!stepData.redPacketUrl.isNullOrBlank()) {
                GlideUtils.loadImage(stepData.redPacketUrl ?: "", binding.redPackIv)
            }
        }
        // Shows the stored balance before any reward arrives.
        val points = rewardHelper.getSavedPoints(this)
        binding.money.text = StringDecoder.decode("").format(points.toDouble())
    }

    private fun setupViews() {
        optionPairs = mutableSetOf(
            binding.item1 to binding.itemA,
            binding.item2 to binding.itemB,
            binding.item3 to binding.itemC,
            binding.item4 to binding.itemD
        )
        binding.back.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        optionPairs.forEach { (item, itemIv) ->
            item.setOnClickListener {
                // Compares against the current item's name at tap time, so the answer stays
                // correct after advanceAudio changes the options.
                val expected = audioList[currentIndex].resName
                if (item.text == expected) {
                    stopTips()
                    // The reward result arrives asynchronously through observeReward.
                    rewardHelper.requestRewardData()
                } else {
                    // A wrong answer runs the hint on tipsIv using the tapped option's label view.
                    startTips(binding.tipsIv, itemIv)
                }
            }
        }

        binding.tipsIv.setOnClickListener {
            startTips(binding.tipsIv, binding.itemA)
        }
        binding.nextIv.setOnClickListener {
            advanceAudio()
            updateTipsViews()
        }
        binding.crashOut.setOnClickListener {
            // Throttled taps are dropped so repeated taps don't open several payout screens.
            if (ClickThrottleUtil.isTapThrottled()) return@setOnClickListener
            startActivity(Intent(this, PayoutsActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), Gson().toJson(stepData))
            })
        }
    }

    private fun preparePlayer() {
        releasePlayer()
        // A new player is built for each item; with playWhenReady set, playback starts once
        // prepare finishes.
        player = ExoPlayer.Builder(this@AudioActivity).build().apply {
            setMediaItem(MediaItem.fromUri(audioList[currentIndex].resUrl))
            prepare()
            playWhenReady = true
        }
        // This job is cancelled by releasePlayer, so a delayed play for an old item can't run
        // after the item changes.
        playJob = lifecycleScope.launch(Dispatchers.IO) {
            playAudioAfterDelay(this@AudioActivity)
        }
    }

    /*清楚方块动画*/
    fun updateTipsViews() {
        // Resets every option's background and label images to their defaults.
        optionPairs.forEach { (item, _) ->
            when (item) {
                binding.item1 -> GlideUtils.loadImage(tipsIconUrl, binding.itemBg1).run {
                    GlideUtils.loadImage(labelUrl, binding.itemA)
                }

                binding.item2 -> GlideUtils.loadImage(tipsIconUrl, binding.itemBg2).run {
                    GlideUtils.loadImage(labelUrl, binding.itemB)
                }

                binding.item3 -> GlideUtils.loadImage(tipsIconUrl, binding.itemBg3).run {
                    GlideUtils.loadImage(labelUrl, binding.itemC)
                }

                binding.item4 -> GlideUtils.loadImage(tipsIconUrl, binding.itemBg4).run {
                    GlideUtils.loadImage(labelUrl, binding.itemD)
                }
            }
        }
    }

    fun playAd(onFail: () -> Unit, onSuccess: () -> Unit) {
        // Wraps both callbacks in one ad callback object handed to VideoUtils.
        VideoUtils.playVideo(this, AudioPlayAdCallback(onFail, onSuccess))
    }

    override fun onBackPressed() {
        // Returns RESULT_OK, just as the back button does.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /*显示奖励金额*/
    private fun updateMoneyText(nowMoney: Float) {
        val before = rewardHelper.getSavedPoints(this)
        // The text comes from the saved points, not from the value passed in. Example: a saved
        // 152.3 with the doubled flag unset is shown as 149.90.
        binding.money.text = StringDecoder.decode("").format(before.toDouble())
        if (before >= 149.90 && !rewardHelper.isDoubledFlagSet(this)) {
            binding.money.text = StringDecoder.decode("").format(149.90f.toDouble())
        }
    }

    /*监听奖励数据*/
    private fun observeReward() {
        rewardHelper.getPointsData().observe(this) {
            val startMoney = it?.data?.integral?.optionPoint ?: 0f
            // Raw point values are divided by 10000 for display. Example: point 25000 gives 2.5,
            // and optionPoint 5000 gives a change of 0.5.
            var nowMoney = it?.data?.integral?.point ?: 0f
            if (nowMoney != 0f) {
                nowMoney /= 10000
            }
            val changeMoney = startMoney / 10000
            // In the doubling case the dialog runs the display steps through its callbacks.
            // Otherwise the points are saved first, so updateMoneyText, which reads the saved
            // value, can show the new balance.
            if (it != null && it.isDoubling) {
                showScrollTurnDialog(changeMoney, nowMoney, it.isShowPayoutsDialog, it.actionTypeData)
            } else {
                rewardHelper.savePointsIfAllowed(nowMoney, this)
                rewardHelper.addRewardPoints(it, this)
                showFlyAnimation(changeMoney)
                updateMoneyText(nowMoney)
                // The follow-up action runs last, after the balance has been updated.
                it?.actionTypeData?.let { actionTypeData -> handleActionType(actionTypeData) }
            }
        }
    }

    private fun showScrollTurnDialog(
        startMoney: Float,
        nowMoney: Float,
        isShowPayoutsDialog: Boolean,
        actionTypeData: ActionTypeData?
    ) {
        // Both callbacks run the same steps with the amount the dialog supplies, so the follow-up
        // action runs through whichever callback the dialog invokes.
        ScrollTurnDialog(
            this, startMoney, this, this,
            reward = { changeMoney ->
                showFlyAnimation(changeMoney)
                updateMoneyText(nowMoney)
                handleActionType(actionTypeData)
            },
            stepData,
            onDismiss = { changeMoney ->
                showFlyAnimation(changeMoney)
                updateMoneyText(nowMoney)
                handleActionType(actionTypeData)
            }).show()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance when the screen becomes visible again, for example after returning
        // from PayoutsActivity.
        val before = rewardHelper.getSavedPoints(this)
        binding.money.text = StringDecoder.decode("").format(before.toDouble())
    }
}
