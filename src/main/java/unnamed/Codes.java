/*
 * Declares five integer kind codes, zero through four, with KIND_SECOND declared ahead of
 * KIND_FIRST.
 */
package unnamed;

public class Codes {
    public static final int KIND_NONE = 0;
    public static final int KIND_SECOND = 2;
    public static final int KIND_FIRST = 1;
    public static final int KIND_THIRD = 3;
    public static final int KIND_FOURTH = 4;
}
