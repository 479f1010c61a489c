/*
 * Gathers the result of every Task in sources into a new list, in iteration order, ignoring
 * the context passed to then.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueCollector implements Continuation {
    public final Collection sources;

    public ValueCollector(Collection sources) {
        this.sources = sources;
    }

    @Override
    public final Object then(@NonNull Task ctx) throws Exception {
        List values = new ArrayList<>();
        // A non-Task element fails the cast; empty sources yield an empty list.
        for (Task loadResult : (Collection<Task>) sources) {
            Object value = loadResult.getResult();
            values.add(value);
        }
        return values;
    }
}
