/*
 * Shows a centered, wrap-content dialog that cannot be cancelled. It contains the app name and
 * icon, a notice text with two clickable ranges, a close button, and a login button that only
 * works when a checkbox is ticked. onCreate inflates the layout first, then sets up the window and
 * binds the views. The close button reports false to the callback. A ticked login runs the view
 * model's WeChat login, which dismisses the dialog and passes on its Boolean result. show is
 * ignored for a finishing or destroyed activity, and dismiss is ignored for a destroyed one.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.viewmodel.TorreRixPacketWechatViewModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.relax.game.business.api.GameBusinessSdk
import unnamed.SdkBridge
import unnamed.StringDecoder

/**
 * callback gets false when the user closes the dialog; otherwise it gets the Boolean reported by
 * the login flow.
 */
class TorreRixPacketBindWechatDialog(private val activity: Activity, private val callback:(Boolean)->Unit): AppCompatDialog(activity) {

    private val viewModel = TorreRixPacketWechatViewModel()

    /**
     * Called from onCreate after setContentView. Back presses and outside touches cannot close the
     * dialog, so the user leaves through the close or login button.
     */
    private fun initDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun bindViews() {
        findViewById<TextView?>(R.id.tv_name)?.setText(GameBusinessSdk.instance.getAppName())
        findViewById<QMUIRadiusImageView?>(R.id.iv_icon)
            ?.setImageDrawable(activity.packageManager.getApplicationIcon(activity.packageName))
        val tvPrivacy = findViewById<TextView?>(R.id.tv_privacy)
        // LinkMovementMethod is needed for ClickableSpan taps to be delivered; without it the
        // spans are drawn but never fire.
        tvPrivacy?.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString(StringDecoder.decode(""))
        // Two clickable ranges inside the notice text
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SdkBridge.initCore(context)
            }
        }
        // The offsets are fixed character indices, so the decoded notice must be at least 21
        // characters long or setSpan throws. The two ranges are [12,16) and [17,21).
        spannableString.setSpan(privacyClickableSpan, 12, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val policyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                SdkBridge.initContext(context)
            }
        }
        spannableString.setSpan(policyClickableSpan, 17, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tvPrivacy?.text = spannableString

        // Dismisses before reporting false, so the callback runs with the dialog already closed.
        findViewById<View?>(R.id.btn_close)?.setOnClickListener {
            dismiss()
            callback.invoke(false)
        }

        val checkbox = findViewById<CheckBox?>(R.id.checkbox)
        // When the box is unchecked, only a toast is shown and the callback is not invoked.
        findViewById<View?>(R.id.btn_login)?.setOnClickListener {
            if (checkbox?.isChecked == true) {
                bindWechat()
            }else {
                Toast.makeText(context, StringDecoder.decode(""),
                    Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Does nothing when the activity is destroyed or the dialog is not showing, so repeated calls
     * from the close and login paths have no effect.
     */
    override fun dismiss() {
        if (activity.isDestroyed) return
        if (isShowing) {
            super.dismiss()
        }
    }

    /**
     * The content must be set before initDialog and bindViews, because bindViews looks up views in
     * this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_wechat_login)
        initDialog()
        bindViews()

    }

    /**
     * For a finishing or destroyed activity the call is ignored and the dialog never appears.
     */
    override fun show() {
        if (activity.isFinishing || activity.isDestroyed) return
        super.show()
    }

    /**
     * This is public, so callers can start login without the checkbox check. Its result callback
     * dismisses the dialog, then passes on the Boolean.
     */
    public fun bindWechat() {
        viewModel.loginWithWeChat(activity) {
            dismiss()
            callback.invoke(it)
        }

    }
}
