/*
 * Abstract IMatcher key pairing a string with a flag; equality needs both to match, while hashCode
 * and toString use only key, so keys differing only in flag share a hash bucket.
 */
package unnamed;

import org.eclipse.jgit.ignore.IMatcher;

/**
 * 由字符串 key 和布尔标志组成的标识对象，哈希值只取决于 key。
 */
public abstract class AdKey implements IMatcher {

    public final String key;

    public final boolean flag;

    public AdKey(String key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdKey)) {
            return false;
        }
        AdKey adInfo = (AdKey) obj;
        // key must be non-null for equals and hashCode to work.
        return this.flag == adInfo.flag && this.key.equals(adInfo.key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return this.key;
    }
}
