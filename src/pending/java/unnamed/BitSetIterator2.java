/*
 * Walks a compressed bitmap segment by segment, yielding ascending bit indexes. The constructor
 * primes the first result with advance, and each next returns it and then advances again. A
 * segment is a run of startWord*32 bit positions followed by literal words. Run positions are
 * yielded one at a time unless the run marks a start, and literal words are drained one set bit at
 * a time, with nextBit as the shared cursor for both.
 */
package unnamed;

/**
 * Iterates the indexes of the set bits delivered by a {@link BitmapWordIterator}, as runs and as literal words,
 * below the given size.
 */
public final class BitSetIterator2 implements IntIterator {

    private final BitmapWordIterator source;
    private final WordArray words;
    private final int size;

    private int nextBit;
    private int currentWord;
    private int wordIndex;
    private boolean nextAvailable;

    private int rangeEnd;
    private int wordLimit;

    /*** bit index for the current currentWord (advanceWord()) */
    private int wordOffset;

    public BitSetIterator2(BitmapWordIterator reader, int maxDoc) {
        this.source = reader;
        this.size = maxDoc;
        this.words = reader.getWords();
        nextAvailable = advance();
    }

    /**
     * Loads the following words of the current range while {@link #currentWord} has no set bit left,
     * and returns whether {@link #currentWord} has a set bit.
     */
    private boolean advanceWord() {
        while (currentWord == 0 && wordIndex < wordLimit) {
            // Words are read inverted
            currentWord = ~words.getWord(wordIndex++);

            // On the very last word keep only the bits that lie below size.
            if (wordIndex == wordLimit && !source.hasNext()) {
                final int bitsToShift = size % 32;
                if (bitsToShift > 0) {
                    // Keeps only the low size%32 bits: for size 70 the shift is 26, leaving bits 0
                    // to 5, which are indexes 64 to 69 when wordOffset is 64.
                    currentWord = (currentWord << (32 - bitsToShift) >>> (32 - bitsToShift)) & currentWord;
                }
            }

            wordOffset = nextBit;
            nextBit += 32;
        }
        return currentWord != 0;
    }

    /**
     * Returns true if indexes of the current run remain.
     */
    private boolean hasRunRemaining() {
        return nextBit < rangeEnd;
    }

    /**
     * Load the current iterator's run and sets up the boundaries along with nextBit.
     */
    private void loadRange(RunSegment range) {
        // Clipped to size so a run never yields an index at or beyond it.
        rangeEnd = Math.min(size, range.startWord() * 32 + nextBit);
        if (range.isRunStart()) {
            // The run yields no indexes
            nextBit = rangeEnd;
        }
        wordIndex = source.nextWordIndex();
        wordLimit = wordIndex + range.length();
    }

    @Override
    public boolean hasNext() {
        return nextAvailable;
    }

    @Override
    public int next() {
        int next;
        if (hasRunRemaining()) {
            // Take the next index of the current run
            next = nextBit++;
        } else {
            // Take the LEAST SIGNIFICANT set bit of currentWord and clear it.
            // word == 00010100
            // t == 00000100
            final int t = currentWord & -currentWord;
            // bitCount(t - 1) is the set bit's position: for t 00000100, t - 1 is 00000011, giving
            // 2.
            next = wordOffset + Integer.bitCount(t - 1);
            currentWord ^= t;
        }
        nextAvailable = advance();
        return next;
    }

    public boolean advance() {
        // Loops until a run index or a set word bit is ready, loading further segments, and
        // returns false once the source has none left.
        while (!hasRunRemaining() && !advanceWord()) {
            if (!source.hasNext()) {
                return false;
            }
            loadRange(source.nextRange());
        }
        return true;
    }
}
