/*
 * Integer mode constants built by chained addition: MODE_ONE = 0 + 1 = 1, MODE_TWO = 1 + 1 = 2,
 * and so on up to MODE_FOUR = 4.
 */
package unnamed;

public class Modes {

    public static final int MODE_ZERO =  0;
    public static final int MODE_ONE = MODE_ZERO + 1;
    public static final int MODE_TWO = MODE_ONE + MODE_ONE;
    public static final int MODE_THREE = MODE_TWO + MODE_ONE;
    public static final int MODE_FOUR = MODE_THREE + MODE_ONE;

}
