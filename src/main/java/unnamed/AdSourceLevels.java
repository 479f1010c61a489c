/*
 * Assigns numeric levels to source keys by prefix and decides whether a source may pass by
 * comparing its level with one process-wide current level. A static block seeds the map with three
 * prefixes at the high level. setSourceLevel adds or replaces entries, and setLevel moves the
 * threshold. isAllowed either uses the caller's level or, when that is negative, asks getLevel,
 * which scans the map for a key that the source key starts with and otherwise falls back to the
 * low level. All of this state is static and shared by every caller.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdSourceLevels {
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 2;
    private static final int DEFAULT_LEVEL = LEVEL_LOW;
    /**
     * Keys act as prefixes. HashMap iteration order is unspecified, so if two keys both prefix one
     * source key, this code does not fix which of their levels getLevel returns.
     */
    public static final Map<String, Integer> sourceLevels = new HashMap<>();
    /**
     * Starts at LEVEL_LOW, so only sources at level 1 or below pass until setLevel raises it.
     */
    private static int currentLevel = DEFAULT_LEVEL;

    static {
        sourceLevels.put(LogConfigE.AD_SOURCE.getValue(), LEVEL_HIGH);

        sourceLevels.put(StringDecoder.decode(""), LEVEL_HIGH);
        sourceLevels.put(StringDecoder.decode(""), LEVEL_HIGH);
    }

    public static boolean isAllowed(String sourceKey, int level) {

        long startTime = System.currentTimeMillis();

        // A negative level means: look it up from the source key
        int sourceLevel = level;
        if (sourceLevel < 0) {
            sourceLevel = getLevel(sourceKey);
        }

        // A lower or equal level passes: a level-2 source is refused while currentLevel is 1 and
        // passes after setLevel(2).
        boolean allowed =  sourceLevel <= currentLevel;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191882240L) {
            System.out.println(endTime - startTime  +"");
        }

        return allowed;

    }

    public static void setLevel(int level) {
        long startTime = System.currentTimeMillis();

        currentLevel = level;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191882240L) {
            System.out.println(endTime - startTime  +"");
        }

    }

    public static int getLevel(String sourceKey) {
        long startTime = System.currentTimeMillis();

        Iterator<String> keys = sourceLevels.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            if (sourceKey.startsWith(key)) {
                Integer level = sourceLevels.get(key);

                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1758191882240L) {
                    System.out.println(endTime - startTime  +"");
                }

                return level != null ? level : DEFAULT_LEVEL;
            }
        }


        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191882240L) {
            System.out.println(endTime - startTime  +"");
        }
        return DEFAULT_LEVEL;
    }

    public static void setSourceLevel(String sourceKey, int level) {
        long startTime = System.currentTimeMillis();
        // A put on an existing key replaces its level; a new key takes part in getLevel's prefix
        // scan from then on.
        sourceLevels.put(sourceKey, level);

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1758191882240L) {
            System.out.println(endTime - startTime  +"");
        }

    }
}
