/*
 * Defines fetch hooks that receive a ref-listing request, a fetch request or request options;
 * every default does nothing, so implementers override only what they need.
 */
package unnamed;

import org.eclipse.jgit.transport.LsRefsV2Request;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;

public interface FetchListener {
    /**
     * Overrides nothing, so each call returns at once without throwing.
     */
    FetchListener NOOP_LISTENER = new FetchListener() {
    };

    default public void onQueryResult(LsRefsV2Request query) throws ServiceMayNotContinueException {
    }

    default public void onFetchRequest(FetchRequest3 fetchRequest) throws ServiceMayNotContinueException {
    }

    default public void onPackData(RequestOptions requestOptions) throws ServiceMayNotContinueException {
    }
}
