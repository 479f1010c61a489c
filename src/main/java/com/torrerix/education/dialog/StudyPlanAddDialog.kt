/*
 * Lets the user create a study plan or edit an existing one. Setup reads the saved plan list as
 * JSON from MMKV into plans, fills the form from plans[position] in edit mode, and wires the
 * buttons. The date and completion-state fields are filled through the StudyPlanDateDialog and
 * StudyPlanStateDialog callbacks. Confirm checks that all three fields are non-empty. If they are,
 * it hands the values and the loaded list to StudyPlanViewModel.addPlan or updatePlan, shows a
 * toast, posts a BaseEventData on EventBus2 and closes; otherwise it only shows a toast.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationDialogStudyPlanAddBinding
import com.torrerix.education.viewmodel.StudyPlanViewModel
import com.tencent.mmkv.MMKV
import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 计划添加/编辑弹窗（带输入校验、持久化存储及事件回调）
 */
class StudyPlanAddDialog(
    private val context: Context,
    private val isEdit: Boolean,
    private var position: Int = -1,
    private val viewData: StudyPlanViewData,
) : BaseDialog<EducationDialogStudyPlanAddBinding>(context) {

    private val viewModel by lazy { StudyPlanViewModel() }
    /**
     * Holds the plan list as loaded at setup, or an empty list when nothing is stored; this same
     * list instance is passed to addPlan or updatePlan on confirm.
     */
    private var plans: MutableList<StudyPlanData> = mutableListOf()

    // 初始化数据存储
    private lateinit var mmkv: MMKV

    override fun initView() {
        setupViews()
    }

    override fun inflateBinding() = EducationDialogStudyPlanAddBinding.inflate(LayoutInflater.from(context))

    private fun setupViews() {
        // MMKV must be obtained before the stored list is read, so this runs first in setup.
        mmkv = MmkvManager.getInstance(context)
        // 加载已存在的计划列表
        mmkv.getString(StringDecoder.decode(""), "")?.takeIf { it.isNotEmpty() }?.let {
            // A missing or empty stored string leaves plans as the empty list; otherwise Gson
            // rebuilds it from JSON, with a TypeToken supplying the generic element type.
            plans = Gson().fromJson(it, object : TypeToken<List<StudyPlanData>>() {}.type)
        }
        // themeColor must be a string that Color.parseColor accepts, such as a "#RRGGBB" value.
        binding.tvAddNow.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // 编辑模式初始化
        if (isEdit) {
            if (position == -1) {
                // The default position of -1 means the last plan is edited; for example, with 3
                // stored plans it becomes 2. This resolved index is also what updatePlan later
                // receives.
                position = plans.size - 1
            }
            binding.tvAddTitle.text = StringDecoder.decode("")
            binding.edTitle.setText(plans[position].planTitle)
            binding.edDate.setText(plans[position].planDate)
            binding.edComplete.setText(plans[position].planState)
            binding.tvAddNow.text = StringDecoder.decode("")
        }

        // 事件绑定
        binding.tvAddNow.setOnClickListener { onConfirmClick() }
        // Clicking the date or state field opens a picker dialog, and its callback writes the
        // chosen value back into that field.
        binding.edDate.setOnClickListener { onDateClick() }
        binding.edComplete.setOnClickListener { onStateClick() }
        binding.ivClose.setOnClickListener { onCancelClick() }
    }

    /**
     * The add and edit branches apply the same check: title, date and state must all be non-empty,
     * or only a toast is shown and the dialog stays open.
     */
    private fun onConfirmClick() {
        if (!isEdit) {
            if (binding.edTitle.text.toString().isNotEmpty() &&
                binding.edDate.text.toString().isNotEmpty() &&
                binding.edComplete.text.toString().isNotEmpty()) {
                viewModel.addPlan(
                    context,
                    binding.edTitle.text.toString(),
                    binding.edDate.text.toString(),
                    binding.edComplete.text.toString(),
                    plans
                )
                ToastUtils.showShort(StringDecoder.decode(""))
                // The event is posted after the save call and before dismiss.
                EventBus2.getDefault().post(BaseEventData(StringDecoder.decode("")))
                dismiss()
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        } else {
            if (binding.edTitle.text.toString().isNotEmpty() &&
                binding.edDate.text.toString().isNotEmpty() &&
                binding.edComplete.text.toString().isNotEmpty()) {
                // Edit also passes position, the index whose values filled the form during setup.
                viewModel.updatePlan(
                    context,
                    binding.edTitle.text.toString(),
                    binding.edDate.text.toString(),
                    binding.edComplete.text.toString(),
                    position,
                    plans
                )
                ToastUtils.showShort(StringDecoder.decode(""))
                EventBus2.getDefault().post(BaseEventData(StringDecoder.decode("")))
                dismiss()
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    private fun onCancelClick() = dismiss()

    private fun onDateClick() {
        StudyPlanDateDialog(context) { dateInfo ->
            val dateStr = "${dateInfo.year}${(dateInfo.monthOfYear + 1).toString().padStart(2, '0')}${dateInfo.dayOfMonth.toString().padStart(2, '0')}"
            binding.edDate.setText(dateStr)
        }.show()
    }

    private fun onStateClick() {
        // 完成状态选择逻辑
        StudyPlanStateDialog(context) { selectStr ->
            binding.edComplete.setText(selectStr)
        }.show()
    }

}
