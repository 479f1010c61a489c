/*
 * Stores ints in a growable array, appending in order and reading by index. count marks how many
 * leading slots of values are live, and add, set and padTo all append through add, which grows the
 * array when count reaches its length. clear resets only count, so capacity is kept and old values
 * are overwritten by later adds.
 */
package unnamed;

public class IntList {
    /**
     * Slots at or above count hold stale or default values and are never read.
     */
    private int[] values;

    private int count;

    public IntList() {
        this(10);
    }

    private void grow() {
        int[] oldValues = this.values;
        // New capacity is (old + 16) * 3 / 2, so 10 becomes 39 and a zero-length array becomes 24;
        // only the first count slots are copied.
        int[] newValues = new int[(oldValues.length + 16) * 3 / 2];
        System.arraycopy(oldValues, 0, newValues, 0, this.count);
        this.values = newValues;
    }

    public void add(int i) {
        if (this.count == this.values.length) {
            grow();
        }
        int[] array = this.values;
        int index = this.count;
        this.count = index + 1;
        array[index] = i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    public boolean contains(int i) {
        boolean found = false;
        int index = 0;
        while (true) {
            if (index >= this.count) {
                break;
            } else if (this.values[index] == i) {
                found = true;
                break;
            } else {
                index++;
            }
        }
        return found;
    }

    // Setting the index right after the last element appends
    public void set(int index, int value) {
        int currentSize = this.count;
        // An index past count throws instead of leaving a gap.
        if (currentSize < index) {
            throw new ArrayIndexOutOfBoundsException(index);
        } else if (currentSize == index) {
            add(value);
        } else {
            this.values[index] = value;
        }
    }

    public void clear() {
        this.count = 0;
    }

    public void padTo(int size, int value) {
        // Appends value until size is reached; a size at or below count changes nothing.
        while (this.count < size) {
            add(value);
        }
    }

    public int get(int i) {
        // A negative i passes this check, but the array access then rejects it with the same
        // exception type.
        if (this.count > i) {
            return this.values[i];
        }
        throw new ArrayIndexOutOfBoundsException(i);
    }

    public int size() {
        return this.count;
    }

    public IntList(int i) {
        // A negative capacity throws NegativeArraySizeException; zero is allowed, since the first
        // add grows the array to 24.
        this.values = new int[i];
    }
}
