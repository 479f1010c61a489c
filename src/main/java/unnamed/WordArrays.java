/*
 * Collects a primitive long iterator into an exactly sized array, using a scratch buffer that
 * doubles as it fills.
 */
package unnamed;

import java.util.Arrays;
import java.util.PrimitiveIterator;

public final class WordArrays {
    private WordArrays() {
    }

    /** Drains the iterator into a new array, in iteration order. */
    public static long[] toArray(PrimitiveIterator.OfLong iterator) {
        long[] words = new long[16];
        int count = 0;
        while (iterator.hasNext()) {
            if (count == words.length) {
                // The buffer grows 16, 32, 64. The final copy trims it to count, so an empty
                // iterator gives a length-zero array.
                words = Arrays.copyOf(words, count * 2);
            }
            words[count++] = iterator.nextLong();
        }
        return Arrays.copyOf(words, count);
    }
}
