/*
 * Reads a plan as JSON and an index from the intent, paints the background from three intent
 * strings, shows the title and counts, and fills a grid with the current month. Edit opens
 * PlanAddActivity with the plan's title, content and image; an OK answer goes back as result 102
 * with the index added. Delete goes back as result 101 with the index alone. Both then finish.
 */
package com.torrerix.component.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.torrerix.component.R
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentActivityCalendarBinding
import com.torrerix.component.util.CalendarUtil
import java.util.Calendar
import unnamed.BackgroundBinder
import unnamed.StringDecoder

/** One plan's month: days checked in and missed; the plan can be edited (result 102) or deleted (result 101). */
class CalendarActivity : BaseActivity<ComponentActivityCalendarBinding>() {

    object DateChange {
        /** Midnight of a day, month 1..12. */
        @JvmStatic
        fun dateToMillis(year: Int, month: Int, day: Int): Long = Calendar.getInstance().apply {
            // clear() wipes the time fields so the result is local midnight, and month - 1 maps
            // months 1..12 onto Calendar's zero-based months, so 3 becomes index 2.
            clear()
            set(year, month - 1, day)
        }.timeInMillis
    }

    private var index = -1

    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return@registerForActivityResult
            // Intent(data) copies the editor's extras, so the caller gets the new title, content
            // and image together with the index.
            setResult(102, Intent(data).putExtra(StringDecoder.decode(""), index))
            finish()
        }
    }

    override fun inflateBinding() = ComponentActivityCalendarBinding.inflate(layoutInflater)

    override fun initView() {
        val plan = Gson().fromJson(intent.getStringExtra(StringDecoder.decode("")), CalenderData.Plan::class.java)
        index = intent.getIntExtra(StringDecoder.decode(""), -1)
        // An unreadable plan ends the screen before anything is drawn, with no result set.
        if (plan == null) {
            finish()
            return
        }
        val background = BaseJsonViewData().apply {
            bgImgUrl = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            bgColorStart = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            bgColorEnd = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        }
        BackgroundBinder.bindBackground(background, binding.root)
        binding.tvTitle.text = plan.detail.title
        binding.tvCount.text = getString(R.string.component_plan_count, plan.detail.finishDay, plan.detail.lastDay, plan.detail.failDay)
        showMonth(plan)
        binding.btnEdit.setOnClickListener {
            editLauncher.launch(Intent(this, PlanAddActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), plan.detail.title)
                putExtra(StringDecoder.decode(""), plan.detail.content)
                putExtra(StringDecoder.decode(""), plan.detail.image)
            })
        }
        binding.btnDelete.setOnClickListener {
            setResult(101, Intent().putExtra(StringDecoder.decode(""), index))
            finish()
        }
    }

    // Days of this month: green when checked in, red when missed, grey outside the month
    private fun showMonth(plan: CalenderData.Plan) {
        val now = Calendar.getInstance()
        // Timestamps are mapped through getDayStart and collected into sets so each cell's date is
        // matched by lookup.
        val done = plan.clockTrueList.map { CalendarUtil.getDayStart(it) }.toSet()
        val missed = plan.clockFalseList.map { CalendarUtil.getDayStart(it) }.toSet()
        // Calendar months are zero-based, hence the + 1. The grid always shows the current month,
        // whatever dates the plan holds.
        for (date in CalendarUtil.getMonthDates(now[Calendar.YEAR], now[Calendar.MONTH] + 1)) {
            binding.glMonth.addView(TextView(this).apply {
                text = date.day.toString()
                gravity = Gravity.CENTER
                setTextColor(if (date.isGrey) Color.LTGRAY else Color.BLACK)
                // A date in both sets is coloured as done because the first matching branch wins;
                // dates in neither set keep the default background.
                when (date.date) {
                    in done -> setBackgroundColor(0xFF8FD8A8.toInt())
                    in missed -> setBackgroundColor(0xFFF2A3A3.toInt())
                }
            }, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
        }
    }
}
