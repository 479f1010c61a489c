/*
 * Growable array of primitive longs with append, indexed get and set, linear search and sorting of
 * the filled part.
 */
package unnamed;

import java.util.Arrays;

public class LongList {
    private int count;
    private long[] values;

    public LongList() {
        this(10);
    }

    public LongList(int n) {
        values = new long[n];
    }

    private void grow() {
        long[] old = values;

        // Example: capacity 10 grows to (10 + 16) * 3 / 2 = 39; the +16 also lets a zero capacity
        // grow, to 24.
        values = new long[(old.length + 16) * 3 / 2];
        System.arraycopy(old, 0, values, 0, count);
    }

    public void add(long n) {
        if (count == values.length) {
            grow();
        }
        values[count++] = n;
    }

    @Override
    public String toString() {
        StringBuilder r = new StringBuilder();
        r.append('[');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                r.append(", ");
            }
            r.append(values[i]);
        }
        r.append(']');
        return r.toString();
    }

    public boolean contains(long n) {
        for (int i = 0; i < count; i++) {
            if (values[i] == n) {
                return true;
            }
        }
        return false;
    }

    /**
     * An index equal to size appends, so set can extend the list by one; any index beyond size
     * throws.
     */
    public void set(int idx, long value) {
        if (count < idx) {
            throw new ArrayIndexOutOfBoundsException(idx);
        }
        if (count == idx) {
            add(value);
        } else {
            values[idx] = value;
        }
    }

    /**
     * Keeps the array and its old values; later adds overwrite them.
     */
    public void clear() {
        count = 0;
    }

    public void fillTo(int toIdx, long filler) {
        while (count < toIdx) {
            add(filler);
        }
    }

    public long get(int idx) {
        if (count <= idx) {
            throw new ArrayIndexOutOfBoundsException(idx);
        }
        return values[idx];
    }

    public int size() {
        return count;
    }

    public void sort() {
        // Sorts only the first size values, not the unused tail.
        Arrays.sort(values, 0, count);
    }
}
