/*
 * Supplies int[] arrays for an ArrayPoolAdapter: size is the element count, new arrays are
 * zero-filled, and the fixed max size is 4.
 */
package unnamed;

public final class IntegerArrayPool implements ArrayPoolAdapter<int[]> {

    @Override
    public int sizeOf(int[] data) {
        return data.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    private static final String TAG = "IntegerArrayPool";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getMaxSize() {
        return 4;
    }
}
