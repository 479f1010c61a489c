/*
 * Runs one layer of an ad waterfall: a doubly linked chain of AdLoader objects from head to tail,
 * built once from an AdContext and tied to an AdPositionLoader. Loaders join through addLoader,
 * appendLoader or setHead and leave through detachLoader or dropLoader. Every removal ends in
 * removeLoader, which hands a loader owned by another layer back to that layer. Status queries
 * walk the chain and read each loader's loadFinished, loadSucceeded and handled flags.
 * applyBidPrices turns a price map into resolver candidates and passes them to loaders, to the
 * manager and to the layers above. Subclasses supply loading and showing through the abstract
 * hooks, and the shared log buffer keeps a trail of chain edits that isChainValid reports when it
 * finds a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses fill in the abstract hooks. The chain fields are public and the class has no
 * synchronization, so the chain is edited directly by whichever thread calls these methods,
 * including the tasks posted through TaskExecutor2.
 */
public abstract class AdLayer {

    /**
     * Set from the context's isVerified value in the constructor.
     */
    public boolean autoRefresh;
    /**
     * Position loader this layer serves. Most methods dereference it without a check; only
     * tryPresent, hasCascade, reportFailure and refreshLoader test it for null first.
     */
    public final AdPositionLoader manager;
    public final String unitId;
    /**
     * Taken from the context's host. It is the key passed to applyConfig, isReady, handleAdResult
     * and createLoader, and refreshLoader compares it with a loader's position id.
     */
    public String slotId;
    public final String adType;
    /**
     * Position key of the manager, captured once; tryPresent records a displaced loader under this
     * key.
     */
    public final String sourceName;
    /**
     * Set by release and not cleared anywhere in this class.
     */
    public boolean released;
    /**
     * Layer above this one. setParent only accepts a parent of exactly the same runtime class;
     * release and applyBidPrices walk upward through this link.
     */
    public AdLayer parent;
    @Nullable
    public AdErrorListener callback;

    /**
     * When true, startLoaderWithReport sends a start report for each loader it starts.
     */
    public boolean reportEnabled;
    public final AdSlotState config;
    /**
     * First loader of the chain. A null head means the layer is empty, which isEmpty,
     * getStatusCode, indexOf and clearLoaders check.
     */
    public AdLoader head;
    /**
     * Last loader. addLoader links new loaders after it, so it has to point at the real end
     * whenever head is non-null.
     */
    public AdLoader tail;

    /**
     * Price key mapped to its resolved candidate. applyBidPrices writes it and shares the same map
     * object with every layer up the options chain. It is null when the price map was empty.
     */
    public Map<String, ConfigResolver.Candidate> bidResults;


    /**
     * Created empty in the constructor.
     */
    public List<AdLoader> pending;


    public String logKey;
    public String logPrefix;

    /**
     * Raised when the chain is reordered or replaced from a cache (appendLoader, tryPresent); read
     * through isChanged.
     */
    public boolean changed;
    public AdContext.Envelope bidConfig;

    public final Context context;
    /**
     * Seeded from the context's getRetries value.
     */
    public int sortOrder;
    /**
     * Port of the context. applyBidPrices pushes candidates onto this layer's loaders only when it
     * is 0.
     */
    public final int position;
    /**
     * From the context's getMode value; passed to ConfigResolver.findCandidate as the ad format.
     */
    private final int adFormat;
    public boolean requested;
    public boolean enabled;
    /**
     * Returned as-is by isFinished.
     */
    public boolean ready;
    /**
     * Copied from AdConfigManager.isPreloadEnabled when the layer is built, so later changes to
     * that setting do not reach this layer.
     */
    public boolean debugMode;

    public boolean preload;
    /**
     * Bound to the main looper. release removes every callback and message queued on it.
     */
    public final Handler mainHandler;
    /**
     * Diagnostic trail that chain edits append to. This class never clears it, and isChainValid
     * sends its whole text with a loop report.
     */
    public StringBuffer log;
    public long timestamp;

    @Nullable
    public final String bidKey;

    /**
     * Copied from the context's getTimeout value and passed as the first argument of
     * ConfigResolver.findCandidate.
     */
    public final int maxSize;

    public boolean cancelled;

    /**
     * Written only by setOverTime, which widens the int argument to long.
     */
    public long timeoutMillis;

    /**
     * Reads the context's getters once. Scalar settings are fixed at this point, while object
     * references such as the manager and transport are shared with the context.
     */
    public AdLayer(AdContext config) {
        manager = config.getProfile();
        slotId = config.getHost();
        position = config.getPort();
        adType = config.getPath();
        unitId = config.getName();
        sourceName = manager.getPositionKey();

        callback = config.getListener();

        this.config = config.getTransport();
        context = config.getContext();

        adFormat = config.getMode();
        bidConfig = config.getState();

        sortOrder = config.getRetries();
        requested = false;

        // Every AppLogger call of this layer tags its output with the manager's log tag plus a
        // decoded suffix.
        logKey = manager.getLogTag() + StringDecoder.decode("");
        pending = new ArrayList<>();

        debugMode = AdConfigManager.getInstance().isPreloadEnabled();

        log = new StringBuffer();

        preload = config.isActive();
        autoRefresh = config.isVerified();

        bidKey = config.getToken();

        this.maxSize = config.getTimeout();

        cancelled = false;

        // The handler targets the main looper no matter which thread builds the layer.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public abstract void onSourceReady();

    public abstract void loadAd();

    public abstract boolean isReadyToShow();

    /**
     * Called by startAsync's task, after the loader is prepared and marked started.
     */
    public abstract void onLoaderAttached(AdLoader loader);

    /**
     * Called by loadAsync's task after the loader is prepared and marked started, and before the
     * optional start report.
     */
    public abstract void onLoaderStarted(AdLoader loader);

    public abstract void showAd(Activity activity, int delay);

    public abstract void onSourceFailed();

    /**
     * takeLoader passes true and isCurrentLoader passes false.
     */
    public abstract AdLoader fetchLoader(boolean usePage);

    /**
     * The started flag makes this idempotent: a loader already started returns at once, so posting
     * it twice through startAsync prepares it only once. The flag is set after prepare, so if
     * prepare throws, the loader stays unstarted.
     */
    private void startLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        if (loader.started) {
            if (System.currentTimeMillis() - t > 1758191877759L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return;
        }
        loader.prepare();
        loader.started = true;
        onLoaderAttached(loader);

        if (System.currentTimeMillis() - t > 1758191877759L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Same start sequence as startLoader, but it calls onLoaderStarted and, when reportEnabled is
     * set, sends a report built from the loader's statistics, source, code id and eCPM, stamped
     * with the current time.
     */
    private void startLoaderWithReport(AdLoader loader) {
        long t = System.currentTimeMillis();

        if (loader.started) {
            if (System.currentTimeMillis() - t > 1758191877759L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return;
        }
        loader.prepare();
        loader.started = true;
        onLoaderStarted(loader);
        if (reportEnabled) {
            ErrorReporter3
                    .report(false, loader.getStatistics().getPositionId(), loader.getSourceName(),
                    loader.getStatistics().getAdType(), loader.getCodeId(), loader.getEcpm(),
                    loader.getStatistics().getSessionId(), loader.getStatistics().getRequestId(),
                    false, System.currentTimeMillis());
        }

        if (System.currentTimeMillis() - t > 1758191877759L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Single exit point for unlinking. The loader is unlinked only from the layer that owns it, so
     * that layer's head and tail stay consistent. The destroy argument decides whether the loader
     * is also torn down.
     */
    private void removeLoader(AdLoader loader, boolean destroy) {
        long t = System.currentTimeMillis();

        if (loader == null) {
            if (System.currentTimeMillis() - t > 1758191877757L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return;
        }

        AdLayer owner = loader.getLayer();
        if (owner == this) {
            // When the loader is the head it is found at once. Otherwise the walk stops on the
            // loader or runs off the end, which leaves found null if the loader is not linked
            // here.
            AdLoader found = head;
            if (loader != found) {
                while (found != null && found != loader) {
                    found = found.getNext();
                }
                if (found == head) {
                    found = null;
                }
            }
            // unlink the loader from this layer's chain
            if (found != null) {
                // For the head, only head moves forward. For the tail, tail moves back and the
                // previous loader's forward link is cut. For a middle loader, both neighbours are
                // joined. The loader's own links are then cleared in every case.
                if (found == head) {
                    head = found.getNext();
                } else if (found == tail) {
                    tail = found.getPrev();
                    if (found.getPrev() != null) {
                        found.getPrev().setNext(null);
                    }
                } else {
                    if (found.getPrev() != null) {
                        found.getPrev().setNext(found.getNext());
                    }
                    if (found.getNext() != null) {
                        found.getNext().setPrev(found.getPrev());
                    }
                }
                found.setPrev(null);
                found.setNext(null);
            }
            // Destroy runs whenever this layer owns the loader, even if the walk did not find it
            // in the chain.
            if (destroy) {
                loader.destroy();
            }
        } else if (owner != null) {
            // A loader owned by another layer is removed by that layer, with the same destroy
            // choice.
            owner.removeLoader(loader, destroy);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            log.append(StringDecoder.decode(""));
            log.append(StringDecoder.decode(""));
        }

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Returns the first loader whose loadFinished is false, scanning from head; null for an empty
     * chain or one where every loader has finished.
     */
    public AdLoader getActiveHead() {
        long t = System.currentTimeMillis();

        AdLoader r_ = null;
        AdLoader loader = head;
        while (loader != null) {
            if (!loader.loadFinished) {
                r_ = loader;
                break;
            }
            loader = loader.getNext();
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public boolean isCancelled() {
        long t = System.currentTimeMillis();

        final boolean r_ = cancelled;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }

        return r_;
    }

    /**
     * isChainValid calls this for each loader and stops at the first false.
     */
    public boolean checkLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        boolean r_ = loader.isValid();

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public boolean isEmpty() {
        long t = System.currentTimeMillis();

        boolean r_ = head == null;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Returns right away. startLoaderWithReport runs later on TaskExecutor2, so the loader may not
     * be started when this method returns.
     */
    public void loadAsync(final AdLoader loader) {
        long t = System.currentTimeMillis();

        TaskExecutor2.post(() -> {
            startLoaderWithReport(loader);
        }, false);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Appends code ids from start up to and including end. If end is never reached, the walk runs
     * to the chain's end. isChainValid passes the repeated loader as end, so a looped chain still
     * stops.
     */
    public void logLoaderChain(AdLoader start, AdLoader end) {
        long t = System.currentTimeMillis();

        AdLoader loader = start;
        while (loader != null) {
            log.append(loader.getCodeId());
            log.append(StringDecoder.decode(""));
            if (loader == end) {
                break;
            }
            loader = loader.getNext();
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * The callback is notified with code 515 before the null check, so it fires even with no
     * loader. The error report needs the loader's statistics and is skipped for null. A null
     * manager sends a null config.
     */
    public void reportFailure(final AdLoader loader) {
        long t = System.currentTimeMillis();

        PageState error = new PageState();
        error.setCode(515);
        error.setMessage(StringDecoder.decode(""));

        notifyCallback(error);

        if (loader == null) {
            if (System.currentTimeMillis() - t > 1758191877758L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return;
        }

        ErrorReporter3.reportError(loader.getStatistics(), manager == null ? null : manager.getAdConfig(),
                515, StringDecoder.decode(""));

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * True only when every loader has finished and none succeeded. An unfinished or a successful
     * loader returns false at once. An empty chain returns true. Example: two loaders both
     * finished and failed give true; if either succeeded, the result is false.
     */
    public boolean allLoadersReady() {
        long t = System.currentTimeMillis();

        AdLoader loader = head;
        while (loader != null) {
            if (!loader.loadFinished) {
                if (System.currentTimeMillis() - t > 1758191877758L) {
                    System.out.println((System.currentTimeMillis() - t) + "");
                }
                return false;
            }
            if (loader.loadSucceeded) {
                if (System.currentTimeMillis() - t > 1758191877758L) {
                    System.out.println((System.currentTimeMillis() - t) + "");
                }
                return false;
            }
            loader = loader.getNext();
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return true;
    }

    /**
     * 本层是否有加载成功的广告
     */
    public boolean isAggregateSuccess() {
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (loader.loadSucceeded) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本层的广告是否全部被过滤（跳过本层）
     */
    public boolean isSkipped() {
        if (head == null) {
            return false;
        }
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            // Flag 8 is the one applyPrice sets on a loader that matches the validator, so a layer
            // counts as skipped only when each of its loaders was flagged.
            if (!loader.hasFlag(8)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 本层之前是否还有广告层（不是所在广告链的第一层）
     */
    public boolean hasCascade() {
        AdLayer first = manager != null ? manager.getLoaderChain() : null;
        // An AdLoadManager2 is unwrapped to its channel before the identity check against this
        // layer.
        if (first instanceof AdLoadManager2) {
            first = ((AdLoadManager2) first).getChannel();
        }
        return first != null && first != this;
    }

    /**
     * 本层的加载状态：有成功的广告取其状态，否则取正在加载的广告，再否则取首个广告；没有广告为 -2
     */
    public int getStatusCode() {
        if (head == null) {
            return -2;
        }
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (loader.loadSucceeded) {
                return loader.getLoadStatus();
            }
        }
        AdLoader active = getActiveHead();
        return (active != null ? active : head).getLoadStatus();
    }

    /**
     * Returns the ready field; nothing in this class sets it.
     */
    public boolean isFinished() {
        long t = System.currentTimeMillis();

        boolean r_ = ready;

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Finds the highest price, its key (label) and the average of the non-negative prices, then
     * resolves each price to a candidate when an options layer is given. It stores the results in
     * bidResults and sends one chosen candidate to the manager and to the BaseAdPosition layers
     * above options.
     */
    public void applyBidPrices(Map<String, Double> prices, AdLayer options) {
        long t = System.currentTimeMillis();

        Map<String, ConfigResolver.Candidate> r_ = null;

        String label = StringDecoder.decode("");
        double min = 0;
        double max = 0;

        int count = 0;

        AdPositionLoader.AdLoadFacade hook = new AdPositionLoader.AdLoadFacade(manager);

        ConfigResolver.Candidate tmp = null;
        if (prices.size() > 0) {
            r_ = new HashMap<>();

            double total = 0.0;
            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                double value = entry.getValue();
                String key = entry.getKey();

                // Negative prices are left out of count, max and total, so they do not pull the
                // average down.
                if (value < 0.0) continue;

                count++;

                // The strict comparison keeps the first key seen at the top price on ties, in the
                // map's iteration order.
                if (max < value) {
                    max = value;
                    label = key;
                }
                total += value;
            }

            // min holds the average of the non-negative prices
            if (total > 0.0) {
                // Example: a=2.0, b=-1.0, c=4.0 gives count 2, total 6.0, min 3.0, max 4.0 and
                // label c. When the total stays 0, min stays 0 and there is no division, which
                // also covers count 0.
                min = total / (double) count;
            }
            // The average is written back into the caller's map under a decoded key, so the second
            // loop also visits that entry and the caller sees its map changed.
            prices.put(StringDecoder.decode(""), min);

            for (Map.Entry<String, Double> entry : prices.entrySet()) {
                ConfigResolver.Candidate target = null;

                double value = entry.getValue();
                String key = entry.getKey();
                // The averaged entry gets a separate display name for logging; every other key
                // logs as itself.
                String alias = StringDecoder.decode("").equals(key) ? StringDecoder.decode("") : key;

                // Without an options layer no lookup is made, and every key, including the
                // averaged entry, maps to null.
                if (options != null) {
                    boolean flag = false;
                    // A negative price, left out above, is looked up at the top price, and flag
                    // later copies the label onto its candidate. Example: b=-1.0 is looked up at
                    // 4.0.
                    if (value < 0.0) {
                        flag = true;
                        value = max;
                    }

                    AppLogger.info(logKey, (logPrefix + StringDecoder.decode("") + bidKey + StringDecoder.decode("") + alias + StringDecoder.decode("") + value + StringDecoder.decode("")));

                    target = ConfigResolver.findCandidate(maxSize, bidKey, adFormat, value, key);

                    // A null tmp is replaced by the next lookup, and the top-price key's lookup
                    // always replaces it. tmp therefore ends as that key's candidate, unless that
                    // lookup returned null and a later one did not.
                    if (tmp == null || key.equals(label)) {
                        tmp = target;
                    }

                    if (target == null) {
                        AppLogger.warn(logKey, (logPrefix + StringDecoder.decode("") + bidKey + StringDecoder.decode("") + alias + StringDecoder.decode("") + value + StringDecoder.decode("")));

                        // When no candidate matches, the options layer's ad type is recorded as
                        // pending with the config manager.
                        AdConfigManager.getInstance().addPendingKey(options.getAdType());
                    } else {
                        // Each resolved candidate carries the top price, the average and the
                        // label, and is registered on a facade created over the manager for this
                        // call.
                        target.maxValue = max;
                        target.minValue = min;
                        target.title = label;
                        if (flag) {
                            target.label = label;
                        }

                        AppLogger.info(logKey, (logPrefix + StringDecoder.decode("") + bidKey + StringDecoder.decode("") + alias + StringDecoder.decode("") + value + StringDecoder.decode("") + target.describe()));
                        hook.addListener(target);
                    }
                }
                // Keys that did not resolve are still stored, with a null value.
                r_.put(key, target);
            }

            // Only the layer at position 0 hands candidates to its loaders. A loader whose source
            // tag has no entry or a null entry gets a new candidate built from bidKey, max, min
            // and label.
            if (position == 0) {
                AdLoader loader = head;
                while (loader != null) {
                    ConfigResolver.Candidate c = r_.get(loader.getAdSource().getLogTag());
                    if (c == null) {
                        c = ConfigResolver.Candidate.create(bidKey, max, min, label);
                    }

                    loader.setCandidate(c, null);
                    loader = loader.getNext();
                }
            }
        }

        // For an empty price map, bidResults becomes null and tmp is built from max 0, min 0 and
        // the default label.
        bidResults = r_;
        if (tmp == null) {
            tmp = ConfigResolver.Candidate.create(bidKey, max, min, label);
        }

        if (getManager() != null) {
            getManager().applyConfig(slotId, tmp);
        }

        // options itself receives bidResults but not adResult. Each ancestor after it receives
        // both, with adResult set only where the ancestor is a BaseAdPosition.
        AdLayer p = options;
        while (p != null) {
            p.bidResults = r_;
            p = p.getParent();
            if (p instanceof BaseAdPosition) {
                ((BaseAdPosition) p).adResult = tmp;
            }
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Tries to replace this layer's chain with a loader taken from the shared cache, or from the
     * bottom pool when the cache is empty. It returns true only when setHead installed a
     * replacement. A null manager or a disabled cache returns false before any lookup.
     */
    public boolean tryPresent(AdLoader loader) {
        long t = System.currentTimeMillis();

        if (manager == null) {
            if (System.currentTimeMillis() - t > 1758191877758L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return false;
        }
        if (!manager.isCacheEnabled()) {
            AppLogger.info(logKey, (logPrefix + StringDecoder.decode("")));

            if (System.currentTimeMillis() - t > 1758191877758L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return false;
        }

        // This poll is the first lookup. Replacements below come from separate peeks of the same
        // cache key, made with the count text, placement id and session key.
        AdLoader currentLoader = LoaderPool.getCacheRepository().pollLoader(manager.getCountText(), manager.getPlacementId(), manager.getSessionKey(), false);

        if (currentLoader != null) {
            // A cached loader that belongs to a different position manager is a candidate for
            // replacement; one from this manager is only logged.
            if (currentLoader.getPositionLoader() != manager) {
                AppLogger.info(logKey, (logPrefix + StringDecoder.decode("")));
                // With no current loader, the peeked cache loader becomes the whole chain and
                // changed is raised.
                if (loader == null) {
                    AdLoader replacement = LoaderPool.getCacheRepository().peekLoader(manager.getCountText(), manager.getPlacementId(), manager.getSessionKey());
                    if (replacement != null) {
                        AppLogger.info(logKey, (logPrefix + StringDecoder.decode("")));

                        log.append(StringDecoder.decode(""));
                        setHead(replacement);
                        changed = true;

                        if (System.currentTimeMillis() - t > 1758191877758L) {
                            System.out.println((System.currentTimeMillis() - t) + "");
                        }
                        return true;
                    }
                } else if (loader.getEcpm() < currentLoader.getEcpm()) {
                    AppLogger.info(logKey, (logPrefix + StringDecoder.decode("")));

                    AdLoader replacement = LoaderPool.getCacheRepository().peekLoader(manager.getCountText(), manager.getPlacementId(), manager.getSessionKey());

                    if (replacement != null) {
                        log.append(StringDecoder.decode(""));
                        dropLoader(loader);

                        recordLoader(sourceName, loader);
                        if (loader.getPositionLoader() != null) {
                            loader.getPositionLoader().putLoader(loader.getPositionId(), loader);
                        }

                        log.append(StringDecoder.decode(""));
                        setHead(replacement);

                        if (System.currentTimeMillis() - t > 1758191877758L) {
                            System.out.println((System.currentTimeMillis() - t) + "");
                        }
                        return true;
                    }
                }
            } else {
                AppLogger.info(logKey, (logPrefix + StringDecoder.decode("")));
            }
        } else {
            AppLogger.info(logKey, (logPrefix + StringDecoder.decode("")));

            // An empty cache falls back to the bottom pool, which is used only when canLoadAd
            // allows it for this placement.
            boolean available = BottomAdPoolManager.getInstance().canLoadAd(manager.getPlacementId(), AdCacheStore.getAnyPositionConfig(manager.getPlacementId()));

            // The pool is peeked by position key, and only when there is no current loader. A
            // current loader with the pool allowed falls through to false.
            if (loader == null && available) {
                AppLogger.info(logKey, (logPrefix + StringDecoder.decode("")));

                AdLoader replacement = LoaderPool.getPoolRepository().peekLoader(manager.getPositionKey());
                if (replacement != null) {
                    AppLogger.info(logKey, (logPrefix + StringDecoder.decode("") + replacement.getCodeId() + StringDecoder.decode("") + replacement.getAdSource()));

                    log.append(StringDecoder.decode(""));
                    setHead(replacement);
                    changed = true;

                    if (System.currentTimeMillis() - t > 1758191877758L) {
                        System.out.println((System.currentTimeMillis() - t) + "");
                    }
                    return true;
                }
            } else if (!available) {
                AppLogger.debug(logKey, (StringDecoder.decode("") + manager.getPlacementId() + StringDecoder.decode("")));
            }
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return false;
    }

    public AdLoader takeLoader() {
        long t = System.currentTimeMillis();

        AdLoader r_ = fetchLoader(true);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }


    /**
     * Walks from head toward current. It returns false on the first loader that has not finished,
     * or that succeeded but is not yet handled. It stops early at the chain's end or when the next
     * loader's priority is higher than current's. Example: current has priority 2 and the walk
     * reaches a loader with priority 3, so it stops and returns true. current itself is never
     * checked.
     */
    public boolean isHeadReadyUpTo(AdLoader current) {
        long t = System.currentTimeMillis();

        boolean r_ = true;

        AdLoader loader = head;
        while (loader != current) {
            if (!loader.loadFinished) {
                r_ = false;
                break;
            }
            if (loader.loadSucceeded) {
                if (!loader.handled) {
                    r_ = false;
                    break;
                }
            }

            loader = loader.getNext();
            if (loader == null) {
                break;
            }
            if (loader.getPriority() > current.getPriority()) {
                break;
            }
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * The code is 605 for a loader with flag 8. Otherwise it is 503, or -500 when both fallback
     * and loading are false. Example: an unflagged loader with fallback false and loading true
     * gets 503. The message depends on fallback first and on flag 8 second.
     */
    public PageState buildError(AdLoader loader, boolean fallback, boolean loading) {
        long t = System.currentTimeMillis();

        String content = fallback ? (loader.hasFlag(8) ? StringDecoder.decode("") : StringDecoder.decode("")) : StringDecoder.decode("");
        int rc = 503;
        if (loader.hasFlag(8)) {
            rc = 605;
        } else {
            if (!fallback && !loading) {
                rc = -500;
            }
        }

        PageState error = new PageState(rc, content);

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return error;
    }

    /**
     * Starts a new load only from the root layer (no parent), and only when isChainValid passes; a
     * looped chain is cut first and still passes.
     */
    public void refillIfEmpty() {
        long t = System.currentTimeMillis();

        if (parent == null) {
            if (isChainValid()) {
                AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
                loadAd();
            }
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Zero-based position of target. An empty chain returns -1, and a target not in the chain
     * returns the chain length. Example: in A, B, C, indexOf(B) is 1 and a missing loader gives 3.
     */
    public int indexOf(AdLoader target) {
        long t = System.currentTimeMillis();

        int r_ = -1;

        if (head == null) {
            if (System.currentTimeMillis() - t > 1758191877757L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return r_;
        }

        r_ = 0;
        AdLoader loader = head;
        while (loader != null) {
            if (loader == target) {
                break;
            }
            loader = loader.getNext();
            r_ += 1;
        }

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Always asks the manager to create a loader for this layer's slot, with the given key and
     * offset.
     */
    public AdLoader findLoader(String positionKey, int offset) {
        long t = System.currentTimeMillis();

        AdLoader r_ = manager.createLoader(positionKey, slotId, offset);

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Orders by eCPM, then weight, then priority, lowest first. Two non-null loaders never compare
     * equal: a tie on all three returns -1. Null sorts below non-null, and two nulls return 0.
     */
    public int compareLoaders(AdLoader a, AdLoader b) {
        long t = System.currentTimeMillis();

        int r_ = -1;

        if (a != null && b != null) {
            if (a.getEcpm() == b.getEcpm()) {
                if (a.getWeight() == b.getWeight()) {
                    r_ = a.getPriority() <= b.getPriority() ? -1 : 1;

                    if (System.currentTimeMillis() - t > 1758191877757L) {
                        System.out.println((System.currentTimeMillis() - t) + "");
                    }
                    return r_;
                } else {
                    r_ = a.getWeight() <= b.getWeight() ? -1 : 1;

                    if (System.currentTimeMillis() - t > 1758191877757L) {
                        System.out.println((System.currentTimeMillis() - t) + "");
                    }
                    return r_;
                }
            } else {
                r_ = a.getEcpm() <= b.getEcpm() ? -1 : 1;

                if (System.currentTimeMillis() - t > 1758191877757L) {
                    System.out.println((System.currentTimeMillis() - t) + "");
                }
                return r_;
            }
        } else if (a != null && b == null) {
            r_ = 1;

            if (System.currentTimeMillis() - t > 1758191877757L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return r_;
        } else if (a == null && b != null) {
            r_ = -1;

            if (System.currentTimeMillis() - t > 1758191877757L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return r_;
        }

        r_ = 0;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public AdLayer getParent() {
        long t = System.currentTimeMillis();

        AdLayer r_ = parent;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Detaches with destroy set, so the loader is torn down by its owning layer.
     */
    public void dropLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        detachLoader(loader, true);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Only the head loader gets destroy when close is true; head is then set to null and the other
     * fields are left as they are.
     */
    public void clearLoaders(boolean close) {
        long t = System.currentTimeMillis();

        AdLoader loader = head;
        if (loader == null) {
            if (System.currentTimeMillis() - t > 1758191877757L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return;
        }

        if (close) {
            loader.destroy();
        }
        head = null;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public boolean isRequested() {
        long t = System.currentTimeMillis();

        boolean r_ = requested;

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public AdLoaderHolder getReport() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return null;
    }

    /**
     * Takes the loader's validation key, replaced in debug config by a non-empty
     * AdValidator.overrideKey, which is also written back into the ad info. When
     * AdValidator.matches pairs that key with the code id, the loader gets flag 8, is marked
     * filtered and the method returns true. An empty key returns false without logging.
     */
    public boolean applyPrice(AdLoader loader) {
        long t = System.currentTimeMillis();

        String price = loader.getAdInfo().getValidationKey();
        if (SdkFacade.isDebugConfig()) {
            if (!TextUtils.isEmpty(AdValidator.overrideKey)) {
                loader.getAdInfo().setValidationKey(AdValidator.overrideKey);
                price = AdValidator.overrideKey;
            }
        }

        boolean r_ = false;

        if (!TextUtils.isEmpty(price)) {
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getCodeId() + StringDecoder.decode(""));

            if (AdValidator.matches(loader.getCodeId(), price)) {
                AppLogger.warn(logKey, StringDecoder.decode("") + loader.getCodeId() + StringDecoder.decode("") + price + StringDecoder.decode(""));

                loader.addFlag(8);
                loader.setFiltered(true);

                r_ = true;
            } else {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + price + StringDecoder.decode(""));

                r_ = false;
            }
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Among loaders that succeeded, picks the highest eCPM, then the higher weight, then the
     * higher priority. On a full tie the earlier loader is kept. Returns null when the list is
     * null or empty, or when none succeeded.
     */
    public AdLoader pickBest(List<AdLoader> loaders) {
        long t = System.currentTimeMillis();

        AdLoader r_ = null;

        if (loaders == null || loaders.size() == 0) {
            if (System.currentTimeMillis() - t > 1758191877758L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return null;
        }

        for (AdLoader loader : loaders) {
            if (loader.loadSucceeded) {
                if (r_ == null
                        || r_.getEcpm() < loader.getEcpm()
                        || (r_.getEcpm() == loader.getEcpm()
                        && (r_.getWeight() < loader.getWeight()
                        || (r_.getWeight() == loader.getWeight() && r_.getPriority() < loader.getPriority())))) {
                    r_ = loader;
                }
            }
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public AdPositionLoader getManager() {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return manager;
    }

    public void startAsync(final AdLoader loader) {
        long t = System.currentTimeMillis();

        TaskExecutor2.post(() -> {
            startLoader(loader);
        }, false);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Makes the loader the only member of the chain; its own prev and next links are not changed
     * here. An unowned loader is passed through dropLoader, which only logs it if linked, and is
     * then claimed by this layer. A loader owned by another layer keeps that owner.
     */
    public void setHead(AdLoader loader) {
        long t = System.currentTimeMillis();

        log.append(StringDecoder.decode(""));
        head = loader;
        tail = loader;
        if (head.getLayer() == null) {
            log.append(StringDecoder.decode(""));
            dropLoader(head);

            head = loader;
            tail = loader;

            head.setLayer(this);
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public void recordLoader(String positionKey, AdLoader loader) {
        long t = System.currentTimeMillis();

        // Stores the loader with the manager under the given key; tryPresent uses this to return a
        // displaced loader.
        manager.putLoader(positionKey, loader);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public void setParent(AdLayer parent) {
        long t = System.currentTimeMillis();

        // Requires exactly the same runtime class, so a subclass parent is rejected as well. A
        // null parent fails in getClass with NullPointerException.
        if (parent.getClass() != getClass()) {
            RuntimeException e_ = new IllegalArgumentException(StringDecoder.decode(""));
            if (System.currentTimeMillis() - t > 1758191877757L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            throw e_;
        }
        this.parent = parent;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * 设置本层等待广告加载的超时时间（毫秒）
     */
    public void setOverTime(int overTime) {
        // The int value is widened into timeoutMillis.
        this.timeoutMillis = overTime;
    }

    public void setTimestamp(long time) {
        long t = System.currentTimeMillis();

        this.timestamp = time;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public String getSlotId() {
        long t = System.currentTimeMillis();

        String r_ = slotId;

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public long getTimestamp() {
        long t = System.currentTimeMillis();

        long r_ = timestamp;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    // moves the loader to the front of the chain
    public void appendLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        log.append(StringDecoder.decode("")).append(loader.getCodeId()).append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode(""));

        // A loader that is already head only gets the log entry, and changed stays as it was.
        if (loader == head) {
            if (System.currentTimeMillis() - t > 1758191877758L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return;
        }

        log.append(StringDecoder.decode(""));

        // Detaching without destroy keeps the loader usable for relinking. If another layer owns
        // it, that layer unlinks it first.
        detachLoader(loader, false);

        if (head != null) {
            head.setPrev(loader);
            loader.setNext(head);

            // An old head with no successor was the only loader, so it becomes the tail once the
            // new loader is in front.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            // In an empty chain the moved loader stands alone and is both head and tail.
            loader.setPrev(null);
            loader.setNext(null);

            tail = loader;
        }

        head = loader;
        changed = true;

        loader.setLayer(this);

        // Only the moved loader's index is recomputed; the loaders behind it keep the index values
        // they had.
        loader.setIndex(indexOf(loader));

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public AdLoader[] collectLoaders(AdLoader target, boolean strict) {
        long t = System.currentTimeMillis();

        // Delegates to AdLoaderSelector with this layer's ad type and manager; the last argument
        // is always false.
        AdLoader[] r_ = AdLoaderSelector.selectLoaders(adType, manager, target, strict, false);

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public boolean isManagerReady() {
        long t = System.currentTimeMillis();

        // False when there is no manager; otherwise the manager decides for this layer's slot.
        boolean r_ = getManager() != null && getManager().isReady(slotId);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public void detachLoader(AdLoader loader, boolean destroy) {
        long t = System.currentTimeMillis();

        // Logs the code id and priority before unlinking, so the trail records every detach,
        // including those through dropLoader.
        log.append(StringDecoder.decode("")).append(loader.getCodeId()).append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode(""));
        removeLoader(loader, destroy);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public AdLoader findNextLoader(AdLoader start, boolean after) {
        long t = System.currentTimeMillis();

        // Delegates to AdLoaderSelector with this layer's ad type and manager.
        AdLoader r_ = AdLoaderSelector.chooseLoader(adType, manager, start, after);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public void addLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        // Appends at the tail and claims the loader for this layer. Setting the index calls
        // indexOf, so each append walks the whole chain.
        log.append(StringDecoder.decode("")).append(loader.getCodeId()).append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode(""));

        if (head == null) {
            head = loader;
        } else {
            tail.setNext(loader);
            loader.setPrev(tail);
        }

        tail = loader;
        loader.setLayer(this);

        loader.setIndex(indexOf(loader));

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public int getPosition() {
        long t = System.currentTimeMillis();

        int r_ = position;

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Returns false at the first loader that fails isValid. A loader met twice means the chain
     * loops: the trail and the chain up to that loader are logged and reported, and the link into
     * the repeated loader is cut. The result is then true, as for a clean chain.
     */
    public boolean isChainValid() {
        long t = System.currentTimeMillis();

        boolean r_ = false;
        AdLoader loader = head;
        Set<AdLoader> history = new HashSet<>();
        while (loader != null) {
            if (!checkLoader(loader)) {
                if (System.currentTimeMillis() - t > 1758191877758L) {
                    System.out.println((System.currentTimeMillis() - t) + "");
                }
                return false;
            }

            if (history.contains(loader)) {
                // the chain loops back: log it and cut the link into the repeated loader
                log.append(StringDecoder.decode(""));
                logLoaderChain(head, loader);

                log.append(StringDecoder.decode(""));
                AdLoader p = loader.getPrev();
                // Cutting the repeated loader's prev link leaves the chain ending at that prev
                // loader.
                if (p != null) {
                    p.setNext(null);
                }

                ErrorReporter3.reportIssue(1, log.toString());
                loader = null;
            } else {
                history.add(loader);
                loader = loader.getNext();
            }
        }
        r_ = true;

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public void notifyManager(AdLoader loader) {
        long t = System.currentTimeMillis();

        // Only this layer's slot id reaches the manager; the loader argument is not passed on.
        getManager().handleAdResult(slotId);

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Counts loaders by walking from head until a null next link.
     */
    public int countLoaders() {
        long t = System.currentTimeMillis();

        int r_ = 0;

        AdLoader loader = head;
        while (loader != null) {
            r_ += 1;
            loader = loader.getNext();
        }

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Passes the error to the callback, if one is set.
     */
    public void notifyCallback(PageState error) {
        long t = System.currentTimeMillis();

        if (callback == null) {
            if (System.currentTimeMillis() - t > 1758191877758L) {
                System.out.println((System.currentTimeMillis() - t) + "");
            }
            return;
        }

        callback.onError(error);

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public String getAdType() {
        long t = System.currentTimeMillis();

        String r_ = adType;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public boolean isReportEnabled() {
        long t = System.currentTimeMillis();

        boolean r_ = reportEnabled;

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public void addObserver(Observer observer) {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public int getAdFormat() {
        long t = System.currentTimeMillis();

        int r_ = adFormat;

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    /**
     * Marks this layer released, drops its callback, releases each ancestor in turn and clears the
     * main handler's queue, so pending posts do not run after release.
     */
    public void release() {
        long t = System.currentTimeMillis();

        released = true;
        callback = null;
        if (parent != null) {
            parent.release();
        }
        mainHandler.removeCallbacksAndMessages(null);

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    /**
     * Loads the loader only when its position id equals this slot, it has never been loaded and
     * the manager exists with its cache enabled; otherwise nothing happens.
     */
    public void refreshLoader(@Nullable AdLoader loader) {
        long t = System.currentTimeMillis();

        if (loader != null) {
            if (getSlotId().equals(loader.getPositionId())) {
                if (loader.getLoadCount() == 0) {
                    if (manager != null) {
                        if (manager.isCacheEnabled()) {
                            loader.load();
                        }
                    }
                }
            }
        }

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
    }

    public AdLoader peekLoader(boolean sleep) {
        long t = System.currentTimeMillis();

        // Always passes pop as false, unlike findLoaderFromManager, whose caller chooses.
        AdLoader r_ = findLoaderFromManager(sleep, false);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }
    public boolean isCurrentLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        boolean r_ = false;

        // Compares identity against fetchLoader(false); a null result from fetchLoader gives
        // false.
        AdLoader target = fetchLoader(false);

        if (target != null) {
            r_ = target == loader;
        }

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public boolean isChanged() {
        long t = System.currentTimeMillis();

        boolean r_ = changed;

        if (System.currentTimeMillis() - t > 1758191877758L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }

    public AdLoader findLoaderFromManager(boolean sleep, boolean pop) {
        long t = System.currentTimeMillis();

        // The manager picks the loader, with the sleep and pop choices passed through unchanged.
        AdLoader r_ = manager.selectBestLoader(sleep, pop);

        if (System.currentTimeMillis() - t > 1758191877757L) {
            System.out.println((System.currentTimeMillis() - t) + "");
        }
        return r_;
    }
}
