package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器
 * 单个广告位的加载流程管理类
 */
public class AdPositionLoader {
    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    /**
     * 共享实例
     */
    private static final PositionLoaderRegistry REGISTRY = new PositionLoaderRegistry();

    /**
     * 加载状态标记
     */
    private final AtomicBoolean loadingLock = new AtomicBoolean();

    /**
     * 广告位标识
     */
    private final String adTag;

    /**
     * 广告位 id
     */
    private final String adPosId2;

    /**
     * 广告位 id
     */
    private String vAdPosId;

    /**
     * 上次更新时间
     */
    private long lastUpdateTime;

    private long startTime;

    private int retryCount;

    private long expireTime;

    /**
     * 私有变量，标识是否已经检查过配置
     */
    private boolean checkedConfig = false;

    /**
     * 私有变量，缓存加载器对象
     */
    private AdLoader cachedLoader = null;

    /**
     * 为 true 时不提示重复创建广告
     */
    private boolean suppressReloadWarning;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * 是否已绑定广告加载器
     * <p>
     * 设置时机：在 bindLoader() 方法中，绑定广告加载器后设置为 true
     */
    private boolean isPreloaded;

    /**
     * 应用上下文，用于广告加载时的环境访问
     */
    private Context context;

    /**
     * 广告槽配置信息
     */
    private TokenHolder adInfo;

    public String adKey;

    /**
     * 广告回调
     */
    private AdCallbackTask adListener;

    /**
     * 当前广告层
     */
    private AdLayer listener;

    /**
     * 当前使用的广告加载器
     */
    private AdLoader currentLoader;

    /**
     * 回调上下文
     */
    private AdSlotState adConfig;

    private AdEventListener3 adResult;

    /**
     * 广告事件分发器
     */
    private final AdPositionController adEventDispatcher;

    /**
     * 按 key 保存的统计记录
     */
    private final Map<String, ContextLogger> statMap = new ConcurrentHashMap<>();

    private String logTag;

    private int stateFlags = 0; // 状态标志位字段
    public volatile boolean isRunning;
    private static final int FLAG_BIT_4 = 4; // 2的2次方
    private static final int FLAG_VALUE_256 = 256; // 2的8次方
    private static final int STATE_IDLE = 1; // 2的0次方
    private static final int STATE_LOADING = 2; // 2的1次方
    private static final int BUFFER_SIZE = 32; // 2的5次方

    /**
     * 消息处理器
     */
    private final Handler mainHandler;

    /**
     * 广告加载超时时间（毫秒），默认值为 5000毫秒（5秒）
     */
    public static long timeoutMillis = 5000;

    /**
     * 绑定广告加载器
     * 通过配置信息和上下文创建广告层并执行加载
     *
     * @param positionConfig 广告位配置
     * @param adLoader       广告加载器
     */
    private void bindLoader(final PositionConfigBean positionConfig, final AdLoader adLoader, String requestLogId) {
        long l = System.currentTimeMillis();
        ClientConfig clientConfig = new ClientConfig();
        clientConfig.setProfile(this);
        clientConfig.setPath(adTag);
        clientConfig.setListener(adListener);
        clientConfig.setContext(context);
        clientConfig.setTransport(adConfig);
        clientConfig.setDescription(positionConfig.getStgId());
        clientConfig.setMode(positionConfig.getAdPositionType());
        clientConfig.setHost(requestLogId);
        clientConfig.setPort(adLoader.getRequestType() == 0 ? 0 : 1);
        AdPositionLoader adPositionLoader = adLoader.getPositionLoader();
        if (adPositionLoader != null) {
            adPositionLoader.isPreloaded = true;
            if (!(adPositionLoader.isRequesting() || adPositionLoader.isTimeout())) {
                // 根据配置是否来自本地缓存写入来源
                if (positionConfig.isLocalCacheConfig()) {
                    adLoader.getStatInfo().setConfigSource(StringDecoder.decode(""));
                } else {
                    adLoader.getStatInfo().setConfigSource(StringDecoder.decode(""));
                }
            } else {
                // 超时时写入广告位信息
                if (adPositionLoader.isTimeout()) {
                    adLoader.getStatInfo().setModuleId(positionConfig.getModuleId());
                    adLoader.getStatInfo().setModuleName(positionConfig.getModuleName());
                    adLoader.getStatInfo().setAdPosName(positionConfig.getAdPosName());
                    adLoader.getStatInfo().setAdPositionType(positionConfig.getAdPositionType());
                    adLoader.getStatInfo().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                }
            }
        }


        // 创建广告层并绑定加载器
        listener = CascadeAdLoader.createAndLoad(clientConfig, adLoader);
        isPreloaded = true;

        // 写入日志
        {
            appendLog(StringDecoder.decode("") + adLoader.getAdSource().getSourceType());
            appendLog(StringDecoder.decode("") + adLoader.getRequestType());
            appendLog(StringDecoder.decode("") + adLoader.getCreateTime());
            appendLog(StringDecoder.decode(""));
            appendLog(StringDecoder.decode("") + adLoader.getPredictCost());
        }
        adEventDispatcher.setStrategyConfig(positionConfig);
        listener.onSourceReady();

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877910L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }





    /**
     * 创建广告
     * 释放已有广告层后构建请求，执行广告创建流程
     *
     * @param onSuccess 请求结束后执行的任务
     */
    private void startRequest(String logLabel, final PositionConfigBean positionConfig, Runnable onSuccess) {
        long l = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }
        // 如果已存在广告层：记录错误日志并释放旧资源
        if (listener != null) {
            if (SdkFacade.isDebugConfig()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isShown() && !suppressReloadWarning) {
                    AppLogger.error(logTag, StringDecoder.decode(""));
                    AppLogger.error(logTag, StringDecoder.decode(""));
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            suppressReloadWarning = false;

            listener.release();
        }

        // 获取时间差（毫秒）
        long timeoutMillis = SystemClock.uptimeMillis() - lastUpdateTime;
        boolean isWindowHeadCached = isShowable() || isRequesting() || hasFlag32() || isTimeout() || hasBit1024();
        // 创建请求对象
        AdLoadManager.LoadRequest request = new AdLoadManager.LoadRequest();
        request.positionId = logLabel;
        request.scene = adPosId2;
        request.parallel = isWindowHeadCached;
        request.context = context;
        request.slotInfo = this;
        request.config = positionConfig;
        request.extra = adInfo;
        request.timeoutMillis = timeoutMillis;

        Runnable action = () -> {
            // 执行广告加载
            startSession(request, onSuccess);
        };

        // 根据配置决定是否在后台线程执行请求
        if (SdkFacade.getConfig().isAsyncLoad()) {
            BackgroundExecutor2.runInBackground(action);
        } else {
            action.run();
        }

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    /**
     * 上报加载状态
     * 遍历广告层链路，按各层加载器数量选择标签写入统计记录
     *
     * @param log 统计记录的 key
     */
    private void reportLoadState(String log) {
        long l = System.currentTimeMillis();

        int flag = 0;
        int flag2 = 0;

        boolean isFallbackOrInner = false;
        if (listener instanceof AdLoadManager2) {
            isFallbackOrInner = true;
        }

        AdLayer current = listener;
        while (current != null) {
            // 同时找到两种层级后提前退出
            if (current.countLoaders() < 2) {
                if (flag2 == 0) {
                    flag2 = 1;
                }
            } else {
                if (flag == 0) {
                    flag = 1;
                }
            }
            if (flag != 0 && flag2 != 0) {
                break;
            }
            // 沿着父链向上走
            current = current.getParent();
        }

        String finalLog = "";
        if (flag != 0) {
            if (isFallbackOrInner) {
                finalLog = StringDecoder.decode("");
            } else {
                finalLog = StringDecoder.decode("");
            }
        } else {
            if (isFallbackOrInner) {
                finalLog = StringDecoder.decode("");
            } else {
                finalLog = StringDecoder.decode("");
            }
        }

        ContextLogger contextLogger = getOrCreateStat(log);
        contextLogger.setLabel(finalLog);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    /**
     * 处理预加载任务
     * 将缓存加载器与广告层进行绑定
     *
     * @param positionConfig 广告位配置
     */
    private void bindPreloaded(final PositionConfigBean positionConfig) {
        long l = System.currentTimeMillis();
        if (cachedLoader != null && listener != null) {
            cachedLoader.bindLayer(listener);
            if (cachedLoader.getPositionLoader() != null) {
                cachedLoader.setAssetTime(cachedLoader.getPositionLoader().getAssetTime());
            } else {
                AppLogger.infoAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.infoAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + cachedLoader + StringDecoder.decode("") + listener, 2);
        }

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877911L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    public static Handler getMainHandler(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        Handler result = adPositionLoader.mainHandler;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return result;
        }
    }

    private void addFlag(int i) {
        long l = System.currentTimeMillis();
        stateFlags = stateFlags | i;
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    public static void release(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        adPositionLoader.finishLoading();
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    public static AdLoader createLoader(AdPositionLoader adPositionLoader, PositionConfigBean positionConfigBean, boolean z) {
        long l = System.currentTimeMillis();
        AdLoader adLoaderFromSources = adPositionLoader.loadAdFromSources(positionConfigBean, z);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return adLoaderFromSources;
        }
    }

    public static AdCallbackTask getListener(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        AdCallbackTask listener = adPositionLoader.adListener;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return listener;
        }
    }

    public static String getPositionKey(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        String result = adPositionLoader.adTag;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return result;
        }
    }

    public static String getPendingId(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        String str = adPositionLoader.vAdPosId;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return str;
        }
    }

    public static String setPendingId(AdPositionLoader adPositionLoader, String str) {
        long l = System.currentTimeMillis();
        adPositionLoader.vAdPosId = str;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return str;
        }
    }

    public static void attachLoader(AdPositionLoader adPositionLoader, PositionConfigBean positionConfigBean, AdLoader adLoader, String str) {
        long l = System.currentTimeMillis();
        adPositionLoader.bindLoader(positionConfigBean, adLoader, str);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    private void resetFlags() {
        long l = System.currentTimeMillis();
        stateFlags = 0;
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    public static int setLoadIndex(AdPositionLoader adPositionLoader, int i) {
        long l = System.currentTimeMillis();
        adPositionLoader.retryCount = i;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return i;
        }
    }

    /**
     * 启动异步广告加载
     * <p>
     * 加载流程：
     * 1. 检查 SDK 是否就绪。
     * 2. 检查加载状态，防止重复加载。
     * 3. 初始化加载状态。
     * 4. 检查该位置是否在关闭位置列表中。
     * 5. 清除事件分发器并记录日志。
     * 6. 根据当前状态选择加载任务，在后台执行。
     */
    private void startLoad() {
        long l = System.currentTimeMillis();
        // 如果未初始化，直接返回并回调广告加载失败
        if (!SdkFacade.isReady()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }

            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }
        // 检查加载状态，若已经在加载中，则直接返回
        if (isLoading()) {
            AppLogger.error(logTag, StringDecoder.decode(""));
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }
        isRunning = false;
        // 重置检查标记位
        checkedConfig = false;

        // 获取广告配置并检查该位置是否被关闭
        List<String> closePositionList = null;
        AdConfig2 adConfig2 = AdCacheStore.loadAdConfig();
        if (adConfig2 != null) {
            closePositionList = adConfig2.closePositionList;
        }
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(adTag)) {
            StringDecoder.decode("");
            AppLogger.warn(logTag, StringDecoder.decode(""));

            {
                // 如果当前位置在关闭列表中，则回调广告加载失败
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(""));
                }
                {
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191877909L) {
                        System.out.println(l2 + "");
                    }
                    return;
                }
            }
        }

        // 清除事件分发器
        adEventDispatcher.reset();

        if (isTimeout()) {
            AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            BackgroundExecutor2.getInstance().execute(AdPositionLoader.this::postLoadTask2);
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }

        if (hasBit1024()) {
            AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            BackgroundExecutor2.getInstance().execute(AdPositionLoader.this::preloadInBackground);
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }

        // 其余情况在后台执行配置加载
        BackgroundExecutor2.runInBackground(this::scheduleConfigLoad);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }
}
