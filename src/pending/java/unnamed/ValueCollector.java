/*
 * Gathers the value of every LoadResult in sources into a new list, in iteration order, ignoring
 * the context passed to collect.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueCollector implements ContextTask {
    public final Collection sources;

    public ValueCollector(Collection sources) {
        this.sources = sources;
    }

    @Override
    public final Object collect(@NonNull LoadResult ctx) throws Exception {
        List values = new ArrayList<>();
        // A non-LoadResult element fails the cast; empty sources yield an empty list.
        for (LoadResult loadResult : (Collection<LoadResult>) sources) {
            Object value = loadResult.getValue();
            values.add(value);
        }
        return values;
    }
}
