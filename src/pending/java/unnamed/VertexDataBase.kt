/*
 * Base for vertex data held in a float buffer, deriving vertex count and stride from the
 * per-vertex component count that subclasses supply.
 */
package unnamed

import java.nio.FloatBuffer

abstract class VertexDataBase : GlViewport() {
  private val vertexCoords = BufferUtils.createFloatArray(GlConstants.VERTEX_LENGTH)
  private var counter = 0

  open fun getVertexCount(): Int {
    // For example, a limit of 12 floats with 3 components gives 4 vertices.
    return getBuffer().limit() / getComponentCount()
  }

  // 每个分量为 float，占 4 字节
  open fun getVertexStride() = getComponentCount() * 4

  /**
   * 决定顶点数据中每个变量中包含的分量数
   */
  abstract fun getComponentCount(): Int

  abstract fun getBuffer(): FloatBuffer

  abstract fun upload()

  abstract fun setBuffer(buffer: FloatBuffer)

  open fun releaseBuffer() {
    getBuffer().releaseBuffer()
  }

  fun incrementCounter() {
    counter++
  }

  fun getCounter(): Int {
    return counter
  }

  fun getVertexCoords(): FloatArray {
    return vertexCoords
  }

}
