package com.torrerix.component.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import com.torrerix.component.R
import java.util.Calendar
import unnamed.IdCardValidator
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 实名认证：填写姓名与身份证号，校验通过即认证成功，年满18周岁为审核通过
 */
object AuthenticationUtil {

    private const val ADULT_AGE = 18

    fun startAuthentication(
        context: Context,
        themeColor: String,
        bgImgUrl: String,
        callback: (isSuccess: Boolean, isAudit: Boolean) -> Unit
    ) {
        val name = EditText(context).apply { setHint(R.string.component_authentication_name) }
        val idNumber = EditText(context).apply {
            setHint(R.string.component_authentication_id)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 0)
            addView(name)
            addView(idNumber)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.component_authentication_title)
            .setView(form)
            .setPositiveButton(R.string.component_authentication_submit) { _, _ ->
                val (isSuccess, isAudit) = verify(name.text.toString(), idNumber.text.toString())
                if (isSuccess) {
                    MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode(""), true)
                    MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode(""), isAudit)
                }
                callback(isSuccess, isAudit)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        if (themeColor.isNotBlank()) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(themeColor))
    }

    /** 姓名非空且身份证号校验通过为认证成功；按出生日期满18周岁为审核通过 */
    fun verify(realName: String, idNumber: String): Pair<Boolean, Boolean> {
        val id = idNumber.trim().uppercase()
        if (realName.isBlank() || id.length != 18 || !id.substring(0, 17).all { it.isDigit() }) return false to false
        if (IdCardValidator.validate(id).isNotEmpty()) return false to false
        return try {
            val adultDay = Calendar.getInstance().apply {
                isLenient = false
                set(id.substring(6, 10).toInt(), id.substring(10, 12).toInt() - 1, id.substring(12, 14).toInt(), 0, 0, 0)
                add(Calendar.YEAR, ADULT_AGE)
            }
            true to !adultDay.after(Calendar.getInstance())
        } catch (e: IllegalArgumentException) {
            false to false
        }
    }
}
