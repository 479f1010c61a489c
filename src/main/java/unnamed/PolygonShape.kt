package unnamed

import android.graphics.PointF
import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.extensions.scale
import com.otaliastudios.opengl.extensions.translate
import com.otaliastudios.opengl.types.floatBuffer
import java.nio.FloatBuffer

/**
 * 通过设置边数来生成 N 边形
 * the number of sides must be greater than or equal to 3
 *
 * @param sides Number of sides of the polygon
 */
open class PolygonShape(private val sides: Int) : FloatBufferBounds() {

    init {
        if (sides < 3)
            throw IllegalArgumentException("Polygon should have at least 3 sides.")
    }

    /**
     * polygon center's x-coordinate
     */
    var centerX = 0f
        set(value) {
            field = value
            buildVertices()
            updateTextureCoords()
        }

    /**
     * polygon center's y-coordinate
     */
    var centerY = 0f
        set(value) {
            field = value
            buildVertices()
            updateTextureCoords()
        }

    /**
     * Rotation of polygon around its center
     */
    var rotation = 0f
        set(value) {
            field = value % 360f
            buildVertices()
        }

    /**
     * Radius of polygon
     */
    var radius = 1f
        set(value) {
            field = value
            buildVertices()
        }

    /**
     * Polygon center coordinate
     */
    var center: PointF
        get() = PointF(centerX, centerY)
        set(value) {
            centerX = value.x
            centerY = value.y
        }

    /**
     * 纹理坐标的偏移量x
     */
    private var textureOffsetX: Float = 0F

    /**
     * 纹理坐标的偏移量y
     */
    private var textureOffsetY: Float = 0F

    /**
     * scale of texture mapping for the x-coordinate
     */
    private var scaleX: Float = 1F

    /**
     * scale of texture mapping for the y-coordinate
     */
    private var scaleY: Float = 1F

    /**
     * create init vertix points
     */
    override var vertexArray: FloatBuffer =
        floatBuffer((sides + 2) * coordsPerVertex)


    init {
        buildVertices()
    }

    /**
     * 调整 Polygon 大小后更新纹理贴图
     */
    private fun updateTextureCoords() {
        modelMatrix.scale(1f / scaleX, 1f / scaleY)
        modelMatrix.translate(-textureOffsetX, -textureOffsetY)
        // scale image view image in x,y
        when {
            viewportWidth > viewportHeight -> {
                scaleX = viewportHeight / viewportWidth.toFloat()
                scaleY = 1f
                textureOffsetX = centerX * (1 - scaleX)
                textureOffsetY = 0f
            }

            viewportWidth < viewportHeight -> {
                scaleY = viewportWidth / viewportHeight.toFloat()
                scaleX = 1f
                textureOffsetY = centerY * (1 - scaleY)
                textureOffsetX = 0f
            }

            else -> {
                scaleX = 1f
                scaleY = 1f
                textureOffsetX = 0f
                textureOffsetY = 0f
            }
        }
        modelMatrix.translate(textureOffsetX, textureOffsetY)
        modelMatrix.scale(scaleX, scaleY)
    }

    /**
     * 根据指定参数生成 Polygon 顶点坐标
     */
    private fun buildVertices() {
        with(vertexArray) {
            clear()
            put(centerX)
            put(centerY)
            var angle = rotation * (Math.PI / 180f).toFloat()
            val angleIncrement = (Math.PI * 2f).toFloat() / sides
            for (i in 0 until sides) {
                put(Math.cos(angle.toDouble()).toFloat() * radius + centerX)
                put(Math.sin(angle.toDouble()).toFloat() * radius + centerY)
                angle += angleIncrement
            }
            // Close the polygon by repeating the first outer vertex; with 6 sides there are 8 vertices points
            put(get(2))
            put(get(3))
            flip()
            notifyVertexArrayChange()
        }
    }

    /**
     * 在屏幕上绘制 Polygon 图形
     */
    override fun draw() {
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, vertexCount)
        Egloo.checkGlError("glDrawArrays")
    }

    /**
     * 更新视图大小后更新 Polygon 的纹理坐标
     */
    override fun onViewportSizeChanged() {
        super.onViewportSizeChanged()
        updateTextureCoords()
    }

}
