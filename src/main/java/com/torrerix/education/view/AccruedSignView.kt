/*
 * Daily sign-in card that keeps a sign-in count and the last sign-in day in MMKV storage. A tap
 * first checks whether the stored sign time equals today's day start. If it does, the tap only
 * shows a toast. Otherwise saveSign raises the counter and stores today's day start, the text is
 * refreshed and AccruedSignDialog is shown. The count is drawn in data.themeColor, so setDataJson
 * must supply a color that Color.parseColor accepts before initView runs.
 */
package com.torrerix.education.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationViewAccruedSignBinding
import com.torrerix.education.dialog.AccruedSignDialog

import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.ToastHelper

class AccruedSignView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated at construction so init can attach its root at once, since property initializers
     * and init run in declaration order.
     */
    val binding = EducationViewAccruedSignBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    private val signKeyPrefix = StringDecoder.decode("")

    /**
     * Returns 0 when no count has been stored yet.
     */
    private fun getSignDay() = MmkvManager.get(context).getInt(
        signKeyPrefix + StringDecoder.decode(""), 0
    )

    private fun updateSignDayText() {
        binding.signText.text = SpannableStringBuilder().apply {
            append(StringDecoder.decode(""))
            // The span covers only the count digits, for example 0 to 2 for "12", so the
            // surrounding text keeps its normal color.
            append(SpannableStringBuilder(getSignDay().toString()).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor(data.themeColor)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            append(StringDecoder.decode(""))
        }
    }

    /**
     * Defaults to 0L, which does not match today's day start, so a first tap counts as not signed.
     */
    private fun getSignTime() = MmkvManager.get(context).getLong(
        signKeyPrefix + StringDecoder.decode(""), 0L
    )

    // Signed today when the stored day timestamp equals today's
    private fun isSignedToday() = getSignTime() == CalendarUtil.getDayStart(System.currentTimeMillis())

    private fun saveSign() {
        // The count rises by one per successful tap, so a stored 4 becomes 5. Storing the day
        // start rather than the raw time lets any later tap on the same day match isSignedToday.
        val newDay = getSignDay() + 1
        MmkvManager.get(context).putInt(
            signKeyPrefix + StringDecoder.decode(""), newDay
        )
        MmkvManager.get(context).putLong(
            signKeyPrefix + StringDecoder.decode(""), CalendarUtil.getDayStart(System.currentTimeMillis())
        )
    }

    /**
     * Kept as the default when setDataJson gets blank input, so themeColor then comes from the
     * defaults of BaseJsonViewData.
     */
    private var data = BaseJsonViewData()

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        binding.sign.setOnClickListener {
            if (isSignedToday()) ToastHelper.show(context, StringDecoder.decode(""), 1000L)
            else {
                // The count is saved before the text is refreshed so that the label shows the new
                // count.
                saveSign()
                updateSignDayText()
                val dialog: Dialog = AccruedSignDialog(context)
                dialog.show()
                // The dialog can be closed with the back button or by touching outside it.
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
            }
        }
        updateSignDayText()
        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed.
        binding.sign.setBackgroundColor(Color.parseColor(data.themeColor))
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }
}
