/*
 * Contract for the component that manages a controller's ad loaders. It adds, removes and checks
 * loaders, swaps in new candidates from queue items, decides whether one loader should replace
 * another, and reports results, failures and events.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface LoaderManager {
    boolean shouldReplace(AdLoader oldLoader, AdLoader newLoader);

    void onLoadFailed(String nodeName);

    void reset();

    void setCandidates(List<AdQueueItem> newSources);

    void destroy();

    void reportLoaderResult(AdLoader loader, int code);

    void addLoader(AdLoader loader, boolean availableNow);

    boolean isEmpty();

    void logEvent(String logTag, String sourceName, String message);

    void clearAll();

    void removeLoader(AdLoader loader, boolean postpone);

    void refresh();

    boolean containsLoader(AdLoader loader);

    String getLoaderId(AdLoader cachedLoader);
}
