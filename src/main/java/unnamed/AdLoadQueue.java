/*
 * Drives a waterfall of ad loaders held as positioned queue items. It picks a range of positions,
 * hands each unloaded loader in that range to a channel chosen by PageCacheSelector, and arms a
 * per-loader timeout. It stops the waterfall once a ready bidding loader leads the queue. Requests
 * enter through request, which lets only one doRequest run at a time on TaskExecutor2 and folds
 * any request arriving meanwhile into one replay through needRetry. A main-looper Handler carries
 * the follow-up steps: a loader leaving its channel posts a process message that becomes a host
 * retry or a new request, and a timeout message treats the loader as finished.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * items must be set through setCandidates before request, timeouts or removals run, because the
 * range and start methods iterate it directly; only containsLoader accepts a null or empty list.
 */
public class AdLoadQueue implements LoaderManager {

    /**
     * Carried in arg1 of MSG_PROCESS; the handler compares arg1 with the literal 2, so TYPE_EXPOSE
     * must stay 2.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_EXPOSE = 2;

    /**
     * scheduleTimeout sends the literal 4, so MSG_CHECK_TIMEOUT must stay 4 for cancelTimeout and
     * the handler to match it.
     */
    private static final int MSG_PROCESS       = 2;
    private static final int MSG_REQUEST       = 3;
    private static final int MSG_CHECK_TIMEOUT = 4;

    /**
     * Means "no position"; callers test positions with > 0, so a position of 0 is handled the same
     * way as NONE_INDEX.
     */
    private static final int NONE_INDEX = -1;

    private String logTag;
    private String debugTag;
    public List<AdQueueItem> items;
    /**
     * Set when request finds a load already running; doRequest consumes it once, so several such
     * requests become a single replay.
     */
    public final AtomicBoolean needRetry = new AtomicBoolean(false);
    /**
     * True from the request that wins the compareAndSet until the finally block in doRequest.
     */
    private final AtomicBoolean loading;
    /**
     * Set by reset or by containsLoader when a winner is found; no method here clears it, so a
     * stopped queue starts no more loaders.
     */
    private final AtomicBoolean stopped;
    /**
     * Cache keys of loaders already passed through loadLoader; a second call with the same key
     * does nothing until clearAll or destroy empties the set.
     */
    public final Set<String> loadedKeys;
    public final Handler handler;
    private final AdWaterfall host;

    /**
     * Stored by onLoadFailed and read only by the log line in containsLoader.
     */
    private String requestId;

    private final PageCacheSelector selector;

    private String adTag;

    public AdLoadQueue(AdWaterfall waterfall) {
        this.host = waterfall;
        loading = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        loadedKeys = new HashSet<>();
        // Bound to the main looper, so every message below runs on the main thread in posting
        // order, whichever thread posted it.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long start = System.currentTimeMillis();
                if (msg.what == MSG_PROCESS) {
                    // For an expose message, arg2 holds the loader priority from loadLoader and
                    // becomes the request position; a normal message requests with NONE_INDEX.
                    boolean expose = msg.arg1 == 2;
                    int position = expose ? msg.arg2 : NONE_INDEX;
                    String name = (String) msg.obj;

                    // Once stopped, the host is asked to retry through retryLoad instead of
                    // issuing another request.
                    if (stopped.get()) {
                        AppLogger.info(logTag, adTag + StringDecoder.decode("") + name + StringDecoder.decode("") +
                                StringDecoder.decode(expose ? "" : "") + StringDecoder.decode(""));
                        retryLoad();
                        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}return;
                    }

                    // Re-posted as MSG_REQUEST, with the position in arg1 and the name in obj, so
                    // the request runs as its own message behind any already queued.
                    handler.obtainMessage(MSG_REQUEST, position, 0, name).sendToTarget();
                } else if (msg.what == MSG_REQUEST) {
                    String reason = msg.obj == null ? null : (String) msg.obj;
                    int position = msg.arg1;

                    // A released waterfall drops the request.
                    if (!waterfall.released) {
                        request(reason, position);
                    }
                } else if (msg.what == MSG_CHECK_TIMEOUT) {
                    // Reached only when cancelTimeout did not remove the message in time, so the
                    // loader is treated as finished.
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchFail(AdLoadQueue.this, loader);
                }
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
            }
        };
        selector = new PageCacheSelector();
    }

    /**
     * 是否开启打印日志开关
     */
    private boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = AppLogger.isEnabled(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return enabled;
    }

    public static AtomicBoolean getStopped(AdLoadQueue adLoadQueue) {
        long start = System.currentTimeMillis();
        AtomicBoolean result = adLoadQueue.stopped; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }

    /**
     * Runs on TaskExecutor2 after request wins the loading flag: it chooses a range, starts the
     * loaders in it, then replays one deferred request if needRetry was set.
     */
    private void doRequest(String sourceName, int position) {
        long start = System.currentTimeMillis();
        try {
            // This early return still runs the finally block and clears loading, but it leaves
            // needRetry set without replaying it.
            if (stopped.get()) {
                if (AppLogger.isEnabled()) {
                    AppLogger.info(logTag, adTag + StringDecoder.decode("") +
                            sourceName + StringDecoder.decode("") +
                            StringDecoder.decode(position > 0 ? "" : "") + StringDecoder.decode(""));
                }
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return;
            }

            // A null range means no item can be started; loading is cleared the same way as above.
            int[] range = selectLoadRange();
            if (range == null) {
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return;
            }

            // Starts every not-yet-loaded item whose position lies in the inclusive range.
            cancelInRange(range[0], range[1]);

            AppLogger.info(logTag, adTag + StringDecoder.decode("") + sourceName + StringDecoder.decode(""));
        } finally {
            // Runs on every exit path, so the next request can win the compareAndSet even after an
            // early return.
            loading.compareAndSet(true, false);
        }
        // a request that came in while loading is run again now
        if (needRetry.compareAndSet(true, false)) {
            // A stop in the meantime discards the replay; needRetry has already been cleared by
            // the compareAndSet above.
            if (stopped.get()) {
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return;
            }
            AppLogger.info(logTag, adTag + StringDecoder.decode(""));
            // The null name keeps request from logging the replay, and NONE_INDEX carries no
            // position.
            handler.obtainMessage(MSG_REQUEST, NONE_INDEX, 0, null).sendToTarget();
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Removes only timeout messages whose obj is this loader; Handler matches obj by identity.
     */
    private void cancelTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        getHandler().removeMessages(MSG_CHECK_TIMEOUT, loader);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }

    public static String getAdTag(AdLoadQueue adLoadQueue) {
        long start = System.currentTimeMillis();
        String result = adLoadQueue.adTag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }

    /**
     * Static entry used by the timeout message to run onLoaderFinished on the queue.
     */
    public static void dispatchFail(AdLoadQueue adLoadQueue, AdLoader loader) {
        long start = System.currentTimeMillis();
        adLoadQueue.onLoaderFinished(loader); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Returns the logTag field, which logEvent fills from its board argument.
     */
    public static String getDebugTag(AdLoadQueue adLoadQueue) {
        long start = System.currentTimeMillis();
        String result = adLoadQueue.logTag; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }

    /**
     * Returns the position of the first item, in list order, whose loader is bidding, ready and
     * not loading, or NONE_INDEX if none is.
     */
    private int findBestPriority() {
        long start = System.currentTimeMillis();
        for (AdQueueItem item : items) {
            AdLoader candidate = item.loader;
            if (candidate.isBidding() && candidate.isReady() && !candidate.isLoading()) {
                AppLogger.debug(logTag, adTag + StringDecoder.decode("") + item
                        .loader.isBidding() + StringDecoder.decode("") + item.position +
                        StringDecoder.decode(""));
                int position = item.position;
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return position;
            }
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return NONE_INDEX;
    }

    /**
     * Handles a timed-out loader: it stops it, retires it through loadLoader, checks whether a
     * winner now leads, and lets the host move on.
     */
    private void onLoaderFinished(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger.warn(logTag, adTag + StringDecoder.decode("") + loader.logTag +
                StringDecoder.decode(""));

        loader.stopLoading();
        // Posts a normal MSG_PROCESS unless the loader's key is already in loadedKeys.
        loadLoader(loader, false);
        // May set stopped and detach unfinished loaders if a ready bidding loader now leads the
        // queue.
        containsLoader(loader);

        AppLogger.debug(logTag, adTag + StringDecoder.decode(""));
        host.tryNextLoader(loader);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }


    /**
     * Arms the timeout: after host.timeoutMillis a message carrying this loader reaches
     * onLoaderFinished unless cancelTimeout removes it first.
     */
    private void scheduleTimeout(AdLoader loader) {
        long start = System.currentTimeMillis();
        Handler handler2 = getHandler();
        handler2.sendMessageDelayed(handler2.obtainMessage(4, loader), host.timeoutMillis);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }


    private Handler getHandler() {
        long start = System.currentTimeMillis();
        Handler result = this.handler; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }


    /**
     * Returns the first item not yet loaded, or the first loaded non-bidding item. It gives up
     * with null once it passes the bidding item at bestPriority, for example at position 5 when
     * bestPriority is 3.
     */
    public AdQueueItem findAvailableItem(int bestPriority) {
        long start = System.currentTimeMillis();
        for (AdQueueItem item : items) {
            if (!item.loaded.get()) {
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return item;
            } else if (!item.loader.isBidding()) {
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return item;
            } else if (bestPriority > 0 && item.position > bestPriority) {
                AppLogger.info(logTag, adTag + StringDecoder.decode(""));
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return null;
    }


    /**
     * Orders two loaders: higher priority wins, and on a priority tie the one later in items wins.
     */
    @Override
    public boolean shouldReplace(AdLoader candidate, AdLoader existing) {
        long start = System.currentTimeMillis();
        if (candidate.priority == existing.priority) {
            // Indices count from 1, so 0 means the loader was not found in items.
            int candidateIndex = 0;
            int existingIndex = 0;
            int idx = 0;

            for (AdQueueItem item : items) {
                idx++;
                if (item.loader == candidate) {
                    candidateIndex = idx;
                } else if (item.loader == existing) {
                    existingIndex = idx;
                }

                if (candidateIndex > 0 && existingIndex > 0) {
                    break;
                }
            }

            boolean ret;
            // With equal priorities, a candidate at index 3 and an existing loader at index 1 give
            // true; if neither is found, both indices are 0 and the result is false.
            ret = candidateIndex > existingIndex;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return ret;
        }

        boolean result = candidate.priority > existing.priority; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }

    @Override
    public void onLoadFailed(String requestId) {
        long start = System.currentTimeMillis();
        this.requestId = requestId; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }

    /**
     * Only sets stopped; items, keys and queued messages stay as they are.
     */
    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        stopped.set(true); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }


    @Override
    public void setCandidates(List<AdQueueItem> items) {
        long start = System.currentTimeMillis();
        this.items = items; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }

    /**
     * Only one doRequest may be in flight: the caller that flips loading from false to true posts
     * it, and any other caller only sets needRetry. In that second case its name and position are
     * not kept.
     */
    public void request(String sourceName, int position) {
        long start = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (AppLogger.isEnabled() && !TextUtils.isEmpty(sourceName)) {
                String idx = position > 0 ? StringDecoder.decode("") + position + StringDecoder.decode("") : StringDecoder.decode("");
                AppLogger.info(logTag, adTag + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + idx);
            }
            TaskExecutor2.post(() -> doRequest(sourceName, position));
        } else {
            if (AppLogger.isEnabled() && !TextUtils.isEmpty(sourceName)) {
                String idx = position > 0 ? StringDecoder.decode("") + position + StringDecoder.decode("") : StringDecoder.decode("");
                AppLogger.info(logTag, adTag + StringDecoder.decode("") + sourceName + StringDecoder.decode("") + idx);
            }
            needRetry.set(true);
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }

    /**
     * Drops every queued message, including pending timeouts, clears loadedKeys and detaches the
     * item list, so setCandidates is needed before any further request.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        loadedKeys.clear();
        items = null;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Writes one banner log line and changes no state.
     */
    @Override
    public void reportLoaderResult(AdLoader loader, int status) {
        long start = System.currentTimeMillis();
        boolean bidding = loader.isBidding();
        AppLogger.warnBanner(logTag, adTag + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Checks whether the loader's cache key has already been recorded by loadLoader.
     */
    public boolean isLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        String key = loader.getCacheKey();
        boolean result = loadedKeys.contains(key); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }

    /**
     * Cancels the pending timeout first so it cannot fire for a loader that has reported, then
     * checks whether a ready bidding loader now leads the queue.
     */
    @Override
    public void addLoader(AdLoader loader, boolean isReady) {
        long start = System.currentTimeMillis();
        cancelTimeout(loader);
        containsLoader(loader);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Asks the host to handle a failed source, but only while host.isChainValid holds.
     */
    public void retryLoad() {
        long start = System.currentTimeMillis();
        if (host.isChainValid()) {
            AppLogger.debug(logTag, adTag + StringDecoder.decode(""));
            host.onSourceFailed();
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Chooses the inclusive position range to start. If a ready bidding item exists at position B,
     * the range runs from the first available item up to B. Otherwise it runs from that item for
     * waterfallDropNum positions, capped at the last item's position. Returns null when no item is
     * available.
     */
    @WorkerThread
    public int[] selectLoadRange() {
        long start = System.currentTimeMillis();
        int[] result = new int[2];

        int bestPriority = findBestPriority();
        AdQueueItem availableItem = findAvailableItem(bestPriority);

        if (availableItem == null) {
            if (AppLogger.isEnabled()) {
                // Only evaluated for logging; the last item's position is used as the end when
                // there is no ready bidding item.
                int endPosition = bestPriority == NONE_INDEX
                        ? items.get(items.size() - 1).position : bestPriority;
                String endStr = bestPriority > 0 ? StringDecoder.decode("") + endPosition + StringDecoder.decode("") : StringDecoder.decode("");
                AppLogger.warn(logTag, adTag + endStr + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}return null;
        }

        // A ready bidding item bounds the range, for example an available item at position 2 and
        // bestPriority 4 give [2, 4].
        if (bestPriority > 0) {
            result[0] = availableItem.position;
            result[1] = bestPriority;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}return result;
        }

        int loadStart = availableItem.position;
        AdConfig2 config = AdCacheStore.loadAdConfig();
        // Defaults to 3 positions when no AdConfig2 is stored.
        int dropNumber = config != null ? config.waterfallDropNum : 3;
        // For example loadStart 2, dropNumber 3 and a last position of 4 give min(4, 5) = 4, so
        // the range is [2, 4].
        int loadEnd = Math.min(items.get(items.size() - 1).position, loadStart + dropNumber);

        if (AppLogger.isEnabled()) {
            AppLogger.debug(logTag, adTag + StringDecoder.decode("") +
                    availableItem.loader.logTag + StringDecoder.decode("") + availableItem
                    .loader.isBidding() + StringDecoder.decode("") + loadStart + StringDecoder.decode("")
                    + dropNumber + StringDecoder.decode("") + loadStart + StringDecoder.decode("") + loadEnd + StringDecoder.decode(""));
        }

        result[0] = loadStart;
        result[1] = loadEnd;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}return result;
    }

    /**
     * The channel is picked per loader by PageCacheSelector; cancelInRange and loadLoader both use
     * this so that add and remove reach the same channel.
     */
    public AdChannel getChannel(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdChannel result = selector.selectCache(loader); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}return result;
    }

    /**
     * Reports the stopped flag, so it turns true after reset or after containsLoader finds a
     * winner.
     */
    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean result = stopped.get(); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }

    /**
     * Maps board to logTag, logPrefix to adTag and debugPrefix to debugTag for all later log
     * lines.
     */
    @Override
    public void logEvent(String board, String logPrefix, String debugPrefix) {

        {long start = System.currentTimeMillis();this.adTag=logPrefix;this.debugTag=debugPrefix;this.logTag=board;long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}}}

    /**
     * Same as destroy except that items is kept, so requests can continue with the same
     * candidates.
     */
    @Override
    public void clearAll() {
        long start = System.currentTimeMillis();
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }

    /**
     * Walks every item and starts those inside [startPos, endPos] that are not yet loaded.
     */
    public void cancelInRange(int startPos, int endPos) {
        long start = System.currentTimeMillis();
        for (AdQueueItem item : items) {
            if (item.position < startPos || item.position > endPos) {
                continue;
            }

            // Items already marked loaded are only logged, so a range that overlaps earlier ones
            // never starts a loader twice.
            if (item.loaded.get()) {
                var loaderId = "";
                if (AppLogger.isEnabled()) {
                    loaderId = getLoaderId(item.loader);
                    AppLogger.debug(debugTag, adTag + StringDecoder.decode("") +
                            item.loader.logTag + StringDecoder.decode("") + item.position +
                            StringDecoder.decode("") + loaderId + StringDecoder.decode(""));
                }
                continue;
            }

            AdChannel channel = getChannel(item.loader);
            // Only an accepted loader is counted, marked loaded and given a timeout; a rejected
            // one stays unloaded, so a later range may try it again.
            if (channel.add(item.loader)) {
                host.getManager().incrementStatCount(host.slotId);
                item.loaded.set(true);
                scheduleTimeout(item.loader);

                AppLogger.info(logTag, adTag + StringDecoder.decode("") +
                        item.loader.logTag + StringDecoder.decode("") + item.position +
                        StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode(""));
            } else {
                AppLogger.debug(logTag, adTag + StringDecoder.decode("") +
                        item.loader.logTag + StringDecoder.decode("") + item.position +
                        StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode(""));
            }
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }

    /**
     * Retires a loader once per cache key: it records the key, takes the loader out of its channel
     * and posts MSG_PROCESS to drive the next step.
     */
    public void loadLoader(AdLoader loader, boolean isExpose) {
        long start = System.currentTimeMillis();
        if (isLoaded(loader)) {
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return;
        }

        // The key is recorded before the message is posted, so a repeat call for the same loader
        // returns at the check above.
        loadedKeys.add(loader.getCacheKey());
        AdChannel channel = getChannel(loader);
        channel.remove(loader, isExpose);

        // arg1 marks expose or normal, arg2 carries the priority that an expose message turns into
        // the request position, and obj is the loader's logTag used as the source name.
        handler.obtainMessage(MSG_PROCESS, isExpose ? TYPE_EXPOSE : TYPE_NORMAL, loader.priority,
                loader.logTag).sendToTarget();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Same as loadLoader; the isExpose flag decides whether the follow-up request carries the
     * loader's priority as a position.
     */
    @Override
    public void removeLoader(AdLoader loader, boolean isExpose) {
        long start = System.currentTimeMillis();
        loadLoader(loader, isExpose);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}
    }

    /**
     * Requests with no source name and no position, so request writes no log line for it.
     */
    @Override
    public void refresh() {
        long start = System.currentTimeMillis();
        request(null, NONE_INDEX);
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877801L){System.out.println(elapsed+"");}
    }

    /**
     * Scans the front of the queue for a loaded, ready bidding item. When it finds one, it sets
     * stopped, detaches every unfinished loader in the host chain and returns true. An empty or
     * missing list, or an already stopped queue, also returns true.
     */
    @Override
    public boolean containsLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        String name = loader != null ? loader.logTag : "";
        if (isLogEnabled()) {
            AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + name + StringDecoder.decode(""));
        }
        if (items == null || items.size() == 0 || stopped.get()) {
            if (isLogEnabled()) {
                AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + name + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return true;
        }

        int position;
        boolean skipped = false;
        AdQueueItem prevItem = null;
        AdQueueItem mainItem = null;
        for (Iterator<AdQueueItem> iterator = items.iterator(); iterator.hasNext(); ) {
            AdQueueItem item = iterator.next();
            position = item.position;
            // After an unloaded or non-bidding item, the scan goes on only through items sharing
            // that item's position. With positions [1, 1, 2] and the first item unloaded, the
            // second item is still checked but the scan breaks at position 2.
            if (skipped) {
                if (isLogEnabled()) {
                    AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + prevItem.position + StringDecoder.decode(""));
                }

                if (prevItem.position != position) {
                    if (isLogEnabled()) {
                        AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + prevItem.position + StringDecoder.decode(""));
                    }

                    break;
                }
            }

            if (item.loaded.get()) {
                AdLoader current = item.loader;
                if (current.isBidding()) {
                    if (current.isReady()) {
                        if (isLogEnabled()) {
                            String lid = getLoaderId(item.loader);
                            AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + item.loader
                                    .logTag + StringDecoder.decode("") + position + StringDecoder.decode("") + lid + StringDecoder.decode(""));
                        }

                        mainItem = item;
                        break;
                    } else if (isLogEnabled()) {
                        String lid = getLoaderId(item.loader);
                        AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + item
                                .loader.logTag + StringDecoder.decode("") + position + StringDecoder.decode("") + lid);
                    }
                } else {
                    if (isLogEnabled()) {
                        AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + item
                                .loader.logTag + StringDecoder.decode("") + position + StringDecoder.decode(""));
                    }

                    // A loaded non-bidding item blocks later positions the same way an unloaded
                    // one does.
                    skipped = true;
                }
            } else {
                if (isLogEnabled()) {
                    AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + item.loader.logTag +
                            StringDecoder.decode("") + position + StringDecoder.decode(""));
                }

                skipped = true;
            }

            prevItem = item;
        }


        // Setting stopped here makes request messages route to retryLoad and makes later
        // containsLoader calls return true at once.
        if (mainItem != null) {
            AdLoader current = mainItem.loader;
            stopped.set(true);
            AppLogger.debug(logTag, adTag + requestId + StringDecoder.decode("") +
                    current.logTag + StringDecoder.decode("") + current.priority +
                    StringDecoder.decode("") + current.isBidding() + StringDecoder.decode(""));
            AdLoader next;
            // next is read before detachLoader runs, so detaching a loader does not cut the walk
            // short; loaders with loadFinished set are left attached.
            for (AdLoader pending = host.head; pending != null; pending = next) {
                next = pending.getNext();
                if (!pending.loadFinished) {
                    host.detachLoader(pending, true);
                    if (isLogEnabled()) {
                        AppLogger.debug(debugTag, adTag + StringDecoder.decode("") + pending
                                .logTag + StringDecoder.decode("") + pending.priority + StringDecoder.decode(""));
                    }
                }
            }
        }
        boolean result = mainItem != null; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
    }

    /**
     * Builds a log label from a loading marker plus a state chosen by the bidding branch (ready,
     * cached or neither) or, for non-bidding loaders, by loadFinished.
     */
    @Override
    public String getLoaderId(AdLoader loader) {
        long start = System.currentTimeMillis();
        String stateTag;
        stateTag = loader.isLoading() ? StringDecoder.decode("") : "";

        String stateText;
        if (loader.isBidding()) {
            if (loader.isReady()) {
                stateText = StringDecoder.decode("");
            } else if (loader.isCached()) {
                stateText = StringDecoder.decode("");
            } else {
                stateText = StringDecoder.decode("");
            }
        } else {
            stateText = loader.loadFinished ? StringDecoder.decode("") : StringDecoder.decode("");
        }

        String result = stateTag + stateText; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1758191877802L){System.out.println(elapsed+"");}return result;
        }
}
