/*
 * Keeps an ordered list of Glide ImageHeaderParser instances. Adding and fetching are synchronized
 * on the registry, and getParsers returns the live list itself rather than a copy.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageParserRegistry {
    private final List<ImageHeaderParser> parsers = new ArrayList<>();

    public synchronized void addParser(@NonNull ImageHeaderParser parser) {
        this.parsers.add(parser);
    }

    @NonNull
    public synchronized List<ImageHeaderParser> getParsers() {
        // Later additions show up in this same list; iteration outside the registry's lock is not
        // guarded by it.
        return this.parsers;
    }
}
