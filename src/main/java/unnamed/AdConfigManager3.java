package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器。
 *
 * <p>核心职责是：
 * <ol>
 *   <li>统一触发远端广告配置、预加载配置与高 eCPM 配置请求；</li>
 *   <li>将服务端配置解析并回填到运行期模型；</li>
 *   <li>在异常场景下自动回退到本地缓存或预设策略；</li>
 *   <li>通过回调/监听器把结果分发给初始化流程与广告加载链路。</li>
 * </ol>
 */
public class AdConfigManager3 {

    /**
     * Shared tag passed to every AppLogger call in this class.
     */
    private static final String logTag = StringDecoder.decode("");

    /**
     * Only the application context is kept, so the long-lived singleton never holds on to the
     * Activity or other short-lived context a caller passes in.
     */
    private final Context appContext;
    private final AdConfigClient configRequester;
    private final AdCacheStore configStore;

    /**
     * The field is volatile so that, under the double-checked locking in getInstance, a thread
     * that sees a non-null instance also sees its fully built fields.
     */
    private static volatile AdConfigManager3 instance;

    /**
     * 协调类使用应用级 Context。
     */
    private AdConfigManager3(Context context) {
        // Only the context given by the first caller of getInstance is used; later callers'
        // contexts are ignored.
        this.appContext = context.getApplicationContext();
        this.configRequester = new AdConfigClient(appContext);
        this.configStore = new AdCacheStore();
    }

    /**
     * 获取协调管理器单例。
     *
     * @param context 任意可获取 Application Context 的上下文对象
     * @return 全局共享的 {@link AdConfigManager3}
     */
    public static AdConfigManager3 getInstance(Context context) {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (AdConfigManager3.class) {
                if (instance == null) {
                    instance = new AdConfigManager3(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求广告产品 ID 到广告位 ID 的映射配置。
     *
     * @param callback 数据回传回调
     */
    public void fetchProdIdPosIdMap(final BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        // A network error is reported as onFail(null), with no message, and a response is handed
        // to handleProdIdPosIdMapSuccess.
        configRequester.postJson(
                response -> handleProdIdPosIdMapSuccess(response, callback),
                error -> callback.onFail(null)
        );
    }

    /**
     * 解析产品 ID 映射配置响应。
     */
    private void handleProdIdPosIdMapSuccess(JSONObject response, BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        // A response without the expected array fails with a null message, the same as a network
        // error, so the callback cannot tell the two apart.
        JSONArray dataArray = response.optJSONArray(StringDecoder.decode(""));
        if (dataArray == null) {
            callback.onFail(null);
            return;
        }
        // Parsing here runs directly inside the response listener, whereas the preload and high
        // eCPM paths move their parsing onto TaskExecutor2.execute.
        callback.onSuccess(JSON.parseArray(dataArray.toString(), AdProdID2PosAdIDBean.class));
    }

    /**
     * 请求预加载配置。
     *
     * @param callback 预加载配置回调
     */
    public void fetchPreLoadConfig(final BidCallback<PreLoadBean> callback) {
        configRequester.postJsonEmpty(
                responseJson -> parsePreLoadConfigAsync(responseJson, callback),
                error -> callback.onFail(error.getMessage())
        );
    }

    /**
     * 在后台线程解析预加载配置。
     */
    private void parsePreLoadConfigAsync(JSONObject responseJson, final BidCallback<PreLoadBean> callback) {
        // The fastjson parse runs on TaskExecutor2's background thread, and the result is then
        // posted back through TaskExecutor2.post, so the callback never sees the parsing thread.
        TaskExecutor2.execute(() -> {
            final PreLoadBean preLoadBean = JSON.parseObject(responseJson.toString(), PreLoadBean.class);
            TaskExecutor2.post(() -> {
                // A null parse result becomes onFail with a fixed message rather than
                // onSuccess(null).
                if (preLoadBean != null) {
                    callback.onSuccess(preLoadBean);
                } else {
                    callback.onFail(StringDecoder.decode(""));
                }
            });
        });
    }

    /**
     * 请求高 eCPM 广告位配置。
     * <p>
     * 成功后还会继续解析并补齐各类广告池配置，因此这里会同时覆盖主广告位与兜底广告池数据。
     *
     * @param callback 高 eCPM 配置回调
     */
    public void fetchHighEcpmConfig(final BidCallback<HighEcpmPositionConfigBean> callback) {
        configRequester.postWithOperationCount(
                jsonObject -> parseHighEcpmConfigAsync(callback, jsonObject),
                error -> callback.onFail(error.getMessage())
        );
    }

    /**
     * 在后台线程解析高 eCPM 配置，并在主线程回调结果。
     */
    private void parseHighEcpmConfigAsync(BidCallback<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        // No post-back here because parseHighEcpmConfig posts the result itself once the pool
        // lists are filled in.
        TaskExecutor2.execute(() -> parseHighEcpmConfig(jsonObject, callback));
    }

    /**
     * 拉取当前初始化请求依赖的广告位配置。
     * <p>
     * 这是加载链路入口：会先尝试读取预设缓存，如果成功则可直接进入配置分发流程；
     * 否则再真正向服务端请求远端配置。
     *
     * @param source 广告位标识与监听器的绑定对象
     */
    public void loadPositionConfig(final Item2 source) {
        // 成功/失败监听
        final Response2.SuccessListener<PositionConfigBean> onSuccess = positionConfig -> requestConfig(source, positionConfig);
        // Both listeners close over source, so whichever path completes, the result is routed back
        // to the same item.
        final Response2.ErrorListener onError = error -> handleLoadError(source, error);

        // AdPositionManager2 decides whether a preset cache applies; if presetCacheUsed is set but
        // the holder has no config, control falls through to the remote request.
        PositionConfigHolder holder = AdPositionManager2.getInstance().getAd(source.getName(), source.isEnabled());
        if (holder.presetCacheUsed) {
            PositionConfigBean config = holder.getPositionConfig();
            if (config != null) {
                AppLogger.debug(logTag, StringDecoder.decode("") + source.getName() + StringDecoder.decode(""));
                config.setUseLocalStgReason(StringDecoder.decode(""));
                // Setting usePresetCache makes isConfigCacheable return false later, so a preset
                // config passed to requestConfig is never written to the persistent store.
                config.setUsePresetCache(true);
                onSuccess.onResponse(config);
                return;
            }
        }
        // Remote results re-enter through onSuccess into requestConfig, and failures go through
        // onError into handleLoadError.
        configRequester.requestAdConfigAsync(source, onSuccess, onError);
    }

    private void handleLoadError(final Item2 item, VolleyError error) {
        PositionConfigBean fallbackConfig = null;
        // The fallback chain is skipped entirely for NoConnectionError, and also for items that
        // carry values, which only log a warning; in both cases the error goes straight to the
        // item's source.
        if (!(error instanceof NoConnectionError)) {
            if (!item.hasValues()) {
                // Fallback order is the config stored in AdCacheStore first, then
                // AdPositionManager2.requestAd(name, 0); if both yield null the load fails with
                // the built error.
                fallbackConfig = AdCacheStore.getPositionConfig(item.getName());
                if (fallbackConfig == null) {
                    AppLogger.debug(logTag, StringDecoder.decode("") + error.getClass().getSimpleName());
                    fallbackConfig = AdPositionManager2.getInstance().requestAd(item.getName(), 0).getPositionConfig();
                    if (fallbackConfig == null) {
                        AppLogger.debug(logTag, StringDecoder.decode("") + item.getName() + StringDecoder.decode(""));
                    }
                } else {
                    AppLogger.debug(logTag, StringDecoder.decode(""));
                }
            } else {
                AppLogger.warn(logTag, StringDecoder.decode("") + error);
            }
        }
        // 获取最终失败信息
        Pair<Integer, String> errPair = buildErrorPair(error);
        if (fallbackConfig != null) {
            // 设置为本地缓存返回的配置
            fallbackConfig.setLocalCacheConfig(true);
            fallbackConfig.setUseLocalStgReason(errPair.first + StringDecoder.decode("") + errPair.second);
            // The fallback goes straight to the item's own source, bypassing requestConfig, so it
            // is kept only in memory and never saved to the persistent store.
            dispatchConfig(item, item.getSource(), fallbackConfig);
            AdCacheStore.cachePositionConfigInMemory(item.getName(), fallbackConfig);
            return;
        }
        // With no source attached, the failure is dropped without any notification.
        if (null != item.getSource()) {
            item.getSource().onError(errPair.first, errPair.second);
        }
    }

    /**
     * 处理请求到的广告位配置。
     * <p>
     * 需要使用预设策略时改用本地缓存的配置；分发后再根据是否可缓存，
     * 把结果写入缓存或仅保存在内存中。
     *
     * @param source 当前广告位标识与监听器绑定对象
     * @param config 请求到的广告位配置
     */
    private void requestConfig(final Item2 source, final PositionConfigBean config) {
        // The position is recorded as pending before any dispatch, whichever config is finally
        // used.
        AdCacheStore.addPendingPosition(source.getName());
        // Only positive position types are reported; zero or negative types are skipped.
        if (config.getAdPositionType() > 0) {
            PositionTypeTracker.markPositionTypeReported(config.getAdPositionType());
        }
        PositionConfigBean executeConfig = null;
        // The flag is cleared because this path handles remote or preset configs; only
        // handleLoadError marks a config as local.
        config.setLocalCacheConfig(false);
        // When the server asks for the preset strategy, the stored config for this position
        // replaces the received one; if none is stored, the received config is still dispatched.
        if (config.isUsePreStg()) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode("") + source.getName(), 2);
            executeConfig = AdCacheStore.getPositionConfig(source.getName());
            if (executeConfig != null) {
                if (SdkFacade.isDebugConfig()) {
                    AppLogger.debugAtLevel(logTag, StringDecoder.decode("") + JSON.toJSONString(executeConfig), 2);
                }
                executeConfig.setUseLocalStgReason(StringDecoder.decode(""));
            }
        }

        dispatchConfig(source, new AdResultCallback() {
            @Override
            public void onError(int code, String message) {
                if (source.getSource() != null) {
                    source.getSource().onError(code, message);
                }
            }

            @Override
            public void onSuccess(PositionConfigBean config) {
                if (config != null) {
                    // The cacheability check is applied to the config actually dispatched, which
                    // may be the stored one chosen above.
                    if (isConfigUsable(AdConfigManager3.this, source, config)) {
                        AppLogger.debugAtLevel(logTag, StringDecoder.decode("") + source.getName() + StringDecoder.decode(""), 2);
                        // Cacheable configs are saved to the store, and the rest are kept in
                        // memory only, so a preset-strategy or bid-error config never overwrites
                        // the saved one.
                        AdCacheStore.savePositionConfig(source.getName(), config);
                    } else {
                        AdCacheStore.cachePositionConfigInMemory(source.getName(), config);
                    }
                }
                if (source.getSource() != null) {
                    source.getSource().onSuccess(config);
                }
            }
        }, executeConfig != null ? executeConfig : config);
    }

    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        // 收集错误类型 & 消息
        int code = -500;
        // The default message is the error's simple class name joined to its message, and only the
        // timeout and no-connection branches replace it with fixed text.
        String message = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
        if (error instanceof YGServerError) {
            message = StringDecoder.decode("") + message;
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder stackTracesMesg = new StringBuilder();
            stackTracesMesg.append(StringDecoder.decode(""));
            StackTraceElement[] stackTraceElements = error.getStackTrace();
            // For a ParseError every stack frame is appended, so a trace of n frames adds n
            // separated entries to the message.
            for (StackTraceElement stackTrace : stackTraceElements) {
                stackTracesMesg.append(StringDecoder.decode("")).append(stackTrace.toString());
            }
            message = message + stackTracesMesg.toString();
        } else if (error instanceof TimeoutError) {
            code = 500;
            message = StringDecoder.decode("");
        } else if (error instanceof NoConnectionError) {
            message = StringDecoder.decode("");
        } else {
            code = -1;
        }
        return new Pair<>(code, message);
    }

    /**
     * 分发广告位配置。
     * <p>
     * 对于自动策略配置（{@code isAlgStrategy}）会先唤起激活流程；
     * 配置非空时补齐运行期字段后直接通知上层，否则回调错误。
     *
     * @param source   当前广告位标识
     * @param listener 最终接收广告位配置的监听器
     * @param config   待分发的广告位配置
     */
    private void dispatchConfig(Item2 source, AdResultCallback listener, PositionConfigBean config) {
        // Activation is requested for algorithm-strategy configs before the listener check, so it
        // happens even when there is no listener or the config is empty.
        if (null != config && config.isAlgStrategy()) {
            PersistentState.getInstance().requestActivation();
        }
        if (null == listener) {
            return;
        }
        // A null or empty config is reported as error -1 instead of success.
        if (null != config && !config.isEmpty()) {
            // The IP is filled in before the fields are copied, because applyBeanFields copies the
            // bean's IP onto each item.
            if (TextUtils.isEmpty(config.getIp())) {
                config.setIp(AdConfigManager.getInstance().getConfigDesc());//出口IP
            }
            // Both the ad config list and the bid config list get the same parent fields, using
            // the item's label as product ID and its name as position ID.
            applyBeanFields(source.getLabel(), source.getName(), config, config.getAdConfig());
            applyBeanFields(source.getLabel(), source.getName(), config, config.getBidConfigs());
            listener.onSuccess(config);
        } else {
            listener.onError(-1, StringDecoder.decode(""));
        }
    }

    /**
     * 将顶层广告位配置中的公共字段补记到每一个候选广告源上。
     *
     * @param adProdId 广告产品类型
     * @param posAdId  广告位ID
     * @param bean     广告位配置
     * @param data     广告SDK的配置参数集合
     */
    private void applyBeanFields(String adProdId, String posAdId, PositionConfigBean bean, ArrayList<PositionConfigBean.PositionConfigItem> data) {
        if (null == data) {
            return;
        }

        // Every item's fields are overwritten with the parent's values, so any per-item value for
        // these fields is replaced.
        for (PositionConfigBean.PositionConfigItem configItem : data) {
            configItem.setVAdPosId(bean.getVAdPosId());
            configItem.setVadPosName(bean.getVadPosName());
            configItem.setAdProductID(adProdId);
            configItem.setAdPositionID(posAdId);

            configItem.setStgId(bean.getStgId());
            configItem.setStgName(bean.getStgName());
            configItem.setCrowdId(bean.getCrowdId());

            configItem.setModuleId(bean.getModuleId());
            configItem.setModuleName(bean.getModuleName());
            configItem.setCpAdPosId(bean.getCpAdPosId());
            configItem.setAdPosName(bean.getAdPosName());

            configItem.setAdPositionType(bean.getAdPositionType());
            configItem.setAdPositionTypeName(bean.getAdPositionTypeName());

            // The parent's show limit is stored as the item's maximum show count.
            configItem.setMaxShowCount(bean.getShowLimit());
            configItem.setEcpmLimit(bean.getEcpmLimit());
            configItem.setMuted(bean.getMuted());
            // 出口IP
            configItem.setIp(bean.getIp());
            // 自动化策略id
            configItem.setAutoStrategyId(bean.getAutoStrategyId());
            configItem.setAutoStrategyType(bean.getAutoStrategyType());
            //bidMode
            configItem.setBidStrategyType(bean.getBidStrategyType());
            configItem.setUsePresetCache(bean.isUsePresetCache());
            configItem.setUseLocalStgReason(bean.getUseLocalStgReason());
        }
    }

    /**
     * 批量应用高 eCPM 配置列表，如广告位配置或兜底的广告池。
     *
     * @param list 高 eCPM 配置的广告位
     */
    private void applyPoolConfigs(List<? extends PositionConfigBean> list) {
        if (null == list) {
            return;
        }
        for (PositionConfigBean config : list) {
            // In pool configs the pool ID stands in for both the CP and virtual position IDs, and
            // the pool name stands in for the position name, before they are copied down to the
            // items.
            config.setCpAdPosId(config.getAdPoolId());
            config.setVAdPosId(config.getAdPoolId());
            config.setAdPosName(config.getAdPoolName());
            // Pool items get a null product ID, since pools are not tied to a loading item's
            // label.
            applyBeanFields(null, config.getAdPoolId(), config, config.getAdConfig());
            applyBeanFields(null, config.getAdPoolId(), config, config.getBidConfigs());
        }
    }

    /**
     * 根据远端配置响应构建高 eCPM 配置实体，并补齐其中所有广告池配置的字段。
     *
     * @param response 待反序列化的 JSON
     * @param callback 主线程通知结果
     */
    private void parseHighEcpmConfig(JSONObject response, final BidCallback<HighEcpmPositionConfigBean> callback) {
        // This runs on the background thread from parseHighEcpmConfigAsync, and a null parse
        // result skips the pool filling but is still posted.
        HighEcpmPositionConfigBean highEcpmPositionConfig = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (null != highEcpmPositionConfig) {
            // All four pool lists (main, error, bottom, error bottom) go through the same filling,
            // and null lists are skipped.
            applyPoolConfigs(highEcpmPositionConfig.poolConfigs);
            applyPoolConfigs(highEcpmPositionConfig.errorPoolConfigs);
            applyPoolConfigs(highEcpmPositionConfig.bottomAdPoolConfigs);
            applyPoolConfigs(highEcpmPositionConfig.errorBottomAdPoolConfigs);
        }

        // The result, null included, is always delivered through onSuccess on the thread
        // TaskExecutor2.post targets.
        TaskExecutor2.post(() -> callback.onSuccess(highEcpmPositionConfig));
    }

    /**
     * 判断当前配置是否可写入本地缓存。
     *
     * @param manager 配置管理器
     * @param item    当前广告位对应的加载项
     * @param config  待判断的广告位配置
     * @return true 表示该配置可写入本地缓存
     */
    public static boolean isConfigUsable(AdConfigManager3 manager, Item2 item, PositionConfigBean config) {
        // This static wrapper only forwards to the private instance check so that the anonymous
        // callback in requestConfig can call it with the outer instance.
        return manager.isConfigCacheable(item, config);
    }

    /**
     * 使用预设策略、竞价策略缺少参数或使用预设缓存的配置不写入本地缓存。
     *
     * @param source1 当前广告位对应的加载项
     * @param config  待判断的广告位配置
     * @return true 表示该配置可写入本地缓存
     */
    private boolean isConfigCacheable(Item2 source1, PositionConfigBean config) {
        boolean cacheable = true;
        // A bid-strategy config counts as an error when the item has no values, whether the list
        // is null or empty.
        boolean isBidError = config.isBidStrategy() && (source1.getValues() == null || source1.getValues().size() == 0);
        boolean isUsePreStg = config.isUsePreStg();
        boolean isPresetCache = config.isUsePresetCache();
        // Any one reason blocks caching; for example, usePreStg true with valid bid values still
        // returns false.
        if (isUsePreStg || isBidError || isPresetCache) {
            cacheable = false;
        }
        // Only the preset-strategy and bid-error cases are logged; a config blocked only by the
        // preset cache returns false without a log entry.
        if (AppLogger.isEnabled() && !cacheable) {
            if (isUsePreStg) {
                AppLogger.debug(logTag, StringDecoder.decode("") + source1.getName() + StringDecoder.decode(""));
            } else if (isBidError) {
                AppLogger.debug(logTag, StringDecoder.decode("") + source1.getName() + StringDecoder.decode(""));
            }
        }
        return cacheable;

    }

}
