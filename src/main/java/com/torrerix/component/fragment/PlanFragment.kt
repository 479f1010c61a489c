/*
 * Shows the user's list of daily check-in plans, keeps it in step with the activities that add,
 * sort, open or edit a plan, and persists it after each change. On start the plans are read from
 * MMKV as JSON and each plan's weekly state slots and missed-day counters are brought up to today
 * before the RecyclerView is built. All three launch points share one ActivityResultLauncher, and
 * the callback tells add, sorted-list, delete and edit results apart by result code. Background
 * image and gradient colours come from the view model's config and are forwarded to each launched
 * activity.
 */
package com.torrerix.component.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.R
import com.torrerix.component.activity.CalendarActivity
import com.torrerix.component.activity.PlanAddActivity
import com.torrerix.component.activity.SortActivity
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentFragmentPlanBinding
import com.torrerix.component.viewmodel.CommonViewmodel
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Arrays
import java.util.Calendar
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class PlanFragment : BaseFragment<ComponentFragmentPlanBinding>() {

    private lateinit var planAdapter: PlanAdapter
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Backing list handed to PlanAdapter; inserts, removals and edits change this list in place
     * before the matching notify call.
     */
    private var plans = arrayListOf<CalenderData.Plan>()
    /**
     * Replaced by a new instance in initData before config is observed, so this first instance is
     * never observed.
     */
    private var viewModel = CommonViewmodel() // 创建CommonViewmodel实例
    /**
     * Empty until the config LiveData delivers; activities launched before then receive empty
     * strings for the background extras.
     */
    private var backgroundImage = ""
    private var backgroundColorStart = ""
    private var backgroundColorEnd = ""
    /**
     * Scratch fields rebuilt by createStateList and handed to each newly created plan.
     */
    private lateinit var stateList : ArrayList<CalenderData.State>
    private lateinit var clockFalseList: ArrayList<Long>
    private lateinit var clockTrueList: ArrayList<Long>
    /**
     * Set on every run of updateClockStates.
     */
    private lateinit var today: Calendar

    /**
     * Builds seven weekday slots indexed Sunday=0, with today's slot at 2 and the rest at 0, and
     * also resets clockTrueList and clockFalseList to fresh empty lists.
     */
    private fun createStateList(): ArrayList<CalenderData.State> {
        // Calendar numbers Sunday as 1, so a Wednesday (DAY_OF_WEEK 4) gives index 3.
        val rightWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) -1
        stateList = arrayListOf()
        for (i in 0..6) {
            if (rightWeek == i) {
                stateList.add(CalenderData.State(2))

            } else {
                stateList.add(CalenderData.State(0))
            }
        }
        //添加打卡记录数组
        clockFalseList= arrayListOf()
        clockTrueList= arrayListOf()
        // Returns the field itself, so the caller and the stateList field share the new list.
        return stateList
    }

    /**
     * The order matters: loadPlans must fill plans before initViews wraps it in the adapter, and
     * initData assigns resultLauncher before any click can use it.
     */
    override fun initView() {
        loadPlans()
        initViews()
        initData()
    }

    /**
     * Registers the shared result callback, then observes config to paint the background.
     */
    private fun initData() {
        val activityResultCallback =
            ActivityResultCallback<ActivityResult> { result ->
                val date = Calendar.getInstance()
                // A new plan came back; it is stamped with the date at the moment the result
                // arrived.
                if (result.resultCode == Activity.RESULT_OK) {
                    // 从 result.data 中获取数据
                    val data = result.data
                    // 获取计划数据
                    val title = data?.getStringExtra(StringDecoder.decode("")) ?: ""
                    val content = data?.getStringExtra(StringDecoder.decode("")) ?: ""
                    val image = data?.getIntExtra(StringDecoder.decode(""), -1) ?: R.mipmap.ic_emoji1
                    // Any missing or blank extra leaves the list untouched, because getIntExtra
                    // falls back to -1.
                    if(title.isBlank() || content.isBlank() || image == -1) return@ActivityResultCallback
                    binding.tvClockNull.visibility = View.INVISIBLE
                    // Gives the new plan its own fresh week slots and empty clock lists rather
                    // than lists shared with an earlier plan.
                    createStateList()
                    val detail = CalenderData.Detail(title, content,0, 0, 0, 0, image, stateList)
                    // 获取日期
                    val day = date.get(Calendar.DAY_OF_MONTH)
                    val week = date.get(Calendar.WEEK_OF_MONTH)
                    val month = date.get(Calendar.MONTH) + 1
                    val year = date.get(Calendar.YEAR)
                    // 创建计划对象
                    val plan =
                        CalenderData.Plan(detail = detail, day, week, month, year ,clockTrueList,clockFalseList)
                    // 添加到列表
                    plans.add(plan)
                    // 更新UI
                    planAdapter.notifyItemInserted(plans.size - 1)
                    // Every branch saves the whole list after changing it.
                    viewModel.savePlans(plans, requireContext())
                }
                // 替换为排序后的计划列表
                if (result.resultCode == 100) {
                    // Result 100 carries the full re-ordered list as JSON, which replaces plans
                    // wholesale.
                    val data = result.data
                    // 获取计划数据列表
                    val plansJson =
                        data?.getStringExtra(StringDecoder.decode(""))

                    plans = Gson().fromJson(
                        plansJson,
                        object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type
                    )
                    // The adapter is handed the new list, since plans now points to a different
                    // object.
                    planAdapter.updateData(plans)
                    viewModel.savePlans(plans, requireContext())
                }
                // 删除一些数据
                if (result.resultCode == 101) {
                    // Result 101 carries the position of the plan to delete.
                    val data = result.data
                    // 获取要删除的计划的索引
                    val index = data?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
                    if(index == -1) return@ActivityResultCallback
                    plans.removeAt(index)
                    planAdapter.notifyItemRemoved(index)
                    // Rows after the removed one shift up and are rebound; with 5 plans and index
                    // 1 removed, positions 1 to 3 are refreshed.
                    planAdapter.notifyItemRangeChanged(index, plans.size - index)
                    viewModel.savePlans(plans, requireContext())
                }
                // 修改计划数据
                if (result.resultCode == 102) {
                    // 从 result.data 中获取数据
                    val data = result.data
                    // 获取计划数据
                    val title = data?.getStringExtra(StringDecoder.decode("")) ?: ""
                    val content = data?.getStringExtra(StringDecoder.decode("")) ?: ""
                    val image = data?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
                    val index = data?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
                    // Result 102 edits title, content and image of the plan at the given index in
                    // place; any missing value aborts the edit.
                    if(title.isBlank() || content.isBlank() || index == -1 || image == -1) return@ActivityResultCallback
                    plans[index].detail.title  = title
                    plans[index].detail.content = content
                    plans[index].detail.image = image
                    planAdapter.notifyItemChanged(index)
                    viewModel.savePlans(plans, requireContext())
                }
            }
        // 初始化 ActivityResultLauncher
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activityResultCallback
        )
        // 获取传递过来的参数
        val userName = arguments?.getString(StringDecoder.decode("")) ?: ""
        // 初始化 ViewModel
        viewModel = CommonViewmodel()
        // 观察 configLiveData 的变化
        viewModel.getConfigLiveData().observe(this) { config ->
            // 更新 UI
            if (config != null) {
                // The first two backgroundColor entries are taken as the gradient's start and end.
                backgroundImage = config.backgroundImg
                backgroundColorStart = config.backgroundColor[0]
                backgroundColorEnd = config.backgroundColor[1]
                // 定义渐变色的开始颜色、结束颜色
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(StringDecoder.decode("")),
                        Color.parseColor(StringDecoder.decode(""))
                    )
                )
                // An image URL wins over the colours; the decoded-colour gradient shows while the
                // image loads.
                if (backgroundImage.isNotBlank()) {
                    // UI线程
                    ImageLoader.with(requireContext().applicationContext).run {
                        load(backgroundImage).placeholder(gradientDrawable).into(binding.ivBackground)
                    }
                } else {
                    // Without an image, the root gets a top-to-bottom gradient only when both
                    // config colours are set.
                    if (backgroundColorStart.isNotBlank() && backgroundColorEnd.isNotBlank()) {
                        // 定义渐变色的开始颜色、结束颜色
                        val gradientDrawable2 = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(
                                Color.parseColor(backgroundColorStart),
                                Color.parseColor(backgroundColorEnd)
                            )
                        )
                        binding.root.background = gradientDrawable2
                    }
                }
            }
        }
        // Starts the config load; results arrive through the observer above.
        viewModel.loadConfig(userName)
    }

    /**
     * Wires the add and sort buttons, the list and item clicks to the shared launcher.
     */
    private fun initViews(){
        // Shows the empty-list hint when no stored plans were loaded.
        if(plans.isEmpty()) binding.tvClockNull.visibility = View.VISIBLE

        // One Intent variable reused by all three listeners; each click builds a new Intent before
        // launching.
        var intent: Intent? = null
        binding.aivPlanAdd.setOnClickListener { view ->
            // 创建 Intent
            intent = Intent(requireContext(), PlanAddActivity::class.java)
            // The add screen receives the current background image and colours.
            intent!!.putExtra(
                StringDecoder.decode(""),
                backgroundImage
            )
            intent!!.putExtra(
                StringDecoder.decode(""),
                backgroundColorStart
            )
            intent!!.putExtra(
                StringDecoder.decode(""),
                backgroundColorEnd
            )
            // 启动 Activity
            resultLauncher.launch(intent!!)
            // Reports the click to the Sensors analytics auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.aivSort.setOnClickListener { view ->
            // 创建 Intent
            intent = Intent(requireContext(), SortActivity::class.java)
            // 计划数组数据传递
            val plansJson = Gson().toJson(plans)
            // The sort screen receives the whole list as JSON and can answer with result 100.
            intent!!.putExtra(StringDecoder.decode(""), plansJson)
            intent!!.putExtra(StringDecoder.decode(""), backgroundImage)
            intent!!.putExtra(StringDecoder.decode(""), backgroundColorStart)
            intent!!.putExtra(StringDecoder.decode(""), backgroundColorEnd)
            // 启动 Activity
            resultLauncher.launch(intent!!)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // 创建 Adapter 实例
        planAdapter = PlanAdapter(requireContext(), plans)
        // 设置 RecyclerView
        binding.rl.layoutManager = LinearLayoutManager(requireContext())
        // The adapter reads from plans, so later in-place edits only need notify calls.
        binding.rl.adapter = planAdapter
        // 设置点击事件
        planAdapter.setOnItemClickListener { position ->
            intent = Intent(requireContext(), CalendarActivity::class.java)
            // The item's plan as JSON and its position go to CalendarActivity; results 101 and 102
            // index plans by a position.
            intent!!.putExtra(StringDecoder.decode(""), Gson().toJson(plans[position]))
            intent!!.putExtra(StringDecoder.decode(""), position)
            intent!!.putExtra(StringDecoder.decode(""), backgroundImage)
            intent!!.putExtra(StringDecoder.decode(""), backgroundColorStart)
            intent!!.putExtra(StringDecoder.decode(""), backgroundColorEnd)
            resultLauncher.launch(intent!!)
        }


    }

    /**
     * Brings each loaded plan's week slots up to today: 3 marks a missed day and 2 marks today
     * unless it already holds 1.
     */
    private fun updateClockStates() {
        // 检查 plan 的 state 值，更新状态为 3（错过打卡）
        today = Calendar.getInstance()
        plans.forEach {
            // 计划上次记录的日期
            val date = Calendar.getInstance()
            // Calendar positioned on the day the plan was last updated, keeping the current time
            // of day.
            date[it.currentYear, it.currentMonth - 1] = it.currentDay

            // 检查当前日期是否与上次记录的日期在同一周
            val weekStart = { c: Calendar -> CalendarActivity.DateChange.dateToMillis(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH] - c[Calendar.DAY_OF_WEEK] + 1) }
            // weekStart takes the day of month minus DAY_OF_WEEK plus one, the Sunday opening that
            // week; Wednesday the 10th (DAY_OF_WEEK 4) gives the 7th.
            if (weekStart(today) == weekStart(date)) {
                // 检查当前日期是否与打卡日期相同但不是同一天
                if (it.currentDay == today[Calendar.DAY_OF_MONTH]) {
                } else {
                    // Within one week, a different day of month means a different day; the last
                    // recorded day becomes missed if it was still pending at 2.
                    if (it.detail.stateList[date[Calendar.DAY_OF_WEEK] - 1].isClock == 2) {
                        it.detail.stateList[date[Calendar.DAY_OF_WEEK] - 1].isClock = 3
                    }
                }
                // Marks the days strictly between the recorded day and today; recorded Monday
                // (DAY_OF_WEEK 2) and today Thursday (5) set indices 2 and 3, while index 4,
                // today, is skipped.
                for (i in date[Calendar.DAY_OF_WEEK] until
                        today[Calendar.DAY_OF_WEEK])
                    if (i == today[Calendar.DAY_OF_WEEK] - 1) continue
                    else it.detail.stateList[i].isClock = 3
                // A slot of 1 for today is kept; anything else becomes 2.
                if (it.detail.stateList[today[Calendar.DAY_OF_WEEK] - 1].isClock != 1) {
                    // 更新当前日期的状态为 2
                    it.detail.stateList[today[Calendar.DAY_OF_WEEK] - 1].isClock = 2
                }
            } else {
                // 清除 stateList
                it.detail.stateList.clear()
                // A new week starts with fresh slots; the old list is cleared before the plan
                // switches to the new one.
                it.detail.stateList = createStateList()
                // 本周之前的日期状态更新为 3
                for (i in 0..today.get(Calendar.DAY_OF_WEEK)-1) {
                    // Indices 0 through today's slot are set to 3, so Thursday (5) covers 0 to 4,
                    // and today's slot is reset to 2 on the next line.
                    it.detail.stateList[i].isClock = 3
                }
                // 更新当前日期的状态为 2
                it.detail.stateList[today[Calendar.DAY_OF_WEEK] - 1].isClock = 2
            }
            // Must run while current* still holds the old date, since it counts the gap from it;
            // the list is then saved once per plan inside this loop.
            updatePlanProgress(it)
            // 更新日期状态
            val currentDate = Calendar.getInstance()
            // The plan's recorded date moves to today, so a later run counts only new days.
            it.currentYear = currentDate[Calendar.YEAR]
            it.currentDay = currentDate[Calendar.DAY_OF_MONTH]
            it.currentMonth = currentDate[Calendar.MONTH] + 1
            it.currentWeek = currentDate[Calendar.WEEK_OF_MONTH]
            // 保存计划
            viewModel.savePlans(plans, requireContext())
        }
    }

    /**
     * Adds missed days to clockFalseList and failDay, resetting lastDay, for the recorded day if
     * it has no matching entry in clockTrueList, and for every day after it up to but not
     * including today.
     */
    private fun updatePlanProgress(plan: CalenderData.Plan) {
        // 获取当前日期
        val currentDate = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // 打卡日期的零点
        val currentFinishTime = Calendar.getInstance().apply {
            set(
                plan.currentYear,
                plan.currentMonth - 1,
                plan.currentDay,
                0,
                0,
                0
            )
            set(Calendar.MILLISECOND, 0)
        }
        // Cursor walked forward from the recorded date, one day at a time.
        var tempY = plan.currentYear
        var tempM = plan.currentMonth
        var tempD = plan.currentDay

        //得到现在时间与过去的时间差
        var time = (Math.abs(
            CalendarActivity.DateChange.dateToMillis(
                currentDate.get(Calendar.YEAR),
                currentDate[Calendar.MONTH]+1,
                currentDate[Calendar.DAY_OF_MONTH]
            ) -
                    CalendarActivity.DateChange.dateToMillis(
                        currentFinishTime[Calendar.YEAR],
                        currentFinishTime[Calendar.MONTH]+1,
                        currentFinishTime[Calendar.DAY_OF_MONTH]
                    )
        ) / (86400000)).toInt()

        // nowM is zero-based, hence the nowM + 1 comparison below.
        val nowY = currentDate.get(Calendar.YEAR)
        val nowM = currentDate.get(Calendar.MONTH)
        val nowD = currentDate.get(Calendar.DATE)

        val target = Calendar.getInstance()
        target[Calendar.YEAR] = tempY
        target[Calendar.MONTH] = tempM - 1
        target[Calendar.DAY_OF_MONTH] = 1
        // roll keeps the month fixed, so rolling day 1 back by one gives the month's last day;
        // February 2024 yields 29.
        target.roll(Calendar.DAY_OF_MONTH, -1)
        target[Calendar.HOUR_OF_DAY] = 0
        target[Calendar.MINUTE] = 0
        target[Calendar.SECOND] = 0
        target[Calendar.MILLISECOND] = 0

        // 上次记录的日期不是今天时，检查该日是否已打卡
        if (tempD != nowD || tempM != nowM + 1 || tempY != nowY) {
            // An empty clockTrueList means the recorded day cannot have a check-in.
            if(plan.clockTrueList == arrayListOf<Long>()){
                // 获取时间戳的时间
                plan.clockFalseList.add(
                    CalendarActivity.DateChange.dateToMillis(
                        tempY,
                        tempM,
                        tempD
                    )
                )
                plan.detail.failDay += 1
                plan.detail.lastDay = 0
            }else{
                // Counts clockTrueList entries whose date array matches the recorded day; zero
                // matches counts as a miss.
                var count = 0
                for (clockTime in plan.clockTrueList) {
                    if (Arrays.equals(
                            DateTimeUtil.getDateArray(clockTime),
                            DateTimeUtil.getDateArray(
                                CalendarActivity.DateChange.dateToMillis(
                                    tempY,
                                    tempM,
                                    tempD
                                )
                            )
                        )
                    ) {
                        count++
                    }
                }
                if(count == 0){
                    plan.clockFalseList.add(
                        CalendarActivity.DateChange.dateToMillis(
                            tempY,
                            tempM,
                            tempD
                        )
                    )
                    plan.detail.failDay += 1
                    plan.detail.lastDay = 0
                }
            }

        }
        // 循环遍历每一天，日期超过当月天数时进入下个月
        for (j in 1 until time){
            // With the record on 30 Jan and today 2 Feb, time is 3, so j takes 1 and 2 and marks
            // 31 Jan and 1 Feb.
            tempD++
            if (tempD > target[Calendar.DAY_OF_MONTH]) {
                // Past the month's length the cursor moves to day 1 of the next month, crossing
                // into January of the next year after December, and target is re-rolled for the
                // new month's length.
                tempM++
                if (tempM > 12) {
                    tempY++
                    target[Calendar.YEAR] = tempY
                    tempM = 1
                }
                target[Calendar.MONTH] = tempM - 1
                target[Calendar.DAY_OF_MONTH] = 1
                target.roll(Calendar.DAY_OF_MONTH, -1)
                tempD = 1
            }
            plan.clockFalseList.add(
                CalendarActivity.DateChange.dateToMillis(
                    tempY,
                    tempM,
                    tempD
                )
            )
            plan.detail.failDay += 1
            plan.detail.lastDay = 0
        }

    }

    /**
     * Reads the stored JSON list; an empty or missing value leaves plans empty.
     */
    private fun loadPlans() {
        // 从存储中读取计划数据
        val manager = MmkvManager.getMmkv(requireContext())
        val plansJson = manager.getString(StringDecoder.decode(""), "") ?: ""
        if(plansJson.isNotBlank()){
            plans = Gson().fromJson(
                plansJson,
                object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type
            )
            // Refreshes states only when something was loaded, before the adapter sees the list.
            updateClockStates()
        }
    }

    /**
     * Inflates the layout without a parent view.
     */
    override fun inflateBinding(): ComponentFragmentPlanBinding {
        return ComponentFragmentPlanBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
