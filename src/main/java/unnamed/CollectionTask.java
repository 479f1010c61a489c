/*
 * Wraps a collection as a task whose call ignores its Task and passes a fresh ArrayList copy
 * of that collection, taken at each call, to Tasks.forResult.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies the held collection into a list and hands it to {@link Tasks#forResult}.
 */
public final class CollectionTask implements Continuation {

    public final Collection collection;

    public CollectionTask(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final Object then(@NonNull Task loadResult) throws Exception {
        List list = new ArrayList();
        list.addAll(collection);
        return Tasks.forResult(list);
    }

}
