/*
 * Build coordinates of one artifact, kept as constant interface fields.
 */
package unnamed;

public interface BoosterInfo4 {
    String GROUP_ID = "com.didiglobal.booster";
    String VERSION = "4.2.0";
    String ARTIFACT_ID = "booster-android-gradle-v4_2";
    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
