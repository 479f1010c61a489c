/*
 * Immutable 2D float point. plus adds coordinates, e.g. (1,2)+(3,4)=(4,6).
 */
package unnamed

data class PointFloat(
    val x: Float,
    val y: Float
) {

    operator fun plus(point: PointFloat): PointFloat {
        return PointFloat(x + point.x, y + point.y)
    }
}
