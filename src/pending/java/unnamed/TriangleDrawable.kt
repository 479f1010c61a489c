package unnamed

abstract class TriangleDrawable : VertexDataBase() {
    private val coordsPerVertex = 3

    final override val componentCount: Int
        get() = coordsPerVertex
}
