package unnamed;

import com.googlecode.javaewah.BitmapStorage;
import com.googlecode.javaewah.EWAHCompressedBitmap;

/**
 * Merges compressed bitmaps into the storage, handing each range between two run boundaries to the
 * item set.
 */
public interface UnionMerger {
    void computeUnion(ItemSet items, BitmapStorage ropes, EWAHCompressedBitmap... bitmaps);
}
