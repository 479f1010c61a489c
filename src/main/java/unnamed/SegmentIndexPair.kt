package unnamed

import com.otaliastudios.opengl.geometry.IndexedPointF
import com.otaliastudios.opengl.geometry.SegmentF

/**
 * 线段起始和结束点
 */
class SegmentIndexPair(
    val startIndex: Int,
    val endIndex: Int,
    startX: Float, startY: Float,
    endX: Float, endY: Float,
) : SegmentF(
    startX, startY,
    endX, endY
) {

    constructor(start: IndexedPointF, end: IndexedPointF) :
            this(
                start.index, end.index,
                start.x, start.y, end.x, end.y
            )


    /**
     * 是否相交
     */
    override fun intersects(other: SegmentF): Boolean {
        if (other is SegmentIndexPair) {
            // Segments sharing both indices are the same segment; segments sharing
            // only one index are connected and are not considered intersecting
            if (other.isEndpoint(startIndex) && other.isEndpoint(endIndex)) return true
            if (other.isEndpoint(startIndex) || other.isEndpoint(endIndex)) return false
        }
        return super.intersects(other)
    }

    /**
     * Whether the given index is the start or end index of the segment.
     *
     * @return true if index is equal to start or end index
     */
    fun isEndpoint(index: Int): Boolean {
        return index == startIndex || index == endIndex
    }
}
