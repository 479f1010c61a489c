/*
 * Orders ad slot configs by eCPM, highest first, because the arguments to Double.compare are
 * swapped.
 */
package unnamed;

import java.util.Comparator;

/**
 * 广告槽位排序：按 eCPM 从高到低
 */
public class SlotComparator implements Comparator<AdSlotConfig> {

    @Override
    public int compare(AdSlotConfig o1, AdSlotConfig o2) {
        return Double.compare(o2.ecpm, o1.ecpm);
    }
}
