/*
 * Sends one handle call to several callbacks, built by a factory that drops NO_OP entries and
 * skips the wrapper when zero or one callback remains.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CompositeAdCallback implements AdCallback4 {

    private final List<AdCallback4> children;

    private CompositeAdCallback(List<AdCallback4> children) {
        this.children = Collections.unmodifiableList(children);
    }

    /**
     * Example: [NO_OP, a] returns a itself, [a, b] is wrapped, and an empty list or all-NO_OP list
     * returns NO_OP. Matching uses equals.
     */
    public static AdCallback4 of(List<AdCallback4> callbacks) {
        List<AdCallback4> children = callbacks.stream()
                .filter(callback -> !callback.equals(AdCallback4.NO_OP))
                .collect(Collectors.toList());

        if (children.isEmpty()) {
            return AdCallback4.NO_OP;
        }

        if (children.size() == 1) {
            return children.get(0);
        }

        return new CompositeAdCallback(children);
    }

    @Override
    public void handle(RepoStatsView repo) {
        // Children run in list order; an exception from one stops those after it.
        for (AdCallback4 callback : children) {
            callback.handle(repo);
        }
    }
}
