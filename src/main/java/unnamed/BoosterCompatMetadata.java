/*
 * Constant strings naming a library's group, artifact, version and commit identifier.
 */
package unnamed;

public interface BoosterCompatMetadata {
    String LIBRARY_GROUP = "com.didiglobal.booster";
    String LIBRARY_ARTIFACT = "booster-android-gradle-compat";
    String LIBRARY_VERSION = "4.2.0";
    String COMMIT_ID = "2a4581ceac600a151b42f093cece1882158dd66c";
}
