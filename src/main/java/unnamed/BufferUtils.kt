package unnamed

import android.opengl.Matrix

/** Matrix helpers of the GL drawing code: copies a matrix and multiplies two 4x4 matrices. */
object BufferUtils {
    fun copy(matrix: FloatArray): FloatArray = matrix.copyOf()

    fun multiplyMM(result: FloatArray, lhs: FloatArray, rhs: FloatArray) {
        Matrix.multiplyMM(result, 0, lhs, 0, rhs, 0)
    }
}
