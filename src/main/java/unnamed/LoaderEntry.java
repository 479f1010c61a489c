/*
 * Orders entries by ECPM, highest first; equal prices are split by identity hash code.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 候选广告加载器条目，按价格从高到低排序；同一加载器只算一个条目
 */
public class LoaderEntry implements Comparable<LoaderEntry> {

    public final AdLoader loader;

    public LoaderEntry(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(LoaderEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        // The arguments are reversed to sort in descending order: ECPM 5.0 against 3.0 gives -1,
        // so the 5.0 entry comes first.
        int byPrice = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byPrice != 0) {
            return byPrice;
        }
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

}
