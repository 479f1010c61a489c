/*
 * Declares word-level operations on a bit set kept as 64-bit long words: reading, writing,
 * AND-ing, OR-ing and appending words, setting, clearing or copying ranges, flipping and clearing
 * single bits, counting set bits and cloning.
 */
package unnamed;

public interface LongBitSet {
    void trim();

    void setWord(int index, long word);

    int cardinality();

    void orRange(LongBitSet other, int from, int to);

    void andWord(int index, long word);

    void andWith(LongBitSet other);

    void appendWord(long word);

    void clear();

    /**
     * Declares the checked CloneNotSupportedException, so every caller of clone must catch it or
     * declare it.
     */
    LongBitSet clone() throws CloneNotSupportedException;

    long getWord(int index);

    void copyRange(LongBitSet other, int from, int to);

    void insertWord(long word);

    void removeWord(long word);

    void pushWord(long word);

    void setRange(int from, int to);

    void flipBit(int index);

    void clearRange(int from, int to);

    long lastWord();

    void flipAll();

    void clearBit(int index);

    void orWord(int index, long word);
}
