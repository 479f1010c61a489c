/*
 * Exposes a build artifact's group, artifact, version and commit identifiers as constants.
 */
package unnamed;

public interface BoosterInfo2 {
    String GROUP_ID = "com.didiglobal.booster";
    String VERSION = "4.2.0";
    String ARTIFACT_ID = "booster-android-gradle-api";
    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
