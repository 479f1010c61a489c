package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

// This file holds part of AdPositionLoader: the loading flow, the shared cache helpers,
// delivery of a preloaded result and showing a loaded ad. Members used here and
// declared in other parts:
//   public String getPlacementId()
//   public String getSlotId()
//   public Double getEcpm()
//   public int getStateCode()
//   public AdLoader getLoader()
//   public boolean isAllChecked()
//   public boolean isCached()
//   public boolean isInitialized()
//   public boolean hasFlag128()
//   public AdSlotState getListener()
//   public void setPositionId(String)
//   public String appendLog(String)
//   public getOrCreateStat(String)
//   public boolean isBelowBidLimit(PositionConfigBean bean, AdLoader loader)
//   private AdLoader loadAdFromSources(PositionConfigBean bean, boolean isFallback)
//   private void bindLoader(PositionConfigBean bean, AdLoader loader, String taskId)
//   private void requestAd()
//   public static class AdLoadCallback
public class AdPositionLoader {
    private static final AdCache helper = new AdCache();
    @Deprecated
    public static final String EMPTY = StringDecoder.decode("");
    private static final int BATCH_SIZE = 64 /* 0x40 */;
    private static final int BUFFER_SIZE2 = 128 /* 0x80 */;
    private static final int BUFFER_SIZE_SMALL = 16 /* 0x10 */;
    private static final int BUFFER_SIZE = 32 /* 0x20 */;
    private static final int BUFFER_SIZE_LARGE = 512 /* 0x200 */;

    private static final int STATE_LOADING = 2 /* 0b10 */;
    private static final int FLAG_BITS = 8 /* 0b1000 */;
    public static long timeoutMillis = 5000L;

    private AdCallbackTask adListener;
    private String adUnitKey;
    private AdSlotState adConfig;
    private String vAdPosId;
    public String adKey;
    private long startTime;
    private String logTag;
    private final String adPosId2;
    private int retryCount;
    private AdLoader currentLoader;
    private AdResultHolder adResult;
    private final AdPositionController adEventDispatcher;
    private AdLayer listener;
    private Context context;
    private String adPositionTypeName;
    private final AtomicBoolean isRequesting;
    private final AtomicBoolean isLoading = new AtomicBoolean();

    private static final int STATE_IDLE = 1 /* 0b1 */;
    private static final int FLAG_BIT_2048 = 2048;
    private final String adTag;
    private long cacheTime;
    private long lastUpdateTime;

    private static final int FLAG_BIT_4 = 1 /* 0b00000001 */ << 2 /* 0b10 */;
    private static final int FLAG_VALUE_256 = 256;

    private void doLoadAd(@androidx.annotation.Nullable com.talratra.guang.adcore.ad.data.PositionConfigBean positionConfig, String taskId) {
        long currentTimeMillis = System.currentTimeMillis();
        int bidStrategyType;
        lastUpdateTime = SystemClock.uptimeMillis();
        bidStrategyType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
        
        AppLogger.debugAtLevel(logTag, StringDecoder.decode("") + getPlacementId() + StringDecoder.decode("") + Item2.describeState(bidStrategyType),2 /* 0x2 */);
        
        adUnitKey = taskId;
        
        if (isInitialized()){
            TaskRecord taskRecord = new TaskRecord();
            taskRecord.setAdTag(adTag);
            taskRecord.setTaskId(taskId);
            ErrorReporter3.submit(taskRecord);
            
            if (positionConfig != null){
                
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                adEventDispatcher.fillRecordFromConfig(positionConfig, taskId);
                adKey = getSlotId();
                
                if (!TextUtils.isEmpty(vAdPosId)){
                    if (AdLoaderRegistry.getInstance().waitForLoad(vAdPosId, this)){
                        
                        AppLogger.verbose(logTag, adTag + " " + vAdPosId + StringDecoder.decode(""));
                        
                        long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed2 > 1758191877909L) {
                            System.out.println(elapsed2 + "");
                        }
                        return;
                    }
                    
                    AppLogger.verbose(logTag, adTag + " " + vAdPosId + StringDecoder.decode(""));
                }
            }
            
            if (!isRequesting.compareAndSet(false, true)) {
                
                AppLogger.error(logTag, StringDecoder.decode(""));
                long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed3 > 1758191877909L) {
                    System.out.println(elapsed3 + "");
                }
                return;
            }
            if (!isAllChecked()) {
                AdLoader loader = getLoader();
                if (loader == null || loader.isExpired() || isBelowBidLimit(positionConfig, loader) || CachedLoader.isStale(loader)) {
                
                } else {
                    
                    AppLogger.error(logTag, StringDecoder.decode(""));
                    
                    AdCallbackTask adCallbackTask = adListener;
                    if (adCallbackTask != null) {
                        adCallbackTask.onAdLoaded();
                    }
                    long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed4 > 1758191877909L) {
                        System.out.println(elapsed4 + "");
                    }
                    return;
                }
            }
            
            String id = getListener() != null ? getListener().getAdId() : null;
            adEventDispatcher.prepareLoad(id);
            
            if (positionConfig != null) {
                
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                
                AdLoader loadAdFromSources = loadAdFromSources(positionConfig,false);
                if (loadAdFromSources != null && !isBelowBidLimit(positionConfig,loadAdFromSources)) {
                    
                    bindLoader(positionConfig, loadAdFromSources, taskId);
                    
                    if (!Item2.isActiveState(bidStrategyType)) {
                        
                        AdConfigManager3.getInstance(context).loadPositionConfig(Item2.builder().setLabel(adPosId2).setName(adTag).setCount(retryCount).setPath(taskId).setWeight(getEcpm()).setIndex(getStateCode()).setState(bidStrategyType).build());
                    }
                    long elapsed5 = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed5 > 1758191877909L) {
                        System.out.println(elapsed5 + "");
                    }
                    return;
                }
            }
        }
        
        if (isCached() && positionConfig != null){
            
            vAdPosId = positionConfig.getVAdPosId();
            retryCount = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            adKey = getSlotId();
            
            AdLoader loader2 = currentLoader;
            if (loader2 != null){
                showLoadedAd(positionConfig, loader2);
                AppLogger.verbose(logTag, adTag + " " + vAdPosId + StringDecoder.decode(""));
            }
            long elapsed6 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed6 > 1758191877909L) {
                System.out.println(elapsed6 + "");
            }
            return;
        }
        if (hasFlag128() && positionConfig != null){
            vAdPosId = positionConfig.getVAdPosId();
            AdLoader loadAdFromSources2 = loadAdFromSources(positionConfig,true);
            if (loadAdFromSources2 != null && !isBelowBidLimit(positionConfig, loadAdFromSources2)) {
                AppLogger.debug(logTag, adTag + " " +vAdPosId+ StringDecoder.decode(""));
                adEventDispatcher.setStrategyConfig(positionConfig);
                AdCallbackTask adCallbackTask2 = adListener;
                if (adCallbackTask2 != null) {
                    adCallbackTask2.onAdLoaded();
                }
                
                long elapsed7 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed7 > 1758191877909L) {
                    System.out.println(elapsed7 + "");
                }
                return;
            }
        }
        AppLogger.verbose(logTag, StringDecoder.decode("") + adTag + StringDecoder.decode(""));
        getOrCreateStat(taskId).setDuration(SystemClock.uptimeMillis());
        if (positionConfig != null) {
            retryCount = positionConfig.getAdPositionType();
        } else {
            retryCount = 0;
        }
        AdConfigManager3.getInstance(context).loadPositionConfig(Item2.builder().setLabel(adPosId2).setName(adTag).setCount(retryCount).setPath(taskId).setWeight(getEcpm()).setIndex(getStateCode()).setState(bidStrategyType).setSource(new AdLoadCallback(this,taskId)).setEnabled(adConfig != null && adConfig.isFinished()).build());
        long elapsed8 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed8 > 1758191877909L) {
            System.out.println(elapsed8 + "");
        }
    }

    public static void updateCache(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.putFlag(str, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadAdWithTrace(PositionConfigBean bean, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        doLoadAd(bean, id);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getAppId(AdPositionLoader adPositionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adPositionLoader.adPosId2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static void putCacheValue(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.putValue(str, str2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    // Delivers the result held in adResult to a new callback, or reports a failure when there is none.
    private void fetchAdFromNetwork() {
        long currentTimeMillis = System.currentTimeMillis();
        setPositionId(StringDecoder.decode("") + adTag);
        if (adResult == null || adResult.getResult() == null) {
            AdCallbackTask adCallbackTask = adListener;
            if (adCallbackTask != null) {
                adCallbackTask.onAdFailed(StringDecoder.decode(""));
            }
        } else {
            String taskId = ErrorReporter3.nextTaskId();
            getOrCreateStat(taskId).setDuration(SystemClock.uptimeMillis());
            if (adResult.getResult().isSuccess()) {
                new AdLoadCallback(this, taskId).onSuccess(adResult.getResult());
            } else {
                new AdLoadCallback(this, taskId).onError(-1, adResult.getResult().errorMsg);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    private void postLoadTask2() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            requestAd();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }

    public static String setAdPositionTypeName(AdPositionLoader adPositionLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adPositionLoader.adPositionTypeName = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    private void showLoadedAd(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();

        ClientConfig clientConfig = new ClientConfig();
        clientConfig.setProfile(this);
        clientConfig.setPath(adTag);
        clientConfig.setListener(adListener);
        clientConfig.setContext(context);
        clientConfig.setTransport(adConfig);
        clientConfig.setDescription(bean.getStgId());
        clientConfig.setMode(bean.getAdPositionType());
        clientConfig.setPort(loader.getLoadMode() == 0 ? 0 : 1);
        clientConfig.setHost(loader.getRequestId());
        listener = CascadeAdLoader.createAndLoad(clientConfig, loader);

        appendLog(StringDecoder.decode("") + loader.getSourceConfig().getSourceId());
        appendLog(StringDecoder.decode("") + loader.getLoadMode());
        appendLog(StringDecoder.decode("") + loader.getSourceType());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getStatusInfo());

        adEventDispatcher.applyPositionStrategy(bean);
        listener.onSourceReady();
        
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }


    // Returns the loader with the higher priority; a null loader never wins over a non-null one.
    private AdLoader pickHigherPriority(AdLoader loader, AdLoader loader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader2 == null) {
            long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed2 > 1758191877910L) {
                System.out.println(elapsed2 + "");
            }
            return loader;
        } else if (loader == null) {
            long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed3 > 1758191877910L) {
                System.out.println(elapsed3 + "");
            }
            return loader2;
        } else if (loader.getPriority() >= loader2.getPriority()) {
            long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed4 > 1758191877910L) {
                System.out.println(elapsed4 + "");
            }
            return loader;
        } else {
            long elapsed5 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed5 > 1758191877910L) {
                System.out.println(elapsed5 + "");
            }
            return loader2;
        }
    }
}
