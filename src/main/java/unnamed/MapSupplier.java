/*
 * Supplies string-to-string maps. EMPTY always returns an empty map, and DEFAULT is whatever
 * LazyHeaders's builder produces when no setters are called.
 */
package unnamed;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Collections;
import java.util.Map;

public interface MapSupplier {

    @Deprecated
    MapSupplier EMPTY = new MapSupplier() {
        @Override
        public Map<String, String> getValues() {
            return Collections.emptyMap();
        }
    };

    MapSupplier DEFAULT = new LazyHeaders.Builder().build()::getHeaders;

    Map<String, String> getValues();
}
