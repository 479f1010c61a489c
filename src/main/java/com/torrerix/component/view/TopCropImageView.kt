/*
 * Shows the top half of its drawable stretched over the whole view. The matrix scales the
 * drawable's width to the view width and half its height to the view height. It is recomputed
 * after every layout.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX scale type is required for imageMatrix to take effect.
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun applyCropMatrix() {
        // With no drawable there is nothing to scale, so the matrix is left unchanged.
        val drawable = drawable ?: return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()

        val matrix = Matrix()

        // 计算缩放比例
        val widthScale = viewWidth / drawableWidth
        // Example: a 400x800 drawable in a 200x300 view gives widthScale 0.5 and heightScale
        // 300/400 = 0.75, so the top 400 px fill the view.
        val heightScale = viewHeight / (drawableHeight/2)
        matrix.setScale(widthScale, heightScale)

        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after layout, when width and height are known.
        applyCropMatrix()
    }
}
