/*
 * Runs a timed number game with two modes: mode 1 pairs equal digits, and any other mode pairs
 * digits that add up to ten. setupView reads the game data and mode from the intent, starts a
 * 31-second countdown, fills one shared item list and attaches the matching adapter. initData then
 * applies the images and theme colour. A result dialog appears either when an adapter invokes its
 * callback or when the timer runs out, and both dialogs restart the game through resetGame.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.os.CountDownTimer
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.TopGeniusIn10Adapter
import com.torrerix.education.adapter.TopGeniusRememberAdapter
import com.torrerix.education.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationActivityTwoGamesTopGeniusBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import unnamed.ImageLoader2
import unnamed.StringDecoder

class TopGeniusTwoGamesActivity: BaseActivity<EducationActivityTwoGamesTopGeniusBinding>(){

    /**
     * One grid card: type is the digit shown, and state starts at 0 for every new card.
     */
    class Item(
        var state: Int,
        val type: Int,
    )

    lateinit var in10Adapter: TopGeniusIn10Adapter
    lateinit var rememberAdapter: TopGeniusRememberAdapter
    private var gameMode = 0
    private var secondsLeft = 0L
    /**
     * This single list is handed to both adapters; resetGame clears and refills this same instance
     * rather than replacing it.
     */
    private val items = mutableListOf<Item>()

    private lateinit var gameData: TopGeniusGameViewData

    private fun buildItems() {
        // Mode 1 makes 8 equal pairs (16 cards, e.g. 4 and 4); any other mode makes 18 pairs that
        // sum to ten (36 cards, e.g. 3 and 7, or 5 and 5). Digits may repeat across pairs.
        if (gameMode == 1) {
            // 记忆配对：每组两个相同的数字
            repeat(8){
                val randomNum = (1..9).random()
                items.add(Item(0, randomNum))
                items.add(Item(0, randomNum))
            }
        }else{
            // 凑十：每组两个数字之和为 10
            repeat(18){
                val randomNum = (1..9).random()
                items.add(Item(0, randomNum))
                items.add(Item(0, 10-randomNum))
            }
        }
        // Shuffling after all adds keeps every pair in the list but scatters its two halves.
        items.shuffle()
    }

    private val countdownTimer = object : CountDownTimer(31000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 29400 ms shows as 29.
            secondsLeft = millisUntilFinished/1000
            binding.topGeniusTimer.text = "${StringDecoder.decode("")}$secondsLeft"
        }

        override fun onFinish() {
            // Both counters are cleared whatever the mode, since both adapters exist by then.
            rememberAdapter.pairCount = 0
            in10Adapter.progress = 0
            val resultDialog = TopGeniusGameDialog(this@TopGeniusTwoGamesActivity, 2, secondsLeft, {
            }){
                // 重新开始逻辑
                resetGame()
            }
            if (!isFinishing && !isDestroyed) resultDialog.show()
        }
    }

    /**
     * 重置游戏
     */
    private fun resetGame() {
        // 重置数据
        items.clear()
        buildItems()
        // secondsLeft stays 0 until the restarted timer's first tick sets it.
        secondsLeft = 0L
        // Cancelling before start makes the countdown run again from the full 31 seconds.
        countdownTimer.cancel()
        countdownTimer.start()
        if (gameMode == 1){
            // 重置 pairCount
            rememberAdapter.pairCount = 0
            rememberAdapter.resetItems(items, 0)
        }else{
            // 重置 progress
            in10Adapter.progress = 0
            in10Adapter.updateItems(items, 0)
            in10Adapter.reset()
        }
    }

    private fun setupView() {
        gameData =
            intent.getSerializableExtra(StringDecoder.decode("")) as TopGeniusGameViewData
        // With the default -1, neither when branch matches, so no adapter is attached, though
        // buildItems still makes sum-to-ten cards.
        gameMode = intent.getIntExtra(StringDecoder.decode(""), -1)
        // The timer starts before the adapters exist; onFinish runs only after both lateinit
        // adapters below are assigned.
        countdownTimer.start()
        buildItems()
        // Both adapters are built in every mode because onFinish and resetGame touch both. Each
        // callback stops the timer and shows the result with type 1 and the seconds left.
        in10Adapter = TopGeniusIn10Adapter(this, items) {
            countdownTimer.cancel()
            val resultDialog = TopGeniusGameDialog(this, 1, secondsLeft, {
            }){
                // 重新开始逻辑
                resetGame()
            }
            resultDialog.show()
        }
        rememberAdapter = TopGeniusRememberAdapter(this, items) {
            countdownTimer.cancel()
            val resultDialog = TopGeniusGameDialog(this, 1, secondsLeft, {
            }){
                // 重新开始逻辑
                resetGame()
            }
            resultDialog.show()
        }
        when (gameMode) {
            1 -> {
                binding.topGeniusTitle.text = StringDecoder.decode("")
                binding.topGeniusTip.text = StringDecoder.decode("")
                // Four columns lay the 16 memory cards out 4 by 4; mode 2 uses six columns for 36
                // cards, 6 by 6.
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(this, 4)
                binding.topGeniusRecycler.adapter = rememberAdapter
            }
            2 -> {
                binding.topGeniusTitle.text = StringDecoder.decode("")
                binding.topGeniusTip.text = StringDecoder.decode("")
                binding.topGeniusRecycler.layoutManager = GridLayoutManager(this, 6)
                binding.topGeniusRecycler.adapter = in10Adapter
            }
        }
        binding.topGeniusExe.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        ImageLoader2.with(this)
            .load(gameData.docImgUrl)
            .into(binding.topGeniusDoc)

        ImageLoader2.with(this)
            .load(gameData.twoGamesContainerImgUrl)
            .into(binding.topGeniusContainer)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.topGeniusExe)

        GlideUtils.loadBackground(
            gameData.bgImgUrl,
            binding.root
        )
        // Color.parseColor throws on a string it cannot parse, so themeColor must be a colour
        // string such as #RRGGBB.
        val themeColor = Color.parseColor(gameData.themeColor)
        binding.topGeniusTimer.setTextColor(themeColor)
        binding.topGeniusTip.setTextColor(themeColor)
    }

    override fun initView() {
        // setupView must run first because initData reads the gameData it assigns.
        setupView()
        initData()
    }

    override fun inflateBinding(): EducationActivityTwoGamesTopGeniusBinding {
        return EducationActivityTwoGamesTopGeniusBinding.inflate(layoutInflater)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks and onFinish once the activity is gone.
        countdownTimer.cancel()
    }
}
