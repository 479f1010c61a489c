/*
 * Shows a centred, non-cancellable dialog after a WiFi connection fails and reports the user's
 * choice to the caller as an integer code through resultCallback. onCreate sets the layout, then
 * the window, then binds the three clickable views, all of which go to one onClick handler. Every
 * click closes the dialog and is then passed to the Sensors Data tracker.
 */
package com.ju.lang.web.page.wifi.dialog

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ju.lang.wifi.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * resultCallback receives 1 for the connect-other text and 2 for the password-connect text, and
 * nothing for the close icon.
 */
class TorreRixWiFiConnectFailDialog(
    activity: Activity,
    private val resultCallback: (Int) -> Unit
) : AppCompatDialog(activity), View.OnClickListener {
    private lateinit var connectOtherText: AppCompatTextView
    private lateinit var passwordConnectText: AppCompatTextView
    private lateinit var closeButton: AppCompatImageView

    private fun initDialog() {
        setupWindow()
        // Back presses and outside taps cannot close it, so the dialog ends only through one of
        // its own three views.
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

    private fun initViews() {
        connectOtherText = findViewById<AppCompatTextView>(R.id.tv_connect_other)!!
        passwordConnectText = findViewById<AppCompatTextView>(R.id.tv_password_connect)!!
        closeButton = findViewById<AppCompatImageView>(R.id.iv_close)!!
        connectOtherText.setOnClickListener(this)
        passwordConnectText.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        // OR-ing the flag keeps the existing paint flags and only adds the underline.
        passwordConnectText.paintFlags =
            passwordConnectText.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wifi_connect_fail)
        initDialog()
        initViews()
    }

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        when (view) {
            connectOtherText -> {
                resultCallback.invoke(1)
            }

            passwordConnectText -> {
                resultCallback.invoke(2)
            }

            else -> {}
        }
        // This also runs for the close icon, which falls into the empty else branch, so the dialog
        // closes without invoking the callback.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
