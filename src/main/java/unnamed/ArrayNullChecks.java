/*
 * Checks that the first length elements of an array are non-null, failing with the offending
 * index.
 */
package unnamed;

public final class ArrayNullChecks {

    /**
     * A length above array.length throws ArrayIndexOutOfBoundsException; the same array object is
     * returned.
     */
    public static Object[] requireNonNullElements(Object[] array, int length){
        for(int i = 0; i < length; ++i) {
            if (array[i] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
            }
        }
        return array;
    }
}
