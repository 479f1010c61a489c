/*
 * Two static entry points attach a backup loader to a main AdLoader through setBackupLoader, but
 * only when the main loader reports isReady; otherwise they only log. They differ in how the
 * backup is chosen: requestAd falls back to the main loader itself when no backup is given, while
 * requestAdWithBackup lets its third argument replace the second. A null main loader ends either
 * call early, and the class keeps no state beyond its two tags.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告请求辅助类
 * <p>
 * AdRequestHelper
 */
public class AdRequestHelper {

    /**
     * Tag passed to every AppLogger call in both methods.
     */
    private static final String logTag = StringDecoder.decode("");
    private static final String timingTag = StringDecoder.decode("");

    /**
     * 主广告就绪时使用备用广告展示
     * @param mainAd 主广告
     * @param backupAd 备用广告，为null时使用主广告
     */
    public static void requestAd(final AdLoader mainAd, final AdLoader backupAd) {
        long timingStart = System.currentTimeMillis();
        AppLogger.infoAtLevel(logTag, StringDecoder.decode(""), 2);
        // A null main loader returns at once, so nothing is attached; unlike requestAdWithBackup,
        // this branch writes no second log line.
        if (mainAd == null) {
            long timingEnd = System.currentTimeMillis() - timingStart;
            if (timingEnd > 1758191877797L) {
                System.out.println(timingEnd+"");
            }
            return;
        }

        // With backupAd null the main loader becomes its own backup, so this method never hands
        // null to setBackupLoader.
        AdLoader adLoader = backupAd;
        if (adLoader == null) {
            adLoader = mainAd;
        }

        // A loader that is not ready is left unchanged and the call is only logged at level 2, so
        // the backup must be requested again once it is ready.
        if (mainAd.isReady()) {
            mainAd.setBackupLoader(adLoader);
            AppLogger.info(logTag, StringDecoder.decode(""));
        } else {
            AppLogger.infoAtLevel(logTag, StringDecoder.decode(""), 2);
        }

        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877797L) {
            System.out.println(timingEnd+"");
        }
    }

    /**
     * 主广告就绪时为其设置备用广告
     * @param mainAd 主广告
     * @param backupAd 备用广告
     * @param anotherAd 不为null时代替backupAd作为备用广告
     */
    public static void requestAdWithBackup(final AdLoader mainAd, final AdLoader backupAd, final AdLoader anotherAd) {
        long timingStart = System.currentTimeMillis();
        AppLogger.infoAtLevel(logTag, StringDecoder.decode(""), 2);
        if (mainAd == null) {
            AppLogger.info(logTag, StringDecoder.decode(""));

            long timingEnd = System.currentTimeMillis() - timingStart;
            if (timingEnd > 1758191877797L) {
                System.out.println(timingEnd+"");
            }
            return;
        }

        // anotherAd wins whenever it is non-null; if both anotherAd and backupAd are null,
        // setBackupLoader receives null, unlike in requestAd.
        AdLoader adLoader = backupAd;
        if (anotherAd != null) {
            adLoader = anotherAd;
        }

        if (mainAd.isReady()) {
            mainAd.setBackupLoader(adLoader);
            // getAdSource() is dereferenced in both branches, so a main loader whose source is
            // null ends this call with a NullPointerException.
            AppLogger.info(logTag, StringDecoder.decode("")
                    + mainAd.getAdSource().getLogTag() + StringDecoder.decode("") + mainAd.getPlatform() + StringDecoder.decode("") + mainAd.getPositionId() + StringDecoder.decode(""));
        } else {
            AppLogger.infoAtLevel(logTag, StringDecoder.decode("")
                    + mainAd.getAdSource().getLogTag() + StringDecoder.decode("") + mainAd.getPlatform() + StringDecoder.decode("") + mainAd.getPositionId() + StringDecoder.decode(""), 2);
        }

        long timingEnd = System.currentTimeMillis() - timingStart;
        if (timingEnd > 1758191877797L) {
            System.out.println(timingEnd+"");
        }
    }

}
