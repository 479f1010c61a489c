/*
 * Requests position configuration and price data for an ad slot once candidate loaders have
 * results, then either hands the outcome to the slot's channel or falls back to local selection.
 * The runnable from getTask calls runPreload, which calls cancel(). On its first call on an
 * instance, cancel() collects prices from the loader chain, pauses the reporter, arms a 5000 ms
 * timeout on the load handler and sends the request with this object as listener. onSuccess,
 * onError and the timeout all end in stop(), which notifies the channel when a config was applied
 * or otherwise marks the load finished and schedules a fallback. The volatile adReady and timedOut
 * flags carry state between these callbacks.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Request and bind ad data
 *
 */
public class AdRequestManager implements TaskController, AdResultCallback {
    private final String tag;
    private final AdLoadManager2 context;
    /**
     * Once set by the first cancel() call it is never cleared here, so each instance sends at most
     * one request.
     */
    private final AtomicBoolean loading;
    private String sourceTag;
    /**
     * One stored instance is needed because Handler.removeCallbacks matches by reference; a new
     * lambda at each use would leave the posted timeout armed.
     */
    private final Runnable timeoutTask;
    /**
     * Same object as context.manager; it gets the best price, is paused before the request and
     * supplies the identifiers written to error records.
     */
    private final AdPositionLoader reporter;

    /**
     * Set only in onSuccess after a usable config is applied; stop() reads it to choose between
     * notifying the channel and falling back.
     */
    private volatile boolean adReady;
    /**
     * Set after the timeout's own error handling, so any response arriving later is ignored.
     */
    private volatile boolean timedOut;
    /**
     * Taken from SystemClock.uptimeMillis, the same clock onSuccess and onError read, so their
     * differences are valid durations.
     */
    private long requestStartTime;

    public static final int REQUEST_TIMEOUT_MS = 5000;


    /**
     * @param manager Load Manager
     */
    public AdRequestManager(AdLoadManager2 manager) {
        this.context = manager;
        this.tag = context.logKey;
        this.reporter = context.manager;
        this.loading = new AtomicBoolean(false);
        // ad request not timeout
        this.timedOut = false;
        this.timeoutTask = () -> onTimeout();
    }

    // Marks the preload flag and starts the request
    private void runPreload() {
        long l = System.currentTimeMillis();
        // The flag is set before the request starts, so it is in place before any response
        // callback runs.
        context.preload = true;
        AppLogger.info(tag, sourceTag + StringDecoder.decode(""));
        cancel();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    // Called on timeout
    private void onTimeout() {
        long l = System.currentTimeMillis();
        // onError runs while timedOut is still false, so the timeout is reported and stop() runs
        // once; only then does the flag block later callbacks.
        onError(500, StringDecoder.decode(""));
        // Stop subsequent callbacks
        timedOut = true;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    private String toJsonString(Map<?,?> map) {
        long l = System.currentTimeMillis();
        // Skipping serialization when logging is off avoids JSON work whose only use is a debug
        // line.
        if (map == null || !AppLogger.isEnabled()) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1758191877795L) {
                System.out.println( l1+"");
            }
            return "";
        }

        final String s = JSON.toJSONString(map);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191877795L) {
            System.out.println( l2+"");
        }
        return s;
    }

    // Mark the whole load as finished
    private void markLoadFinished() {
        long l = System.currentTimeMillis();
        // Both flags are raised together and nothing here clears them again.
        context.noFallback = true;
        context.requestReceived = true;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877794L) {
            System.out.println( l1+"");
        }
    }

    // Query ad ready state
    private boolean isAdReady() {
        long l = System.currentTimeMillis();
        boolean b = adReady;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
        return b;
    }

    // Report current best price to reporter
    private void reportBestPrice(double price, String source, String pos) {
        long l = System.currentTimeMillis();
        // A new facade is built around the reporter on each call rather than kept in a field.
        new AdPositionLoader.AdLoadFacade(reporter).updateAdPrice(price, source, pos);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    // Collect the prices of the current candidates and report the best price and its platform ID to the reporter at the end
    private Map<String, Double> collectPrices() {
        long l = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        // Starting at 0 means a price is taken as best only if it is positive; with no such price,
        // 0 is reported with the initial source value.
        double maxPrice = 0;
        AdLoader current = context.head;
        String bestSource = StringDecoder.decode("");
        
        while (current != null) {
            // Only loaders that succeeded or hold a cached ad count; the rest are skipped but
            // still walked past.
            if (current.loadSucceeded || current.isCached()) {
                String platformId = current.getAdSource().getLogTag();
                // Loaders without a valid or fixed eCPM enter the map at -1 so their platform
                // still appears.
                double price = -1;
                if (current.isEcpmValid() || current.isPriceFixed()) {
                    price = current.getEcpm();
                }

                // For duplicate platforms the higher price wins: ("x", 2.0), ("x", -1), ("y", 3.5)
                // gives {x=2.0, y=3.5} and reports y at 3.5.
                if (!priceMap.containsKey(platformId)) {
                    priceMap.put(platformId, price);
                } else {
                    double oldPrice = priceMap.get(platformId) == null ? -1 : priceMap.get(platformId);
                    if (price > oldPrice) {
                        priceMap.put(platformId, price);
                    }
                }

                if (price > maxPrice) {
                    maxPrice = price;
                    bestSource = platformId;
                }
            }
            current = current.getNext();
        }
        reportBestPrice(maxPrice, bestSource, context.slotId);

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
        return priceMap;
    }

    @Override
    public void onError(int code, String msg) {
        long l = System.currentTimeMillis();
        AppLogger.debug(tag, sourceTag + StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        context.loadHandler.removeCallbacks(timeoutTask);
        // A timed-out or cancelled request, or a missing reporter, returns before anything is
        // reported and without calling stop().
        if (timedOut || reporter == null || AdPositionLoader.isCancelled(reporter)) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1758191877795L) {
                System.out.println( l1+"");
            }
            return;
        }

        // Uptime is used to match requestStartTime, so end minus start gives the request's
        // duration.
        long elapsedRealtime = SystemClock.uptimeMillis();
        TaskRecord taskRecord = new TaskRecord();
        taskRecord.setLoaderHash(reporter.hashCode());
        taskRecord.setPositionId(context.slotId);
        taskRecord.setLoadTag(reporter.getStateBits());
        taskRecord.setStartTime(this.requestStartTime);
        taskRecord.setEndTime(elapsedRealtime);
        taskRecord.setEvent(StringDecoder.decode(""));
        taskRecord.setErrorCode(code);
        taskRecord.setErrorMessage(msg);
        taskRecord.setTaskName(StringDecoder.decode(""));
        taskRecord.setLoadType(reporter.getStateCode());
        // Every error record written here carries status 4.
        taskRecord.setStatus(4);
        ErrorReporter3.report(taskRecord);

        stop();


        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    @Override
    public boolean isActive() {
        long l = System.currentTimeMillis();
        // sourceTag is assigned only here and every other method's log lines use it as a prefix.
        this.sourceTag = context.logPrefix;
        // With no channel the load is marked finished, but the method still goes on to the settled
        // check.
        if (context.channel == null) {
            markLoadFinished();
        }
        AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
        // When the parallel loads have already settled, the request is not needed: the load is
        // finished through stop() and false is returned.
        if (context.isParallelSettled()) {
            AppLogger.info(tag, sourceTag + StringDecoder.decode(""));
            markLoadFinished();
            stop();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1758191877794L) {
                System.out.println( l1+"");
            }
            return false;
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877794L) {
            System.out.println( l1+"");
        }
        return true;
    }

    /**
     * Send outward request to get corresponding configuration and price data
     * @param priceMap Report price
     * @param listener Response listener
     */
    public void sendRequest(final Map<String, Double> priceMap, AdResultCallback listener) {
        long l = System.currentTimeMillis();
        // The price map is serialized for logging only when the SDK's debug config is on.
        if (SdkFacade.isDebugConfig()) {
            AppLogger.debug(tag, sourceTag + StringDecoder.decode("") + toJsonString(priceMap));
        }
        Item2 item = Item2.builder()
                .setLabel(context.productId)
                .setPath(context.unitId)
                .setName(context.slotId)
                .setCount(context.getAdFormat())
                .setWeight(context.manager.getEcpm())
                .setIndex(context.manager.getStateCode())
                .setState(1)
                .setValues(priceMap)
                .setSource(listener)
                .build();
        // The start time is taken right before the call, so the config load itself, not the
        // building of the item, is what gets timed.
        this.requestStartTime = SystemClock.uptimeMillis();
        AdConfigManager3.getInstance(this.context.context).loadPositionConfig(item);
        long i = System.currentTimeMillis() - l;
        if (i > 1758191877795L) {
            System.out.println( i+"");
        }
    }

    @Override
    public void stop() {
        long l = System.currentTimeMillis();
        // Only a ready result with a channel is passed on; every other case clears the changed
        // flag and falls back.
        if (context.channel != null && isAdReady()) {
            AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
            context.channel.onSourceReady();
        } else {
            if (!isAdReady()) {
                AppLogger.info(tag, sourceTag + StringDecoder.decode(""));
            } else{
                AppLogger.info(tag, sourceTag + StringDecoder.decode(""));
            }
            context.changed = false;
            markLoadFinished();
            // In debug mode the backup fill is scheduled, otherwise the regular selection.
            if (context.debugMode) {
                context.scheduleBackupFill();
            } else{
                context.scheduleSelection();
            }
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    @Override
    public Runnable getTask() {
        long l = System.currentTimeMillis();
        // The returned runnable does no work until it is run; then it leads through runPreload to
        // cancel().
        Runnable runnable = () -> runPreload();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877794L) {
            System.out.println( l1+"");
        }
        return runnable;
    }

    @Override
    public void start() {
        long l = System.currentTimeMillis();
        AdLoader adLoader = context.findBestFinished();
        // The changed flag records whether any loader finished; without one, the loaders are
        // cleared before the backup fill is scheduled.
        context.changed = adLoader != null;
        if (!context.changed) {
            context.clearLoaders(true);
        }
        context.scheduleBackupFill();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    @Override
    public void pause() {
        long l = System.currentTimeMillis();
        // The paused flag on the shared context keeps repeated calls from logging and trying the
        // request again.
        if (!context.paused) {
            context.paused = true;
            AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
            cancel();
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    @Override
    public void onSuccess(PositionConfigBean data) {
        long l = System.currentTimeMillis();
        AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
        // The timeout is removed first so a late timer cannot also report this request.
        context.loadHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
        } else if (data == null || data.getAdConfig() == null || data.getAdConfig().size() == 0) {
            AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
            onError(-500, StringDecoder.decode(""));
        } else if (!(context.channel instanceof AdLeafNode)) {
            AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
            onError(-500, StringDecoder.decode(""));
        } else {
            AppLogger.debug(tag, sourceTag + StringDecoder.decode(""));
            // adReady is set before stop() so that stop() takes the path that notifies the
            // channel.
            adReady = true;
            long requestElapsedTime = SystemClock.uptimeMillis() - this.requestStartTime;
            AdLeafNode leafNode = (AdLeafNode) context.channel;
            leafNode.setConfigLoadTime(requestElapsedTime);
            leafNode.applyPositionConfig(data);
            stop();
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }

    @Override
    public void cancel() {
        long l = System.currentTimeMillis();
        // compareAndSet lets exactly one caller through even when runPreload and pause() race;
        // later calls return at once.
        if (!loading.compareAndSet(false, true)) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1758191877795L) {
                System.out.println( l1+"");
            }
            return;
        }
        // Only the first call sends the request
        Map<String, Double> priceMap = collectPrices();
        new AdPositionLoader.AdLoadFacade(context.manager).pause();
        // The timeout is posted before sendRequest, so a response delivered during that call still
        // finds it to remove.
        context.loadHandler.postDelayed(timeoutTask, REQUEST_TIMEOUT_MS);
        sendRequest(priceMap, this);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1758191877795L) {
            System.out.println( l1+"");
        }
    }
}
