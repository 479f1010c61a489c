/*
 * Compile-time constants: they are static final and set from literals, so classes that read them
 * copy the values when compiled, and a change only takes effect after those classes are rebuilt.
 */
package unnamed;

public final class BuildInfo4 {

    public static final boolean isDebug = false;

    /*
     * sdk jar包名
     */
    public static final String sdkJarName = "1.0.0.12.jar";

    public static final String buildType = "release";

    public static final String identifierPackage = "com.vivo.identifier";

    public static final String defaultValue = "";

    public static final int versionCode = 13;

}
