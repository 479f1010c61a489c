/*
 * Counts how long this page has been open today and drives a progress bar and five reward tiers
 * (5, 15, 30, 60 and 120 minutes) from that count. After initView, a coroutine ticks once a
 * second. Each tick raises the seconds count, advances the progress by a step that depends on its
 * band, writes both to MMKV under keys ending in the start-of-day timestamp, and redraws the tier
 * buttons. Claimed tiers live in timeMap, which is saved to MMKV as Gson JSON under a key for the
 * same day, so a new day loads default values. Tier taps and the reward button reread the stored
 * seconds, mark tiers as claimed, save the map and request reward data through
 * RewardPointsManager.
 */
package com.torrerix.page_step.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.CalendarUtil
import com.torrerix.page_step.data.GameTimeViewData
import com.torrerix.page_step.data.RedPacketHourType
import com.torrerix.page_step.databinding.CommonSdkFragmentGameTimeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.ToastHelper

class GameTimeFragment : BaseFragment<CommonSdkFragmentGameTimeBinding>() {

    private var progressJob: Job? = null //进度条启动任务
    private var progress = 0f //进度值
    private var secondsToday = 0 //今天游戏时间(秒)
    /**
     * Its points data is observed in initView, and requestRewardData is called from checkTime and
     * checkRewards.
     */
    private var rewardPointsManager = RewardPointsManager() //领取奖励管理器
    private var viewData: GameTimeViewData = GameTimeViewData() //页面配置
    /**
     * A value of true means that tier has been claimed for the current day. loadTimeMap may
     * replace the whole map with the decoded copy, and every loop below visits only the keys
     * present in it.
     */
    private var timeMap = mutableMapOf( //游戏时间按钮映射
        RedPacketHourType.MINUTE_5 to false,
        RedPacketHourType.MINUTE_15 to false,
        RedPacketHourType.MINUTE_30 to false,
        RedPacketHourType.HOUR_1 to false,
        RedPacketHourType.HOUR_2 to false,
    )

    /**
     * 根据分钟数计算当前应该显示的进度
     */
    private fun getProgressForMinutes(minutes: Int): Float {
        if (minutes <= 0) return 0f // 没有游戏时间，无进度
        if (minutes >= 130) return 1f // 达到130分钟直接显示满格

        // 横坐标（分钟）和纵坐标（百分比）的关键节点
        val xPoints = floatArrayOf(0f, 5f, 15f, 30f, 60f, 120f, 130f)
        val yPoints = floatArrayOf(
            0f, 0.10f, 0.26f, 0.43f, 0.60f, 0.85f, 1f
        ) // 百分比
        // The loop finds the first segment whose right end is at or above minutes and interpolates
        // linearly inside it. For example, minutes = 20 gives i = 3, x0 = 15, x1 = 30, t = 5/15 ≈
        // 0.333 and percent = 0.26 + 0.333 × 0.17 ≈ 0.317. The xPoints values strictly increase,
        // so x1 - x0 is never zero.
        for (i in 1..6) {
            if (minutes <= xPoints[i]) {
                // 线性插值
                val x0 = xPoints[i - 1]
                val x1 = xPoints[i]
                val y0 = yPoints[i - 1]
                val y1 = yPoints[i]
                val t = (minutes - x0) / (x1 - x0)
                val percent = y0 + t * (y1 - y0)
                return percent
            }
        }
        return 1f
    }

    /**
     * 保存进度
     */
    private fun saveProgress() {
        // The key is the decoded prefix plus the day start from CalendarUtil, so each calendar day
        // stores its own progress.
        val yyyyMMdd = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance(requireContext()).putFloat(StringDecoder.decode("") + yyyyMMdd, progress)
    }

    /**
     * 读取保存的进度
     */
    private fun loadProgress() : Float {
        val yyyyMMdd = CalendarUtil.getDayStart(System.currentTimeMillis())
        // Returns 0f when nothing has been stored for today yet.
        return MmkvManager.getInstance(requireContext()).getFloat(StringDecoder.decode("") + yyyyMMdd, 0f)
    }

    /**
     * 加载按钮状态
     */
    private fun loadTimeMap() {
        val yyyyMMdd = CalendarUtil.getDayStart(System.currentTimeMillis())
        // A missing entry gives "", and the elvis operator covers a null return, so a blank result
        // keeps the in-memory defaults.
        val timeMapStr = MmkvManager.getInstance(requireContext()).getString(StringDecoder.decode("") + yyyyMMdd, "") ?: ""
        if (timeMapStr.isNotBlank()) {
            // The TypeToken keeps the generic map type at runtime, so Gson can rebuild the enum
            // keys and Boolean values. The decoded map then replaces timeMap entirely.
            val type = object : TypeToken<MutableMap<RedPacketHourType, Boolean>>() {}.type
            timeMap = Gson().fromJson(timeMapStr, type)
        }
    }

    /**
     * 获取今天已玩的秒数
     */
    private fun getTodaySeconds(): Int {
        val yyyyMMdd = CalendarUtil.getDayStart(System.currentTimeMillis())
        // Reads the persisted count rather than the field and returns 0 for a day with no entry.
        // checkTime, checkRewards and updateViews rely on it, so they see the value written by the
        // most recent tick.
        return MmkvManager.getInstance(requireContext()).getInt(StringDecoder.decode("") + yyyyMMdd, 0)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Stored values are loaded before startProgress so the ticker continues from them. The
        // ticker waits one second before touching the UI, and by then viewData below has been
        // parsed.
        secondsToday = getTodaySeconds()
        progress = loadProgress()
        loadTimeMap()
        startProgress()
        // With no arguments or a blank string, viewData keeps its defaults and the colors and
        // title image are left unset.
        val viewDataStr = arguments?.getString(StringDecoder.decode(""))?:""
        if (viewDataStr.isNotBlank()) {
            viewData = Gson().fromJson(viewDataStr, GameTimeViewData::class.java)
            binding.progress.setBgColor(Color.parseColor(StringDecoder.decode("")))
            // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed.
            binding.progress.setFgColor(Color.parseColor(viewData.themeColor))
            ImageLoader.with(requireContext().applicationContext).load(viewData.titleUrl).into(binding.titleIv)
        }
        // Draws the buttons at once instead of waiting for the first tick.
        updateViews()
    }

    /**
     * 初始化视图
     */
    private fun setupViews() {
        //5分钟
        binding.min5.setOnClickListener {
            // Every tier handler follows this pattern, with thresholds of 300, 900, 1800, 3600 and
            // 7200 seconds. A tap on a tier that is already claimed is ignored. checkTime both
            // checks the stored seconds and requests reward data when enough time has passed. Only
            // after that is the tier marked and saved.
            if (timeMap[RedPacketHourType.MINUTE_5] == true) return@setOnClickListener
            if (!checkTime(5*60)) return@setOnClickListener
            timeMap[RedPacketHourType.MINUTE_5] = true
            saveTimeMap()
            ImageLoader.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.min5)
        }
        //15分钟
        binding.min15.setOnClickListener {
            if (timeMap[RedPacketHourType.MINUTE_15] == true) return@setOnClickListener
            if (!checkTime(15*60)) return@setOnClickListener
            timeMap[RedPacketHourType.MINUTE_15] = true
            saveTimeMap()
            ImageLoader.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.min15)
        }
        //30分钟
        binding.min30.setOnClickListener {
            if (timeMap[RedPacketHourType.MINUTE_30] == true) return@setOnClickListener
            if (!checkTime(30*60)) return@setOnClickListener
            timeMap[RedPacketHourType.MINUTE_30] = true
            saveTimeMap()
            ImageLoader.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.min30)
        }
        //1小时
        binding.hour1.setOnClickListener {
            if (timeMap[RedPacketHourType.HOUR_1] == true) return@setOnClickListener
            if (!checkTime(60*60)) return@setOnClickListener
            timeMap[RedPacketHourType.HOUR_1] = true
            saveTimeMap()
            ImageLoader.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.hour1)
        }
        //2小时
        binding.hour2.setOnClickListener {
            if (timeMap[RedPacketHourType.HOUR_2] == true) return@setOnClickListener
            if (!checkTime(120*60)) return@setOnClickListener
            timeMap[RedPacketHourType.HOUR_2] = true
            saveTimeMap()
            ImageLoader.with(requireContext().applicationContext).load(viewData.rewardUrl).into(binding.hour2)
        }
        //主动领取奖励
        binding.reward.setOnClickListener {
            // Claims every eligible tier at once, not just one.
            checkRewards()
        }
    }

    /**
     * 保存游戏时间,秒
     */
    private fun saveSeconds() {
        val yyyyMMdd = CalendarUtil.getDayStart(System.currentTimeMillis())
        // Writes the field that the ticker increments. getTodaySeconds reads this value back.
        MmkvManager.getInstance(requireContext()).putInt(StringDecoder.decode("") + yyyyMMdd, secondsToday)
    }

    /**
     * 保存按钮状态
     */
    private fun saveTimeMap() {
        val yyyyMMdd = CalendarUtil.getDayStart(System.currentTimeMillis())
        // The whole map is written as JSON each time, so after every claim the stored copy matches
        // timeMap.
        MmkvManager.getInstance(requireContext()).putString(StringDecoder.decode("") + yyyyMMdd, Gson().toJson(timeMap))
    }

    /**
     * 奖励领取检测
     */
    private fun checkRewards() {
        var isReward = false
        // This local value shadows the field, so eligibility depends on the persisted count.
        val secondsToday = getTodaySeconds()
        // A tier qualifies when its threshold is reached and it is still unclaimed. Each
        // qualifying tier makes its own requestRewardData call. At 2400 seconds, for example, the
        // 5, 15 and 30 minute tiers all qualify and three requests are sent. Only values of
        // existing keys are overwritten, so the key set does not change during the loop.
        timeMap.forEach {
            when(it.key) {
                RedPacketHourType.MINUTE_5 -> {
                    if (secondsToday >= 5*60 && it.value == false) {
                        timeMap[it.key] = true
                        rewardPointsManager.requestRewardData(showPayoutsDialog = false)
                        ImageLoader.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.min5)
                        isReward = true
                    }
                }
                RedPacketHourType.MINUTE_15 -> {
                    if (secondsToday >= 15*60 && it.value == false) {
                        timeMap[it.key] = true
                        rewardPointsManager.requestRewardData(showPayoutsDialog = false)
                        ImageLoader.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.min15)
                        isReward = true
                    }
                }
                RedPacketHourType.MINUTE_30 -> {
                    if (secondsToday >= 30*60 && it.value == false) {
                        timeMap[it.key] = true
                        rewardPointsManager.requestRewardData(showPayoutsDialog = false)
                        ImageLoader.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.min30)
                        isReward = true
                    }
                }
                RedPacketHourType.HOUR_1 -> {
                    if (secondsToday >= 60*60 && it.value == false) {
                        timeMap[it.key] = true
                        rewardPointsManager.requestRewardData(showPayoutsDialog = false)
                        ImageLoader.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.hour1)
                        isReward = true
                    }
                }
                RedPacketHourType.HOUR_2 -> {
                    if (secondsToday >= 120*60 && it.value == false) {
                        timeMap[it.key] = true
                        rewardPointsManager.requestRewardData(showPayoutsDialog = false)
                        ImageLoader.with(requireContext().applicationContext).load(viewData.haveRewardUrl).into(binding.hour2)
                        isReward = true
                    }
                }
            }
        }
        // The map is saved even when nothing changed. The toast appears only when no tier
        // qualified.
        saveTimeMap()
        if (!isReward)
            ToastHelper.show(requireContext(), StringDecoder.decode(""), 1000L)
    }

    /**
     * 开始进度条启动
     */
    private fun startProgress() {
        // Runs on IO, but all view and storage work happens inside withContext(Main).
        // lifecycleScope ties the job to the fragment's lifecycle.
        progressJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(1000) //延时1秒
            // The loop ends only through cancellation, which is observed at delay.
            while (true) {
                secondsToday++
                withContext(Dispatchers.Main) {
                    // Each band maps to one segment of the table in getProgressForMinutes when
                    // advanced once a second: 0.1 × 3000 = 300 s, 0.16 × 3750 = 600 s, 0.17 /
                    // 0.0001888889 ≈ 900 s, 0.17 / 9.444445e-5 ≈ 1800 s and 0.25 × 14400 = 3600 s.
                    // So 0.6 is reached at 60 minutes and 0.85 at 120 minutes, while the last band
                    // takes 0.15 × 1200 = 180 s. Bands share end points and `when` takes the first
                    // match, so exactly 0.1 uses 1/3000. Once progress passes 1.0, the else branch
                    // stops growth.
                    val increment: Float = when (progress) {
                        in 0.0f..0.1f -> 1f / 3000
                        in 0.1f..0.26f -> 1f / 3750
                        in 0.26f..0.43f -> 0.0001888889f
                        in 0.43f..0.6f -> 9.444445e-5f
                        in 0.6f..0.85f -> 1f / 14400
                        in 0.85f..1.0f -> 1f / 1200
                        else -> 0f
                    }
                    progress += increment
                    // Saving on every tick lets a reopened page resume the same day's values.
                    // saveSeconds runs before updateViews so that its getTodaySeconds read sees
                    // the new count.
                    saveSeconds()
                    saveProgress()
                    binding.progress.progress = progress
                    updateViews()
                }
                delay(1000)
            }
        }
    }

    /**
     * 游戏时间够不够
     */
    private fun checkTime(needTime: Int): Boolean {
        val secondsToday = getTodaySeconds()
        if (secondsToday >= needTime) {
            // This check also has a side effect: a successful check requests reward data before
            // the caller marks the tier.
            rewardPointsManager.requestRewardData(showPayoutsDialog = false)
            return true
        }
        return false
    }

    /**
     * 根据游戏时间更新视图
     */
    private fun updateViews() {
        // The button image depends on the stored seconds and on the claim flag.
        val secondsToday = getTodaySeconds()
        timeMap.forEach {
            when(it.key) {
                RedPacketHourType.MINUTE_5 -> {
                    if (secondsToday >= 5*60) {
                        // Enabled state changes only once a tier is reached. Below its threshold,
                        // a button keeps its current enabled state and shows unRewardUrl.
                        binding.min5.isEnabled = !it.value
                        ImageLoader.with(requireContext().applicationContext).load(
                            if(it.value) viewData.haveRewardUrl else viewData.rewardUrl).into(binding.min5)
                    } else {
                        ImageLoader.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.min5)
                    }
                }
                RedPacketHourType.MINUTE_15 -> {
                    if (secondsToday >= 15*60){
                        binding.min15.isEnabled = !it.value
                        ImageLoader.with(requireContext().applicationContext).load(
                            if(it.value) viewData.haveRewardUrl else viewData.rewardUrl).into(binding.min15)
                    } else {
                        ImageLoader.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.min15)
                    }
                }
                RedPacketHourType.MINUTE_30 -> {
                    if (secondsToday >= 30*60){
                        binding.min30.isEnabled = !it.value
                        ImageLoader.with(requireContext().applicationContext).load(
                            if(it.value) viewData.haveRewardUrl else viewData.rewardUrl).into(binding.min30)
                    } else {
                        ImageLoader.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.min30)
                    }
                }
                RedPacketHourType.HOUR_1 -> {
                    if (secondsToday >= 60*60){
                        binding.hour1.isEnabled = !it.value
                        ImageLoader.with(requireContext().applicationContext).load(
                            if(it.value) viewData.haveRewardUrl else viewData.rewardUrl).into(binding.hour1)
                    } else {
                        ImageLoader.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.hour1)
                    }
                }
                RedPacketHourType.HOUR_2 -> {
                    if (secondsToday >= 120*60){
                        binding.hour2.isEnabled = !it.value
                        ImageLoader.with(requireContext().applicationContext).load(
                            if(it.value) viewData.haveRewardUrl else viewData.rewardUrl).into(binding.hour2)
                    } else {
                        ImageLoader.with(requireContext().applicationContext).load(viewData.unRewardUrl).into(binding.hour2)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker so no further ticks touch the binding or storage.
        progressJob?.cancel()
        progressJob = null
    }

    override fun inflateBinding(): CommonSdkFragmentGameTimeBinding = CommonSdkFragmentGameTimeBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initView() {
        // Observes with the fragment as lifecycle owner and forwards each value to the shared
        // RewardState.rewardData through postValue.
        rewardPointsManager.getPointsData().observe(this) {
            RewardState.rewardData.postValue(it)
        }
        // Listeners are attached first. initData then loads today's state, parses the arguments
        // and starts the ticker.
        setupViews()
        initData()
    }
}
