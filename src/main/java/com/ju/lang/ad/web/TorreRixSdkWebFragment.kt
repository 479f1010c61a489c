/*
 * Extends the SDK web fragment and keeps its web view after base setup; webView stays null until
 * initView runs.
 */
package com.ju.lang.ad.web

import com.ju.lang.ad.R
import com.talratra.guang.pack.activity.YGSdkWebFragment
import com.talratra.guang.pack.activity.YGSdkWebView

open class TorreRixSdkWebFragment : YGSdkWebFragment() {
    var webView: YGSdkWebView ?= null
    override fun initView() {
        super.initView()
        webView = findViewById(R.id.sign_fuli_webview) as YGSdkWebView?
    }
}
