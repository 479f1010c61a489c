/*
 * Lets the user create a new countdown entry or edit an existing one, made of a name, a remark and
 * a target date, and hands it to GoldTopViewModel. initView creates the view model, and initData
 * then styles the screen from the GoldTopTimerViewData extra. initData fills the form from a
 * GoldTopTimerData extra when the status extra is 2, and otherwise defaults the date to tomorrow.
 * The date picker and submitRecord share the endDate field. submitRecord calls updateTask when
 * status is 2 and recordIndex was read, otherwise addTask, and then closes the screen.
 */
package com.torrerix.education.activity

import android.widget.Toast

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Dateinfo
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationActivityGoldTopTimerBinding
import com.torrerix.education.viewmodel.GoldTopViewModel

import java.util.Calendar

import unnamed.StringDecoder

class GoldTopTimerActivity : BaseActivity<EducationActivityGoldTopTimerBinding>() {

    /**
     * The month is held zero-based, as Calendar.MONTH gives it, and every label adds one when it
     * shows the date.
     */
    private var endDate: Dateinfo? = null //目标日期
    private lateinit var viewModel: GoldTopViewModel
    /**
     * -1 means no existing entry to overwrite; only the status 2 branch of initData replaces it
     * from the intent.
     */
    private var recordIndex = -1
    override fun inflateBinding(): EducationActivityGoldTopTimerBinding =
        EducationActivityGoldTopTimerBinding.inflate(layoutInflater)

    private fun setupView() {

    }

    private fun initData() {
        //父布局传入的数据类
        val viewData = intent.getSerializableExtra(StringDecoder.decode("")) as GoldTopTimerViewData


        binding.yesButton.setBackgroundColor(android.graphics.Color.parseColor(viewData.themeColor))
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)

        //判断是更新数据还是新增数据

        val status = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (status == 2) { //2为更新

            val existedGoldTopTimerData = intent.getSerializableExtra(StringDecoder.decode("")) as GoldTopTimerData

            recordIndex = intent.getIntExtra(StringDecoder.decode(""), -1)

            binding.nameEdit.setText(existedGoldTopTimerData.name)
            binding.remarkEdit.setText(existedGoldTopTimerData.beizhu)
            // In edit mode the stored date is kept as it is, so it is not checked against today.
            endDate = existedGoldTopTimerData.endTime
            binding.dateEdit.text = "${endDate?.year}年${(endDate?.monthOfYear?.plus(1))}月${(endDate?.dayOfMonth)}日"
        } else {


            //设置目标日期默认是明天
            val calendar = Calendar.getInstance()
            // Calendar rolls the day over into the next month or year, so on the last day of a
            // month the default becomes day 1 of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, 1) // 将日期加一天
            endDate = Dateinfo(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            binding.dateEdit.text = "${endDate?.year}年${endDate?.monthOfYear?.plus(1)}月${endDate?.dayOfMonth}日"
        }

    }

    override fun initView() {
        viewModel = GoldTopViewModel()
        setupView()
        // initData must run before the listeners are used, because submitRecord depends on the
        // endDate and recordIndex that it sets.
        initData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        //选择日期
        binding.dateEdit.setOnClickListener {
            showDatePickerDialog()
        }
        //提交事项
        binding.yesButton.setOnClickListener {
            submitRecord()
        }
        //返回按钮
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun submitRecord() {
        val name = binding.nameEdit.text.toString().trim()
        val beizhu = binding.remarkEdit.text.toString().trim()
        // The trimmed name is checked, so a name made only of spaces is rejected with a toast and
        // nothing is saved.
        if (name.isBlank()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        // This guard lets the !! below run without throwing.
        if (endDate == null) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }


        val timeData = GoldTopTimerData(
            name = name, beizhu = beizhu, endTime = endDate!!
        )
        //判断是修改数据还是添加数据
        val status = intent.getIntExtra(StringDecoder.decode(""), -1)
        // Status 2 alone is not enough: if the index extra was missing, recordIndex stays -1 and
        // the entry is added as new.
        if (status == 2 && recordIndex != -1) {

            viewModel.updateTask(this, timeData, recordIndex)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            viewModel.addTask(this, timeData)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }

        // The screen closes after both the add and the update path.
        finish()
    }

    private fun showDatePickerDialog() {
        val dialog = DatePickerDialog(this) { date ->
            // 获取当前日期
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            // 判断选择的日期是否晚于今天
            val isDateAfterToday = date.year >= currentYear &&
                    (date.year != currentYear || date.monthOfYear >= currentMonth) &&
                    (date.year != currentYear || date.monthOfYear != currentMonth || date.dayOfMonth > currentDay)

            // Picks are compared field by field with today. If today is month index 5, day 10,
            // then a pick of the same year and month with day 10 fails the last clause and is
            // rejected. Day 11 passes. Month 6, day 1 passes because the month already differs.
            if (isDateAfterToday) {
                // A new Dateinfo is built from the picked fields instead of storing the dialog's
                // own object.
                endDate = Dateinfo(date.year, date.monthOfYear, date.dayOfMonth)
                binding.dateEdit.text = "${endDate?.year}年${endDate?.monthOfYear?.plus(1)}月${endDate?.dayOfMonth}日"
            } else {
                // 如果选择的日期早于今天，显示错误信息
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }

}
