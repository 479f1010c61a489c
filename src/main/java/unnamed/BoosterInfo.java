/*
 * Build metadata constants; interface fields are implicitly public static final compile-time
 * constants.
 */
package unnamed;

public interface BoosterInfo {
    String packageName = "com.didiglobal.booster";
    String version = "4.2.0";
    String artifactId = "booster-android-gradle-v4_0";
    String commitHash = "2a4581ceac600a151b42f093cece1882158dd66c";
}
