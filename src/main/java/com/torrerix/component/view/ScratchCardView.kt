/*
 * Draws a scratch card: the bottom bitmap fills the view, and an offscreen mask bitmap holding the
 * top image or plain gray is drawn over it. Each touch move erases the mask along a stroke, scans
 * every mask pixel, and reports the transparent share to onScratchListener. Reaching the threshold
 * clears the whole mask. The mask is rebuilt, which discards scratch progress, on a size change or
 * when an image is set while the view has a size.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import unnamed.ImageLoader2
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.ImageTarget
import unnamed.ImageTransition

/**
 * 刮刮卡View：
 * 支持加载网络图片作为顶层图片，底层图片直接设置；
 * 触摸刮开，计算已刮开比例；
 * 提供回调 onScratchListener(Float) 返回已刮开比例；
 * 刮开比例达到设定阈值自动全部清除；
 */
class ScratchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 底层图片
    private var bottomImage: Bitmap? = null

    // 顶层图片（网络加载）
    private var topImage: Bitmap? = null

    // 遮罩层（绘制在 onDraw 中）
    private lateinit var maskBitmap: Bitmap
    /**
     * Draws into maskBitmap; createMask replaces both together.
     */
    private lateinit var canvas: Canvas

    // 刮奖画笔（清除模式）
    private val scratchPaint = Paint()

    // 当前触摸路径
    private val scratchPath = Path()

    // 已刮开比例（0-1）
    private var scratchedRatio = 0f

    // 全清模式阈值，例如 0.7f
    private var clearThreshold: Float = 0.7f

    // 标记是否已完成初始化（bitmap和canvas已创建）
    private var initialized = false

    // 刮开比例回调（范围0-1）
    var onScratchListener: ((Float) -> Unit)? = null

    init {
        scratchPaint.apply {
            alpha = 0
            // CLEAR writes transparent pixels wherever the stroke passes, whatever the paint
            // color, and updateScratchRatio counts exactly those pixels.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 60f
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A bitmap cannot be created with zero width or height, so the mask waits until the view
        // has a real size.
        if (w > 0 && h > 0) {
            createMask()
        }
    }

    /**
     * 创建空的遮罩Bitmap和Canvas，并绘制遮罩内容
     */
    private fun createMask() {
        // A fresh mask replaces the old one, so earlier scratches are lost.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas = Canvas(maskBitmap)
        drawBottomImage()  // 有topImage时绘制topImage，否则为灰色遮罩
        initialized = true
    }

    /**
     * 重置遮罩层，绘制灰色或topImage底图
     */
    private fun drawBottomImage() {
        // Wipes the mask to transparent first, then stretches topImage over the full view, or
        // fills it gray when no top image is loaded.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        topImage?.let {
            val dst = Rect(0, 0, width, height)
            canvas.drawBitmap(it, null, dst, null)
        } ?: canvas.drawColor(Color.GRAY)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制底部图片，全屏拉伸显示
        bottomImage?.let {
            val dst = Rect(0, 0, width, height)
            canvas.drawBitmap(it, null, dst, null)
        }

        // 绘制遮罩层，只有初始化后绘制
        if (initialized) {
            canvas.drawBitmap(maskBitmap, 0f, 0f, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scratchPath.reset()
                scratchPath.moveTo(event.x, event.y)
                // Returning true on down is what makes the view receive the move and up events
                // that follow.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                scratchPath.lineTo(event.x, event.y)
                // The path is not reset between moves, so the whole stroke since the down event is
                // redrawn each time; clearing pixels that are already clear changes nothing.
                canvas.drawPath(scratchPath, scratchPaint)
                updateScratchRatio()
                invalidate()

                // For example, a 100 by 100 view with 7000 transparent pixels gives 0.7, which
                // meets the default threshold and clears the rest.
                if (scratchedRatio >= clearThreshold) {
                    finishScratch()
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                updateScratchRatio()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 计算刮开的比例（通过遍历像素透明度统计）
     * 注意：这里简单全图扫描
     */
    private fun updateScratchRatio() {
        if (!initialized) return
        // Reads every mask pixel on each call. A pixel counts as scratched only when its alpha is
        // exactly 0.
        val pixels = IntArray(width * height)
        maskBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var clearCount = 0
        for (i in pixels.indices) {
            if (Color.alpha(pixels[i]) == 0) clearCount++
        }
        scratchedRatio = clearCount.toFloat() / (width * height)
        onScratchListener?.invoke(scratchedRatio)
    }

    /**
     * 完成刮奖，清除遮罩
     */
    private fun finishScratch() {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // The ratio is set straight to 1 rather than counted, since the whole mask was just
        // cleared.
        scratchedRatio = 1f
        onScratchListener?.invoke(scratchedRatio)
        invalidate()
    }

    /**
     * 设置刮开阈值（0.0-1.0）
     */
    fun setClearThreshold(value: Float) {
        // Out-of-range values are clamped. For example, 1.5 becomes 1, which means every pixel
        // must be scratched before the automatic clear.
        clearThreshold = value.coerceIn(0f, 1f)
    }

    /**
     * 设置底层图片的 Bitmap（直接设置）
     */
    fun setBottomImage(bitmap: Bitmap) {
        bottomImage = bitmap
        // Rebuilding the mask also resets scratch progress. Before layout, onSizeChanged builds
        // the mask later.
        if (width > 0 && height > 0) createMask()
    }

    /**
     * 加载网络图片并设置为顶层图片，异步加载，支持占位符
     */
    fun setTopImage(url: String, placeholderRes: Int? = null) {
        loadImage(url, placeholderRes) {
            topImage = it
            // Before layout, the image is only stored, and onSizeChanged later draws it into the
            // mask.
            if (width > 0 && height > 0) createMask()
        }
    }

    /**
     * 手动重置刮开状态，恢复遮罩
     */
    fun clearScratch() {
        scratchPath.reset()
        scratchedRatio = 0f
        // Repaints the full mask, so progress starts from zero, but the listener is not told of
        // the reset.
        drawBottomImage()
        invalidate()
    }

    /**
     * 设置刮开画笔宽度
     */
    fun setScratchWidth(widthPx: Float) {
        scratchPaint.strokeWidth = widthPx
    }

    /**
     * 加载网络图片的辅助方法，异步加载，带占位符和错误回退
     */
    private fun loadImage(url: String, placeholder: Int? = null, onLoaded: (Bitmap) -> Unit) {
        try {
            ImageLoader2.with(context)
                .asBitmap()
                .load(url)
                .apply(
                    RequestOptions()
                        .downsample(DownsampleStrategy.DEFAULT)
                        .skipMemoryCache(true).let {
                        // Sets a placeholder only when a resource id is given.
                        if (placeholder != null) it.placeholder(placeholder) else it
                    }
                )
                .into(object : ImageTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (placeholder != null) {
                            // On failure, the placeholder resource is decoded and used as the top
                            // image. Without a placeholder, onLoaded never runs and the mask stays
                            // gray.
                            onLoaded(BitmapFactory.decodeResource(resources, placeholder))
                        }
                    }

                    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                        onLoaded(resource)
                        // Redraws after onLoaded so the rebuilt mask appears.
                        invalidate()
                    }

                    override fun onLoadCleared(placeholderDrawable: Drawable?) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
            // Applies the same placeholder fallback when starting the request throws.
            placeholder?.let { onLoaded(BitmapFactory.decodeResource(resources, it)) }
        }
    }
}
