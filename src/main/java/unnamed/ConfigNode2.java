/*
 * Collects key/value entries into three lists held by the root of a chain of nodes. A node built
 * with a null parent allocates the lists, and each add call on a child forwards to its parent
 * until it reaches that root. Subclasses supply getKey and attach and may override getPrefix,
 * which addEntry and addTagged append when it is non-empty. readConstants and findEntry each build
 * a VersionInfo, one by reflection on a named class and one from AdSourceManager's config, and
 * return null when nothing is found.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class ConfigNode2 {

    /**
     * Null marks the root; otherwise this is the node that all add calls forward to.
     */
    private final ConfigNode2 parent;
    /**
     * Only the root allocates these lists; on a child node all three stay null, so read them from
     * the root.
     */
    public List<EntryInfo> tagEntries;
    public List<EntryInfo> entries;
    /**
     * Filled by both addIntEntry and addOtherEntry.
     */
    public List<EntryInfo> intEntries;

    public ConfigNode2(ConfigNode2 parentConfigNode) {
        parent = parentConfigNode;
        if (parent == null) {
            entries = new ArrayList<>();
            tagEntries = new ArrayList<>();
            intEntries = new ArrayList<>();
        }
    }

    /**
     * Stores the decoded string under srcId, with getPrefix appended when it is non-empty;
     * getPrefix is called twice, so an override should return the same value both times.
     */
    public void addEntry(String srcId) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(getPrefix())) {
            addStringEntry(srcId, StringDecoder.decodeString(""));
        } else {
            addStringEntry(srcId, StringDecoder.decodeString("")
                    + getPrefix());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896228L) {
            System.out.println(elapsed + "");
        }
    }

    // Reads the version code and name from two static fields of the given class.
    public AdVersionRegistry.VersionInfo readConstants(String className) {
        long startTime = System.currentTimeMillis();
        AdVersionRegistry.VersionInfo versionInfo = new AdVersionRegistry.VersionInfo();
        try {
            Class<?> gitClass = Class.forName(className);
            Field ddd = gitClass.getDeclaredField(StringDecoder.decodeString(""));
            Field fff = gitClass.getDeclaredField(StringDecoder.decodeString(""));
            ddd.setAccessible(true);
            fff.setAccessible(true);
            // Passing null works only because the fields are read as static; an instance field
            // would throw and end in the catch.
            Object dddf = ddd.get(null);
            Object fffs = fff.get(null);
            versionInfo.code = (Integer) dddf;
            versionInfo.name = (String) fffs;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191896229L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896229L) {
            System.out.println(elapsed + "");
        }
        return versionInfo;
    }

    /**
     * The base answer is always false, without looking at the context.
     */
    public boolean checkCatch(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896229L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Builds the entry only at the root; a child passes key and value up unchanged, so a deep
     * chain adds one call frame per level.
     */
    public void addStringEntry(String key, String value) {
        long startTime = System.currentTimeMillis();
        if (parent == null) {
            EntryInfo InfoModel = new EntryInfo();
            InfoModel.key = key;
            InfoModel.value = value;
            entries.add(
                    InfoModel
            );
        } else {
            parent.addStringEntry(key, value);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896228L) {
            System.out.println(elapsed + "");
        }
    }

    public void addTagEntry(String key, String value) {
        long startTime = System.currentTimeMillis();
        if (parent == null) {
            EntryInfo InfoModel = new EntryInfo();
            InfoModel.key = key;
            InfoModel.value = value;
            tagEntries.add(
                    InfoModel
            );
        } else {
            parent.addTagEntry(key, value);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896228L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns a VersionInfo copied from the config for key, or null when AdSourceManager has none.
     */
    public AdVersionRegistry.VersionInfo findEntry(String key) {
        long startTime = System.currentTimeMillis();
        AdConfigEntry entry = AdSourceManager.getConfig(key);
        if (entry != null) {
            AdVersionRegistry.VersionInfo versionInfo = new AdVersionRegistry.VersionInfo();
            versionInfo.code = entry.code;
            versionInfo.name = entry.name;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191896229L) {
                System.out.println(elapsed + "");
            }
            return versionInfo;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896229L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Same forwarding as addStringEntry, but the entry also carries intValue and goes to
     * intEntries.
     */
    public void addIntEntry(String key, int intValue, String value) {
        long startTime = System.currentTimeMillis();
        if (parent == null) {
            EntryInfo InfoModel = new EntryInfo();
            InfoModel.key = key;
            InfoModel.intValue = intValue;
            InfoModel.value = value;
            intEntries.add(
                    InfoModel
            );
        } else {
            parent.addIntEntry(key, intValue, value);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896228L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The default is empty, which makes addEntry and addTagged take the no-prefix branch; a
     * subclass that overrides it turns the other branch on.
     */
    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896229L) {
            System.out.println(elapsed + "");
        }
        return "";
    }

    /**
     * The default is empty; nothing in this class calls it.
     */
    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896229L) {
            System.out.println(elapsed + "");
        }
        return "";
    }

    /**
     * Adds to intEntries like addIntEntry, but leaves intValue unset on the new entry.
     */
    public void addOtherEntry(String keyTemp, String value) {
        long startTime = System.currentTimeMillis();
        if (parent == null) {
            EntryInfo InfoModel = new EntryInfo();
            InfoModel.key = keyTemp;
            InfoModel.value = value;
            intEntries.add(
                    InfoModel
            );
        } else {
            parent.addOtherEntry(keyTemp, value);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896228L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Key under which addTagged stores its tag entries.
     */
    public abstract String getKey();

    public void addTagged(String value) {
        long startTime = System.currentTimeMillis();
        // Null or empty values are dropped without adding an entry.
        if (TextUtils.isEmpty(value)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191896228L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (TextUtils.isEmpty(getPrefix())) {
            addTagEntry(getKey(), value);
        } else {
            // Here the value comes first, then the decoded string, then the prefix, unlike
            // addEntry where the prefix trails the decoded string alone.
            addTagEntry(getKey(), value + StringDecoder.decodeString("")
                    + getPrefix());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191896228L) {
            System.out.println(elapsed + "");
        }
    }

    public abstract void attach(Context context);
}
