/*
 * Presents a chain of RunSource segments as one cursor, holding a SegmentCursor for the current
 * source and building the next one from the iterator once it is used up. Queries go straight to
 * the current cursor; next, skip, consume and skipSegment may move on to a new one.
 */
package unnamed;

public class SegmentChainCursor implements SkippableCursor, Cloneable {
    private CloneableIterator<RunSource> segments;
    private SegmentCursor currentCursor;

    /**
     * Only the first source is opened here. On an empty iterator currentCursor stays null, and
     * every other method dereferences it.
     */
    public SegmentChainCursor(CloneableIterator<RunSource> segmentIterator) {
        segments = segmentIterator;
        if (segmentIterator.hasNext()) {
            currentCursor = new SegmentCursor(segments.next());
        }
    }

    @Override
    public int readableInSegment() {
        return currentCursor.readableInSegment();
    }

    @Override
    public void skip(long count) {
        // Skips inside the current cursor when possible, otherwise moves on to the next one
        while (true) {
            if (count <= 0) {
                break;
            } else if (currentCursor.segmentLength() > count) {
                currentCursor.skip(count);
                break;
            } else {
                // Skips the whole segment, subtracts segmentLength() as read after that skip, then
                // skips up to readableInSegment() more. For example, with count 10,
                // segmentLength() 4 and readableInSegment() 3, fastMove is min(6, 3) = 3 and count
                // becomes 3.
                currentCursor.skip(currentCursor.segmentLength());
                long remainingAfterBusyWait = count - currentCursor.segmentLength();
                long fastMove = remainingAfterBusyWait > currentCursor.readableInSegment() ? currentCursor.readableInSegment() : remainingAfterBusyWait;
                currentCursor.skip(fastMove);
                count = remainingAfterBusyWait - fastMove;
                // Moves on only while count remains or the cursor is empty; at the end of the
                // chain the leftover count is dropped.
                if (count > 0 || currentCursor.size() == 0) {
                    if (!next()) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public boolean next() {
        if (currentCursor.next()) {
            return true;
        }
        if (!segments.hasNext()) {
            return false;
        }
        currentCursor = new SegmentCursor(segments.next());
        return true;
    }

    @Override
    public long size() {
        return currentCursor.size();
    }

    @Override
    public long segmentLength() {
        return currentCursor.segmentLength();
    }

    @Override
    public void consume(long length) {
        currentCursor.consume(length);
        // next() may return false at the end of the chain, which leaves the drained cursor in
        // place.
        if (currentCursor.readableInSegment() == 0) {
            next();
        }
    }

    @Override
    public void skipSegment() {
        currentCursor.skipSegment();
        if (currentCursor.readableInSegment() == 0) {
            next();
        }
    }

    @Override
    public boolean isShared() {
        return currentCursor.isShared();
    }

    @Override
    public long segmentOffset(int length) {
        return currentCursor.segmentOffset(length);
    }

    @Override
    public SegmentChainCursor clone() throws CloneNotSupportedException {
        SegmentChainCursor clone = (SegmentChainCursor) super.clone();
        clone.currentCursor = currentCursor.clone();
        clone.segments = segments.clone();
        return clone;
    }
}
