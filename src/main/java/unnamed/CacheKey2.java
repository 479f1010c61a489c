/*
 * Holds one immutable entry of four values, two labels and an expiry time, plus a lazily computed
 * number derived from its key. The key is read as a JVM method descriptor and passed to ASM's
 * Type.getArgumentsAndReturnSizes.
 */
package unnamed;

import org.objectweb.asm.Type;

public abstract class CacheKey2 {
    public static final int FLAG_7 = 7;
    public static final int FLAG_1 = 1;
    public static final int FLAG_3 = 3;
    public static final int FLAG_17 = 17;
    public static final int FLAG_16 = 16;
    public static final int FLAG_19 = 19;
    public static final int FLAG_20 = 20;
    public static final int FLAG_18 = 18;
    public static final int FLAG_130 = 130;
    public static final int FLAG_15 = 15;
    public static final int FLAG_12 = 12;
    public static final int FLAG_64 = 64;
    public static final int FLAG_128 = 128;
    public static final int FLAG_10 = 10;
    public static final int FLAG_4 = 4;
    public static final int FLAG_9 = 9;
    public static final int FLAG_11 = 11;
    public static final int FLAG_129 = 129;
    public static final int FLAG_8 = 8;
    public static final int FLAG_5 = 5;
    public static final int FLAG_6 = 6;
    /**
     * Zero means not yet computed; a computed result of zero would be worked out again on each
     * call.
     */
    public int cachedHash;
    public final int priority;
    public final int subtype;
    public final String title;
    public final String summary;
    public final String key;
    public final long expiry;

    public CacheKey2(int i, int i2, String str, String str2, String str3, long j) {
        this.priority = i;
        this.subtype = i2;
        this.title = str;
        this.summary = str2;
        this.key = str3;
        this.expiry = j;

    }

    // Computed lazily from the key on first use
    public int getHash() {
        if (this.cachedHash == 0) {
            this.cachedHash = Type.getArgumentsAndReturnSizes(key);
        }
        return this.cachedHash;
    }
}
