/*
 * Lets the user create or edit a countdown entry made of a name, an end date and a remark, and
 * stores it through GoldTopViewModel. initView creates the view model, then initData reads the
 * intent. It applies the theme colour and background from a required GoldTopTimerViewData, and
 * then either preloads an existing GoldTopTimerData with its list position or defaults the end
 * date to tomorrow. The date picker and submit() share the endDate and editPosition fields.
 * submit() checks the form, calls updateTask or addTask depending on the intent's action, and
 * closes the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.Dateinfo
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationActivityStepGreatBinding
import com.torrerix.education.viewmodel.GoldTopViewModel
import java.util.Calendar
import unnamed.StringDecoder

class StepGreatCountDownTimerActivity: BaseActivity<EducationActivityStepGreatBinding>() {
    override fun inflateBinding(): EducationActivityStepGreatBinding {
        return EducationActivityStepGreatBinding.inflate(layoutInflater)
    }

    /**
     * Created in initView before any listener is bound, so submit can always reach it.
     */
    private lateinit var viewModel: GoldTopViewModel

    /**
     * Holds the month zero-based, as Calendar.MONTH gives it; set by initData in both branches and
     * replaced only by a date the picker accepts.
     */
    private var endDate:Dateinfo?=null

    /**
     * -1 means no list position; it changes only when the intent's action is 2 and initData reads
     * the position from an extra.
     */
    private var editPosition:Int =-1
    /**
     * Listeners are attached last, after initData has filled the fields and views they read.
     */
    override fun initView() {
        viewModel = GoldTopViewModel()
        setupView()
        initData()
        bindListeners()
    }

    private fun bindListeners() {
        binding.dateEdit.setOnClickListener {

            showDatePickerDialog()

        }
        binding.yes.setOnClickListener {
            submit()

        }
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun submit() {
        val name = binding.nameEdit.text.toString().trim()
        val beizhu = binding.remark.text.toString().trim()

        // A blank or whitespace-only name stops here with a toast, and nothing is saved.
        if (name.isBlank()){
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        if (endDate==null) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        // The !! cannot fail here because the null case returned above.
        val data = GoldTopTimerData(name, endDate!!, beizhu)
        val editPosition = editPosition

        // The action is read from the intent again rather than stored; only action 2 together with
        // a position other than -1 updates in place, and every other combination appends a new
        // task.
        val action = intent.getIntExtra(StringDecoder.decode(""), -1)
        if (action == 2 && editPosition != -1) {
            // 编辑模式：更新任务
            viewModel.updateTask(this, data, editPosition)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            // 添加模式：新增任务
            viewModel.addTask(this, data)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
        // Runs after both branches, so the screen closes right after the toast.
        finish()
    }

    private fun initData() {
        val viewData = intent.getSerializableExtra(StringDecoder.decode(""))
        // Without this extra a NullPointerException is thrown, and another type fails the cast, so
        // the screen cannot open without a GoldTopTimerViewData.
        val baseViewData:BaseJsonViewData = if (viewData!=null){
            viewData as GoldTopTimerViewData
        }else{
            throw NullPointerException(StringDecoder.decode(""))
        }

        binding.yes.setBackgroundColor(Color.parseColor(baseViewData.themeColor))
        val bg = baseViewData.bgImgUrl
        GlideUtils.loadBackground(bg, binding.root)

        when(intent.getIntExtra(StringDecoder.decode(""),-1)){
            2 -> {
                val serializableExtra = intent.getSerializableExtra(StringDecoder.decode(""))
                val data = if (serializableExtra != null) {
                    serializableExtra as GoldTopTimerData
                } else {
                    throw NullPointerException(StringDecoder.decode(""))
                }
                editPosition = intent.getIntExtra(StringDecoder.decode(""),-1)
                binding.nameEdit.setText(data.name)
                binding.remark.setText(data.beizhu)
                endDate = data.endTime
                // monthOfYear is zero-based, so plus(1) gives the calendar month; monthOfYear 0 is
                // shown as 1月.
                binding.dateEdit.text = "${endDate?.year}年${endDate?.monthOfYear?.plus(1)}月${endDate?.dayOfMonth}日"

            }
            else ->{
//                默认添加时的时间为明天
                val calendar = Calendar.getInstance()
                // add rolls over month and year ends: day 31 of month index 11 becomes day 1 of
                // month index 0 in the next year.
                calendar.add(Calendar.DAY_OF_MONTH,1)
                endDate = Dateinfo(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                binding.dateEdit.text = "${endDate?.year}年${endDate?.monthOfYear?.plus(1)}月${endDate?.dayOfMonth}日"
            }
        }

    }

    private fun setupView() {

    }

    private fun showDatePickerDialog() {
        // 创建并显示 DatePickerDialog
        val datePickerDialog = DatePickerDialog(this) { dateinfo ->

            //           获取当前时间
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Accepts only dates strictly after today, comparing zero-based months on both sides:
            // with today at month index 4, day 10, picking day 10 of that month is rejected and
            // day 11 is accepted.
            if (dateinfo.year < year || dateinfo.year == year && dateinfo.monthOfYear < month || dateinfo.year==year
                && dateinfo.monthOfYear == month && dateinfo.dayOfMonth <= day){
                Toast.makeText(this,StringDecoder.decode(""),Toast.LENGTH_SHORT).show()
            }else{
                // A rejected date leaves endDate unchanged, so the earlier value still stands.
                endDate = Dateinfo(dateinfo.year,dateinfo.monthOfYear,dateinfo.dayOfMonth)
                binding.dateEdit.setText("${endDate?.year}年${endDate?.monthOfYear?.plus(1)}月${endDate?.dayOfMonth}日")
            }
        }
        datePickerDialog.show()

    }


}
