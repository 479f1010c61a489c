/*
 * Wraps a collection as a task whose call ignores its LoadResult and passes a fresh ArrayList copy
 * of that collection, taken at each call, to TaskResults.combine.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies the held collection into a list and hands it to {@link TaskResults#combine}.
 */
public final class CollectionTask implements ContextTask {

    public final Collection collection;

    public CollectionTask(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final Object call(@NonNull LoadResult loadResult) throws Exception {
        List list = new ArrayList();
        list.addAll(collection);
        return TaskResults.combine(list);
    }

}
