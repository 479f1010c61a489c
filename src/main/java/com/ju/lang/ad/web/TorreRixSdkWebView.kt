/*
 * Adds the ExtendedWidgetListener interface to the SDK web view, with no members of its own.
 */
package com.ju.lang.ad.web

import android.content.Context
import android.util.AttributeSet

import com.talratra.guang.pack.activity.YGSdkWebView

import unnamed.ExtendedWidgetListener

/**
 * Only the constructor that takes a context and attributes is declared, which fits inflation from
 * XML layouts.
 */
open class TorreRixSdkWebView constructor(
    context: Context,
    attrs: AttributeSet
) : YGSdkWebView(context, attrs), ExtendedWidgetListener {
}
