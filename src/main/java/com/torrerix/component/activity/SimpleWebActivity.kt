/*
 * Shows a full-screen WebView that loads the URL passed in the intent. initViews configures
 * JavaScript, DOM storage, zoom, caching and file access before anything loads, then attaches a
 * web client and a chrome client. Only after that does loadUrlFromIntent start loading, so every
 * setting applies to the first page.
 */
package com.torrerix.component.activity

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torrerix.component.databinding.ActivitySimpleWebBinding
import unnamed.StringDecoder

class SimpleWebActivity : BaseActivity<ActivitySimpleWebBinding>() {
    override fun inflateBinding(): ActivitySimpleWebBinding {
        return ActivitySimpleWebBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initViews()
        loadUrlFromIntent()
    }

    private fun initViews() {
        // Wide viewport together with overview mode fits the page to the screen width when it
        // first loads.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)

            // Pinch zoom works without showing the on-screen zoom buttons.
            builtInZoomControls = true
            displayZoomControls = false

            allowFileAccess = true
            allowContentAccess = true
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT

            setSupportMultipleWindows(false)
            databaseEnabled = true
            setGeolocationEnabled(true)
            // A value of 100 keeps text at the page's own size.
            textZoom = 100
            // File and content access are allowed, but JavaScript in file URLs cannot reach other
            // files or origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

        }

        binding.webView.setWebViewClient(object : WebViewClient() {
            // Returning the superclass result leaves the WebView's default navigation handling
            // unchanged.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        })

        binding.webView.webChromeClient = object : WebChromeClient() {}
    }

    private fun loadUrlFromIntent() {
        // A missing extra becomes an empty string, which is blank, so nothing is loaded.
        val url = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (url.isNotBlank()) {
            binding.webView.loadUrl(url)
        }
    }
}
