/*
 * Decodes one 64-bit word of a run-length encoded bitmap into a running bit, a running length and
 * a literal-word count. A reader then consumes words from it in order, the run first and then the
 * literal words, with position counting how many literals have been passed.
 */
package unnamed;

/**
 * Word used to store the length of a run of 1 or 0, and words to follow.
 */
public final class RunningLengthWord implements Cloneable {

    public int position = 0;
    public int numberOfLiteralWords;
    public boolean runningBit;
    public long runningLength;

    public RunningLengthWord(BitRun run) {
        this(run.buffer.getWord(run.position));
    }

    /**
     * Bit 0 is the running bit, bits 1 to 32 the running length and bits 33 to 63 the literal
     * count. For example, raw word (3 << 33) | (5 << 1) | 1 gives 3 literals, a run of 5 and
     * running bit true.
     */
    public RunningLengthWord(long rawWord) {
        this.numberOfLiteralWords = (int) (rawWord >>> 33);
        this.runningBit = (rawWord & 1L) != 0;
        this.runningLength = (int) (rawWord >>> 1 & 4294967295L);
    }

    @Override
    public RunningLengthWord clone() throws CloneNotSupportedException {
        RunningLengthWord copy = (RunningLengthWord) super.clone();
        copy.position = this.position;
        copy.numberOfLiteralWords = this.numberOfLiteralWords;
        copy.runningBit = this.runningBit;
        copy.runningLength = this.runningLength;
        return copy;
    }

    /**
     * Takes words from the run first and only the excess from the literals. With a run of 5, 3
     * literals and count 7, the run drops to 0, position grows by 2 and 1 literal remains.
     */
    public void discard(long count) {
        long length = this.runningLength;
        if (length >= count) {
            this.runningLength = length - count;
        } else {
            this.runningLength = 0L;
            int literals = (int) (count - length);
            this.position += literals;
            this.numberOfLiteralWords -= literals;
        }
    }

    public long getRunningLength() {
        return this.runningLength;
    }

    public int getNumberOfLiteralWords() {
        return this.numberOfLiteralWords;
    }

    public boolean isRunningBit() {
        return this.runningBit;
    }

    public long getTotalWords() {
        return this.runningLength + this.numberOfLiteralWords;
    }

    public void setRawWord(long rawWord) {
        this.numberOfLiteralWords = (int) (rawWord >>> 33);
        this.runningBit = (rawWord & 1L) != 0;
        this.runningLength = (int) (rawWord >>> 1 & 4294967295L);
        // Reloading clears position, so consumption restarts at the first literal of the new word.
        this.position = 0;
    }

    public void setFromBuffer(BitRun run) {
        this.setRawWord(run.buffer.getWord(run.position));
    }

    public void setNumberOfLiteralWords(int count) {
        this.numberOfLiteralWords = count;
    }

    public void setRunningBit(boolean bit) {
        this.runningBit = bit;
    }

    public void setRunningLength(long length) {
        this.runningLength = length;
    }

    @Override
    public String toString() {
        return "running bit = " + this.isRunningBit() + " running length = " + this.getRunningLength() + " number of lit. words " + this.getNumberOfLiteralWords();
    }
}
