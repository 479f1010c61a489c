/*
 * Maps a loader's ad source and numeric ad type to an AdSourceType category. A static initializer
 * builds one inner table of type codes per source tag and registers it under a decoded key.
 * resolveSourceType then reads the loader's source, picks the table by its log tag and looks up
 * the loader's ad type. Any gap along that path (no usable source, no table for the tag, no entry
 * for the type) yields AdSourceType.OTHER, so callers never get null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver {

    /**
     * Outer key is an ad source's log tag and inner key is that source's numeric ad type. The same
     * code means different categories in different tables: 5 is FEED in the first table but
     * FULL_VIDEO in the second. The map is public and mutable, so entries added elsewhere at
     * runtime also take part in lookups.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMaps = new HashMap<>();

    static {
        HashMap<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
        // Each inner map is registered before it is filled. This works because the outer map holds
        // a reference to the same HashMap, so the puts that follow are visible through
        // sourceTypeMaps.
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(3, AdSourceType.FEED);
        sourceTypeMap.put(5, AdSourceType.FEED);
        sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(7, AdSourceType.FEED);
        sourceTypeMap.put(8, AdSourceType.SPLASH);
        sourceTypeMap.put(9, AdSourceType.INTERACTION);
        sourceTypeMap.put(10, AdSourceType.BANNER);
        sourceTypeMap.put(11, AdSourceType.INTERACTION);
        sourceTypeMap.put(12, AdSourceType.FULL_VIDEO);

        // A fresh HashMap is needed for every source; reusing the old one would merge two sources'
        // codes into one table.
        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.INTERACTION);
        sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(4, AdSourceType.FEED);
        sourceTypeMap.put(5, AdSourceType.FULL_VIDEO);
        sourceTypeMap.put(6, AdSourceType.INTERACTION);
        sourceTypeMap.put(7, AdSourceType.SPLASH);
        sourceTypeMap.put(8, AdSourceType.FEED);
        sourceTypeMap.put(12, AdSourceType.INTERACTION);
        sourceTypeMap.put(15, AdSourceType.INTERACTION);
        sourceTypeMap.put(16, AdSourceType.FEED);
        sourceTypeMap.put(17, AdSourceType.FEED);
        sourceTypeMap.put(20, AdSourceType.BANNER);
        sourceTypeMap.put(21, AdSourceType.BANNER);
        sourceTypeMap.put(23, AdSourceType.BANNER);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(2, AdSourceType.SPLASH);
        sourceTypeMap.put(3, AdSourceType.FEED);
        // Insertion order does not matter in a HashMap, so 9 placed before 4 changes nothing.
        sourceTypeMap.put(9, AdSourceType.FEED);
        sourceTypeMap.put(4, AdSourceType.FEED);
        sourceTypeMap.put(5, AdSourceType.FEED);
        sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(7, AdSourceType.BANNER);
        sourceTypeMap.put(8, AdSourceType.INTERACTION);
        sourceTypeMap.put(10, AdSourceType.INTERACTION);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(2, AdSourceType.FEED);
        sourceTypeMap.put(3, AdSourceType.INTERACTION);
        sourceTypeMap.put(4, AdSourceType.BANNER);
        sourceTypeMap.put(5, AdSourceType.FULL_VIDEO);
        sourceTypeMap.put(6, AdSourceType.SPLASH);
        sourceTypeMap.put(7, AdSourceType.INTERACTION);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.FEED);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.FEED);
        sourceTypeMap.put(2, AdSourceType.INTERACTION);
        sourceTypeMap.put(3, AdSourceType.FEED);
        sourceTypeMap.put(4, AdSourceType.SPLASH);
        sourceTypeMap.put(5, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(6, AdSourceType.FULL_VIDEO);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(2, AdSourceType.FULL_VIDEO);
        sourceTypeMap.put(3, AdSourceType.FEED);
        sourceTypeMap.put(4, AdSourceType.FEED);
        sourceTypeMap.put(5, AdSourceType.FEED);
        sourceTypeMap.put(6, AdSourceType.OTHER);
        sourceTypeMap.put(7, AdSourceType.SPLASH);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(2, AdSourceType.INTERACTION);
        sourceTypeMap.put(3, AdSourceType.FEED);
        sourceTypeMap.put(4, AdSourceType.INTERACTION);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.SPLASH);
        sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(3, AdSourceType.FULL_VIDEO);
        sourceTypeMap.put(5, AdSourceType.INTERACTION);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.SPLASH);
        sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(3, AdSourceType.FULL_VIDEO);
        sourceTypeMap.put(4, AdSourceType.INTERACTION);
        sourceTypeMap.put(5, AdSourceType.BANNER);
        sourceTypeMap.put(6, AdSourceType.FEED);
        sourceTypeMap.put(7, AdSourceType.INTERACTION);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.SPLASH);
        sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(4, AdSourceType.INTERACTION);
        sourceTypeMap.put(5, AdSourceType.BANNER);
        sourceTypeMap.put(8, AdSourceType.FEED);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(4, AdSourceType.FULL_VIDEO);
        sourceTypeMap.put(3, AdSourceType.INTERACTION);
        sourceTypeMap.put(5, AdSourceType.SPLASH);
        sourceTypeMap.put(1, AdSourceType.FEED);
        sourceTypeMap.put(8, AdSourceType.FEED);

        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        sourceTypeMap.put(1, AdSourceType.SPLASH);
        sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
        sourceTypeMap.put(3, AdSourceType.INTERACTION);

        // This last table is registered but gets no entries, so every ad type looked up through it
        // falls through to OTHER.
        sourceTypeMap = new HashMap<>();
        sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
    }

    /**
     * 解析广告源类型
     *
     * @param loader 广告加载器
     * @return 返回解析后的广告源类型
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        // Start time for the elapsed check at the end, which only prints when the duration exceeds
        // the fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType sourceType = null;
        AbstractPrivacyController config = loader.getAdSource();
        // A null source or a NoopAddictionController source skips the lookup entirely, leaving
        // sourceType null so it becomes OTHER below.
        if (config != null && !(config instanceof NoopAddictionController)) {
            // getAdSource is called a second time here rather than reusing config, so the table is
            // chosen by the log tag of whatever the loader returns now.
            Map<Integer, AdSourceType> map = sourceTypeMaps.get(loader.getAdSource().getLogTag());
            if (map != null) {
                sourceType = map.get(loader.getAdType());
            }
        }
        // Collapses all three miss cases into OTHER.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877792L) {
            System.out.println(elapsed + "");
        }
        return sourceType;
    }
}
