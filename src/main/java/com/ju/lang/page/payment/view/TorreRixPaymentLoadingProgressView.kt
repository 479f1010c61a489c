/*
 * Draws a pill-shaped progress bar: a rounded background in one color, with a rounded bar on top
 * whose width is progress out of 100 of the view's width, painted with a diagonal two-color
 * gradient. startLoading builds a fresh AnimatorSet of three int animators played one after
 * another: 0 to 50 in 1s, 50 to 90 in 1s, then 90 to 100 over 10s. Each animation update stores
 * the value in progress and invalidates the view, so onDraw repaints. pauseLoading, resumeLoading
 * and stopLoading act on the set kept by startLoading; before startLoading they do nothing,
 * because of the null-checked calls.
 */
package com.ju.lang.page.payment.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.StringDecoder

class TorreRixPaymentLoadingProgressView : View, ValueAnimator.AnimatorUpdateListener {

    /**
     * Only onAnimationUpdate writes this, so it stays within 0 to 100, the range of the animators.
     */
    private var progress: Int = 0
    private val maxProgress: Int = 100


    private val backgroundPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        color = Color.parseColor(StringDecoder.decode(""))
    }

    /**
     * Built on the first draw that has progress, since the gradient needs the view's width and
     * height; after that it is not rebuilt.
     */
    private var progressPaint: Paint? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var loadingAnimatorSet: AnimatorSet? = null

    @SuppressLint("ObjectAnimatorBinding")
    private fun getLoadingAnimatorSet(): AnimatorSet {
        val loadingAnimatorSet = AnimatorSet()
        val at_first_second = ValueAnimator.ofInt(0, 50).apply {
            duration = 1000
            addUpdateListener(this@TorreRixPaymentLoadingProgressView)
        }
        val at_two_second = ValueAnimator.ofInt(50, 90).apply {
            duration = 1000
            addUpdateListener(this@TorreRixPaymentLoadingProgressView)
        }
        val at_ten_second = ValueAnimator.ofInt(90, 100).apply {
            duration = 10000
            addUpdateListener(this@TorreRixPaymentLoadingProgressView)
        }
        // A LinearInterpolator on the set applies to every child animator, so values grow evenly,
        // and the 10s final stage moves the bar slowly from 90 to 100.
        loadingAnimatorSet.apply {
            interpolator = LinearInterpolator()
            playSequentially(at_first_second, at_two_second, at_ten_second)
        }
        return loadingAnimatorSet
    }

    private fun initProgressPaint() {
        // Guard that keeps the paint and its gradient to a single creation.
        if (null != progressPaint) return
        progressPaint = Paint().also {
            val bg = Color.parseColor(StringDecoder.decode(""))
            val gb = Color.parseColor(StringDecoder.decode(""))
            val gradientColor = LinearGradient(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                bg,
                gb,
                Shader.TileMode.CLAMP
            )
            it.shader = gradientColor
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
        }
    }

    fun resumeLoading(){
        // Acts only when pauseLoading has paused the set; a running, cancelled or never-started
        // set is left as it is.
        if ((loadingAnimatorSet?.isPaused == true)){
            loadingAnimatorSet?.start()
        }
    }

    override fun onAnimationUpdate(p0: ValueAnimator) {
        // Every animator is built with ofInt, so the animated value is an Int.
        progress = p0?.animatedValue as Int
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A corner radius of half the height gives both ends a semicircle.
        val radius = height / 2F
        val bgRect = RectF(
            0F,
            0F,
            width.toFloat(),
            height.toFloat()
        )
        canvas?.drawRoundRect(bgRect, radius, radius, backgroundPaint)
        // At progress 0 the bar is not drawn at all, and the paint is not created yet.
        if (progress > 0) {
            initProgressPaint()
            // For example, progress 50 on a 400px-wide view gives a 0.5 fraction and a bar 200px
            // wide.
            val read = progress.toFloat() / maxProgress
            val progressRect = RectF(
                0F,
                0F,
                read * width,
                height.toFloat()
            )
            canvas?.drawRoundRect(progressRect, radius, radius, progressPaint!!)
        }
    }

    fun startLoading() {
        // Each call builds a new set and replaces the stored one, so the animation starts again
        // from 0.
        loadingAnimatorSet = getLoadingAnimatorSet().also {
            it.start()
        }
    }

    fun pauseLoading(){
        // Pauses only a running set, so a cancelled or finished set is not touched.
        if ((loadingAnimatorSet?.isRunning == true)){
            loadingAnimatorSet?.pause()
        }
    }

    fun stopLoading() {
        // Dropping the reference after cancel makes later pause and resume calls do nothing;
        // progress keeps its last value until the next animation update.
        loadingAnimatorSet?.cancel()
        loadingAnimatorSet = null
    }

}
