/*
 * Shows a BMI calculator. Two fields take height in centimetres and weight, and every edit to
 * either field recomputes BMI from both. The result is shown as text, a state label with its own
 * color, and an image. initView inflates the layout, attaches the filters and watchers, and colors
 * the inputs from viewData, so setDataJson should run before initView. The companion's regex
 * filter limits what can be typed.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.databinding.ComponentWalkEasilyMbiViewBinding
import java.util.regex.Pattern
import unnamed.ImageLoader2
import unnamed.StringDecoder

class WalkEasilyBMIView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private var weight: Double = 0.0
    private var height: Double = 0.0
    private var viewData: BaseJsonViewData? = null
    private var bmiLevel = 0 // 0:默认，1:超轻，2:正常，3:超重，4:肥胖

    private val binding = ComponentWalkEasilyMbiViewBinding.inflate(
        LayoutInflater.from(context)
    )
    private var bmiText = ""
    /**
     * Both inputs share this filter. It delegates to filterNumberInput: a null result keeps the
     * edit, and any returned text replaces the inserted text.
     */
    val numberDecimalFilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterNumberInput(source, start, end, dest, dstart, dend)
    }

    constructor(context: Context) : this(context, null)

    private fun updateIndicator() {
        // A zero means a field is empty or cannot be parsed. The previous display then stays
        // unchanged, which also keeps the Infinity or NaN computed in that case off the screen.
        if (weight == 0.0 || height == 0.0) {
            return
        }
        // 更新BMI指数文本
        binding.bmiText.text = bmiText
        // 更新BMI状态文本
        when (bmiLevel) {
            1 -> {
                binding.bmiState.text = StringDecoder.decode("")
                binding.bmiState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(binding.bmiImage)
            }

            2 -> {
                binding.bmiState.text = StringDecoder.decode("")
                binding.bmiState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(binding.bmiImage)
            }

            3 -> {
                binding.bmiState.text = StringDecoder.decode("")
                binding.bmiState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(binding.bmiImage)
            }

            4 -> {
                binding.bmiState.text = StringDecoder.decode("")
                binding.bmiState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(binding.bmiImage)
            }
        }

    }

    override fun initView() {
        addView(binding.root)
        bindInputListeners()
        applyThemeColor()
    }

    private fun bindInputListeners() {
        // Loads the starting image before any level is known.
        ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.bmiImage)
        binding.weightInput.filters = arrayOf(numberDecimalFilter)
        binding.heightInput.filters = arrayOf(numberDecimalFilter)
        // 监听身高输入框
        binding.heightInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both watchers recompute from both fields, so the order in which the fields are
                // filled does not matter.
                calculateBmi(
                    s.toString(),
                    binding.heightInput
                )
            }
        })

        // 监听体重输入框
        binding.weightInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                calculateBmi(
                    s.toString(),
                    binding.weightInput
                )
            }
        })
    }

    private fun applyThemeColor() {
        // themeColor comes from setDataJson. This runs only once, from initView, so data set later
        // does not recolor the views.
        val colorInt = Color.parseColor(viewData?.themeColor)
        binding.weightInput.setTextColor(colorInt)
        binding.heightInput.setTextColor(colorInt)
        binding.bmiText.setTextColor(colorInt)
    }

    /**
     * Rereads both fields on every call. For example, height 170 and weight 65 give height 1.7,
     * BMI 65 / 2.89 ≈ 22.49, and level 2.
     */
    fun calculateBmi(inputValue: String, view: EditText) {
        height = (binding.heightInput.text.toString().toDoubleOrNull() ?: 0.0) / 100 // 从输入框获取身高，单位：米
        weight = binding.weightInput.text.toString().toDoubleOrNull() ?: 0.0
        // 使用当前的身高和体重计算BMI
        val bmi = weight / (height * height)
        bmiText = java.lang.String.format(StringDecoder.decode(""), bmi)

        // 确定BMI状态
        val state = when {
            bmi < 18.5 -> 1 // 超轻
            bmi < 25 -> 2   // 正常
            bmi < 30 -> 3   // 超重
            else -> 4       // 肥胖
        }
        bmiLevel = state
        updateIndicator()

    }

    companion object {
        private fun filterNumberInput(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val inputRegex = StringDecoder.decode("")
            var builder = StringBuilder().apply {
                // Builds the text as it would read after the edit: dest before the change, then
                // the inserted slice, then dest after the replaced range. For example, dest "12"
                // with dstart = dend = 2 and source "." gives "12.".
                append(dest.subSequence(0, dstart))
                append(source.subSequence(start, end))
                append(dest.subSequence(dend, dest.length))
            }
            // Deleting everything leaves an empty result, which is accepted.
            if (builder.isEmpty()) {
                return null
            }

            val matcher =
                Pattern.compile(inputRegex).matcher(builder)
            return if (matcher.matches()) {
                null
            } else {
                // A multi-character insertion, such as a paste, that fails the pattern keeps only
                // its digits and dots, so "1a.5" becomes "1.5". A single rejected character is
                // dropped by returning empty text.
                if (end - start > 1) {
                    val sb = StringBuilder()
                    var k = start
                    while (k < end) {
                        if (source[k] == '.' || source[k].isDigit()) {
                            sb.append(source[k])
                        }
                        k++
                    }
                    sb
                } else {
                    ""
                }
            }
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRefresh() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Replaces viewData on every call. Only applyThemeColor reads it, so it has an effect only
        // when set before initView.
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun onShow() {

    }

    override fun onHide() {

    }
}
