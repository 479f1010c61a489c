package unnamed

import android.opengl.Matrix

/**
 * Scales the given matrix according to the specified scale [x], [y] and [z]. If you wish to scale
 * only on one or two axis, use 1 as the scale factor for the other axis.
 */
fun FloatArray.scale(
    x: Float = 1f,
    y: Float = 1f,
    z: Float = 1f
): FloatArray {
    checkMatrix16()
    Matrix.scaleM(this, 0, x, y, z)
    return this
}

fun FloatArray.scaleX(value: Float): FloatArray {
    return scale(x = value)
}

fun FloatArray.scaleY(value: Float): FloatArray {
    return scale(y = value)
}

fun FloatArray.scaleZ(value: Float): FloatArray {
    return scale(z = value)
}

/**
 * Translates the given matrix according to the specified values. If you wish to translate only on one or
 * two axis, use 0 for the other axis.
 *
 * By default, the `x`, `y` and `z` components of the translation are equal to 0.0f.
 */
fun FloatArray.translate(
    x: Float = 0f,
    y: Float = 0f,
    z: Float = 0f
): FloatArray {
    checkMatrix16()
    Matrix.translateM(this, 0, x, y, z)
    return this
}

fun FloatArray.translateX(value: Float): FloatArray {
    return translate(x = value)
}

fun FloatArray.translateY(value: Float): FloatArray {
    return translate(y = value)
}

fun FloatArray.translateZ(value: Float): FloatArray {
    return translate(z = value)
}

fun FloatArray.identity(): FloatArray {
    return setIdentity()
}

fun FloatArray.setIdentity(): FloatArray {
    checkMatrix16()
    Matrix.setIdentityM(this, 0)
    return this
}

fun FloatArray.rotate(
    degree: Float,
    x: Float,
    y: Float,
    z: Float,
): FloatArray {
    checkMatrix16()
    Matrix.rotateM(this, 0, degree, x, y, z)
    return this
}

fun FloatArray.rotateX(value: Float): FloatArray {
    return rotate(value, 1f, 0f, 0f)
}

fun FloatArray.rotateY(value: Float): FloatArray {
    return rotate(value, 0f, 1f, 0f)
}

fun FloatArray.rotateZ(value: Float): FloatArray {
    return rotate(value, 0f, 0f, 1f)
}

private fun FloatArray.checkMatrix16() {
    if (size != 16) throw RuntimeException("Need a 16 values matrix.")
}
