package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {

    private final static int FLAG_VALUE_1024 = 1024;

    private static final AdCache AD_CACHE = new AdCache();

    private boolean isStopped;
    private boolean isFinished;
    private String adUnitKey;
    public String adKey;
    private String locationStringFirst;
    private boolean hasStarted = false;
    private Context context;
    private final String adTypeName;
    private AdSlotState listener;
    private String logPrefix;
    private final AtomicBoolean isRequesting;

    private AdLoader[] loadBestLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] selectAdLoader = AdLoaderSelector.selectLoaders(this.adTypeName, this, null, true, false);
        if (selectAdLoader != null && selectAdLoader[0] != null) {
            KLog.d(StringCipher.decode(""),
                    StringCipher.decode("") + selectAdLoader[0].getPositionId()
                    + StringCipher.decode("") + selectAdLoader[0].getAdType()
                    + StringCipher.decode("") + selectAdLoader[0].getSourceId()
                    + StringCipher.decode("") + selectAdLoader[0].getPlacement()
                    + StringCipher.decode("") + selectAdLoader[0].getEcpm()
                    + StringCipher.decode("") + selectAdLoader[0].getWeight()
                    + StringCipher.decode("") + selectAdLoader[0].getChannelType()
                    + StringCipher.decode("") + locationStringFirst);
        }
        if (selectAdLoader != null && selectAdLoader[1] != null) {
            KLog.d(StringCipher.decode(""),
                    StringCipher.decode("") + selectAdLoader[1].getPositionId()
                    + StringCipher.decode("") + selectAdLoader[1].getAdType()
                    + StringCipher.decode("") + selectAdLoader[1].getSourceId()
                    + StringCipher.decode("") + selectAdLoader[1].getPlacement()
                    + StringCipher.decode("") + selectAdLoader[1].getEcpm()
                    + StringCipher.decode("") + selectAdLoader[1].getWeight()
                    + StringCipher.decode("") + selectAdLoader[1].getChannelType()
                    + StringCipher.decode("") + locationStringFirst);
        }
        String unitId = getHeadBidUnitId();

        AdLoader headBidAdLoader = null;

        AdLoader headBidMediation = null;
        if (unitId != null) {

            if ((headBidAdLoader = createLoader(unitId, locationStringFirst, 0)) != null) {
                KLog.d(StringCipher.decode(""),
                        StringCipher.decode("")
                        + headBidAdLoader.getPositionId() + StringCipher.decode("")
                        + headBidAdLoader.getAdType() + StringCipher.decode("") + headBidAdLoader.getSourceId()
                        + StringCipher.decode("") + headBidAdLoader.getPlacement()
                        + StringCipher.decode("") + headBidAdLoader.getEcpm()
                        + StringCipher.decode("") + headBidAdLoader.getWeight()
                        + StringCipher.decode("") + headBidAdLoader.getChannelType()
                        + StringCipher.decode("") + locationStringFirst);
            }

            if ((headBidMediation = createLoader(unitId, locationStringFirst, 1)) != null) {
                KLog.d(StringCipher.decode(""),
                        StringCipher.decode("")
                        + headBidMediation.getPositionId() + StringCipher.decode("") + headBidMediation.getAdType()
                        + StringCipher.decode("") + headBidMediation.getSourceId()
                        + StringCipher.decode("") + headBidMediation.getPlacement()
                        + StringCipher.decode("") + headBidMediation.getEcpm()
                        + StringCipher.decode("") + headBidMediation.getWeight()
                        + StringCipher.decode("") + headBidMediation.getChannelType()
                        + StringCipher.decode("") + locationStringFirst);
            }

        }

        // Merge the head-bid loaders into the two best slots, ordered by eCPM
        final AdLoader[] adLoaderArray = {selectAdLoader == null ? null : selectAdLoader[0], selectAdLoader == null ? null : selectAdLoader[1]};
        if (adLoaderArray[0] == null) {

            adLoaderArray[0] = headBidAdLoader;

        } else if (headBidAdLoader != null) {

            if (headBidAdLoader.getEcpm() >= adLoaderArray[0].getEcpm()) {

                adLoaderArray[1] = adLoaderArray[0];
                adLoaderArray[0] = headBidAdLoader;

            } else if (adLoaderArray[1] == null || headBidAdLoader.getEcpm() >= adLoaderArray[1].getEcpm()) {

                adLoaderArray[1] = headBidAdLoader;

            }

        }

        if (adLoaderArray[0] == null) {

            adLoaderArray[0] = headBidMediation;

        } else if (headBidMediation != null) {

            if (headBidMediation.getEcpm() >= adLoaderArray[0].getEcpm()) {

                adLoaderArray[1] = adLoaderArray[0];
                adLoaderArray[0] = headBidMediation;

            } else if (adLoaderArray[1] == null || headBidMediation.getEcpm() >= adLoaderArray[1].getEcpm()) {

                adLoaderArray[1] = headBidMediation;

            }

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877911L) {
            System.out.println(l + "");
        }
        return adLoaderArray;

    }

    public static boolean setFinished(AdPositionLoader loader, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.isFinished = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return value;
    }

    private AdLoader selectCachedLoader(PositionConfigBean configBean, boolean peekOnly) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader;
        AdLoader loader2;
        String unitId = getSlotId();
        String mapId = getRetryCountString();
        String adId = getCountText();
        boolean isDismissed = getListener() != null && getListener().isDismissed();

        if (!isDismissed && AdPreloadManager.getInstance().shouldUsePreload(this.adTypeName, configBean)) {
            KLog.a(logPrefix, StringCipher.decode(""), 2);
            loader = LoaderPool.getPreloadPool().pollLoader(mapId, false);
            if (loader != null) {
                KLog.d(logPrefix, StringCipher.decode("") + loader.getAdType());
                KLog.d(logPrefix, StringCipher.decode("") + loader.getEcpm());
            } else {
                KLog.a(logPrefix, StringCipher.decode(""), 2);
                AdPreloadManager.getInstance().requestPreload(mapId);
            }
        } else {
            if (isDismissed) KLog.d(logPrefix, StringCipher.decode(""));
            else KLog.d(logPrefix, StringCipher.decode(""));
            loader = null;
        }
        AdLoader loader3 = LoaderPool.getHeadBidPool().findLoader(adId, getPlacementId(), getSessionKey(), false);
        boolean hasPoolLoader = LoaderPool.getHeadBidPool().hasLoader(unitId, adId);
        if (loader3 != null) {
            KLog.d(logPrefix, StringCipher.decode("") + loader3.getAdType());
            KLog.d(logPrefix, StringCipher.decode("") + loader3.getEcpm());
        } else {
            KLog.a(logPrefix, StringCipher.decode(""), 2);
        }
        if (configBean.isEnableCache()) {
            KLog.a(logPrefix, StringCipher.decode(""), 2);
            loader2 = LoaderPool.getCachePool().getCachedLoader(unitId);
            if (loader2 != null) {
                KLog.d(logPrefix, StringCipher.decode("") + loader2.getAdType());
                KLog.d(logPrefix, StringCipher.decode("") + loader2.getEcpm());
            } else {
                KLog.a(logPrefix, StringCipher.decode(""), 2);
            }
        } else {
            KLog.d(logPrefix, StringCipher.decode(""));
            loader2 = null;
        }
        AdLoader bestLoader = pickBetterLoader(loader2, pickBetterLoader(loader, loader3));
        if (loader == null && loader2 == null && !hasPoolLoader) {
            KLog.w(logPrefix, StringCipher.decode(""));
            bestLoader = null;
        }
        if (bestLoader != null) {
            if (loader != null && bestLoader != loader) {
                loader.getStatistics().setEcpm(loader.getEcpm());
                double winEcpm = bestLoader.getEcpm();
                loader.getStatistics().setWinEcpm(winEcpm);
            }
            KLog.d(logPrefix, StringCipher.decode("") + bestLoader.getAdType());
            if (!peekOnly) {
                bestLoader.markUsed();
            }
            if (bestLoader.isPreloadLoader()) {
                this.adKey = mapId;
            } else if (bestLoader.isPoolLoader()) {
                this.adKey = adId;
            } else {
                this.adKey = unitId;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1758191877910L) {
                System.out.println(l + "");
            }
            return bestLoader;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877910L) {
            System.out.println(l + "");
        }
        return null;
    }

    public static void invokeApplyPosition(AdPositionLoader loader, String position) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.applyPosition(position);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
    }

    public static AdCache getAdCache() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCache cache = AD_CACHE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return cache;
    }

    public static void invalidateCache(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AD_CACHE.invalidate(key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
    }

    public static Context getContext(AdPositionLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return context;
    }

    private void scheduleConfigLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = ConfigProvider.getAnyPositionConfig(adTypeName);
        String aggregationId = ErrorReporter3.getAggregationId();
        TaskExecutor2.execute(() -> updateFirstPosition(positionConfig, aggregationId));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
    }

    private void postCallback(Runnable runnable, LoadCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.post(() -> runCallback(callback, runnable), false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
    }

    public static boolean setStopped(AdPositionLoader loader, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.isStopped = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return value;
    }
}
