/*
 * Computes the bounding box of a 2D drawable's vertices; two coordinates per vertex lets index
 * parity split x from y.
 */
package unnamed

import android.graphics.RectF
import com.otaliastudios.opengl.draw.GlDrawable

abstract class FloatBufferBounds: GlDrawable() {

    final override val coordsPerVertex = 2

    /**
     * 遍历顶点缓冲区计算包围矩形：偶数下标为 x，奇数下标为 y；
     * top 取 y 的最大值，bottom 取 y 的最小值。遍历结束后 rewind 缓冲区
     */
    fun computeBounds(rect: RectF) {
        // Starting at opposite extremes lets any first vertex replace them; an empty buffer leaves
        // left above right.
        var left = Float.MAX_VALUE
        var right = -Float.MAX_VALUE
        var top = -Float.MAX_VALUE
        var bottom = Float.MAX_VALUE

        var i = 0
        while(vertexArray.hasRemaining()) {
            val position = vertexArray.get()
            if (i % 2 == 0) {
                left = Math.min(left, position)
                right = Math.max(right, position)
            } else {
                top = Math.max(top, position)
                bottom = Math.min(bottom, position)
            }
            i++
        }
        vertexArray.rewind()
        // Vertices (0,0),(2,3) give left 0, right 2, top 3, bottom 0.
        rect.set(left, top, right, bottom)
    }

}
