/*
 * Wraps OpenGL ES calls from GLES20 and GLES30 as top-level functions and exposes enum constants
 * through getters, converting object names and status codes between Int and UInt. Calls that fill
 * or read name arrays take a UIntArray and pass through withIntArray, which copies it to an
 * IntArray for the Java binding and copies results back. Every wrapper acts on the GL context
 * current on the calling thread.
 */
package unnamed

import android.opengl.GLES20
import android.opengl.GLES30
import android.os.Build
import androidx.annotation.RequiresApi
import java.nio.Buffer
import java.nio.FloatBuffer

/**
 * Constants carry the type their consuming call expects: most are UInt and need toInt() before
 * reaching the Int-based wrappers, VIEWPORT and CLAMP_TO_EDGE stay Int, and NEAREST and LINEAR are
 * Float for texParameterf.
 */
private val ZERO = 0
private val ONE = 1

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
private val COLOR_ATTACHMENT_TYPE = 0x90D2.toUInt()
private val VIEWPORT = 0x0BA2

private val UNSIGNED_BYTE = 0x1401.toUInt()
private val FLOAT = 0x1406.toUInt()

private val RGBA = 0x1908.toUInt()
private val TRIANGLES = 0x0004.toUInt()
private val TRIANGLE_FAN = 0x0006.toUInt()
private val TRIANGLE_STRIP = 0x0005.toUInt()

private val TEXTURE0 = 0x84C0.toUInt()
private val TEXTURE_2D = 0x8D65.toUInt()
private val TEXTURE_MIN_FILTER = 0x2801.toUInt()
private val TEXTURE_MAG_FILTER = 0x2800.toUInt()
private val TEXTURE_WRAP_S = 0x2802.toUInt()
private val TEXTURE_WRAP_T = 0x2803.toUInt()

private val CLAMP_TO_EDGE = 0x812F
private val NEAREST = 0x2600.toFloat()
private val LINEAR = 0x2601.toFloat()

private val FRAMEBUFFER = 0x8D40.toUInt()
private val FRAMEBUFFER_COMPLETE = 0x8CD5.toUInt()
private val COLOR_ATTACHMENT0 = 0x8CE0.toUInt()

private val CURRENT_PROGRAM = 0x8B81.toUInt()
private val PROGRAM_LINK_STATUS = 0x8B82.toUInt()
private val VERTEX_SHADER = 0x8B31.toUInt()
private val FRAGMENT_SHADER = 0x8B30.toUInt()

/**
 * Returns one pending error flag as UInt, where 0u means no error; each GL call clears one flag,
 * so loop until 0u to drain them all.
 */
fun getError(): UInt {
    return GLES20.glGetError().toUInt()
}

fun getColorAttachmentType() = COLOR_ATTACHMENT_TYPE

fun getViewport() = VIEWPORT

fun getUnsignedByte() = UNSIGNED_BYTE
fun getFloat() = FLOAT

fun getRgba() = RGBA
fun getTriangles() = TRIANGLES
fun getTriangleFan() = TRIANGLE_FAN
fun getTriangleStrip() = TRIANGLE_STRIP

fun getTexture0() = TEXTURE0
fun getTexture2D() = TEXTURE_2D
fun getTextureMinFilter() = TEXTURE_MIN_FILTER
fun getTextureMagFilter() = TEXTURE_MAG_FILTER
fun getTextureWrapS() = TEXTURE_WRAP_S
fun getTextureWrapT() = TEXTURE_WRAP_T

fun getClampToEdge() = CLAMP_TO_EDGE
fun getNearest() = NEAREST
fun getLinear() = LINEAR

fun getFramebuffer() = FRAMEBUFFER
fun getFramebufferComplete() = FRAMEBUFFER_COMPLETE
fun getColorAttachment0() = COLOR_ATTACHMENT0

fun getCurrentProgram() = CURRENT_PROGRAM
fun getProgramLinkStatus() = PROGRAM_LINK_STATUS
fun getVertexShader() = VERTEX_SHADER
fun getFragmentShader() = FRAGMENT_SHADER

fun getZero() = ZERO
fun getOne() = ONE

/**
 * Writes the query results into array starting at index 0, so array must have room for every value
 * the parameter returns.
 */
fun getIntegerv(parameter: Int, array: IntArray) {
    GLES20.glGetIntegerv(parameter, array, 0)
}

fun bindFramebuffer(target: Int, framebuffer: Int) {
    GLES20.glBindFramebuffer(target, framebuffer)
}

fun checkFramebufferStatus(target: Int): UInt {
    return GLES20.glCheckFramebufferStatus(target).toUInt()
}

// Runs block on an IntArray copy of array, then writes back the elements in [offset, offset + length)
private inline fun <T> withIntArray(
    array: UIntArray, offset: Int = 0,
    length: Int = array.size, block: (IntArray)->T
): T {
    // The whole array is copied, not just the range, so the block sees every element; e.g. a
    // size-4 array with length 2 gets back only indices 0 and 1, leaving 2 and 3 as they were.
    val values = IntArray(array.size) { array[it].toInt() }
    val result = block(values)
    // offset + length must not exceed array.size or the write-back throws
    // IndexOutOfBoundsException; UInt-to-Int and back keeps every bit, so names above
    // Int.MAX_VALUE survive the round trip.
    for (i in offset until offset+length) {
        array[i] = values[i].toUInt()
    }
    return result
}

/**
 * count is also the write-back length, so it must not exceed array.size; the generated names land
 * in array[0 until count].
 */
fun genFramebuffers(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glGenFramebuffers(count, it, 0) }
}

fun framebufferTexture2D(
    target: Int, attachment: Int,
    textureTarget: Int, texture: Int, level: Int
) {
    GLES20.glFramebufferTexture2D(target, attachment, textureTarget, texture, level)
}

fun genTextures(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glGenTextures(count, it, 0) }
}

fun deleteBuffers(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glDeleteBuffers(count, it, 0) }
}

fun bindBuffer(target: Int, id: Int) {
    GLES20.glBindBuffer(target, id)
}

/**
 * Uses the GLES30 binding, so it needs an OpenGL ES 3.0 context.
 */
fun bindBufferBase(target: Int, index: Int, id: Int) {
    GLES30.glBindBufferBase(target, index, id)
}

fun genBuffers(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glGenBuffers(count, it, 0) }
}

/**
 * Passes null data, so a store of size bytes is allocated without initial contents.
 */
fun bufferData(target: Int, size: Int, usage: Int) {
    GLES20.glBufferData(target, size, null, usage)
}

fun texImage2D(
    target: Int, level: Int, internalFormat: Int, width: Int,
    height: Int, border: Int, format: Int, type: Int, pixels: Buffer?
) {
    // A null pixels buffer allocates the texture storage without uploading data.
    GLES20.glTexImage2D(target, level, internalFormat, width, height, border, format, type, pixels)
}

fun texParameterf(target: Int, parameter: Int, value: Float) {
    GLES20.glTexParameterf(target, parameter, value)
}

fun texParameteri(target: Int, parameter: Int, value: Int) {
    GLES20.glTexParameteri(target, parameter, value)
}

fun bindTexture(target: Int, texture: Int) {
    GLES20.glBindTexture(target, texture)
}

fun drawArrays(mode: Int, first: Int, count: Int) {
    GLES20.glDrawArrays(mode, first, count)
}

fun deleteTextures(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glDeleteTextures(count, it, 0) }
}

/**
 * indices is a client-side buffer read at draw time, not an offset into a bound element array
 * buffer.
 */
fun drawElements(mode: Int, count: Int, type: Int, indices: Buffer) {
    GLES20.glDrawElements(mode, count, type, indices)
}

fun useProgram(program: Int) {
    GLES20.glUseProgram(program)
}

fun getProgramInfoLog(program: Int): String? {
    return GLES20.glGetProgramInfoLog(program)
}

fun deleteFramebuffers(count: Int, array: UIntArray) {
    withIntArray(array, 0, count) { GLES20.glDeleteFramebuffers(count, it, 0) }
}

/**
 * Returns -1 when the name is not an active uniform of the linked program.
 */
fun getUniformLocation(program: Int, name: String): Int {
    return GLES20.glGetUniformLocation(program, name)
}

fun uniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatBuffer) {
    GLES20.glUniformMatrix4fv(location, count, transpose, value)
}

/**
 * Reads 16 floats per matrix from index 0, so value needs at least 16 * count elements.
 */
fun uniformMatrix4fv(location: Int, count: Int, transpose: Boolean, value: FloatArray) {
    GLES20.glUniformMatrix4fv(location, count, transpose, value, 0)
}

/**
 * Reads 4 floats per vector from index 0, so value needs at least 4 * count elements.
 */
fun uniform4fv(location: Int, count: Int, value: FloatArray) {
    GLES20.glUniform4fv(location, count, value, 0)
}

fun uniform4fv(location: Int, count: Int, value: FloatBuffer) {
    GLES20.glUniform4fv(location, count, value)
}

fun activeTexture(unit: Int) {
    GLES20.glActiveTexture(unit)
}

fun enableVertexAttribArray(array: Int) {
    GLES20.glEnableVertexAttribArray(array)
}

fun vertexAttribPointer(
    index: Int,
    size: Int,
    type: Int,
    normalized: Boolean,
    stride: Int,
    pointer: Buffer
) {
    GLES20.glVertexAttribPointer(
        index,
        size,
        type,
        normalized,
        stride,
        pointer)
}

fun disableVertexAttribArray(array: Int) {
    GLES20.glDisableVertexAttribArray(array)
}

fun getAttribLocation(program: Int, name: String): Int {
    return GLES20.glGetAttribLocation(program, name)
}

fun compileShader(shader: Int) {
    GLES20.glCompileShader(shader)
}

fun shaderSource(shader: Int, source: String) {
    GLES20.glShaderSource(shader, source)
}

fun getShaderiv(shader: Int, parameter: Int, result: IntArray) {
    GLES20.glGetShaderiv(shader, parameter, result, 0)
}

fun deleteShader(shader: Int) {
    GLES20.glDeleteShader(shader)
}

fun getShaderInfoLog(shader: Int): String? {
    return GLES20.glGetShaderInfoLog(shader)
}

/**
 * Returns 0u when creation fails, since GL reports failure with name 0.
 */
fun createShader(type: Int): UInt {
    return GLES20.glCreateShader(type).toUInt()
}

fun deleteProgram(program: Int) {
    GLES20.glDeleteProgram(program)
}

fun getProgramiv(program: Int, parameter: Int, result: IntArray) {
    GLES20.glGetProgramiv(program, parameter, result, 0)
}

fun linkProgram(program: Int) {
    GLES20.glLinkProgram(program)
}

fun attachShader(program: Int, shader: Int) {
    GLES20.glAttachShader(program, shader)
}

fun createProgram(): UInt {
    return GLES20.glCreateProgram().toUInt()
}
