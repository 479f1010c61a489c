/*
 * Shows fourteen numbered options. On each onResume it reads how many are unlocked from
 * MMKV-backed preferences, tints that many leading options with the data's theme color and the
 * rest with a fixed color, and makes only the unlocked ones open GoldGeniusMathActivity.
 * setDataJson must supply viewData before onResume runs, because both the tint and the launch
 * extras read that lateinit field. A single flag blocks repeated launches until the next onResume
 * re-arms it.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.activity.GoldGeniusMathActivity
import com.torrerix.education.databinding.EducationViewGoldGeniusMathBinding

import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class GoldGeniusMathView(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    private var activeCount = 0
    private var clickEnabled = true
    private lateinit var viewData: BaseJsonViewData
    private val binding = EducationViewGoldGeniusMathBinding.inflate(LayoutInflater.from(context))

    /**
     * Order matters: position i in this list is option number i+1, and that number is what gets
     * sent to the activity.
     */
    private var optionViews: List<RoundTextView> = mutableListOf(
        binding.num1, binding.num2, binding.num3, binding.num4, binding.num5, binding.num6, binding.num7,
        binding.num8, binding.num9, binding.num10, binding.num11, binding.num12, binding.num13, binding.num14
    )

    override fun initView() {
        addView(binding.root)

        ImageLoader.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.img)
    }

    override fun onPause() {

    }

    override fun onResume() {
        // The default of 1 applies when nothing is stored, so an empty store unlocks only num1.
        activeCount = 
            MmkvManager.getPreferences(context).getInt(StringDecoder.decode(""), 1)

        // 更新编号颜色：激活项为主题色，其余为默认色
        optionViews.forEachIndexed { index, view ->
            if (index < activeCount) {
                view.setBackgroundColor(Color.parseColor(viewData.themeColor)) // 激活项
            } else {
                view.setBackgroundColor(Color.parseColor(StringDecoder.decode(""))) // 非激活项
            }
        }

        // 设置已激活编号的点击事件
        for (index in 0 until activeCount) {
            // For example, with activeCount 3, num1 to num3 get listeners and a tap on num3 sends
            // index 2 + 1 = 3.
            optionViews[index].setOnClickListener {
                if (!clickEnabled) return@setOnClickListener
                // Cleared before launching so that a double tap starts the activity once; the
                // assignment at the end of onResume re-arms it when the view resumes.
                clickEnabled = false
                val intent = Intent(context, GoldGeniusMathActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), index + 1)
                intent.putExtra(StringDecoder.decode(""), viewData)
                context.startActivity(intent)
            }
        }
        clickEnabled = true
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java) as BaseJsonViewData
    }

    override fun setDataListJson(dataListJson: String) {

    }

    constructor(context: Context) : this(context, null)
}
