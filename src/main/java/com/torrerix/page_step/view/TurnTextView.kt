/*
 * Draws one line of text three times, stacked one view height plus a gap apart and all shifted
 * upward by offset. The animator built in startScroll moves offset from 0 to the view height over
 * one second and invalidates on every frame, so onDraw repaints the shifted copies. When it ends,
 * offset and text are reset. Each constructor assigns gap and text, then calls initAttrs, which
 * reads the styled color and size into the shared paint.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.torrerix.page_step.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class TurnTextView : View {


    constructor(context: Context) : super(context) {
        // gap is a val without an initializer, so every constructor must assign it before use.
        this.gap = DimenUtils.toPx(10).toFloat()
        this.text = StringDecoder.decode("")
        initAttrs(context, null)
    }

    private val paint = Paint()

    private var textColor : Int = Color.parseColor(StringDecoder.decode(""))

    /**
     * Default size, also reused as the fallback value inside initAttrs.
     */
    private var textSize : Float = DimenUtils.toScaledPx(context, 56).toFloat()

    private var offset = 0f

    private val gap :Float

    private fun startScroll() {
        // Uses the height at call time; before layout the height is 0, so offset never changes.
        val ofFloat = ValueAnimator.ofFloat(0f, this.height.toFloat())
        ofFloat.duration = 1000
        ofFloat.interpolator = LinearInterpolator()
        ofFloat.addUpdateListener {
            this.offset = it.animatedValue as Float
            this.invalidate()
        }
        ofFloat.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Setting offset back to 0 returns every copy to its starting baseline.
            override fun onAnimationEnd(animation: Animator) {
                this@TurnTextView.offset = 0f
                this@TurnTextView.text = StringDecoder.decode("")
            }


            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TurnTextView)
        val indexCount = obtainStyledAttributes.indexCount
        // getIndex visits only attributes actually present, so unset ones keep the field defaults.
        for (i in 0 until indexCount) {
            val index = obtainStyledAttributes.getIndex(i)
            if (index == R.styleable.TurnTextView_text_color) {
                this.textColor = obtainStyledAttributes.getColor(index, this.textColor)
            } else if (index == R.styleable.TurnTextView_text_size) {
                this.textSize = obtainStyledAttributes.getDimension(index, DimenUtils.toScaledPx(context, 56).toFloat())
            }
        }
        obtainStyledAttributes.recycle()
        // The paint is configured after the loop so it picks up any styled overrides.
        paint.isAntiAlias = true
        paint.color = this.textColor
        paint.textSize = this.textSize
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        this.gap = DimenUtils.toPx(10).toFloat()
        this.text = StringDecoder.decode("")
        initAttrs(context, attributeSet)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With height 100 and gap 30, baselines sit at -offset, 130-offset and 260-offset; at
        // offset 100 that is -100, 30 and 160.
        canvas.drawText(this.text, 0f, -offset, paint)
        //当前界面外
        canvas.drawText(this.text, 0f, -this.offset + gap + this.height.toFloat(), paint)
        //下面隐藏的界面
        canvas.drawText(this.text, 0f, -this.offset + (gap + this.height.toFloat()) * 2, paint)
    }

    /**
     * Non-null and uninitialized, so both constructors assign it before initAttrs or onDraw can
     * read it.
     */
    private var text: String
}
