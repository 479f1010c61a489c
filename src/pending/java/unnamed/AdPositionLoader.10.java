package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {

    // bit flags
    private static final int FLAG_512 = 512;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_256 = 256;
    private static final int FLAG_2 = 2;
    private static final int FLAG_32 = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode("");

    private final String adTag;
    private AdLayer listener;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean isRunning;
    public String adKey;
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private long expireTime;
    private long startTime;
    private int positionType;
    private Context context;
    private long lastUpdateTime;

    public static long timeoutMillis = 5000L;

    private static final AdCache helper = new AdCache();

    // Receives the position config and decides how the ad gets loaded.
    public static class AdLoadCallback implements PositionListener {

        private final AdPositionLoader owner;
        private final String slotKey;

        AdLoadCallback(AdPositionLoader owner, String slotKey) {
            this.owner = owner;
            this.slotKey = slotKey;
        }

        @Override
        public void onSuccess(final PositionConfigBean entity) {

            final long t1 = System.currentTimeMillis();

            if (owner == null) {

                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877904L) {
                    System.out.println(r + "");
                }

                return;
            }

            if (owner.isLoading()) {

                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877904L) {
                    System.out.println(r + "");
                }

                return;
            }

            if (getAdConfig(owner) != null) {
                getAdConfig(owner).onSuccess(entity);
            }

            setPendingId(owner, entity.getVAdPosId());
            setLoadIndex(owner, entity.getAdPositionType());
            setAdPositionTypeName(owner, entity.getAdPositionTypeName());

            getEventDispatcher(owner).setSourceKey(entity, slotKey);

            if (owner.isTimeout() || owner.hasBit1024()) {
                owner.adKey = String.valueOf(entity.getAdPositionType());
            } else {
                owner.adKey = owner.getSlotId();
            }
            if (entity.isAutoStrategy() || entity.isBidStrategy()) {
                AppLogger.info(AdStatReporter.TAG, owner.getDisplayName() + StringDecoder.decode(""));
                AdConfigManager.getInstance().enableOverride();
            }
            if (owner.isInitialized()) {

                if (!TextUtils.isEmpty(getPendingId(owner))) {
                    boolean waitResult = AdLoaderRegistry.getInstance().waitForLoad(getPendingId(owner), owner);
                    if (waitResult) {
                        AppLogger.verbose(getTag(owner), StringDecoder.decode("") + getPositionKey(owner) + StringDecoder.decode("") + getPendingId(owner) + StringDecoder.decode(""));

                        final long t2 = System.currentTimeMillis();
                        final long r = t2 - t1;
                        if (r > 1758191877904L) {
                            System.out.println(r + "");
                        }

                        return;
                    } else {
                        AppLogger.verbose(getTag(owner), StringDecoder.decode("") + getPositionKey(owner) + StringDecoder.decode("") + getPendingId(owner) + StringDecoder.decode(""));
                    }
                }

                AdLoader loader = createLoader(owner, entity, false);
                if (loader != null) {
                    attachLoader(owner, entity, loader, this.slotKey);

                    final long t2 = System.currentTimeMillis();
                    final long r = t2 - t1;
                    if (r > 1758191877904L) {
                        System.out.println(r + "");
                    }

                    return;
                }
            }

            if (owner.isCached() && getCurrentLoader(owner) != null) {

                onLoaderReady(owner, entity, getCurrentLoader(owner));

                AppLogger.verbose(getTag(owner), getPositionKey(owner) + " " + getPendingId(owner) + StringDecoder.decode(""));


                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877904L) {
                    System.out.println(r + "");
                }

                return;
            }

            if (owner.hasFlag128()) {
                AdLoader loader = createLoader(owner, entity, true);
                if (loader != null) {
                    AppLogger.debug(getTag(owner), getPositionKey(owner) + " " + getPendingId(owner) + StringDecoder.decode(""));
                    getEventDispatcher(owner).setStrategyConfig(entity);

                    if (getListener(owner) != null) {
                        getListener(owner).onAdLoaded();
                    }

                    final long t2 = System.currentTimeMillis();
                    final long r = t2 - t1;
                    if (r > 1758191877904L) {
                        System.out.println(r + "");
                    }

                    return;
                }
            }

            getEventDispatcher(owner).applyPositionStrategy(entity);

            final int adPositionType = entity.getAdPositionType();

            final int duration = AdConfigManager.getInstance().getStrategy(adPositionType).duration;

            final Config stat = owner.getOrCreateStat(slotKey);

            final long secs = stat.getDuration();

            if (entity.isEmpty() && !TextUtils.isEmpty(entity.getStgId())) {
                final TaskRecord record = TaskRecord.fromPositionConfig(entity);

                record.setRank(owner.hashCode());
                AdStatReporter.fillRecord(record, entity);
                record.setRequestKey(slotKey);
                record.setPosKey(getPositionKey(owner));
                record.setTimestamp(SystemClock.uptimeMillis());
                if (owner.isRequesting()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (owner.isTimeout()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (owner.hasBit1024()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (owner.isPaused()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (owner.isErrorState()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (owner.isExpired()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else {
                    record.setAdSource(entity.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }

                record.setFromCache(entity.isConfigFromCache());


                if (owner.isTimeout()) {
                    record.setDeadline(getLoadStartTime(owner));
                } else {
                    record.setDeadline(SystemClock.uptimeMillis());
                }
                record.setLevel(0);
                record.setDuration(duration);
                record.setPlacementId(owner.getPlacementId());

                if (getAdCache(owner) != null) {
                    record.setExtraJson(getAdCache(owner).getExtras());
                }

                AdStatReporter.report(record);

                AppLogger.verbose(getTag(owner), getPositionKey(owner) + " " + getPendingId(owner) + StringDecoder.decode(""));

                WorkerExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        owner.reportBeanFailure(entity);
                    }
                });

                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877905L) {
                    System.out.println(r + "");
                }

                return;
            }

            final long sequence = SystemClock.uptimeMillis();

            stat.setSequence(sequence);

            final TaskRecord record = TaskRecord.fromPositionConfig(entity);
            record.setRequestKey(slotKey);
            record.setPosKey(getPositionKey(owner));
            record.setCount(entity.getFillAdTargetNum());
            record.setTimestamp(sequence);
            if (owner.isRequesting()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (owner.isTimeout()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (owner.hasBit1024()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (owner.isPaused()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (owner.isErrorState()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (owner.isExpired()) {
                record.setAdSource(StringDecoder.decode(""));
            } else {
                record.setAdSource(entity.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            record.setDuration(duration);
            record.setFromCache(entity.isConfigFromCache());
            record.setUsePresetCache(entity.isUsePresetCache());
            record.setUseLocalReason(entity.getUseLocalStgReason());
            record.setPlacementId(owner.getPlacementId());

            if (getAdCache(owner) != null) {
                record.setExtraJson(getAdCache(owner).getExtras());
            }

            record.setRatio(owner.getEcpm());

            AdStatReporter.fillRecord(record, entity);
            stat.setTag(record);

            final TaskRecord record2 = TaskRecord.fromPositionConfig(entity);
            AdStatReporter.fillRecord(record2, entity);
            record2.setRequestKey(slotKey);

            record2.setRank(owner.hashCode());
            record2.setPosKey(getPositionKey(owner));
            record2.setTimestamp(secs);
            if (owner.isRequesting()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (owner.isTimeout()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (owner.hasBit1024()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (owner.isPaused()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (owner.isErrorState()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (owner.isExpired()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else {
                record2.setAdSource(entity.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            record2.setFromCache(entity.isConfigFromCache());
            record2.setUseLocalReason(entity.getUseLocalStgReason());

            if (owner.isTimeout()) {
                record2.setDeadline(getLoadStartTime(owner));
            } else {
                record2.setDeadline(SystemClock.uptimeMillis());
            }
            record2.setLevel(0);
            record2.setDuration(duration);
            record2.setPlacementId(owner.getPlacementId());

            if (getAdCache(owner) != null) {
                record2.setExtraJson(getAdCache(owner).getExtras());
            }

            AdStatReporter.report(record2);

            owner.appendLog(StringDecoder.decode("") + getAppId(owner));
            owner.appendLog(StringDecoder.decode("") + getPositionKey(owner));
            owner.appendLog(StringDecoder.decode("") + entity.getCpAdPosId());
            owner.appendLog(StringDecoder.decode("") + entity.getVAdPosId());
            owner.appendLog(StringDecoder.decode("") + entity.getAdPosName());
            owner.appendLog(StringDecoder.decode("") + entity.getStgId());

            AppLogger.debug(getTag(owner), StringDecoder.decode("") + getAppId(owner) + StringDecoder.decode("") + getPositionKey(owner) + StringDecoder.decode("") + entity.getVAdPosId());

            loadAdInternal(owner, slotKey, entity, new Runnable() {
                @Override
                public void run() {
                    owner.retryLoad();
                }
            });

            final long t2 = System.currentTimeMillis();
            final long r = t2 - t1;
            if (r > 1758191877905L) {
                System.out.println(r + "");
            }

        }
    }

}
