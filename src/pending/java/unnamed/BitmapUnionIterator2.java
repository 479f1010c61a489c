/*
 * Merges several IntCursor sources into one EWAH compressed bitmap per call to next() and returns
 * a word iterator over it. Each call ORs nothing itself: it lets BitmapMerger.mergeInto write
 * every non-empty cursor into the shared int word buffer, copies the used prefix of that buffer
 * into the reused bitmap, and then zeroes the buffer. Cursors found empty are dropped, and
 * iteration ends when the source list is empty.
 */
package unnamed;

import com.googlecode.javaewah32.EWAHCompressedBitmap32;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class BitmapUnionIterator2
        implements CloneableIterator<BitmapWordIterator> {

    public final EWAHCompressedBitmap32 bitmap;
    public final int[] wordBuffer;

    public final LinkedList<IntCursor> sources;

    public BitmapUnionIterator2(
            LinkedList<IntCursor> sources, int maximumBitmapSize) {
        this.bitmap = new EWAHCompressedBitmap32();
        this.sources = sources;
        this.wordBuffer = new int[maximumBitmapSize];
    }

    @Override
    public BitmapUnionIterator2 clone() throws CloneNotSupportedException {
        BitmapUnionIterator2 clone = new BitmapUnionIterator2(
                (LinkedList<IntCursor>) this.sources.clone(), this.wordBuffer.length);
        clone.bitmap.swap(this.bitmap.clone());
        System.arraycopy(this.wordBuffer, 0, clone.wordBuffer, 0, this.wordBuffer.length);
        return clone;
    }

    @Override
    public boolean hasNext() {
        // A cursor that runs dry during one call is removed only on the following call, so the
        // last next() can return an empty bitmap.
        return !this.sources.isEmpty();
    }

    @Override
    public BitmapWordIterator next() {
        // The same bitmap is rebuilt on every call, so a returned iterator reflects only the
        // latest call.
        bitmap.clear();

        int bitmapSize = 0;

        Iterator<IntCursor> it = sources.iterator();
        while (it.hasNext()) {
            IntCursor cursor = it.next();
            if (cursor.size() > 0) {
                int processedBitmapSize = BitmapMerger.mergeInto(
                        wordBuffer, cursor);
                // The output spans the longest prefix any cursor wrote; for example, merged sizes
                // of 3 and 5 give 5 words.
                if (processedBitmapSize > bitmapSize) {
                    bitmapSize = processedBitmapSize;
                }
            } else {
                // Whole bitmap processed: remove iterator
                it.remove();
            }
        }

        for (int i = 0; i < bitmapSize; i++) {
            this.bitmap.addWord(wordBuffer[i]);
        }

        // Zeroing is needed because each round merges into the buffer rather than overwriting it.
        Arrays.fill(wordBuffer, 0);

        return this.bitmap.getEWAHIterator();
    }

}
