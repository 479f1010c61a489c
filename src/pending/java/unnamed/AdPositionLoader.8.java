package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {
    private static final AdCache helper = new AdCache();
    private Context context;
    private AdLayer listener;
    private AdLoader currentLoader;
    @Deprecated
    public static final String EMPTY = StringDecoder.decode("");
    private static final int BUFFER_SIZE = 32;
    public String adKey;
    private AdGroupedSlot statsTable;
    private int stateFlags = 0;
    private final String adTag;
    private final String adPosId2;
    private final Handler mainHandler;
    private AdSlotState adConfig;
    private String adUnitKey;
    private TokenHolder adInfo;
    public volatile boolean isRunning;
    private final AtomicBoolean requestInProgress;
    private final AdPositionController adEventDispatcher;
    private long lastLoadTime;
    private int retryCount;
    private AdCallbackTask adCallback;
    private boolean checkedConfig = false;
    private AdComponent adProvider;
    private String logTag;

    public String getStateBits() {
        long __t0 = System.currentTimeMillis();
        String result = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String describeSlot(String s) {
        long __t0 = System.currentTimeMillis();
        String result = getOrCreateStat(s).getLabel();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void resetAll() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x100);
        addFlag(0x20);

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public AdLoader getLoader() {
        long __t0 = System.currentTimeMillis();
        AdLoader result = null;
        result = (listener != null ? listener.takeLoader() : null);
        if (checkedConfig && (result == null || result.isStale())) {
            result = getCurrentLoader();
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isAllChecked() {
        long __t0 = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - __t0;
            if (elapsed > 1758191877911L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        AdLayer current = listener;
        while (current != null) {
            if (!current.allLoadersReady()) {
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1758191877911L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            current = current.getParent();
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    public void copyLoaderInfo(String s, AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        Config putLoader = getOrCreateStat(s);
        TaskRecord data = loader.getAdData();
        TaskRecord dataPutLoader = putLoader.getTag();
        if (dataPutLoader != null) {
            dataPutLoader.setLegacyName(data.getLegacyId());
            dataPutLoader.setUrl(data.getHost());
            dataPutLoader.setPath(data.getHeader());
            dataPutLoader.setTag(data.getHeading());
            dataPutLoader.setPrice(data.getStgEcpm());
            dataPutLoader.setRating(data.getEffectiveScore());
            dataPutLoader.setEnabled(data.isEnabled());
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }

    public int getSlotCount(String s) {
        long __t0 = System.currentTimeMillis();
        int result = getOrCreateStat(s).getDepth();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean containsLoader(AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        boolean result = false;
        result = (listener != null && listener.isCurrentLoader(loader));
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Deprecated
    public void showDebugToast() {
        long __t0 = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            Toast.makeText(
                    context,
                    StringDecoder.decode(""),
                    Toast.LENGTH_SHORT
            ).show();
        }
        adEventDispatcher.reportStatus(adConfig != null ? adConfig.getAdId() : null);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    public void resetForRetry() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x100);
        addFlag(0x2);

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public void incrementCount(String s) {
        long __t0 = System.currentTimeMillis();
        Config r = getOrCreateStat(s);
        r.setDepth(r.getDepth() + 1);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }

    public String getPositionKey() {
        long __t0 = System.currentTimeMillis();
        String result = adKey;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean hasBit1024() {
        long __t0 = System.currentTimeMillis();
        boolean result = hasFlag(0x400);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void loadWithActivity(Activity activity, int i) {
        long __t0 = System.currentTimeMillis();
        loadInternal(activity, i, null);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
    }

    public AdComponent getAdProvider() {
        long __t0 = System.currentTimeMillis();
        AdComponent result = null;
        if (adProvider != null) {
            result = adProvider;
            long elapsed = System.currentTimeMillis() - __t0;
            if (elapsed > 1758191877911L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (isTimeout()) {
            adProvider = LoaderPool.createTimeoutComponent(adKey);
        } else if (hasBit1024()) {
            adProvider = LoaderPool.createFlaggedComponent(adKey);
        } else {
            adProvider = LoaderPool.createDefaultComponent(adKey);
        }
        result = adProvider;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getLogTag() {
        long __t0 = System.currentTimeMillis();
        String result = logTag;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877908L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public AdSlotState getListener() {
        long __t0 = System.currentTimeMillis();
        AdSlotState result = adConfig;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public AdLayer getLoaderChain() {
        long __t0 = System.currentTimeMillis();
        AdLayer result = listener;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void resetState() {
        long __t0 = System.currentTimeMillis();
        addFlag(0x10);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public int getStateCode() {
        long __t0 = System.currentTimeMillis();
        int result = -1;
        if (hasBit4()) {
            result = 0x2;
        } else if (isRequesting()) {
            result = 0x3;
        } else if (isPaused()) {
            result = 0x4;
        } else if (isErrorState()) {
            result = 0x5;
        } else if (hasBit1024()) {
            result = 0x6;
        } else if (isExpired()) {
            result = 0x7;
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean isBelowBidLimit(PositionConfigBean positionConfig, AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        boolean result = false;
        if (loader != null && loader.hasBidPrice()) {
            // Without a given config the stored one is used; -1 means no limit
            PositionConfigBean temp = (positionConfig != null) ? positionConfig
                    : AdCacheStore.getAnyPositionConfig(adTag);
            double limit = (temp != null) ? temp.getBidEcpmLimit() : -1.0;
            LogUtils.logI(StringDecoder.decode(""), StringDecoder.decode("") + adTag + StringDecoder.decode("") +
                    loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + limit);
            if (loader.getEcpm() < limit) {
                result = true;
            }
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getPlacementId() {
        long __t0 = System.currentTimeMillis();
        String result = adTag;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public boolean hasBit4() {
        long __t0 = System.currentTimeMillis();
        boolean result = hasFlag(0x4);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void resetForFallback() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x2);

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public String getLogKey() {
        long __t0 = System.currentTimeMillis();
        String result = adUnitKey;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void loadAd(Activity activity) {
        long __t0 = System.currentTimeMillis();
        loadInternal(activity, -1, null);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
    }

    public String getCountText() {
        long __t0 = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setCurrentLoader(AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x8);
        currentLoader = loader;

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public AdPositionLoader(Context src, @NonNull TokenHolder dst, AdSlotState slot) {
        this(src, dst, slot, null);
    }

    public AdPositionLoader(Context src, @NonNull TokenHolder dst,
                            AdSlotState slot, AdListener adListener) {
        context = src;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPosition(dst.getValue())) {
            adPosId2 = dst.getValue();
            adTag = AdConfigManager.getInstance().getPositionId(adPosId2);
        } else {
            adPosId2 = null;
            adTag = dst.getValue();
        }
        adConfig = slot;
        setAdListener(adListener);
        adInfo = dst;
        logTag = StringDecoder.decode("") + adTag;
        requestInProgress = new AtomicBoolean(false);
        adEventDispatcher = new AdPositionController(adTag);
        isRunning = false;
    }
}
