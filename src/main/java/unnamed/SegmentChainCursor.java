/*
 * Presents a chain of EWAH word iterators as one IteratingRLW (as EWAH's BufferedIterator does),
 * holding an IteratingBufferedRunningLengthWord for the current source and building the next one
 * from the iterator once it is used up. Queries go straight to the current cursor; next and the
 * three discard methods may move on to a new one. A segment's length is its running length, and
 * its readable part its literal words.
 */
package unnamed;

import com.googlecode.javaewah.CloneableIterator;
import com.googlecode.javaewah.EWAHIterator;
import com.googlecode.javaewah.IteratingBufferedRunningLengthWord;
import com.googlecode.javaewah.IteratingRLW;

public class SegmentChainCursor implements IteratingRLW, Cloneable {
    private CloneableIterator<EWAHIterator> segments;
    private IteratingBufferedRunningLengthWord currentCursor;

    /**
     * Only the first source is opened here. On an empty iterator currentCursor stays null, and
     * every other method dereferences it.
     */
    public SegmentChainCursor(CloneableIterator<EWAHIterator> segmentIterator) {
        segments = segmentIterator;
        if (segmentIterator.hasNext()) {
            currentCursor = new IteratingBufferedRunningLengthWord(segments.next());
        }
    }

    @Override
    public int getNumberOfLiteralWords() {
        return currentCursor.getNumberOfLiteralWords();
    }

    @Override
    public void discardFirstWords(long count) {
        // Skips inside the current cursor when possible, otherwise moves on to the next one
        while (true) {
            if (count <= 0) {
                break;
            } else if (currentCursor.getRunningLength() > count) {
                currentCursor.discardFirstWords(count);
                break;
            } else {
                // Skips the whole segment, subtracts segmentLength() as read after that skip, then
                // skips up to readableInSegment() more. For example, with count 10,
                // segmentLength() 4 and readableInSegment() 3, fastMove is min(6, 3) = 3 and count
                // becomes 3.
                currentCursor.discardFirstWords(currentCursor.getRunningLength());
                long remainingAfterBusyWait = count - currentCursor.getRunningLength();
                long fastMove = remainingAfterBusyWait > currentCursor.getNumberOfLiteralWords() ? currentCursor.getNumberOfLiteralWords() : remainingAfterBusyWait;
                currentCursor.discardFirstWords(fastMove);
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
        currentCursor = new IteratingBufferedRunningLengthWord(segments.next());
        return true;
    }

    @Override
    public long size() {
        return currentCursor.size();
    }

    @Override
    public long getRunningLength() {
        return currentCursor.getRunningLength();
    }

    @Override
    public void discardLiteralWords(long length) {
        currentCursor.discardLiteralWords(length);
        // next() may return false at the end of the chain, which leaves the drained cursor in
        // place.
        if (currentCursor.getNumberOfLiteralWords() == 0) {
            next();
        }
    }

    @Override
    public void discardRunningWords() {
        currentCursor.discardRunningWords();
        if (currentCursor.getNumberOfLiteralWords() == 0) {
            next();
        }
    }

    @Override
    public boolean getRunningBit() {
        return currentCursor.getRunningBit();
    }

    @Override
    public long getLiteralWordAt(int length) {
        return currentCursor.getLiteralWordAt(length);
    }

    @Override
    public SegmentChainCursor clone() throws CloneNotSupportedException {
        SegmentChainCursor clone = (SegmentChainCursor) super.clone();
        clone.currentCursor = currentCursor.clone();
        clone.segments = segments.clone();
        return clone;
    }
}
