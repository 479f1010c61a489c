/*
 * Draws a highlight bitmap over one of eight cells set around the rim of a three-by-three grid,
 * and animates it stepping from cell to cell like a prize wheel. The cell positions are rebuilt
 * from the current cell size each time they are read, so onDraw always uses the latest width.
 * startTurn drives currentIndex from a ValueAnimator and invalidates on every frame, and onDraw
 * then draws at that index. The update listener compares against targetIndex on each frame, so
 * setTargetIndex should be called before startTurn.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.torrerix.page_step.R
import unnamed.DimenUtils

class TurnWheelBgView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Cell size in pixels; after construction only the width can be changed, through
     * setChannelWidth.
     */
    private var channelWidth: Int = DimenUtils.toPx(80)
    private var channelHeight: Int = DimenUtils.toPx(80)
    private val offsetY: Int = DimenUtils.toPx(6)
    /**
     * Space before each column (offsetX) and row (offsetY); for example, cell 1's left edge is
     * offsetX * 2 + channelWidth.
     */
    private var offsetX: Int = DimenUtils.toPx(6)
    private var gapSize: Int = DimenUtils.toPx(6)
    private var margin: Int = DimenUtils.toPx(6)
    private var currentIndex: Int = 0
    /**
     * Cell where the spin stops; the update listener reads it on every frame.
     */
    private var targetIndex: Int = 7
    /**
     * Sets both the end of the animated range and the lowest value at which a stop is allowed.
     */
    private var cycleCount: Int = 8

    /**
     * Decoded once per view and stretched to fill whichever cell is active.
     */
    private val backgroundBitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.wheel_select_bg)


    // 按当前格子宽高算出的网格图片坐标 (左, 上, 右, 下)
    private val cellRects: Map<Int, Rect> get() = mutableMapOf(
        0 to Rect(offsetX, offsetY, offsetX + channelWidth, offsetY + channelHeight),
        1 to Rect(
            offsetX * 2 + channelWidth,
            offsetY,
            offsetX * 2 + 2 * channelWidth,
            offsetY + channelHeight
        ),
        2 to Rect(
            offsetX * 3 + 2 * channelWidth,
            offsetY,
            offsetX * 3 + 3 * channelWidth,
            offsetY + channelHeight
        ),
        7 to Rect(
            offsetX,
            offsetY * 2 + channelHeight,
            offsetX + channelWidth,
            offsetY * 2 + 2 * channelHeight
        ),
        3 to Rect(
            offsetX * 3 + 2 * channelWidth,
            offsetY * 2 + channelHeight,
            offsetX * 3 + 3 * channelWidth,
            offsetY * 2 + 2 * channelHeight
        ),
        6 to Rect(
            offsetX,
            offsetY * 3 + 2 * channelHeight,
            offsetX + channelWidth,
            offsetY * 3 + 3 * channelHeight
        ),
        5 to Rect(
            offsetX * 2 + channelWidth,
            offsetY * 3 + 2 * channelHeight,
            offsetX * 2 + 2 * channelWidth,
            offsetY * 3 + 3 * channelHeight
        ),
        4 to Rect(
            offsetX * 3 + 2 * channelWidth,
            offsetY * 3 + 2 * channelHeight,
            offsetX * 3 + 3 * channelWidth,
            offsetY * 3 + 3 * channelHeight
        )
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 根据当前索引取出对应格子的位置
        val rect = cellRects[currentIndex]

        // An index outside 0..7 has no cell, so nothing is drawn for it.
        if (rect != null) {
            val bitmapWidth = backgroundBitmap.width
            val bitmapHeight = backgroundBitmap.height
            // The source is the whole bitmap, so it is scaled to the cell's size.
            val srcRect = Rect(0, 0, bitmapWidth, bitmapHeight)
            // 只需要这一个函数即可绘制图片
            canvas.drawBitmap(backgroundBitmap, srcRect, rect, paint)
        }

    }

    /**
     * 方法用于改变背景的长度
     */
    fun setChannelWidth(mWidth: Int) {
        // Cells get wider while the gaps stay fixed and the height is unchanged; cellRects picks
        // this up on the next draw.
        this.channelWidth = mWidth
        // 刷新才能重新绘制视图
        invalidate()
    }

    /**
     * 方法用于选择渠道
     */
    fun setCurrentIndex(index: Int) {
        // There is no invalidate here, so the highlight moves only at the next redraw.
        currentIndex = index
    }

    /**
     * Each call builds and starts a new animator. The start callback runs when it starts, and the
     * end callback runs when it stops at the target.
     */
    fun startTurn(
        turnStartCallBack: () -> Unit,
        turnEndCallBack: () -> Unit
    ) {
        // 创建一个 ValueAnimator，将其值从 0 动画到 总次数 (总步数 + 停在目标位置)
        val valueAnimator: ValueAnimator =
            ValueAnimator.ofInt(0, cycleCount * 6 + cycleCount + 7 + 1)
        // With cycleCount 8 the range is 0 to 64 and stops are allowed from 49. For target 7 the
        // first qualifying value is 55 (55 % 8 = 7). A target outside 0..7 never matches, so the
        // run goes to 64 and ends on cell 0.
        valueAnimator.apply {
                    // Five seconds covers the full range; stopping at the target ends the spin
                    // sooner.
                    duration = 5000
                    repeatMode = ValueAnimator.RESTART
                    // 使用一个合适的插值器，如 LinearInterpolator 或 AccelerateDecelerateInterpolator
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animator ->
                        val animatedValue = animator.animatedValue as Int
                        // 计算当前的 index (0, 1, 2, ..., 7)
                        currentIndex = animatedValue % 8
                        // 核心逻辑：动画值达到 cycleCount * 6 + 1 之后，当前索引等于目标索引时停止动画
                        if (animatedValue >= cycleCount * 6 + 1 && currentIndex == targetIndex) {
                            // 停止动画，停留在当前索引（即目标位置）
                            valueAnimator.cancel() // 或者 end()，它们都会回调 onAnimationEnd
                        }

                        // 每次动画帧更新后，重绘 View
                        invalidate()
                    }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            turnStartCallBack()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            turnEndCallBack()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })

                }
        // 开始动画
        valueAnimator.start()
    }

    /**
     * A change made while a spin is running is used from the next frame.
     */
    fun setTargetIndex(index: Int){
        targetIndex = index
    }
}
