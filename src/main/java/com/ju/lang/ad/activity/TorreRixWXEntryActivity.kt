package com.ju.lang.ad.activity

import android.app.Activity
import android.os.Bundle

/** The WeChat result entry: it has nothing to show, and closes once WeChat has handed back. */
open class TorreRixWXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
