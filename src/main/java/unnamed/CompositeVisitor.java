/*
 * Fans one FetchListener callback out to several listeners. combine drops no-op listeners and
 * returns either the no-op listener, the single remaining listener, or a composite that forwards
 * each callback to its children in list order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.transport.LsRefsV2Request;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;

public class CompositeVisitor implements FetchListener {
    private final List<? extends FetchListener> children;

    private CompositeVisitor(List<? extends FetchListener> children) {
        this.children = Collections.unmodifiableList(children);
    }

    /**
     * Example: [NOOP, a] yields a itself, [a, b] yields a composite, and [] or [NOOP] yields NOOP.
     * Removal uses equals, so only listeners equal to NOOP_LISTENER are dropped.
     */
    public static FetchListener combine(List<? extends FetchListener> visitors) {
        List<? extends FetchListener> filtered = visitors.stream()
                .filter(v -> !v.equals(FetchListener.NOOP_LISTENER))
                .collect(Collectors.toList());
        if (filtered.isEmpty()) {
            return FetchListener.NOOP_LISTENER;
        }
        if (filtered.size() == 1) {
            return filtered.get(0);
        }
        return new CompositeVisitor(filtered);
    }

    @Override
    public void onFetchRequest(FetchRequest3 fetchRequest) throws ServiceMayNotContinueException {
        // An exception from one child ends the loop, so later children never see that request.
        for (FetchListener vistor : children) {
            vistor.onFetchRequest(fetchRequest);
        }
    }

    @Override
    public void onPackData(RequestOptions data) throws ServiceMayNotContinueException {
        for (FetchListener vistor : children) {
            vistor.onPackData(data);
        }
    }

    @Override
    public void onQueryResult(LsRefsV2Request result) throws ServiceMayNotContinueException {
        for (FetchListener vistor : children) {
            vistor.onQueryResult(result);
        }
    }
}
