/*
 * Hands out items in turn from a list of map keys, lowering each item's remaining count in the map
 * passed to the constructor and dropping an item once its count runs out; total tracks how many
 * yields remain.
 */
package unnamed;

import com.bumptech.glide.load.engine.prefill.PreFillType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Yields {@link PreFillType}s, cycling through them in a round-robin fashion; each item is yielded as many
 * times as its weight in the given map.
 */
public final class WeightedRoundRobin {
  private final List<PreFillType> keys;
  private final Map<PreFillType, Integer> counts;
  private int cursor;
  private int total;

  public WeightedRoundRobin(Map<PreFillType, Integer> items) {
    this.counts = items;
    this.keys = new ArrayList<>(items.keySet());

    for (int count : items.values()) {
      this.total += count;
    }
  }

  public int size() {
    return total;
  }

  public PreFillType next() {
    PreFillType next = keys.get(cursor);
    int counter = counts.get(next);

    if (counter == 1) {
      counts.remove(next);
      keys.remove(cursor);
    } else {
      counts.put(next, counter - 1);
    }

    total--;
    // With A=2, B=1: yields A (cursor 1), then B (removed, keys [A], cursor 0), then A, leaving it
    // empty.
    cursor = keys.isEmpty() ? 0 : (cursor + 1) % keys.size();
    return next;
  }

  public boolean isEmpty() {
    return total == 0;
  }
}
