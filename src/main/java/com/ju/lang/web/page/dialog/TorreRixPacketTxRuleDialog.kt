/*
 * Shows a centred rule dialog that back press and outside touches cannot cancel, and fills its
 * body with a rule description fetched from the network. onCreate sets the layout, configures the
 * window, binds the views and only then posts the request, so contentTextView is set before the
 * callback writes to it. The close button calls dismiss.
 */
package com.ju.lang.web.page.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.fastjson.JSON
import com.ju.lang.red.packet.R
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject
import unnamed.JsonCallback2
import unnamed.StringDecoder

class TorreRixPacketTxRuleDialog(private val activity: Activity) : AppCompatDialog(activity) {

    /**
     * Lateinit; initViews assigns it, and initViews must run before the callback in
     * requestRuleText uses it.
     */
    private lateinit var contentTextView: AppCompatTextView

    private fun setupWindow() {
        window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
        }
    }

    /**
     * The response is decoded in two stages: the data string is parsed as a JSON object, one of
     * its fields holds another JSON string, and that string is parsed to read the description.
     */
    private fun requestRuleText() {
        val content = JSONObject().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        RequestNetData.postRequest(content, object : JsonCallback2 {

            override fun callback(jsonObject: JSONObject) {
                val code = jsonObject.optInt(StringDecoder.decode(""))
                // Any code from 200 to 299 counts as success; for example, 200 passes, while 300,
                // or a missing code read by optInt as 0, does not.
                val isSuccess = code in 200..299
                val data = jsonObject.optString(StringDecoder.decode(""), "")
                if (isSuccess && data.isNotBlank()) {
                    val json = JSON.parseObject(data)
                    val rule = json?.getString(StringDecoder.decode("")) ?: ""
                    // Blank data or an empty rule string leaves the text unchanged, while a
                    // missing description field sets it to an empty string.
                    if (rule.isNotEmpty()) {
                        val ruleObject = JSON.parseObject(rule)
                        val description = ruleObject?.getString(StringDecoder.decode("")) ?: ""
                        contentTextView.text = description
                    }
                }
            }
        })
    }

    private fun initDialog() {
        setupWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initViews() {
        // 设置标题
        val titleView = findViewById<AppCompatTextView>(R.id.tv_title)
        titleView?.text = StringDecoder.decode("")

        // 设置关闭按钮点击事件
        val iv_close = findViewById<AppCompatImageView>(R.id.iv_close)
        iv_close?.setOnClickListener {
            dismiss()
        }
        contentTextView = findViewById(R.id.tv_content)!!
    }

    /**
     * Only a destroyed activity blocks dismissal here, while show also refuses when the activity
     * is finishing.
     */
    override fun dismiss() {
        if (!activity.isDestroyed) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jl_dialog_tx_rule)
        initDialog()
        initViews()
        requestRuleText()
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            super.show()
        }
    }
}
