/*
 * Measures and places two children side by side: a text view capped at two ellipsized lines, and a
 * tag view to its right whose bottom lines up with the text's bottom. onMeasure measures the tag
 * first using the parent's specs, then gives the text only the width left after the tag, a 10dp
 * gap and the horizontal padding. onLayout uses those measured sizes, so it needs a measure pass
 * first, a TextView at child index 0 and a RoundTextView at child index 1.
 */
package com.ju.lang.page.payment.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.torrerix.component.view.RoundTextView
import kotlin.math.max

/**
 * Lays out a brand statement (up to two lines) with a product allowance tag
 * placed right after it, aligned to the bottom of the statement.
 */
class BrandStatementLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Ten dp turned into pixels once using the display density, so at density 3.0 this is 30px;
     * onMeasure takes it away from the width left for the text.
     */
    private val gap = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10F,
        resources.displayMetrics
    ).toInt()

    private fun getBrandStatement(): TextView {
        return getChildAt(0) as TextView
    }

    private fun getProductAllowance(): TextView {
        return getChildAt(1) as RoundTextView
    }

    override fun onLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        val left = paddingLeft
        val top = paddingTop
        val right: Int = left + getBrandStatement().measuredWidth
        val bottom: Int = top + getBrandStatement().measuredHeight
        getBrandStatement().layout(
            left,
            top,
            right,
            bottom
        )

        // The tag's top is the text's bottom minus the tag's height, so their bottoms line up:
        // with the text bottom at 60 and a 20px tag, the tag spans 40 to 60.
        val pTop = bottom - getProductAllowance().measuredHeight
        val pButtom = pTop + getProductAllowance().measuredHeight
        getProductAllowance().layout(
            right,
            pTop,
            right + getProductAllowance().measuredWidth,
            pButtom
        )
    }

    override fun onMeasure(p0: Int, p1: Int) {
        val widthSize = MeasureSpec.getSize(p0)
        measureChild(getProductAllowance(), p0, p1)
        // Example: a 1080px spec, a 200px tag, a 30px gap and 16px padding on each side leave
        // 818px for the text.
        val bWidthSize = widthSize - getProductAllowance().measuredWidth - gap - paddingLeft - paddingRight
        // Set before the text is measured, so the measured height covers at most two lines, with
        // any overflow cut by an ellipsis at the end.
        getBrandStatement().maxLines = 2
        getBrandStatement().ellipsize = TextUtils.TruncateAt.END
        // AT_MOST lets short text measure narrower than the space left, so the tag sits right
        // after the text and not at the far edge.
        val p = MeasureSpec.makeMeasureSpec(bWidthSize, MeasureSpec.AT_MOST)
        measureChild(getBrandStatement(), p, p1)
        // The width is always the spec's size, whatever its mode; the height is the taller child
        // plus the vertical padding.
        setMeasuredDimension(
            widthSize,
            paddingTop + paddingBottom + max(
                getBrandStatement().measuredHeight,
                getProductAllowance().measuredHeight
            )
        )
    }

}
