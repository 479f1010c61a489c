/*
 * Asks the user for the password of a named WiFi network in a centred, non-cancellable dialog and
 * hands a non-empty entry to passwordCallback. onCreate sets the layout, the window and the views
 * in that order, and onClick relies on the lateinit fields bound in initViews. The eye icon
 * toggles between masked and plain text, and the close icon dismisses without calling back. Any
 * other click counts as confirmation.
 */
package com.ju.lang.web.page.wifi.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

class TorreRixWiFiPasswordInputDialog(
    activity: Activity,
    private val wifiName: String,
    private val passwordCallback: (String) -> Unit
) : AppCompatDialog(
    activity
), View.OnClickListener {

    /**
     * All five views are lateinit and assigned in initViews, so reading them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var titleText: AppCompatTextView
    private lateinit var passwordInput: AppCompatEditText
    private lateinit var okButton: AppCompatTextView
    private lateinit var lookButton: AppCompatImageView
    private lateinit var closeButton: AppCompatImageView

    private fun initDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    @SuppressLint("")
    private fun initViews() {
        okButton = findViewById<AppCompatTextView>(R.id.tv_ok)!!
        lookButton = findViewById<AppCompatImageView>(R.id.iv_look)!!
        closeButton = findViewById<AppCompatImageView>(R.id.iv_close)!!
        titleText = findViewById<AppCompatTextView>(R.id.tv_title)!!
        passwordInput = findViewById<AppCompatEditText>(R.id.et_content)!!
        okButton.setOnClickListener(this)
        lookButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        // The title joins the StringDecoder result with wifiName, which is shown exactly as the
        // constructor received it.
        titleText.text = StringDecoder.decode("")+wifiName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wifi_password_input)
        initDialog()
        initViews()
    }


    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view) {
            lookButton -> {
                // The masked state is read from the transformation type, and a null or any other
                // method counts as visible. A tap on a masked field reveals it, the next tap masks
                // it again, and the icon is swapped each time to match.
                if (passwordInput.transformationMethod is PasswordTransformationMethod) {
                    passwordInput.transformationMethod = null
                    lookButton.setImageResource(R.mipmap.ic_wifi_password_encode)
                } else {
                    passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    lookButton.setImageResource(R.mipmap.ic_wifi_password_decode)
                }
            }

            closeButton -> {
                dismiss()
            }

            // OK button: hand the entered password to the caller
            else -> {
                // Only null or zero-length text is rejected, so an entry of spaces is passed on
                // unchanged. The dialog is dismissed before the callback runs.
                if (!passwordInput.text.isNullOrEmpty()) {
                    dismiss()
                    passwordCallback.invoke(passwordInput.text.toString())
                } else {
                    // An empty entry leaves the dialog open and only shows a long toast, so the
                    // user can type again.
                    Toast.makeText(
                        context,
                        StringDecoder.decode(""),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Tracking runs for every branch, including the rejected empty entry.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
