/*
 * Returns every value of the source iterator in ascending order. The first computeNext drains the
 * source into an array and sorts it, and each call after that hands out the element at the cursor
 * and advances it.
 */
package unnamed;

import java.util.Arrays;
import java.util.PrimitiveIterator;

public class WordIterator extends PrimitiveIterators.AbstractLongIterator {

    private final PrimitiveIterator.OfLong source;
    private long[] sortedWords;

    private int cursor;

    public WordIterator(PrimitiveIterator.OfLong source) {
        this.source = source;
        this.cursor = 0;
    }

    @Override
    public void computeNext() {
        // The source is read only while the inherited computed flag is false; duplicate values are
        // kept and end up next to each other after the sort.
        if (!this.computed) {
            this.sortedWords = WordArrays.toArray(this.source);
            Arrays.sort(this.sortedWords);
        }

        int index = this.cursor;
        long[] words = this.sortedWords;
        boolean hasNext = false;
        if (index < words.length) {
            hasNext = true;
        }

        this.hasNextValue = hasNext;
        if (hasNext) {
            this.cursor += 1;
            this.nextValue = words[index];
        }
    }
}
