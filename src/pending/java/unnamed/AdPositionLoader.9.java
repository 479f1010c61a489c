package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告位加载器，管理单个广告位的加载状态，并处理加载失败的回调与上报
 */
public class AdPositionLoader {
    // 加载状态位
    private static final int STATE_FLAG_16 = 16;
    private static final int STATE_FLAG_2048 = 2048;
    private static final int STATE_FLAG_1024 = 1024;
    private static final int STATE_FLAG_256 = 256;
    private static final int STATE_FLAG_2 = 2;
    private static final int STATE_FLAG_32 = 32;
    private static final int STATE_FLAG_1 = 1;
    private static final int STATE_FLAG_4 = 4;
    private static final int STATE_FLAG_8 = 8;
    private static final int STATE_FLAG_64 = 64;
    private static final int STATE_FLAG_128 = 128;

    @Deprecated
    public static final String EMPTY = StringDecoder.decode("");

    /**
     * 超时时间（单位：毫秒）
     */
    public static long timeoutMillis = 5000L;

    /**
     * 共享的 AdCache 实例
     */
    private static final AdCache helper = new AdCache();
    private long lastRequestTime;
    private boolean preloading;
    private AdRequest adRequest;
    private String currentSourceKey;
    public String extraInfo;
    private String statusMessage;
    private long loadStartTime;
    private int stateFlags;
    private List<LoaderEntry> loaderEntries = new CopyOnWriteArrayList<>();
    private final AtomicBoolean started = new AtomicBoolean();
    private Context context;
    private final String tag;
    private final String positionKey;

    public static final class AdLoadFacade {

        private final AdPositionLoader loader;

        public AdLoadFacade(AdPositionLoader loader) {
            this.loader = loader;
        }

        public static Map<String, String> getStatistics() {
            long startTime = System.currentTimeMillis();
            Map<String, String> result = AdPositionLoader.getSharedStore().getStatistics();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean result = AdPositionLoader.getSharedStore().isReady();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static void setConfig(JSONObject json) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getSharedStore().setConfig(json);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        public void start() {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getEventDispatcher(loader).setTypeAd();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        public void pause() {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getEventDispatcher(loader).setTypeNoAd();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        public boolean isLoadingAd() {
            long startTime = System.currentTimeMillis();
            boolean result = AdPositionLoader.isDestroyedOf(loader);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public void addListener(ConfigResolver.Candidate candidate) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getEventDispatcher(loader).setSourceKey(candidate);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        public void updateAdPrice(double price, String str, String sourceKey) {
            long startTime = System.currentTimeMillis();
            TaskRecord taskRecord = loader.getOrCreateStat(sourceKey).getTag();
            if (taskRecord != null) {
                taskRecord.setWeight(price);
                taskRecord.setRatio2(price);
                taskRecord.setHeading(str);
                taskRecord.setHeading2(str);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 广告位加载回调类
     * 处理广告加载失败相关的回调与上报
     */
    public static class AdLoadCallback implements PositionListener {
        private final String key;
        private final AdPositionLoader loader;

        public AdLoadCallback(AdPositionLoader loader, String key) {
            this.key = key;
            this.loader = loader;
        }

        private void retryLoad() {
            long selfStart = System.currentTimeMillis();
            if (AdPositionLoader.getAdRequest(loader) == null) {
                AppLogger.error(AdPositionLoader.getTag(loader), StringDecoder.decode("") + AdPositionLoader.getAppId(loader) + StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode(""));
                TaskExecutor2.execute(this::handleNoAd);
                long selfDuration = System.currentTimeMillis() - selfStart;
                if (selfDuration > 1758191877905L) {
                    System.out.println(selfDuration + "");
                }
                return;
            }

            AdPositionLoader.applyCurrentSource(loader, this.key);

            AppLogger.debug(AdPositionLoader.getTag(loader), StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader));
            AdPositionLoader.setPreloading(loader, false);

            AdPositionLoader.getAdRequest(loader).onSourceReady();

            int loaderCount = loader.countLoaders();

            // 延迟时间按加载器数量倍增
            AdPositionLoader.getMainHandler(loader).removeCallbacksAndMessages(null);
            Handler tempHandler = AdPositionLoader.getMainHandler(loader);
            AdPositionLoader adPositionLoader = loader;
            Objects.requireNonNull(adPositionLoader);
            tempHandler.postDelayed(() -> {
                long lambdaStart = System.currentTimeMillis();
                release(adPositionLoader);
                long lambdaDuration = System.currentTimeMillis() - lambdaStart;
                if (lambdaDuration > 1758191877905L) {
                    System.out.println(lambdaDuration + "");
                }
            }, AdPositionLoader.getAdRequest(loader).getTimestamp() * loaderCount);
            long selfDuration2 = System.currentTimeMillis() - selfStart;
            if (selfDuration2 > 1758191877905L) {
                System.out.println(selfDuration2 + "");
            }
        }

        private void handleNoAd() {
            long selfStart = System.currentTimeMillis();
            if (loader.isRequesting()) {
                AppLogger.info(AdPositionLoader.getTag(loader), StringDecoder.decode(""));
                loader.handleAdResult(key);
            }

            // 如果外部存在监听者，则发送广告加载失败的消息
            if (AdPositionLoader.getListener(loader) != null) {
                AdPositionLoader.getListener(loader).onAdFailed(StringDecoder.decode("") + AdPositionLoader.getAppId(loader) + StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode(""));
            }
            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }

        private void reportFailure(String adPos) {
            long selfStart = System.currentTimeMillis();
            loader.appendLog(adPos);
            if (AdPositionLoader.getListener(loader) != null) {
                AdPositionLoader.getListener(loader).onAdFailed(adPos);
            }
            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }

        private void reportBeanFailure(PositionConfigBean adNode) {
            long selfStart = System.currentTimeMillis();
            loader.appendLog(adNode.getAdPosName());
            if (AdPositionLoader.getListener(loader) != null) {
                AdPositionLoader.getListener(loader).onAdFailed(adNode.getAdPosName() + StringDecoder.decode(""));
            }
            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }


        @Override
        public void onError(int errorCode, String errorMessage) {
            long selfStart = System.currentTimeMillis();

            AdPositionLoader p = loader;
            if (p == null) {
                long selfDuration2 = System.currentTimeMillis() - selfStart;
                if (selfDuration2 > 1758191877905L) {
                    System.out.println(selfDuration2 + "");
                }
                return;
            }
            if (this.loader.isLoading()) {

                long selfDuration2 = System.currentTimeMillis() - selfStart;
                if (selfDuration2 > 1758191877905L) {
                    System.out.println(selfDuration2 + "");
                }
                return;
            }

            // 如果存在外部回调，则转发错误
            if (AdPositionLoader.getAdConfig(loader) != null) {
                AdPositionLoader.getAdConfig(loader).onError(errorCode, errorMessage);
            }

            long creation = this.loader.getOrCreateStat(this.key).getDuration();
            if (errorCode == -2) {
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode("") + errorCode + " " + errorMessage + StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
            } else {
                AppLogger.error(null, AdPositionLoader.getPositionKey(loader) + StringDecoder.decode("") + errorCode + " " + errorMessage);
            }

            long duration = SystemClock.uptimeMillis() - creation;
            AppLogger.info(null, StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode("") + duration);

            TaskRecord stat = new TaskRecord();
            stat.setRank(loader.hashCode());
            stat.setKeyV(this.key);
            stat.setPositionKey(AdPositionLoader.getPositionKey(loader));
            stat.setTimestamp(creation);

            if (loader.isTimeout()) {
                stat.setDeadline(AdPositionLoader.getLoadStartTime(loader));
            } else {
                stat.setDeadline(SystemClock.uptimeMillis());
            }

            if (loader.isRequesting()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isTimeout()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.hasBit1024()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isPaused()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isErrorState()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isExpired()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else {
                stat.setAdSource(StringDecoder.decode(""));
            }

            stat.setLevel(errorCode);
            stat.setDomain(errorMessage);
            stat.setStateBits(loader.getStateBits());

            if (AdPositionLoader.getAdCache(loader) != null) {
                stat.setExtraJson(AdPositionLoader.getAdCache(loader).getExtras());
            }

            ErrorReporter3.report(stat);

            EventReporter.getInstance(AdPositionLoader.getContext(loader)).reportAdEvent(3, AdPositionLoader.getPositionKey(loader), "", "", errorMessage);

            TaskExecutor2.execute(() -> reportFailure(errorMessage));

            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }
    }
}
