/*
 * Five int codes, 0 through 4, which javac copies into every class that uses them.
 */
package unnamed;

public class ResultCodes3 {
    public static final int Value0 = 0;
    public static final int Value2 = 2;
    public static final int Value1 = 1;
    public static final int Value3 = 3;
    public static final int Value4 = 4;
}
