/*
 * Lets the user create or edit a hobby check-in record by choosing either days of the month or
 * days of the week, a time slot and a start date, then writes it into the list from
 * GoodDeedsRecordViewModel. initView runs setupView first, which reads the intent extras, builds
 * the 31-cell month grid and either restores the record at the index given by the intent or
 * applies defaults. Only after that are the listeners attached. Weekday picks live in
 * checkedStates and selectedWeekdays, month picks in the state flag of each monthDays entry, and
 * the slot in during. On save these become a HobbyCheckData that replaces the edited entry or goes
 * to the front, and then the whole list is saved.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.adapter.HobbyRecordMonthAdapter
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationActivityHobbyRecord3Binding
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import unnamed.DateUtils3
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 喜好记录页面 - 月记录/周打卡模式
 *
 * 功能：
 * - 切换月/周模式
 * - 选择打卡日期（月模式）或打卡星期（周模式）
 * - 设置打卡时段（上午/下午/晚上）
 * - 保存或编辑打卡记录
 */
class HobbyRecordActivity3 : BaseActivity<EducationActivityHobbyRecord3Binding>() {

    // === 数据与适配器 ===
    private lateinit var viewData: BaseJsonViewData
    private lateinit var monthAdapter: HobbyRecordMonthAdapter
    /**
     * The click handler indexes this list by adapter position, so its order must match what was
     * last passed to the adapter.
     */
    private val monthDays = mutableListOf<monthData>()

    // === 时段与周选择 ===
    private var during: Int = 1
    /**
     * Seven day buttons at indexes 0 to 6, the same indexes that week-mode slicing stores.
     */
    private var dayViews = mutableListOf<RoundTextView>()
    /**
     * checkedStates is indexed by weekday to decide toggling, while selectedWeekdays keeps the
     * chosen indexes in click order for saving.
     */
    private val checkedStates = MutableList(7) { false }
    private val selectedWeekdays = mutableListOf<Int>()

    // === 编辑模式标记 ===
    private var recordIndex: Int = -1

    override fun inflateBinding(): EducationActivityHobbyRecord3Binding {
        return EducationActivityHobbyRecord3Binding.inflate(layoutInflater)
    }

    /**
     * setupView must run first: it initializes monthAdapter and fills dayViews, which
     * initListeners dereferences. Because the radio groups have no listeners yet while it restores
     * checked states, it applies visibility and height itself.
     */
    override fun initView() {
        setupView()
        initListeners()
    }

    private fun setupView() {
        // 获取传入的页面配置数据
        intent.getSerializableExtra(StringDecoder.decode(
            "")).let {
            viewData = it as BaseJsonViewData
        }

        // 加载背景图
        GlideUtils.loadBackground(
            viewData.bgImgUrl,
            binding.root
        )

        // 加载图片
        ImageLoader2.with(this)
            .load(StringDecoder.decode(
                ""))
            .into(binding.img)

        // 默认今天日期
        binding.startTime.text = DateUtils3.getCompactToday()

        // 月日历适配器
        monthAdapter = HobbyRecordMonthAdapter(viewData)
        // Seven columns lay the day cells out in week-long rows.
        binding.recycler.layoutManager = GridLayoutManager(this, 7)
        binding.recycler.adapter = monthAdapter

        // 周几圆角按钮
        dayViews = listOf(
            binding.text1, binding.text2, binding.text3,
            binding.text4, binding.text5, binding.text6, binding.text7
        ).toMutableList()

        // === 编辑模式 ===
        if (intent.getIntExtra(StringDecoder.decode(
                ""), -1) == 1) {
            // recordIndex is read only when the mode extra equals 1; otherwise it stays -1, which
            // the save handler treats as create mode.
            recordIndex = intent.getIntExtra(StringDecoder.decode(
                ""), 0)
            val record = GoodDeedsRecordViewModel().loadHobbyChecks(this)[recordIndex]
            // 回填记录名称
            binding.name.setText(record.name)
            if (record.isWeek) {
                // 周模式编辑
                binding.week.isChecked = true
                binding.asd.visibility = View.VISIBLE
                binding.recycler.visibility = View.INVISIBLE
                val cp = binding.container2.layoutParams as   ConstraintLayout  .LayoutParams
                cp.height = dpToPx(110)
                binding.container2.layoutParams = cp
                // 恢复选中周几
                selectedWeekdays.clear()
                checkedStates.fill(false)
                // In week records, slicing holds weekday indexes matching positions in dayViews;
                // values outside 0 to 6 are skipped.
                record.slicing.forEach { idx ->
                    if (idx in 0..6) {
                        checkedStates[idx] = true
                        selectedWeekdays.add(idx)
                        dayViews[idx].setBackgroundColor(Color.parseColor(viewData.themeColor))
                        dayViews[idx].setTextColor(Color.parseColor(StringDecoder.decode(""))
                        )
                    }
                }
                // The grid is still filled with unselected days, so switching to month mode shows
                // 31 blank cells.
                fillMonthDays()
            } else {
                // 月模式编辑
                binding.month.isChecked = true
                binding.asd.visibility = View.INVISIBLE
                binding.recycler.visibility = View.VISIBLE
                val cp = binding.container2.layoutParams as   ConstraintLayout  .LayoutParams
                cp.height = dpToPx(280)
                binding.container2.layoutParams = cp
                // 恢复选中日期
                fillMonthDays()
                // In month records slicing holds day numbers; for example, [3, 15] marks the third
                // and fifteenth cells as selected.
                monthDays.forEach { md -> md.state = record.slicing.contains(md.date) }
                monthAdapter.setList(monthDays)
            }
            // 恢复时段
            during = record.during
            // 1, 2 and 3 map to morning, afternoon and night. Any other stored value checks no
            // button but stays in during and is saved again unless the user picks a slot.
            when (during) {
                1 -> binding.morning.isChecked = true
                2 -> binding.afternoon.isChecked = true
                3 -> binding.night.isChecked = true
            }
            // 恢复开始日期
            binding.startTime.text = record.startTime
        } else {
            // 新建模式：默认上午、月模式
            binding.morning.isChecked = true
            binding.month.isChecked = true
            binding.asd.visibility = View.INVISIBLE
            binding.recycler.visibility = View.VISIBLE
            val cp = binding.container2.layoutParams as ConstraintLayout.LayoutParams
            cp.height = dpToPx(280)
            binding.container2.layoutParams = cp
            fillMonthDays()
            // New records start with no weekday selected and every day button in its unselected
            // colors.
            resetWeekdays()
        }
    }

    private fun initListeners() {
        // 关闭页面
        binding.back.setOnClickListener {
            finish()
        }

        // 周/月模式切换
        binding.radioGroup1.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.week) {
                // 显示周选择
                binding.asd.visibility = View.VISIBLE
                // Week mode needs only 110 dp for the button row, and month mode uses 280 dp for
                // the grid. INVISIBLE keeps the hidden view's layout space, unlike GONE.
                binding.recycler.visibility = View.INVISIBLE
                val cp = binding.container2.layoutParams as   ConstraintLayout  .LayoutParams
                cp.height = dpToPx(110)
                binding.container2.layoutParams = cp
            } else if (checkedId == R.id.month) {
                // 显示月选择
                binding.asd.visibility = View.INVISIBLE
                binding.recycler.visibility = View.VISIBLE
                val cp = binding.container2.layoutParams as   ConstraintLayout  .LayoutParams
                cp.height = dpToPx(280)
                binding.container2.layoutParams = cp
            }
        }

        // 时段选择
        binding.radioGroup2.setOnCheckedChangeListener { _, checkedId ->
            during = when (checkedId) {
                // Any unexpected id falls back to morning.
                R.id.morning -> 1
                R.id.afternoon -> 2
                R.id.night -> 3
                else -> 1
            }
        }

        // 日期选择器弹窗
        binding.container4.setOnClickListener {
            // The year, the picked month plus one and the day are concatenated into startTime,
            // which the save handler stores as text without parsing.
            DatePickerDialog(this) { info ->
                binding.startTime.text = StringBuilder().append(info.year).append("")
                    .append(info.monthOfYear + 1).append("")
                    .append(info.dayOfMonth).append("")
            }.show()
        }

        // 月历日点击，切换选中状态
        monthAdapter.setOnItemClickListener { _, _, position ->
            monthDays[position].state = !monthDays[position].state
            // Pushing the list back to the adapter redraws the toggled cell.
            monthAdapter.setList(monthDays)
        }

        // 周几选择
        for (i in 0..6) {
            // Each click toggles index i in both checkedStates and selectedWeekdays. The two must
            // stay in step, because checkedStates picks the branch and selectedWeekdays is what
            // gets saved.
            dayViews[i].setOnClickListener {
                // 切换背景
                if (checkedStates[i]) {
                    selectedWeekdays.remove(i)
                    dayViews[i].setBackgroundColor(Color.parseColor(StringDecoder.decode(
                        "")))
                    dayViews[i].setTextColor(Color.parseColor(StringDecoder.decode(
                        "")))
                } else {
                    selectedWeekdays.add(i)
                    dayViews[i].setBackgroundColor(Color.parseColor(viewData.themeColor))
                    dayViews[i].setTextColor(Color.parseColor(StringDecoder.decode(
                        "")))
                }
                // The flag flips after the colors change, so the branch above tests the state from
                // before the click.
                checkedStates[i] = !checkedStates[i]
            }
        }

        // 保存或更新记录
        binding.save.setOnClickListener {
            // 校验记录名称
            val name = binding.name.text.toString().trim()
            // A blank name stops the save with a toast; the empty-selection checks below behave
            // the same way.
            if (name.isBlank()) {
                Toast.makeText(this, StringDecoder.decode(
                    ""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 计算打卡时间集合
            val isWeek = binding.week.isChecked
            val slicing = mutableListOf<Int>()
            if (isWeek) {
                if (selectedWeekdays.isEmpty()) {
                    Toast.makeText(this, StringDecoder.decode(
                        ""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // selectedWeekdays keeps click order, so tapping the fifth button and then the
                // first saves [4, 0].
                slicing.addAll(selectedWeekdays)
            } else {
                // Days are taken in grid order, so selecting cell 15 and then cell 3 saves [3,
                // 15].
                val chosen = monthDays.filter { it.state }.map { it.date }
                if (chosen.isEmpty()) {
                    Toast.makeText(this, StringDecoder.decode(
                        ""), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                slicing.addAll(chosen)
            }
            // 构造数据并新建或更新
            val start = binding.startTime.text.toString()
            val nrd = HobbyCheckData(
                name, isWeek, start, during, slicing
            )
            // The list is loaded fresh at save time rather than reused from setupView.
            val model = GoodDeedsRecordViewModel()
            val list = model.loadHobbyChecks(this)
            if (recordIndex != -1) {
                // The existing entry's map is carried over, since the constructor call above does
                // not set it.
                nrd.map = list[recordIndex].map
                list[recordIndex] = nrd
                Toast.makeText(this, StringDecoder.decode(
                    ""), Toast.LENGTH_SHORT).show()
            } else {
                // New records go to index 0, ahead of existing entries.
                list.add(0, nrd)
                Toast.makeText(this, StringDecoder.decode(
                    ""), Toast.LENGTH_SHORT).show()
            }
            // The whole list is written back in one call before the page closes.
            model.saveHobbyChecks(this, list)
            finish()
        }
    }

    /**
     * Clears both selection structures together and repaints all seven buttons, leaving every
     * weekday unselected.
     */
    private fun resetWeekdays() {
        selectedWeekdays.clear()
        checkedStates.fill(false)
        dayViews.forEach {
            it.setBackgroundColor(Color.parseColor(StringDecoder.decode(
                "")))
            it.setTextColor(Color.parseColor(StringDecoder.decode(
                "")))
        }
    }

    private fun fillMonthDays() {
        monthDays.clear()
        // Every month is shown as 31 days regardless of its real length; with 7 columns that gives
        // four full rows plus three cells in a fifth.
        for (day in 1..31) {
            monthDays.add(monthData(day))
        }
        monthAdapter.setList(monthDays)
    }

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 110 dp
        // becomes 302.5 + 0.5 = 303 px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * One grid cell: date is the day number stored in slicing, and state tells whether it is
     * selected. Both are mutable, so clicks edit entries in place.
     */
    data class monthData(
        var date: Int,
        var state: Boolean = false
    )
}
