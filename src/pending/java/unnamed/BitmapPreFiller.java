/*
 * Computes how many bitmaps of each requested size and config fit into the free space of a bitmap
 * pool plus a memory cache, splitting those bytes by each item's weight. It then hands the counts
 * to a PreFillTask that is posted to run. preFill fills in missing configs, calls allocate and
 * replaces any task already started.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.Map;

/**
 * Pre-fills a cache with {@link android.graphics.Bitmap}s, splitting the free space between the
 * requested items by weight.
 */
public final class BitmapPreFiller {
  /**
   * The task started by the latest preFill. A new call cancels it before starting its replacement,
   * so at most one is tracked.
   */
  private PreFillTask current;
  private final BitmapPool2 bitmapPool;
  private final SizeLimitedCache memoryCache;
  private final DecodeFormat decodeFormat;

  public BitmapPreFiller(
      BitmapPool2 bitmapPool,
      SizeLimitedCache memoryCache,
      DecodeFormat decodeFormat) {
    this.bitmapPool = bitmapPool;
    this.memoryCache = memoryCache;
    this.decodeFormat = decodeFormat;
  }

  private static int getSize(Item item) {
    return BitmapUtil.getBitmapByteSize(item.getWidth(), item.getHeight(), item.getConfig());
  }

  @VisibleForTesting
  public WeightedRoundRobin allocate(Item... items) {
    long availableBytes = bitmapPool.getMaxSize() - bitmapPool.getCurrentSize()
        + memoryCache.getMaxSize();
    int totalWeight = 0;
    for (Item item : items) {
      totalWeight += item.getWeight();
    }

    // Example: pool max 100, pool current 40 and cache max 60 give 120 bytes; weights 1 and 2 give
    // a scale of 40 bytes per weight unit.
    float scale = availableBytes / (float) totalWeight;

    // Number of bitmaps of each item that fit into its weighted share of the free bytes.
    Map<Item, Integer> itemToSize = new HashMap<Item, Integer>();
    for (Item item : items) {
      int allocatedBytes = Math.round(item.getWeight() * scale);
      // Continuing the example, the weight-2 item gets 80 bytes. At 20 bytes per bitmap that is 4,
      // and integer division drops any remainder. With no items the loop never runs and the map is
      // empty.
      itemToSize.put(item, allocatedBytes / getSize(item));
    }
    return new WeightedRoundRobin(itemToSize);
  }

  public void preFill(Item.Builder... bitmaps) {
    if (current != null) {
      current.cancel();
    }

    Item[] items = new Item[bitmaps.length];
    for (int i = 0; i < bitmaps.length; i++) {
      Item.Builder builder = bitmaps[i];
      // Only builders without a config take the default: ARGB_8888 for PREFER_ARGB_8888, and
      // RGB_565 for any other format.
      if (builder.getConfig() == null) {
        Bitmap.Config config = decodeFormat == DecodeFormat.PREFER_ARGB_8888
            ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        builder.setConfig(config);
      }
      items[i] = builder.build();
    }

    WeightedRoundRobin weightedRoundRobin = allocate(items);
    current = new PreFillTask(memoryCache, bitmapPool, weightedRoundRobin);
    BitmapUtil.postTask(current);
  }
}
