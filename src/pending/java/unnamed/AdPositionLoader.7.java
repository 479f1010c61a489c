package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 单个广告位的加载控制器。
 */
public class AdPositionLoader {
    private String logTag;
    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int FLAG_BITS = 8;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode("");
    private static final int BUFFER_SIZE = 32;
    private static final int STATE_LOADING = 2;
    private static final int STATE_IDLE = 1;
    private final AdPositionController adEventDispatcher;
    private final Handler mainHandler;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdEventListener3 adResult;
    private AdLoader currentLoader;
    public String adKey;
    private final String adTag;
    private int retryCount;
    private int stateFlags = 0;
    private AdLoader cachedLoader = null;
    private boolean cancelled;
    private boolean isPreloaded;
    private PositionListener adCallback;
    private AdLayer listener;
    private AdTimeTracker adEventListener;
    // 超时时间
    public static long timeoutMillis = 5000L;

    public void requestAd(Activity activity, int positionId) {
        long t0 = System.currentTimeMillis();
        // 1、状态校验
        if (isLoading() || stateFlags == 0) {
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1758191877911L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }

        // 2、获取广告配置
        PositionConfigBean config = AdCacheStore.getAnyPositionConfig(adTag);

        if (config == null) {
            adCallback = new PositionListener() {
                @Override
                public void onError(int code, String title) {
                    long s = System.currentTimeMillis();
                    if (AdPositionLoader.getErrorCallback(AdPositionLoader.this) != null) {
                        PageState pageState = new PageState();
                        pageState.setPosition(code);
                        pageState.setTitle(title);
                        AdPositionLoader.getErrorCallback(AdPositionLoader.this).onError(pageState);
                    }
                    long s2 = System.currentTimeMillis();
                    if ((s2 - s) > 1758191877902L) {
                        System.out.println((s2 - s) + "");
                    }
                }

                @Override
                public void onSuccess(PositionConfigBean cfg) {
                    long s = System.currentTimeMillis();
                    loadAdForActivity(AdPositionLoader.this, activity, positionId, cfg);
                    long s2 = System.currentTimeMillis();
                    if ((s2 - s) > 1758191877902L) {
                        System.out.println((s2 - s) + "");
                    }
                }
            };

            if (cancelled) {
                AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
                adCallback.onError(701, StringDecoder.decode(""));
            } else {
                AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            doLoadAd(activity, positionId, config);
        }
        long t2 = System.currentTimeMillis();
        if ((t2 - t0) > 1758191877911L) {
            System.out.println((t2 - t0) + "");
        }
    }

    /**
     * 是否带有错误标记。
     */
    public boolean isErrorState() {
        long t0 = System.currentTimeMillis();
        boolean r = hasFlag(512);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877909L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    /**
     * 处理广告加载结果。
     *
     * @param key 广告位标识
     */
    public synchronized void handleAdResult(String key) {
        long t0 = System.currentTimeMillis();
        AdSlotState stats = getOrCreateStat(key);
        boolean loadFailed = stats.isReady();
        int total = stats.getHeight();
        int success = stats.getWidth();
        int fail = stats.getDepth();

        String resultMsg = stats.getLabel();
        TaskRecord temp = stats.getTag();
        int countdown = temp.getCount3();

        boolean useLocalStg = temp.isLocalStgUsed();
        String useLocalReason = temp.getDetail();
        temp.setFormat(adEventDispatcher.getRecordKey());
        boolean needToStop = false;
        if (!loadFailed) { // 处理广告结果，发送回调
            AdLoader tempAd = getLoader();
            long ts = temp.getStamp();
            long begin = SystemClock.uptimeMillis();

            // 比较一下缓存的 成功广告 和 请求成功的广告
            if (cachedLoader != null
                    && cachedLoader.getKey().equals(key)
                    && (tempAd == null || tempAd.getProgress() < cachedLoader.getProgress())) {

                tempAd = cachedLoader;

                AppLogger.debug(StringDecoder.decode("") + adTag,
                        StringDecoder.decode("") + tempAd.getLoaderTag());
            }

            if (tempAd != null) {
                TaskRecord data;
                if (tempAd.isExclusive() && !tempAd.getKey().equals(key)) {

                    StringDecoder.decode("");
                    AppLogger.info(StringDecoder.decode("") + adTag, StringDecoder.decode(""));

                    if (isRequesting()) {
                        temp.setBody(temp.getHeading());
                        temp.setKind(temp.getHeader());
                        temp.setProgress(temp.getStgEcpm());
                        temp.setOwner2(temp.getPageUrl());
                        long realTimeMills = SystemClock.elapsedRealtime() - adEventListener.getStartTime();
                        temp.setExpiry(realTimeMills);
                    }
                    data = temp;

                } else {
                    data = tempAd.getAdData();
                    data.setTag(tempAd.getLoaderTag());

                    if (isRequesting()) {
                        data.setBody(tempAd.getLoaderTag());
                        data.setKind(tempAd.getConfig().getKind());
                        data.setProgress(tempAd.getProgress());
                        data.setOwner2(tempAd.getAdData().getPageUrl());
                        long exposureTime = tempAd.getCreatedTime() - adEventListener.getStartTime();
                        data.setExpiry(exposureTime);
                    }
                }

                AppLogger.debug(StringDecoder.decode("") + adTag, StringDecoder.decode("") + data.getHeading()
                        + StringDecoder.decode("") + data.getSource() + StringDecoder.decode("") + data.getStgEcpm());

                setRequestPriority(data, getAdConfig());

                if (isRequesting()) {
                    data.setAdSource(StringDecoder.decode(""));
                    data.setName(adEventListener.getName());
                    data.setDescription3(adEventListener.getDescription());
                    data.setMinPrice(adEventListener.getMinPrice());
                    data.setIdentifier2(adEventListener.getIdentifier());

                } else if (isTimeout()) {
                    data.setAdSource(StringDecoder.decode(""));

                } else if (hasBit1024()) {
                    data.setAdSource(StringDecoder.decode(""));

                } else if (isPaused()) {
                    data.setAdSource(StringDecoder.decode(""));

                } else if (isErrorState()) {
                    data.setAdSource(StringDecoder.decode(""));
                } else if (isExpired()) {
                    data.setAdSource(StringDecoder.decode(""));
                }

                if (tempAd.getAdNode() != null) {
                    data.setRank(tempAd.getAdNode().hashCode());
                }
                data.setDebug(temp.getDebug());
                data.setWeightValue(total);
                data.setShowCount(success);
                data.setRetryCount(fail);
                data.setHeader(resultMsg);
                data.setCount(countdown);
                data.setReady2(useLocalStg);
                data.setUseLocalReason(useLocalReason);

                long requestTime = stats.getRequestTime();
                long adCostTime = begin - requestTime;
                if (adCostTime <= 0) {
                    // 耗时不为正时，改用当前时间重新计算
                    adCostTime = SystemClock.uptimeMillis() - requestTime;
                }
                adEventDispatcher.setTimestamp(adCostTime);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("")
                        + data.getHeading() + StringDecoder.decode("") + adCostTime, 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);

                ErrorReporter3.report(data, requestTime, begin, adCostTime);

                stats.setCompleted(true);
                if (stats.isVisible()) {
                    stats.setVisible(false);
                    adEventDispatcher.submitResult(listener);
                }

                TaskRecord adData = tempAd.getAdData();
                BidCache.getInstance().cacheBid(
                        true,
                        adData.getTrackId(),
                        tempAd.getAdId(),
                        adData.getSource(),
                        tempAd.getLoaderTag(),
                        tempAd.getRank(),
                        adData.getEffectiveScore(),
                        adData.getHeader(),
                        false,
                        System.currentTimeMillis());

            } else {
                setRequestPriority(temp, getAdConfig());

                if (isRequesting()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isTimeout()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (hasBit1024()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isPaused()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isErrorState()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isExpired()) {
                    temp.setAdSource(StringDecoder.decode(""));
                }

                temp.setRank(this.hashCode());
                temp.setWeightValue(total);
                temp.setShowCount(success);
                temp.setRetryCount(fail);
                temp.setHeader(resultMsg);

                temp.setDeadline(SystemClock.uptimeMillis());

                ErrorReporter3.report(temp, ts, begin, temp.getRemainingTime());

                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + adTag
                        + StringDecoder.decode("") + temp.getRemainingTime(), 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);

                adEventDispatcher.setTimestamp(temp.getRemainingTime());

                stats.setCompleted(true);
                if (stats.isVisible()) {
                    stats.setVisible(false);
                    adEventDispatcher.submitResult(listener);
                }
            }
            needToStop = true;
        } else {
            AppLogger.debug(StringDecoder.decode("") + adTag, StringDecoder.decode(""));
        }

        reportAdEvent(adKey);
        if (needToStop) {
            bindPreloaded(null);
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877910L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 返回预加载标记。
     *
     * @return 预加载标记的当前值
     */
    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        boolean r = isPreloaded;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877908L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    /**
     * 为广告回调设置广告事件监听器。
     *
     * @param listener 广告事件监听器。
     */
    public void setCallback(AdEventListener3 listener) {
        long t0 = System.currentTimeMillis();
        resetFlags();
        this.adResult = listener;
        addFlag(1024);
        startLoad();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877909L) {
            System.out.println((t1 - t0) + "");
        }
    }

    public boolean isExpired() {
        long t0 = System.currentTimeMillis();
        boolean r = hasFlag(2048);
        long t1 = System.currentTimeMillis();

        if ((t1 - t0) > 1758191877909L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    public ErrorReport getAdConfig() {
        long t0 = System.currentTimeMillis();
        ErrorReport r = adEventDispatcher.getRecord();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877910L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    public void postLoadTask() {
        long t0 = System.currentTimeMillis();
        TaskExecutor2.execute(()-> {
            destroy2();
        }, false);

        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877911L) {
            System.out.println((t1 - t0) + "");
        }
    }

    public boolean isCurrentLoaderValid() {
        long t0 = System.currentTimeMillis();
        boolean r = getLoader() != null && getLoader().isLoaded();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877911L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    public Double getEcpm() {
        long t0 = System.currentTimeMillis();
        if (adEventListener == null) {
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1758191877908L) {
                System.out.println((t1 - t0) + "");
            }
            return null;
        }
        Double r = adEventListener.getMinPrice();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877908L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }
}
