/*
 * Produces absolute positions of set bits described by runs from a RunSource. Each run either
 * yields a block of consecutive positions or skips past them, and then points at 64-bit words in
 * the LongBitSet whose set bits are scanned one by one. findNext always locates the next position
 * ahead of time, so hasNext returns a cached flag and next both returns a value and looks ahead.
 */
package unnamed;

/**
 * Iterator over bits contained in words found by source.
 * This iterator produces stream of absolute bits positions.
 * Each position represent index of set bit counted from underlying word index multiplied by bits count in single word and summed with current bit index within this word.
 *
 * @see RunSource
 */
public final class BitSetIterator implements IntIterator {

    /* ---------------------------------- Fields ---------------------------------------------------------------------*/

    private final LongBitSet words;
    private final RunSource source;

    // absolute index of next bit position
    private int nextIndex;

    // index of next word to fetch from words
    private int wordIndex;

    // word index (exclusive) where current run ends
    private int wordCount;

    // remaining set bits of current word
    private long currentWord;

    // absolute bit index of the first bit of current word
    private int wordBase;

    // absolute bit index (exclusive) where current range of consecutive bits ends
    private int rangeEnd;

    private boolean hasNextValue;

    /* ---------------------------------- Initializers ---------------------------------------------------------------*/

    /**
     * Creates iterator over ranges from word index.
     *
     * @param source the range source from which iterator should be created.
     */
    public BitSetIterator(final RunSource source) {
        this.source = source;
        this.words = source.words();
        // Must come after source and words are assigned, because findNext reads both.
        this.hasNextValue = findNext();
    }

    /* ---------------------------------- Public API -----------------------------------------------------------------*/

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int next() {
        // Precondition: hasNext returned true; no check is made here.
        final int wordBit;
        if (hasPendingBit()) {
            wordBit = nextIndex;
            nextIndex++;
        } else {
            // bitCount(bit - 1) counts the zeros below the lowest set bit. For example, word
            // 0b1010 at wordBase 128 gives position 129, and after the XOR clears that bit, 0b1000
            // gives 131.
            final long bit = Long.lowestOneBit(currentWord);
            wordBit = wordBase + Long.bitCount(bit - 1);
            currentWord ^= bit;
        }
        hasNextValue = findNext();
        return wordBit;
    }

    /* ---------------------------------- Internal logic -------------------------------------------------------------*/

    /**
     * Finds next set bit.
     *
     * @return true if a next set bit is available
     */
    public boolean findNext() {
        // Pending range positions are drained before any word is loaded, and a new run is pulled
        // only when both are used up.
        while (!hasPendingBit() && !advanceWord()) {
            if (!source.hasNext()) {
                return false;
            }
            loadRun(source.nextRun());
        }
        return true;
    }

    /**
     * @return true if there is next bit to complete currently fetched word
     */
    private boolean hasPendingBit() {
        return nextIndex < rangeEnd;
    }

    /**
     * Moves to next word while current word does not contain more set bits.
     *
     * @return true if current word contains set bits
     */
    private boolean advanceWord() {
        // Empty words are skipped. Each loaded word moves nextIndex forward by 64, so word
        // positions stay contiguous.
        while (currentWord == 0 && wordIndex < wordCount) {
            currentWord = words.getWord(wordIndex++);
            wordBase = nextIndex;
            // 64 bits per word
            nextIndex = (wordBase + 64);
        }
        return currentWord != 0;
    }

    /**
     * @param run run to load
     */
    private void loadRun(final BitRun run) {
        // rangeEnd is measured from the current position: a run with wordIndex 2 at position 0
        // gives 128.
        rangeEnd = nextIndex + ((int) run.wordIndex()) * 64;
        // A run that is not open-ended jumps past those positions instead of emitting them.
        if (!run.isOpenEnded()) {
            nextIndex = rangeEnd;
        }
        // Word scanning starts at source.start() and covers run.length() words.
        wordIndex = source.start();
        wordCount = wordIndex + run.length();
    }
}
