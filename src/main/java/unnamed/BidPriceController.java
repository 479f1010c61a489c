/*
 * Runs one bidding round for the owning AdLoadManager2. It collects the best known price per
 * strategy from the owner's linked chain of loaders, waits for a strategy-ready signal, then hands
 * the prices back to the owner and moves the owner to its next stage. Control comes in through the
 * TaskController methods: the task from getTask (startRun), isActive once the owner is settled,
 * and pause all end in cancel. cancel uses the started flag to register the result callback at
 * most once per controller. The result then reaches submitBids through TaskExecutor2.execute, and
 * submitBids posts stop back through TaskExecutor2.post.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BidPriceController implements TaskController {

    /**
     * Set by the first cancel call. Later calls still compute prices but return before registering
     * another callback.
     */
    private final AtomicBoolean started;
    private final String tag;
    private final String logPrefix;

    /**
     * The controller reads and writes many of the owner's fields directly, such as channel,
     * paused, changed and biddingEnabled, so this is shared mutable state.
     */
    private final AdLoadManager2 owner;

    public BidPriceController(AdLoadManager2 owner) {
        this.owner = owner;
        started = new AtomicBoolean(false);
        tag = owner.logKey;
        logPrefix = owner.logPrefix;
    }


    // Highest price per strategy id over the loaders that took part; -1 when no price is known
    private Map<String, Double> collectBidPrices() {        long agg3Start = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        // Walks the singly linked list from owner.head through getNext. An empty list gives an
        // empty map.
        AdLoader current = owner.head;
        while (current != null) {
            // Only loaders that succeeded or finished are counted. Any other loader adds no entry
            // at all.
            if (current.loadSucceeded || current.loadFinished) {
                String strategyId = current.getConfigBean()
                    .getStgId();
                // A loader that neither bids nor has a fixed price records -1, so any real price
                // replaces it. For example, -1 and then 2.5 for the same id ends at 2.5.
                double price = (!current.isBidding()
                    && !current.isPriceFixed())
                    ? -1 : current.getEcpm();
                if (!prices.containsKey(strategyId)) {
                    prices.put(strategyId, price);
                } else {
                    Double stored = prices.get(strategyId);
                    // A stored null is treated as -1. The comparison is strict, so on a tie the
                    // first price seen is kept.
                    double maxBidPrice = stored != null ? stored : -1;
                    if (price > maxBidPrice) {
                        prices.put(strategyId, price);
                    }
                }
            }
            current = current.getNext();
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
        return prices;
    }

    private void reportStatus(boolean result) {        long agg3Start = System.currentTimeMillis();
        // Reporting is skipped silently when the owner has no manager.
        if (owner.getManager() != null) {
            owner.getManager().setEnabled(owner.slotId,
                result);
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }

    /**
     * The Boolean result is ignored. The prices submitted are the ones captured when cancel ran,
     * so loaders that finish afterwards are not included.
     */
    private void onPricesReady(Map<String, Double> bidPrices, Boolean result) {        long agg3Start = System.currentTimeMillis();
        AppLogger.info(tag, logPrefix +
            StringDecoder.decode(""));
        TaskExecutor2.execute(() -> submitBids(bidPrices));
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }

    private void submitBids(Map<String, Double> bidPrices) {        long agg3Start = System.currentTimeMillis();
        // The steps run in this order: report whether a candidate exists for the slot, apply the
        // prices on the owner's channel, pause the load facade for the owner's manager, then post
        // stop instead of calling it inline.
        AdLayer layer = owner;
        reportStatus(ConfigResolver.hasCandidate(layer.maxSize,
            layer.bidKey, layer.getAdFormat()
        ));
        owner.applyBidPrices(bidPrices, owner.channel);
        new AdPositionLoader.AdLoadFacade(owner.manager).pause();
        TaskExecutor2.post(this::stop);
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }

    private void startRun() {        long agg3Start = System.currentTimeMillis();
        // Marks the owner as bidding before cancel starts the wait.
        owner.biddingEnabled = true;
        AppLogger.info(tag, logPrefix +
            StringDecoder.decode(""));
        cancel();
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }

    @Override
    public boolean isActive() {        long agg3Start = System.currentTimeMillis();
        // With no channel, the owner is flagged to skip fallback and marked as having received the
        // request. The controller still reports active unless the owner is settled.
        if (owner.channel == null) {
            owner.noFallback = true;
            owner.requestReceived = true;
        } else {
            AppLogger.debug(tag, logPrefix +
                StringDecoder.decode(""));
        }
        // Once the parallel loads are settled, the round starts immediately and the controller
        // reports inactive.
        if (owner.isParallelSettled()) {
            AppLogger.info(tag, logPrefix +
                StringDecoder.decode(""));
            cancel();
            long agg3Elapsed = System.currentTimeMillis() - agg3Start;
            if (agg3Elapsed > 1758191877796L) {
                System.out.println(agg3Elapsed + "");
            }
            return false;
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
        return true;
    }

    @Override
    public void stop() {        long agg3Start = System.currentTimeMillis();
        // With a channel, only the channel is notified. Without one, changed is cleared and either
        // backup fill (debugMode) or selection is scheduled.
        AdLayer channel = owner.channel;
        if (channel != null) {
            channel.onSourceReady();
        } else {
            AppLogger.info(tag, logPrefix +
                StringDecoder.decode(""));
            owner.changed = false;
            if (owner.debugMode) {
                owner.scheduleBackupFill();
            } else {
                owner.scheduleSelection();
            }
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }

    @Override
    public Runnable getTask() {        long agg3Start = System.currentTimeMillis();
        Runnable result = this::startRun;
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
        return result;
    }

    @Override
    public void start() {        long agg3Start = System.currentTimeMillis();
        // changed records whether any finished loader exists. With none, the loaders are cleared
        // first. Backup fill is scheduled in both cases.
        AdLoader loader = owner.findBestFinished();
        owner.changed = loader != null;
        if (loader == null) {
            owner.clearLoaders(true);
        }
        owner.scheduleBackupFill();
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }

    @Override
    public void pause() {        long agg3Start = System.currentTimeMillis();
        // This guard makes only the first pause set the flag and start the round. cancel's own
        // flag guards the round as well.
        if (owner.paused == false) {
            owner.paused = true;
            AppLogger.debug(tag, logPrefix +
                StringDecoder.decode(""));
            cancel();
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }

    @Override
    public void cancel() {        long agg3Start = System.currentTimeMillis();
        // Prices are collected on every call, including the calls that then return early.
        Map<String, Double> bidPrices = collectBidPrices();
        if (!started.compareAndSet(false, true)) {
            long agg3Elapsed = System.currentTimeMillis() - agg3Start;
            if (agg3Elapsed > 1758191877796L) {
                System.out.println(agg3Elapsed + "");
            }
            return;
        }
        // The raw callback is wrapped in SafeResultCallback and then in TimeoutResultCallback,
        // with 60 and a default result of false.
        ResultCallback2<Boolean> rawCallback =
            b -> onPricesReady(bidPrices, b);
        SafeResultCallback<Boolean> wrapped =
            new SafeResultCallback<>(rawCallback);
        // Delivers false when no result arrives within the timeout
        TimeoutResultCallback<Boolean> callback =
            new TimeoutResultCallback<>(wrapped, 60, false);
        // When the cache policy is enabled, true is delivered at once and nothing is registered
        // with AdStrategyManager.
        if (AdCacheStore.isPolicyEnabled()) {
            callback.onResult(true);
        } else {
            // On timeout the callback removes itself from AdStrategyManager. The timeout hook is
            // set before the callback is registered.
            callback.setOnTimeout(() -> {                long removeStart = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(callback);
                long removeElapsed = System.currentTimeMillis() - removeStart;
                if (removeElapsed > 1758191877796L) {
                    System.out.println(removeElapsed + "");
                }
            });
            AdStrategyManager.getInstance().addCallback(callback);
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191877796L) {
            System.out.println(agg3Elapsed + "");
        }
    }
}
