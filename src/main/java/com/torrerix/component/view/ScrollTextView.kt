package com.torrerix.component.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

/** A one-line text that scrolls sideways (marquee) when it is longer than the view. */
open class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundFrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getTextView(): TextView = textView
}
