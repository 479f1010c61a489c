/*
 * Adds a cache-first shortcut to the inherited ad loader for the first ad position. Before
 * loading, shouldSkipLoad calls tryLoadFromCache, which either applies the strategy at once or,
 * when no cache policy exists and the strategy manager has not loaded, registers a 60-second
 * callback and reports the load as skipped. Applying the strategy pushes an enabled flag for the
 * slot to the manager, gives every configured platform a price of zero and sets strategyApplied so
 * it is not repeated. onBidStart later hands the candidate built in the skip path to the manager.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdPosition extends BaseAdLoader {
    /**
     * Built from a decoded prefix plus the inherited instanceId, so instances differ only through
     * instanceId.
     */
    public final String uniqueId;
    public final PositionConfigBean positionBean;
    /**
     * Assigned only in shouldSkipLoad when the cache path defers loading; otherwise it stays null
     * and onBidStart passes null to the manager.
     */
    public ConfigResolver.Candidate adResult;

    public BaseAdPosition(AdContext adSdk, PositionConfigBean positionBean) {
        super(adSdk, positionBean);
        uniqueId = StringDecoder.decode("") + instanceId;
        this.positionBean = positionBean;
        typeName = StringDecoder.decode("");
    }

    @Override
    public boolean shouldSkipLoad() {
        long timing_1448 = System.currentTimeMillis();
        // A true result here means tryLoadFromCache is waiting on the strategy manager, so a
        // candidate with zero prices is recorded and the normal load is skipped.
        if (tryLoadFromCache()) {
            adResult = ConfigResolver.Candidate.create(bidKey, 0.0, 0.0, StringDecoder.decode(""));
            long __sl = System.currentTimeMillis() - timing_1448;
            if (__sl > 1758191877760L) System.out.println(__sl + "");
            return true;
        }
        boolean out__ = super.shouldSkipLoad();
        long __sl = System.currentTimeMillis() - timing_1448;
        if (__sl > 1758191877760L) System.out.println(__sl + "");
        return out__;
    }

    @Override
    public boolean hasNoBids() {
        long timing_30242 = System.currentTimeMillis();
        // An empty or missing map counts as no bids without logging; the warning below fires only
        // when entries exist but every candidate is null, for example {a=null, b=null}.
        if (bidResults == null || bidResults.size() == 0) {
            long __sl = System.currentTimeMillis() - timing_30242;
            if (__sl > 1758191877761L) System.out.println(__sl + "");
            return true;
        }
        boolean hasValidBid = false;
        for (ConfigResolver.Candidate bestCandidate : bidResults.values()) {
            if (bestCandidate != null) {
                hasValidBid = true;
                break;
            }
        }
        boolean out__ = !hasValidBid;
        if (out__) {
            AppLogger.warn(logKey,
                    StringDecoder.decode(""));
        }
        long __sl = System.currentTimeMillis() - timing_30242;
        if (__sl > 1758191877761L) System.out.println(__sl + "");
        return out__;
    }

    public boolean tryLoadFromCache() {
        long timing_67380 = System.currentTimeMillis();
        if (isCancelled()) {
            long __sl = System.currentTimeMillis() - timing_67380;
            if (__sl > 1758191877761L) System.out.println(__sl + "");
            return false;
        }
        // Only position 1 takes the cache path, and only once: after the callback sets
        // strategyApplied every later call returns false here.
        if (position != 1 || strategyApplied) {
            long __sl = System.currentTimeMillis() - timing_67380;
            if (__sl > 1758191877761L) System.out.println(__sl + "");
            return false;
        }
        AppLogger.debug(logKey,
                logPrefix
                        + StringDecoder.decode(""));
        ResultCallback2<Boolean> callback = result -> {
            long timing_3255 = System.currentTimeMillis();
            // The enabled flag comes from ConfigResolver.hasCandidate, not from the Boolean passed
            // to this callback, so both calls below produce the same state for the same resolver
            // contents.
            dispatchState(ConfigResolver.hasCandidate(maxSize, bidKey, getAdFormat()));
            applyBidPrices(buildPlatformPrices(), this);
            strategyApplied = true;
            long __sl = System.currentTimeMillis() - timing_3255;
            if (__sl > 1758191877761L) System.out.println(__sl + "");
        };
        Catalog cachePolicy = AdCacheStore.getPolicy();
        // Waits only when neither a cached policy nor a loaded strategy manager is available;
        // returning true makes shouldSkipLoad skip the normal load until the callback fires.
        if (cachePolicy == null && !AdStrategyManager.getInstance().isLoaded()) {
            // 监听策略回调 60s 自动移出回调
            ResultCallback2<Boolean> timeoutCallback = policyLoaded -> finishWith(callback, policyLoaded);
            SafeResultCallback<Boolean> oneTimeCallback = new SafeResultCallback<>(timeoutCallback);
            TimeoutResultCallback<Boolean> timeoutTask = new TimeoutResultCallback<>(oneTimeCallback, 60, false);
            timeoutTask.setOnTimeout(() -> {
                long timeout_223 = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(timeoutTask);
                long __sl = System.currentTimeMillis() - timeout_223;
                if (__sl > 1758191877761L) System.out.println(__sl + "");
            });
            AdStrategyManager.getInstance().addCallback(timeoutTask);
            long __sl = System.currentTimeMillis() - timing_67380;
            if (__sl > 1758191877761L) System.out.println(__sl + "");
            return true;
        }
        // Runs the strategy synchronously and returns false so the inherited shouldSkipLoad still
        // decides; unlike the waiting path, onFinished is not called here.
        callback.onResult(cachePolicy != null);
        long __sl = System.currentTimeMillis() - timing_67380;
        if (__sl > 1758191877761L) System.out.println(__sl + "");
        return false;
    }

    private void dispatchState(boolean skipRequest) {
        long timing_81493 = System.currentTimeMillis();
        if (getManager() != null) {
            getManager().setEnabled(slotId, skipRequest);
        }
        long __sl = System.currentTimeMillis() - timing_81493;
        if (__sl > 1758191877761L) System.out.println(__sl + "");
    }

    /**
     * Every configured platform maps to 0.0; repeated platform names collapse into one key, and a
     * null bean or config yields an empty map.
     */
    private Map<String, Double> buildPlatformPrices() {
        long timing_95751 = System.currentTimeMillis();
        Map<String, Double> pricingTable = new HashMap<>();
        if (positionBean != null && positionBean.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem media : positionBean.getAdConfig()) {
                pricingTable.put(media.getAdPlatform(), 0.0);
            }
        }
        long __sl = System.currentTimeMillis() - timing_95751;
        if (__sl > 1758191877761L) System.out.println(__sl + "");
        return pricingTable;
    }

    @Override
    public void onBidStart() {
        long timing_110890 = System.currentTimeMillis();
        if (getManager() != null) {
            getManager().applyConfig(slotId, adResult);
        }
        long __sl = System.currentTimeMillis() - timing_110890;
        if (__sl > 1758191877760L) System.out.println(__sl + "");
    }

    @Override
    public void onIdle() {
        long timing_126756 = System.currentTimeMillis();
        super.onIdle();
        long __sl = System.currentTimeMillis() - timing_126756;
        if (__sl > 1758191877761L) System.out.println(__sl + "");
    }

    @Override
    public String getUniqueId() {
        long timing_140928 = System.currentTimeMillis();
        String out__ = uniqueId;
        long __sl = System.currentTimeMillis() - timing_140928;
        if (__sl > 1758191877760L) System.out.println(__sl + "");
        return out__;
    }

    @Override
    public void onFinished() {
        long timing_155748 = System.currentTimeMillis();
        super.onFinished();
        long __sl = System.currentTimeMillis() - timing_155748;
        if (__sl > 1758191877760L) System.out.println(__sl + "");
    }

    /**
     * Runs the strategy callback first and then onFinished, so the slot state and prices are set
     * before the finished handling runs.
     */
    private void finishWith(ResultCallback2<Boolean> callback, Boolean result) {
        long timing_169941 = System.currentTimeMillis();
        callback.onResult(result);
        onFinished();
        long __sl = System.currentTimeMillis() - timing_169941;
        if (__sl > 1758191877761L) System.out.println(__sl + "");
    }

}
