/*
 * Turns a stream of runs (each a span of whole 64-bit words of one bit value, then literal words)
 * into chunks of equal bits that callers step through. prepareNext and consumeRuns call each
 * other: consumeRuns grows pendingCount while bits match lastValue, and it pulls in the next run
 * through prepareNext once the current one is spent. Callers read remaining() and currentValue(),
 * then call move() or skipRemaining() to build the next chunk. hasNext() reports whether a chunk
 * is open.
 */
package unnamed;

/**
 * Walks a run-length encoded bit set and groups consecutive equal bits into chunks. Each run
 * holds a number of full 64-bit words of one bit value, followed by literal words.
 */
public final class BitRunIterator implements RunCursor {

    private final RunSource source;
    private final int size;
    private final LongBitSet words;

    /**
     * Bits of the current chunk not yet moved past; it can go negative inside move when a step
     * overshoots the chunk.
     */
    private int pendingCount;
    private boolean runValue;
    /**
     * Bit value of the current chunk, or null before its first bit is taken, which lets any first
     * bit start a chunk.
     */
    private Boolean lastValue;
    /**
     * Exclusive end position of the current run's fill, capped at size.
     */
    private int runLimit;
    private int position;
    private int nextWord;
    private int wordEnd;
    /**
     * Current literal word with consumed bits cleared; bitMask selects the next bit and turns zero
     * after 64 shifts, which marks the word as used up.
     */
    private long bits;
    private long bitMask;
    private boolean nextAvailable;

    public BitRunIterator(RunSource source, int size) {
        this.source = source;
        this.size = size;
        this.words = source.words();
        nextAvailable = prepareNext();
    }

    private int runRemaining() {
        return runLimit - position;
    }

    private boolean inRun() {
        return position < runLimit;
    }

    /**
     * Example: at position 128, a running length of 2 gives runLimit 256 when size is at least
     * 256, and the literal words are read from literalWordStart onward.
     */
    private void startRun(BitRun run) {
        // The running length counts whole 64-bit words.
        runLimit = Math.min(size, position + (int) run.runningLength() * 64);
        runValue = run.runningBit();
        nextWord = source.literalWordStart();
        wordEnd = nextWord + run.literalWordCount();
    }

    private BitRun readRun() {
        return source.next();
    }

    private boolean hasMoreBits() {
        // Load the next literal word once every bit of the current one has been consumed.
        while (true) {
            if (bits != 0 || bitMask != 0) {
                break;
            }
            if (nextWord >= wordEnd) {
                break;
            }
            bits = words.getWord(nextWord++);
            bitMask = 1;
        }
        // Once the source and its literal words are spent, bits and bitMask stay zero, so
        // positions below size read as false bits. Literal bits at or past size are never
        // reported.
        return bits != 0 || bitMask != 0 || !sourceHasNext() ? position < size : false;
    }

    private boolean currentBit() {
        return (bits & bitMask) != 0;
    }

    private void advancePosition(int count) {
        position += count;
    }

    private void advanceMask() {
        bits &= ~bitMask;
        bitMask <<= 1;
    }

    private boolean sourceHasNext() {
        return source.hasNext();
    }

    private boolean prepareNext() {
        while (true) {
            if (!inRun() && !hasMoreBits()) {
                if (!sourceHasNext()) {
                    // True only if a chunk was still open when the data ran out.
                    return lastValue != null;
                }

                startRun(readRun());
                consumeRuns();
                continue;

            }
            return true;
        }
    }

    /** Extends the pending chunk for as long as the following bits keep the same value. */
    private void consumeRuns() {
        if (inRun()) {
            // A change of value ends the chunk without consuming anything, so that bit starts the
            // next chunk.
            if (lastValue != null && lastValue != runValue) {
                return;
            }
            lastValue = runValue;
            int remaining = runRemaining();
            // A matching run is added whole in one step rather than bit by bit.
            pendingCount += remaining;
            advancePosition(remaining);
            consumeRuns();
        } else if (hasMoreBits()) {
            do {
                boolean value = currentBit();
                if (lastValue != null && lastValue != value) {
                    return;
                }
                lastValue = value;
                pendingCount++;
                advancePosition(1);
                advanceMask();
            } while (hasMoreBits());
            consumeRuns();
        } else {
            // The run and its literal words are spent; the next run may continue this same chunk
            // if its bits match.
            prepareNext();
        }
    }

    @Override
    public int remaining() {
        return pendingCount;
    }

    @Override
    public boolean currentValue() {
        // Unboxes the chunk value, which is null once no chunk remains, so callers check hasNext()
        // first.
        return lastValue;
    }

    @Override
    public void skipRemaining() {
        move(pendingCount);
    }

    @Override
    public boolean hasNext() {
        return nextAvailable;
    }

    @Override
    public void move(int count) {
        // An overshoot carries into the next chunk: with 5 pending, move(8) leaves -3, and a
        // following chunk of 10 bits then leaves 7.
        pendingCount -= count;
        if (pendingCount <= 0) {
            do {
                lastValue = null;
                consumeRuns();
                nextAvailable = prepareNext();
            } while (pendingCount <= 0 && nextAvailable);
        }
    }
}
