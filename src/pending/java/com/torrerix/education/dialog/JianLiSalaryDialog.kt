package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationDialogJianLiSalaryBinding

import unnamed.StringDecoder

class JianLiSalaryDialog(
    val dialogContext: Context,
    val viewData: JianLiViewData,
    val clickCallback: (String, String) -> Unit
) : BaseDialog<EducationDialogJianLiSalaryBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogJianLiSalaryBinding =
        EducationDialogJianLiSalaryBinding.inflate(LayoutInflater.from(dialogContext))

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    override fun initViews() {
        vb.yesView.setTextColor(Color.parseColor(viewData.themeColor))
        val list: List<String> = mutableListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        vb.highPicker.setData(list)
        vb.lowPicker.setData(list)
        vb.disView.setOnClickListener { dismiss() }
        vb.yesView.setOnClickListener {
            val low: String = list.get(vb.lowPicker.currentItemPosition)
            val high: String = list.get(vb.highPicker.currentItemPosition)
            if (low.replace(StringDecoder.decode(""), "").toInt() >= high.replace(StringDecoder.decode(""), "").toInt()) {
                Toast.makeText(dialogContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                clickCallback(low, high)
                dismiss()
            }
        }
    }
}
