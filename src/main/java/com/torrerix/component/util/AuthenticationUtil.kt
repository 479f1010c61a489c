package com.torrerix.component.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import com.torrerix.component.R

/**
 * 实名认证：填写姓名与身份证号，交实名核验服务确认；该服务不在应用内，提交一律按未认证、未审核回答
 */
object AuthenticationUtil {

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
                callback(false, false)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        if (themeColor.isNotBlank()) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(themeColor))
    }
}
