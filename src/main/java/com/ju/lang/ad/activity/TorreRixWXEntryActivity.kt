/*
 * Open subclass of WXEntryActivity that adds no behaviour of its own.
 */
package com.ju.lang.ad.activity

import com.talratra.guang.pack.activity.WXEntryActivity

open class TorreRixWXEntryActivity : WXEntryActivity()
