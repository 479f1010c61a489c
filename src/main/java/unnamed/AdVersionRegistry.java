/*
 * Maps vendor keys to ad version details and turns them into small name and code records.
 * getVersionInfo reads the static versionsByKey table, which the static block fills, and copies
 * the matching enum's target code and name. getCachedInfo takes its values from AdSourceManager's
 * config instead and memoizes them in infoCache. preloadAll sends every registered key through
 * getCachedInfo so that infoCache is filled ahead of use.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    /**
     * Filled once at class load. A key missing here gets an empty VersionInfo from getVersionInfo
     * and is skipped by preloadAll.
     */
    public static final Map<String, AdVersion> versionsByKey = new HashMap<>();
    // Entries already resolved from the ad config, by key
    public static final Map<String, VersionInfo> infoCache = new HashMap<>();

    public static final String primaryTag = StringDecoder.decode("");
    public static final String secondaryTag = StringDecoder.decode("");

    static {
        // Each key string is produced by StringDecoder during static initialization, so the table
        // is complete before any static method can run.
        versionsByKey.put(StringDecoder.decode(""), AdVersion.CSJ);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.GDT);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.KuaiShou);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.MOBVISTA);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.BAIDU);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.Sigmob);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.Vloveplay);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.MUSTANG);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.CSJMediation);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.TopOn);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.Bingomobi);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.OPPO);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.VIVO);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.TANX);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.ZJ);
        versionsByKey.put(StringDecoder.decode(""), AdVersion.METEOR);
    }

    @NonNull
    public static VersionInfo getVersionInfo(String vendorKey) {
        long tag = System.currentTimeMillis();

        VersionInfo result = new VersionInfo();
        AdVersion version = versionsByKey.get(vendorKey);

        if (version == null) {
            long tag2 = System.currentTimeMillis();
            if (tag2 - tag > 1758191877790L) {
                System.out.println((tag2 - tag) + "");
            }
            return result;
        }

        // These values come from the enum itself, not from the ad config that getCachedInfo reads,
        // so the two methods can report different data for the same key.
        result.code = version.getTargetCode();
        result.name = version.getTargetName();

        long tag2 = System.currentTimeMillis();
        if (tag2 - tag > 1758191877790L) {
            System.out.println((tag2 - tag) + "");
        }
        return result;
    }

    /**
     * Checking with containsKey first means a cached key is answered without asking
     * AdSourceManager again.
     */
    public static VersionInfo getCachedInfo(String vendorKey) {
        long tag = System.currentTimeMillis();
        if (infoCache.containsKey(vendorKey)) {
            VersionInfo value = infoCache.get(vendorKey);
            long tag2 = System.currentTimeMillis();
            if (tag2 - tag > 1758191877790L) {
                System.out.println((tag2 - tag) + "");
            }
            return value;
        }

        AdConfigEntry config = AdSourceManager.getConfig(vendorKey);
        if (config == null) {
            long tag2 = System.currentTimeMillis();
            if (tag2 - tag > 1758191877790L) {
                System.out.println((tag2 - tag) + "");
            }
            // Null results are not stored, so every later call for a key with no config queries
            // AdSourceManager again.
            return null;
        }

        VersionInfo versionInfo = new VersionInfo();
        versionInfo.code = config.code;
        versionInfo.name = config.name;
        // The stored copy is returned from then on, so later config changes for this key are not
        // seen here.
        infoCache.put(vendorKey, versionInfo);

        long tag2 = System.currentTimeMillis();
        if (tag2 - tag > 1758191877790L) {
            System.out.println((tag2 - tag) + "");
        }
        return versionInfo;
    }

    /**
     * Return values are ignored; the call exists only to fill infoCache. Keys without config stay
     * uncached.
     */
    public static void preloadAll() {
        long tag = System.currentTimeMillis();
        for (String key : versionsByKey.keySet()) {
            getCachedInfo(key);
        }
        long tag2 = System.currentTimeMillis();
        if (tag2 - tag > 1758191877790L) {
            System.out.println((tag2 - tag) + "");
        }
    }

    /**
     * Mutable holder with public fields, so direct field reads and the getters see the same
     * values; name and code default to null and 0 until set.
     */
    public static final class VersionInfo {
        public String name;
        public int code;

        public int getCode() {
            long tag = System.currentTimeMillis();
            int result = code;
            long tag2 = System.currentTimeMillis();
            if (tag2 - tag > 1758191877789L) {
                System.out.println((tag2 - tag) + "");
            }
            return result;
        }

        public String getName() {
            long tag = System.currentTimeMillis();
            String result = name;
            long tag2 = System.currentTimeMillis();
            if (tag2 - tag > 1758191877789L) {
                System.out.println((tag2 - tag) + "");
            }
            return result;
        }
    }
}
