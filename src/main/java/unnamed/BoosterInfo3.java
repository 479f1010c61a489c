/*
 * Compile-time string constants giving build coordinates (group, artifact, version, commit
 * identifier); as interface fields they are implicitly public static final.
 */
package unnamed;

public interface BoosterInfo3 {

    /**
     * GroupId of booster.
     */
    String GROUP_ID = "com.didiglobal.booster";

    /**
     * Version of booster.
     */
    String VERSION = "4.2.0";

    /**
     * ArtifactId of booster android GradlePlugin.
     */
    String ARTIFACT_ID = "booster-android-gradle-v3_3";

    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
