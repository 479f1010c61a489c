package unnamed

import android.opengl.GLES20

/**
 * OpenGL 可视区域（Viewport）追踪器
 *
 * 记录 viewport 尺寸，并在尺寸变化时通知子类
 */
abstract class GlViewport {
    private val viewport = IntArray(4)

    /** 当前可视区域的宽度（像素），未设置时为 -1 */
    var width: Int = -1

    /** 当前可视区域的高度（像素），未设置时为 -1 */
    var height: Int = -1

    /**
     * 尝试刷新 viewport 尺寸
     *
     * 仅当宽或高尚未设置（为 -1）时，才从 GL 状态查询当前的 viewport 尺寸
     * 若尺寸变化，会触发 [onViewportChanged] 回调
     */
    fun refreshViewport() {
        if (height == -1 || width == -1) {
            GLES20.glGetIntegerv(getViewport().toInt(), viewport, 0)
            setViewportSize(viewport[2], viewport[3])
        }
    }

    /**
     * 设置 viewport 尺寸
     *
     * 仅当尺寸与当前值不同时才更新并回调
     *
     * @param width 新宽度（像素）
     * @param height 新高度（像素）
     */
    fun setViewportSize(width: Int, height: Int) {
        if (width != this.width || height != this.height) {
            this.width = width
            this.height = height
            onViewportChanged()
        }
    }

    /**
     * viewport 尺寸变化时回调，默认不做任何处理
     */
    open fun onViewportChanged() { }
}
