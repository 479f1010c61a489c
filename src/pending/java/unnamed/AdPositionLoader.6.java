package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {
    private final String adTag;
    public volatile boolean isRunning;
    private AdSlotState adConfig;
    private TokenHolder adInfo;
    private AdCallbackTask adListener;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private final AdPositionController adEventDispatcher;
    private int stateFlags = 0;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private boolean cancelled;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long startTime;
    private int retryCount;
    private String vAdPosId;
    private long cacheTime;
    private String logTag;
    private AdLoader currentLoader;
    private AdTimeTracker adEventListener;
    private StringBuilder logBuilder;
    private boolean checkedConfig = false;
    private LoaderRepository adProvider;
    private AdLayer listener;

    public void loadAd(Activity activity, AdSlotState slotState) {
        long start = System.currentTimeMillis();
        loadInternal(activity, -1, slotState);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    public boolean isReady(String s) {
        long start = System.currentTimeMillis();
        boolean result = getOrCreateStat(s).isEnabled();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void closeAd() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (null != loader && loader.shouldDestroy()) {
            destroyLoader(loader);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877912L) {
            System.out.println(duration + "");
        }
    }

    public AdLoader createLoader(String s, String s1, int i) {
        long start = System.currentTimeMillis();
        AdLoader result = getAdProvider().createLoader(s, s1, i);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public String appendLog(String newData) {
        long start = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            if (logBuilder == null) {
                logBuilder = new StringBuilder("");
            }
            logBuilder.append(newData);
            logBuilder.append("\n");
            String result = logBuilder.toString();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877909L) {
                System.out.println(duration + "");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public String getLog() {
        long start = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    // Counts the layers in the parent chain; an empty chain counts as one.
    public int countLoaders() {
        long start = System.currentTimeMillis();
        int size = 0;
        AdLayer check = listener;
        if (check instanceof AdLoadManager2) {
            check = ((AdLoadManager2) check).getChannel();
        }
        if (check == null) {
            size++;
        }
        while (check != null) {
            check = check.getParent();
            size++;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return size;
    }

    public void applyConfig(String s, ConfigResolver.Candidate resolvedConfig) {
        long start = System.currentTimeMillis();
        if (resolvedConfig == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877911L) {
                System.out.println(duration + "");
            }
            return;
        }
        TaskRecord tag = getOrCreateStat(s).getTag();
        if (tag != null) {
            tag.setHeading2(resolvedConfig.value);
            tag.setHeading(resolvedConfig.title);
            tag.setRatio2(resolvedConfig.ratio);
            tag.setWeight(resolvedConfig.minValue);
            tag.setQuery(resolvedConfig.key);
            tag.setLevel2(2);
            if (tag.getMode() > 0) {
                tag.setLevel2(tag.getMode());
            } else {
                tag.setLevel2(2);
            }

            if (resolvedConfig.rule != null) {
                tag.setShowOrder(resolvedConfig.rule.getWidth());
                tag.setRangeText(resolvedConfig.rule.getHeight(), resolvedConfig.rule.getDepth());
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    public boolean isShowable() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void addCandidate(AdListener adListener) {
        long start = System.currentTimeMillis();
        listeners.add(adListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    public String getSlotId() {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String result = adTag;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877909L) {
                System.out.println(duration + "");
            }
            return result;
        } else {
            String result = vAdPosId;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877909L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }

    public Double getBidLimitEcpm() {
        long start = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877908L) {
                System.out.println(duration + "");
            }
            return null;
        }
        Double result = highEcpmItem.bidLimitEcpm;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877908L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void saveLogAndReset() {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag, this + StringDecoder.decode(""));
        resetFlags();
        addFlag(1);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    public boolean isClosed(String s) {
        long start = System.currentTimeMillis();
        boolean result = getOrCreateStat(s).isReady();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean result = isLoading.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void resetWithFlags() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        addFlag(32);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    public AdErrorListener getCallback() {
        long start = System.currentTimeMillis();
        AdErrorListener result = adListener;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void resetWithTimeout() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(2);
        addFlag(128);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    public AdLoader selectBestLoader(boolean skipReportFirst, boolean tryBiddingFirst) {
        long start = System.currentTimeMillis();
        String clientId = getSlotId();
        String retryCountStr = getRetryCountString();
        String countStr = getCountText();
        String priorityStr = getPriorityText();

        List<AdLoader> loaders = new ArrayList<>();
        if (skipReportFirst) {
            AdLoader loader = LoaderPool.getRetryPool().findLoader(retryCountStr, tryBiddingFirst);
            loaders.add(loader);
        }
        AdLoader loader = LoaderPool.getCountPool().findLoader(countStr, getPlacementId(), getSessionKey(), tryBiddingFirst);
        loaders.add(loader);
        AdLoader loader1 = LoaderPool.getSlotPool().findLoader(clientId, tryBiddingFirst);
        loaders.add(loader1);
        PositionConfigBean positionConfig = AdCacheStore.getAnyPositionConfig(adTag);
        if (BottomAdPoolManager.getInstance().canLoadAd(adTag, positionConfig)) {
            AdLoader loader2 = LoaderPool.getPriorityPool().findLoader(priorityStr);
            loaders.add(loader2);
        }
        Collections.sort(loaders, new AdLoaderPriceComparator());
        AdLoader result = loaders.get(0);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void loadInternal(Activity t, int requestType, AdSlotState config) {
        long start = System.currentTimeMillis();
        if (config != null) {
            adConfig = config;
        }
        TaskExecutor2.execute(() -> {
            showAd(t, requestType);
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    public void setWeight(String s, int weight) {
        long start = System.currentTimeMillis();
        getOrCreateStat(s).setWidth(weight);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877910L) {
            System.out.println(duration + "");
        }
    }

    public void setEnabled(String s, boolean enabled) {
        long start = System.currentTimeMillis();
        getOrCreateStat(s).getTag().setDebug(enabled);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877910L) {
            System.out.println(duration + "");
        }
    }

    public void setPositionId(String positionId) {
        long start = System.currentTimeMillis();
        logTag = positionId;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877908L) {
            System.out.println(duration + "");
        }
    }

    public boolean needsReload() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            if (listener.isReadyToShow()) {
                boolean result = !isBelowBidLimit(null, getLoader());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1758191877911L) {
                    System.out.println(duration + "");
                }
                return result;
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1758191877911L) {
                    System.out.println(duration + "");
                }
                return false;
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877911L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }

    public boolean isCached() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void applyHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTimeVal, long cacheTimeVal) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(64);
        highEcpmItem = item;
        startTime = startTimeVal;
        cacheTime = cacheTimeVal;
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public String getPriorityText() {
        long start = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void putLoader(String s, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        getAdProvider().putLoader(s, adLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    public long getCacheTime(String clientId) {
        long start = System.currentTimeMillis();
        long result = adEventDispatcher.getRequestTime(clientId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public boolean isTimeout() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }
}
