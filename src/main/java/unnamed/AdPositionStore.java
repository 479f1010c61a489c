/*
 * Contract for a store of ad queue items: key-value entries and a position config are applied,
 * items are loaded through a callback, and item lists can then be filtered, sorted with a caller's
 * comparator, and made distinct.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdPositionStore {
    void putEntry(String key, String value);

    List<AdQueueItem> getItems();

    void applyConfig(PositionConfigBean config);

    void loadItems(ResultCallback2<List<AdQueueItem>> callback);

    List<AdQueueItem> filterItems(List<AdQueueItem> items);

    List<AdQueueItem> sortItems(List<AdQueueItem> items, Comparator<AdQueueItem> comparator);

    List<AdQueueItem> distinctItems(List<AdQueueItem> items);
}
