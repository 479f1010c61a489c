/*
 * Keeps distinct ints in ascending order in a growable array, inserting each new value at its
 * binary-search position.
 */
package unnamed;

public class SortedIntSet {

    private int[] values = new int[0x40];
    
    private int size;

    /**
     * Returns false for a duplicate; otherwise doubles capacity when full (64, 128, ...), shifts
     * the tail right by one and stores val in place, e.g. adding 5 to [2,7,9] gives [2,5,7,9].
     */
    public boolean add(int val){
	int first = 0;
        int count = size;
        while (first < count) {
            // The addition binds before the unsigned shift, so the midpoint stays non-negative
            // even if first + count overflows.
            int step = first + count >>> 1;
            int curr = values[step];
            if (val < curr) {
                count = step;
            } else if (val == curr) {
                return false;
            } else {
                first = step + 1;
            }
        }
        int restore = first;
        if (size == values.length) {
            int[] newValues = new int[2 * values.length];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }
        if ((first = restore) < size) {
            System.arraycopy(values, first, values, first + 1, size - first);
        }
        values[first] = val;
        ++size;
        return true;
    }
}
