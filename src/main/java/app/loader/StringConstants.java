/*
 * Holds one string fetched from pgla.a when the class loads and hands it out unchanged.
 */
package app.loader;

public final class StringConstants {
    private static final String constantValue = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});

    public static String getConstant() {
        return constantValue;
    }
}
