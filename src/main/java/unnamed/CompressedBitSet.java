/*
 * Answers membership queries on an EWAH compressed bitmap by decoding it lazily. An iterator over
 * the set bits is advanced only as far as a query needs, and the bits it yields are cached in the
 * uncompressed long array words, 64 positions per word. lastBit holds the position last taken from
 * the iterator, which may not yet be copied into words. The set operations build new instances
 * over the combined bitmap; or hands on the existing cache, while andNot and xor start with an
 * empty one or return this.
 */
package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;
import com.googlecode.javaewah.IntIterator;

public final class CompressedBitSet {
    private static final long[] EMPTY_WORDS = new long[0];
    private final EWAHCompressedBitmap bitmap;
    private final int sizeInBits;
    private long[] words;
    /**
     * -1 until the iterator yields a bit; afterwards a position known to be set.
     */
    private int lastBit = -1;
    private IntIterator iterator;

    private CompressedBitSet(EWAHCompressedBitmap bitmap, long[] words) {
        this.bitmap = bitmap;
        this.words = words;
        this.sizeInBits = bitmap.sizeInBits();
    }

    public CompressedBitSet(EWAHCompressedBitmap bitmap) {
        this(bitmap, EMPTY_WORDS);
    }

    /**
     * Java uses only the low six bits of a long shift count, so this is the bit within its word:
     * bitMask(70) equals 1L << 6.
     */
    private static long bitMask(int bitIndex) {
        return 1L << bitIndex;
    }

    private static int wordIndex(int bitIndex) {
        return bitIndex >> 6;
    }

    private final boolean isEmpty() {
        return this.sizeInBits == 0;
    }

    private final boolean isWordBitSet(int bitIndex) {
        int wordIndex = wordIndex(bitIndex);
        // Words past the end of the cache count as unset, so uncached positions fall through to
        // the iterator logic in contains.
        return wordIndex < this.words.length && (this.words[wordIndex] & bitMask(bitIndex)) != 0;
    }

    public final CompressedBitSet andNot(EWAHCompressedBitmap other) {
        // An empty bitmap stays empty under andNot, so this is returned as is.
        return isEmpty() ? this : new CompressedBitSet(this.bitmap.andNot(other));
    }

    public final boolean contains(int bitPosition) {
        if (isWordBitSet(bitPosition)) {
            return true;
        }
        // Positions the iterator has already passed were answered from the cache, except the
        // pending lastBit; positions at or past sizeInBits are never set.
        if (bitPosition <= this.lastBit || bitPosition >= this.sizeInBits) {
            return bitPosition == this.lastBit;
        }
        IntIterator intIterator = this.iterator;
        if (intIterator == null) {
            this.iterator = this.bitmap.intIterator();
            // A bitmap with no set bits returns false here and leaves lastBit at -1; later calls
            // then stop at the exhausted-iterator check.
            if (!this.iterator.hasNext()) {
                return false;
            }
            this.lastBit = this.iterator.next();
        } else if (!intIterator.hasNext()) {
            return false;
        }
        int lastBitWordIndex = wordIndex(bitPosition);
        if (lastBitWordIndex >= this.words.length) {
            // Sized to cover every word below sizeInBits, e.g. 130 bits gives 2 + 1 = 3 words; the
            // copy keeps bits already cached.
            long[] newWords = new long[(wordIndex(this.sizeInBits) + 1)];
            System.arraycopy(this.words, 0, newWords, 0, this.words.length);
            this.words = newWords;
        }
        int iteratorWordIndex = wordIndex(this.lastBit);
        // The word being built starts with the pending lastBit so that bit reaches the cache.
        long iteratorWord = bitMask(this.lastBit);
        // Cache iterator bits up to the end of the word holding the requested position.
        int nextIteratorBitPosition = Math.max(this.lastBit, bitPosition) | 63;
        // Example: lastBit 5 and bitPosition 70 give a limit of 70 | 63 = 127, so set bits through
        // word 1 are cached and the first set bit past 127 becomes the new pending lastBit.
        while (this.iterator.hasNext()) {
            int nextIteratorBit = this.iterator.next();
            this.lastBit = nextIteratorBit;
            if (nextIteratorBitPosition >= nextIteratorBit) {
                int nextIteratorWordIndex = wordIndex(nextIteratorBit);
                long nextIteratorWord = bitMask(this.lastBit);
                if (iteratorWordIndex == nextIteratorWordIndex) {
                    iteratorWord |= nextIteratorWord;
                } else {
                    this.words[iteratorWordIndex] = iteratorWord;
                    iteratorWordIndex = nextIteratorWordIndex;
                    iteratorWord = nextIteratorWord;
                }
            } else {
                break;
            }
        }
        this.words[iteratorWordIndex] = iteratorWord;
        // Caching stops at the end of the requested word, so if the last word written is an
        // earlier one, the requested word holds no set bits.
        return iteratorWordIndex == lastBitWordIndex && (this.words[iteratorWordIndex] & bitMask(bitPosition)) != 0;
    }

    public final EWAHCompressedBitmap getBitmap() {
        return this.bitmap;
    }

    public final boolean containsFast(int bitPosition) {
        if (isWordBitSet(bitPosition)) {
            return true;
        }
        // Never advances the iterator: any in-range position at or past lastBit counts as set, so
        // while lastBit is -1 every position below sizeInBits gives true.
        return this.lastBit <= bitPosition && bitPosition < this.sizeInBits;
    }

    public final CompressedBitSet or(EWAHCompressedBitmap other) {
        // The result gets the same words array, not a copy, since a union keeps every bit decoded
        // here; an empty other returns this.
        return other.sizeInBits() == 0 ? this : new CompressedBitSet(this.bitmap.or(other), this.words);
    }

    public final CompressedBitSet xor(EWAHCompressedBitmap other) {
        if (isEmpty()) {
            // XOR with an empty bitmap yields the other operand, so other is wrapped, or this is
            // returned when both are empty.
            return other.sizeInBits() == 0 ? this : new CompressedBitSet(other);
        }
        return new CompressedBitSet(this.bitmap.xor(other));
    }
}
