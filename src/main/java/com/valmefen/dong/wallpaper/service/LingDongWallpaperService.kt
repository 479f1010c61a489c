/*
 * The engine keeps its renderers sorted by getOrder and attaches each one at construction. It
 * draws a frame when the surface is created, when it becomes visible, and after a scroll that
 * changes some renderer's state. A frame locks the canvas, calls every renderer in order, and
 * posts the canvas back even if a renderer throws. ImageRenderer pans one drawable, half again as
 * tall as the canvas, by the vertical offset. Losing the surface resets its scroll, and destroying
 * the engine detaches it.
 */
package com.valmefen.dong.wallpaper.service

import android.content.Context
import android.graphics.Canvas
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import com.valmefen.dong.R
import unnamed.WallpaperRenderer

/**
 * 动态壁纸：引擎按顺序让各个绘制器画在壁纸表面上，随桌面滑动重画
 */
class LingDongWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = WallpaperEngine(listOf(ImageRenderer(this)))

    inner class WallpaperEngine(renderers: List<WallpaperRenderer>) : Engine() {
        private val renderers = renderers.sortedBy { it.getOrder() }
        private var offsetY = 0f

        init {
            this.renderers.forEach { it.attach(this) }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            drawFrame()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) drawFrame()
        }

        override fun onOffsetsChanged(xOffset: Float, yOffset: Float, xStep: Float, yStep: Float, xPixels: Int, yPixels: Int) {
            offsetY = yOffset
            // map runs onScroll on every renderer before any checks, so each one updates its state
            // even after an earlier one reports a change.
            if (renderers.map { it.onScroll(yOffset) }.any { it }) drawFrame()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            renderers.forEach { it.reset() }
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            renderers.forEach { it.destroy() }
            super.onDestroy()
        }

        fun drawFrame() {
            val holder = surfaceHolder
            // lockCanvas returns null while the surface is unavailable; that frame is skipped.
            val canvas = holder.lockCanvas() ?: return
            try {
                draw(canvas)
            } finally {
                // Kept in finally so a renderer that throws does not leave the surface locked.
                holder.unlockCanvasAndPost(canvas)
            }
        }

        fun draw(canvas: Canvas): Boolean = renderers.map { it.draw(canvas, offsetY) }.any { it }
    }

    class ImageRenderer(private val context: Context) : WallpaperRenderer {
        private val image = ContextCompat.getDrawable(context, R.drawable.ld_wallpaper)!!
        private var engine: WallpaperEngine? = null
        private var scrollY = 0f

        override fun attach(engine: WallpaperEngine) {
            this.engine = engine
        }

        override fun draw(canvas: Canvas, y: Float): Boolean {
            if (engine == null) return false
            // Example: a canvas 2000 high with scrollY 0.5 gives shift 500 and bounds from -500 to
            // 2500, so the 3000-high image shows its middle two thirds.
            val shift = (canvas.height * scrollY / 2).toInt()
            image.setBounds(0, -shift, canvas.width, canvas.height * 3 / 2 - shift)
            image.draw(canvas)
            return true
        }

        override fun destroy() {
            engine = null
        }

        override fun onScroll(y: Float): Boolean {
            if (y == scrollY) return false
            scrollY = y
            return true
        }

        override fun reset() {
            scrollY = 0f
        }

        override fun getOrder() = 0

        override fun getName(): String = context.getString(R.string.ld_wallpaper_name)

        override fun getDescription(): String = context.getString(R.string.ld_wallpaper_desc)
    }
}
