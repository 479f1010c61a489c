/*
 * Shows an idiom study settings screen. initView first styles the colours, text and background
 * from an optional IdiomStudyData extra. It then fills in progress and daily-target figures from
 * IdiomStudyState, which is shared. Two buttons act as a toggle: each posts a mode to
 * statusLiveData and highlights itself. Tapping the target text opens a numeric dialog, and the
 * value it accepts updates the daily count, the projected end date and scoreLiveData.
 */
package com.torrerix.education.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.annotation.RequiresApi

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomStudySecondBinding

import unnamed.DateUtils3
import unnamed.ImageLoader
import unnamed.IdiomStudyState
import unnamed.StringDecoder

class IdiomStudyActivity : BaseActivity<EducationIdiomStudySecondBinding>() {

    /**
     * This refers to IdiomStudyState itself instead of creating an instance, so every read and
     * write here goes to state that other code using IdiomStudyState also sees.
     */
    val viewModel = IdiomStudyState

    override fun inflateBinding() = EducationIdiomStudySecondBinding.inflate(LayoutInflater.from(this))

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        val intent = intent.getSerializableExtra(StringDecoder.decode(""))
        // Styling is applied only when the extra is an IdiomStudyData; otherwise the layout's own
        // styling stays in place.
        if (intent is IdiomStudyData) {
            intent.imageIcon?.let {
                ImageLoader.with(this@IdiomStudyActivity).load(it).into(binding.imageView)
            }
            val tvColor = intent.textColor ?: StringDecoder.decode("")
            binding.studyButton.setBackgroundColor(Color.parseColor(tvColor))
            binding.targetText.setTextColor(Color.parseColor(tvColor))
            binding.changeText.setTextColor(Color.parseColor(tvColor))
            binding.themeText.text = intent.textString ?: StringDecoder.decode("")
            // A non-blank image URL takes priority; only without one is a top-to-bottom gradient
            // built from the start and end colours.
            if (intent.bgImgUrl?.isNotBlank() == true){
                GlideUtils.loadBackground(intent.bgImgUrl!!,binding.root)
            }else{
                // 创建一个颜色数组
                val colorFrom = Color.parseColor(intent.bgColorStart ?: StringDecoder.decode("")) // 起始颜色
                val colorTo = Color.parseColor(intent.bgColorEnd ?: StringDecoder.decode("")) // 结束颜色
                // 创建 GradientDrawable
                val gradientDrawable = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colorFrom, colorTo)
                )
                // 将渐变背景设置给 ConstraintLayout
                binding.root.background = gradientDrawable
            }
        }
        binding.randomButton.setOnClickListener {
            viewModel.statusLiveData.postValue(0)
            selectRandom(it)
        }

        binding.hintButton.setOnClickListener {
            viewModel.statusLiveData.postValue(1)
            selectHint(it)
        }
        // Clicking programmatically runs the hint listener, so the screen opens with status 1
        // posted and the hint button highlighted.
        binding.hintButton.performClick()

        binding.changeText.visibility = View.GONE
        // Assumes idiomListLiveData already holds a list. With selectedIndex 100 and 30 items in
        // the list, this shows "70/100".
        binding.sizeText.text = "${viewModel.selectedIndex - viewModel.idiomListLiveData.value!!.size}/${viewModel.selectedIndex}"
        binding.progressBar.progress = viewModel.countLiveData.value ?: 0
        // Falls back to 1 when currentIndex is 0, so the division in the end-date line never
        // divides by zero. For example, selectedIndex 100 with day 7 gives 14 days, because
        // integer division drops the remainder.
        val day = viewModel.currentIndex.takeIf { it != 0 } ?: 1
        binding.targetText.text = "${viewModel.scoreLiveData.value}${""}"
        binding.everydayText.text = "${StringDecoder.decode("")}$day${StringDecoder.decode("")}"
        // 按每天的数量计算完成全部所需天数后的日期
        binding.endTimeText.text = StringDecoder.decode("") + DateUtils3.getDateAfterDays((viewModel.selectedIndex / day))

        binding.targetText.setOnClickListener {
            showCountInputDialog(
                context = this@IdiomStudyActivity,
            ) { input ->
                viewModel.currentIndex = input
                binding.everydayText.text = "${StringDecoder.decode("")}$input${StringDecoder.decode("")}"
                // The dialog only passes values from 1 to selectedIndex, so per is at least 1. For
                // example, 100 / 30 gives 3.
                val per = viewModel.selectedIndex / input
                binding.endTimeText.text =
                    StringDecoder.decode("") + DateUtils3.getDateAfterDays(per)
                binding.targetText.text = input.toString()+""
                viewModel.scoreLiveData.value = input
                viewModel.scoreLiveData.postValue(input)
            }
        }
        binding.studyButton.setOnClickListener {
            // The study button closes the screen the same way the back icon does.
            onBackPressed()
        }

        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The clicked button gets the highlight colour and the other one goes back to white, so only
     * one mode looks selected.
     */
    private fun selectHint(it: View) {
        it.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.randomButton.setBackgroundColor(Color.WHITE)
    }

    private fun selectRandom(it: View) {
        it.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.hintButton.setBackgroundColor(Color.WHITE)
    }

    fun showCountInputDialog(
        context: Context,
        onInputReceived: (Int) -> Unit
    ) {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // Accepts digits only, at most three of them.
            filters = arrayOf(InputFilter.LengthFilter(3))
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(StringDecoder.decode(""))
            .setMessage(StringDecoder.decode(""))
            .setView(input)
            .setPositiveButton(StringDecoder.decode(""), null)
            .setNegativeButton(StringDecoder.decode("")) { dialog, _ -> dialog.cancel() }
            .create()
        // The replacement listener runs only once the dialog is shown, which is when the button
        // exists. It dismisses the dialog only on valid input, so an error keeps the dialog open.
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                val inputText = input.text.toString().trim()
                if (inputText.isEmpty()) {
                    input.error = StringDecoder.decode("")
                    return@setOnClickListener
                }
                val day = inputText.toIntOrNull()
                // A value is rejected if it does not parse, is zero or less, or is greater than
                // selectedIndex. For example, with selectedIndex 100, 150 is refused and 25 is
                // accepted.
                if (day == null  || day <= 0 || day > viewModel.selectedIndex) {
                    input.error = StringDecoder.decode("")
                } else {
                    onInputReceived(day)
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }
}
