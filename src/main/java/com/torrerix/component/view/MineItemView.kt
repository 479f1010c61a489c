/*
 * Builds the row in code: a square icon, then a title after a gap, both centred vertically and
 * filled later through setIcon and setTitle.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** One row of the mine page: an icon and a title. */
class MineItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 24dp in pixels. At density 3 this is 72 px, so the icon is 72x72 and the title starts 36
        // px after it.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = size / 2 })
    }

    fun setIcon(resId: Int) = icon.setImageResource(resId)

    fun setTitle(text: String) {
        title.text = text
    }
}
