/*
 * Rebuilds an ad loader from a server bid and places it into the ad cache pools. loadAd runs a
 * fixed chain of checks on the old loader: feature switch, loader and config present, not shown or
 * flagged, data present, token present, source config, and ad type. It then either hands off to
 * tryPromoteLoader on a background task, or posts the loader data as JSON. On a valid response it
 * builds a new loader, uses scanCandidates to find matching entries in each pool, and uses
 * fillLoaders to retire those entries and store the new loader. Every step that passes appends its
 * id and elapsed uptime to one shared StringBuilder. Every exit goes through finishReport, which
 * sends a report carrying that path and then notifies the callback.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

/**
 * 工具类：封装广告加载流程，并提供相关状态码。
 */
public class AdLoadHelper {

    /** 扫描结果：未命中。 */
    public static final int RESULT_SUCCESS = 1;
    /** 扫描结果：命中待填充的缓存。 */
    public static final int RESULT_WAITING = 2;
    /** 扫描结果：命中现有缓存。 */
    public static final int RESULT_EXISTING = 3;
    /** 扫描结果：仅命中同位置的未就绪加载器。 */
    public static final int RESULT_ERROR = 4;
    /**
     * Debug-only token override: when debug config is on and this is non-empty, loadAd writes it
     * into the old loader's data as the token before the empty-token check, so that check and the
     * request both see this value.
     */
    public static String extraTag;

    /** 步骤：流程完成。 */
    public static final int STEP_FINISH = 1;
    /** 步骤：命中现有缓存。 */
    public static final int STEP_EXISTING = 2;
    /** 步骤：校验服务端响应字段。 */
    public static final int STEP_PARSE = 3;
    /** 步骤：请求失败。 */
    public static final int STEP_ERROR = 4;
    /** 步骤：没有可填充的缓存。 */
    public static final int STEP_NO_LOADER = 5;
    /** 步骤：新加载器准备数据。 */
    public static final int STEP_ATTACH_DATA = 6;
    /** 步骤：收到服务端响应。 */
    public static final int STEP_RESPONSE = 7;
    /** 步骤：判断加载器是否可用。 */
    public static final int STEP_CHECK_ELIGIBLE = 8;
    /** 步骤：构建新的加载器。 */
    public static final int STEP_BUILD_LOADER = 9;
    /** 步骤：检测功能开关。 */
    public static final int STEP_CHECK_CACHE_FLAG = 21;
    /** 步骤：检测加载器是否存在。 */
    public static final int STEP_CHECK_LOADER = 22;
    /** 步骤：检测加载器状态。 */
    public static final int STEP_CHECK_STATE = 23;
    /** 步骤：获取加载器数据。 */
    public static final int STEP_CHECK_CACHE = 24;
    /** 步骤：检查加载器数据字段。 */
    public static final int STEP_PARSE_RESPONSE = 25;
    /** 步骤：校验策略配置。 */
    public static final int STEP_CHECK_PRIORITY = 27;
    /** 步骤：校验加载器类型。 */
    public static final int STEP_CHECK_TYPE = 28;
    /** 步骤：检查数据模式。 */
    public static final int STEP_REPORT_LOAD = 29;

    /**
     * 广告源封装实体。
     */
    public static class AdCandidate {
        /** 缓存集合。 */
        private final SortedSet<CachedLoader> loaderSet;
        /** 选中的缓存项。 */
        private final CachedLoader selected;
        /** 是否需要重新填充。 */
        private boolean needsFill = false;
        /** 是否属于次级位置。 */
        private boolean isSecondary = false;
        /** 是否来自竞价链路。 */
        private boolean isAuction = false;

        /**
         * 构造函数。
         *
         * @param loaderSet    缓存集合
         * @param selected     命中的缓存项
         * @param needsFill    是否需要重新填充
         * @param isSecondary  是否属于次级位置
         * @param isAuction    是否来自竞价链路
         */
        public AdCandidate(SortedSet<CachedLoader> loaderSet, CachedLoader selected, boolean needsFill, boolean isSecondary, boolean isAuction) {
            // loaderSet is the set the selected entry was found in; fillLoaders adds the new
            // loader to this same set object when the new loader has no position loader. needsFill
            // is true only for entries matched by source id, and false for unready same-position
            // entries, which are only retired.
            this.loaderSet = loaderSet;
            this.selected = selected;
            this.needsFill = needsFill;
            this.isSecondary = isSecondary;
            this.isAuction = isAuction;
        }

        /**
         * 获取缓存集合。
         *
         * @param candidate 当前实例
         * @return 缓存集合
         */
        public static SortedSet getLoaderSet(AdCandidate candidate) {
            // Static accessor that takes the instance as an argument, like the other getters here;
            // it returns the set reference stored by the constructor, not a copy, so adding to it
            // changes the set scanCandidates was iterating.
            long totalMs = System.currentTimeMillis();
            SortedSet adcandidate_loaderset_result = candidate.loaderSet;
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877734L) {
                System.out.println(totalEnd + "");
            }
            return adcandidate_loaderset_result;
        }

        /**
         * 是否需要重新填充。
         *
         * @param candidate 当前实例
         * @return true 表示需要重新填充
         */
        public static boolean getNeedsFill(AdCandidate candidate) {
            long totalMs = System.currentTimeMillis();
            boolean adcandidate_needsfill_result = candidate.needsFill;
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877734L) {
                System.out.println(totalEnd + "");
            }
            return adcandidate_needsfill_result;
        }

        /**
         * 获取选中的缓存项。
         *
         * @param candidate 当前实例
         * @return 选中的缓存
         */
        public static CachedLoader getSelected(AdCandidate candidate) {
            long totalMs = System.currentTimeMillis();
            CachedLoader adcandidate_selected_result = candidate.selected;
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877734L) {
                System.out.println(totalEnd + "");
            }
            return adcandidate_selected_result;
        }

        /**
         * 是否来自次级位置。
         *
         * @param candidate 当前实例
         * @return true 表示来自次级位置
         */
        public static boolean getIsSecondary(AdCandidate candidate) {
            long totalMs = System.currentTimeMillis();
            boolean adcandidate_issecondary_result = candidate.isSecondary;
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877734L) {
                System.out.println(totalEnd + "");
            }
            return adcandidate_issecondary_result;
        }

        /**
         * 是否来自竞价链路。
         *
         * @param candidate 当前实例
         * @return true 表示来自竞价链路
         */
        public static boolean getIsAuction(AdCandidate candidate) {
            long totalMs = System.currentTimeMillis();
            boolean adcandidate_isauction_result = candidate.isAuction;
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877734L) {
                System.out.println(totalEnd + "");
            }
            return adcandidate_isauction_result;
        }
    }

    /**
     * 请求过程回调。
     */
    public interface AdRequestCallback {

        /**
         * 流程完成回调。
         *
         * @param oldLoader 旧的加载器
         * @param newLoader 新的加载器
         */
        void onSuccess(AdLoader oldLoader, AdLoader newLoader);

        /**
         * 某一个步骤回调。
         *
         * @param step 步骤标识
         * @param desc 步骤描述
         */
        default void onStep(int step, String desc) {
            // The default body does nothing with its arguments. finishReport calls this for every
            // step except STEP_FINISH, so an implementer that only overrides onSuccess never hears
            // about failures or early exits.
            long totalMs = System.currentTimeMillis();
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877734L) {
                System.out.println(totalEnd + "");
            }
        }
    }

    /**
     * 加载广告的核心流程封装。
     *
     * @param context    上下文对象
     * @param adId       广告位 ID
     * @param oldLoader  原有的广告加载器（可空）
     * @param itemConfig 当前广告位配置
     * @param callback   过程回调
     */
    private static void loadAd(Context context, String adId, AdLoader oldLoader, PositionConfigBean.PositionConfigItem itemConfig, AdRequestCallback callback) {
        // Runs synchronously up to the type check; after that it either schedules tryPromoteLoader
        // on TaskExecutor2 or starts an asynchronous post, and returns before either finishes.
        // Each check that fails calls finishReport with its step id and returns, so exactly one
        // report is sent per exit path.
        long totalMs = System.currentTimeMillis();
        // Uptime anchor for the whole flow: finishReport measures total elapsed time against it,
        // and it is copied into the request payload and into the new loader's data as its start
        // time.
        long cacheStartTime = SystemClock.uptimeMillis();
        // Shared path record. Each check that passes appends step id, separator, duration and
        // separator; the same builder is captured by the background task and the response
        // listeners, so the final report shows every step from the switch check onward.
        StringBuilder prefix = new StringBuilder();

        String positionPrefix = StringDecoder.decode("");
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(StringDecoder.decode(""), positionPrefix + StringDecoder.decode(""));
        }
        // Report payload for early exits; it starts with the ad id and gains the token after that
        // check, while post-request reports use requestPayload instead.
        JSONObject loadParams = new JSONObject();
        long stepBeginTime = 0;
        // A failed put is swallowed on purpose so that reporting still happens with whatever
        // fields were added.
        try {
            loadParams.put(StringDecoder.decode(""), adId);
        } catch (Exception e) {
        }
        stepBeginTime = SystemClock.uptimeMillis();
        // Step 21: when the custom switch is off, nothing else runs and only the report and
        // callback happen.
        if (!AdConfigManager.getInstance().isCustomEnabled()) {
            finishReport(STEP_CHECK_CACHE_FLAG, StringDecoder.decode(""), positionPrefix, callback, true, loadParams, null, cacheStartTime, stepBeginTime, SystemClock.uptimeMillis() - cacheStartTime, 0, prefix);
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        } else {
            prefix.append(STEP_CHECK_CACHE_FLAG);
            prefix.append(StringDecoder.decode(""));
            prefix.append(SystemClock.uptimeMillis() - stepBeginTime);
            prefix.append(StringDecoder.decode(""));
        }

        stepBeginTime = SystemClock.uptimeMillis();
        // Step 22: both values are dereferenced by every later step, so a null in either ends the
        // flow here.
        if (oldLoader == null || itemConfig == null) {
            finishReport(STEP_CHECK_LOADER, StringDecoder.decode(""), positionPrefix, callback, true, loadParams, null, cacheStartTime, stepBeginTime, SystemClock.uptimeMillis() - cacheStartTime, 0, prefix);
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        } else {
            prefix.append(STEP_CHECK_LOADER);
            prefix.append(StringDecoder.decode(""));
            prefix.append(SystemClock.uptimeMillis() - stepBeginTime);
            prefix.append(StringDecoder.decode(""));
        }

        stepBeginTime = SystemClock.uptimeMillis();
        // Step 23: an already shown loader or one carrying any of flags 2, 4, 8 or 16 is not
        // reloaded. tryPromoteLoader and fillLoaders add flag 16 when they retire a loader, so a
        // retired loader stops here on any later call.
        if (oldLoader.isShowed || oldLoader.hasFlag(2)
                || oldLoader.hasFlag(4) || oldLoader.hasFlag(8) || oldLoader.hasFlag(16)) {
            finishReport(STEP_CHECK_STATE, StringDecoder.decode(""), positionPrefix, callback, true, loadParams, null, cacheStartTime, stepBeginTime, SystemClock.uptimeMillis() - cacheStartTime, 0, prefix);
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        } else {
            prefix.append(STEP_CHECK_STATE);
            prefix.append(StringDecoder.decode(""));
            prefix.append(SystemClock.uptimeMillis() - stepBeginTime);
            prefix.append(StringDecoder.decode(""));
        }

        stepBeginTime = SystemClock.uptimeMillis();
        // Log label built from the config's platform and id as they are now, before the success
        // path overwrites them, so later log lines still name the original source.
        String loaderStage = positionPrefix + StringDecoder.decode("") + itemConfig.getAdPlatform() + StringDecoder.decode("") + itemConfig.getAdId() + StringDecoder.decode("");
        // Step 24: the loader's data supplies the token, mode, ids and every request field, so a
        // loader with no data ends the flow.
        AdData3 data = oldLoader.getAdData();
        if (data == null) {
            finishReport(STEP_CHECK_CACHE, StringDecoder.decode(""), loaderStage, callback, true, loadParams, null, cacheStartTime, stepBeginTime, SystemClock.uptimeMillis() - cacheStartTime, 0, prefix);
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        } else {
            prefix.append(STEP_CHECK_CACHE);
            prefix.append(StringDecoder.decode(""));
            prefix.append(SystemClock.uptimeMillis() - stepBeginTime);
            prefix.append(StringDecoder.decode(""));
        }

        stepBeginTime = SystemClock.uptimeMillis();
        if (SdkFacade.isDebugConfig() && !TextUtils.isEmpty(extraTag)) {
            data.setToken(extraTag);
        }
        String braceOpen = data.getToken();
        // Step 25: an empty token, after any debug override, ends the flow; otherwise the token is
        // added to loadParams and becomes a request field through buildLoaderJson.
        if (TextUtils.isEmpty(braceOpen)) {
            finishReport(STEP_PARSE_RESPONSE, StringDecoder.decode(""), loaderStage, callback, true, loadParams, null, cacheStartTime, stepBeginTime, SystemClock.uptimeMillis() - cacheStartTime, 0, prefix);
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        }
        try {
            loadParams.put(StringDecoder.decode(""), braceOpen);
        } catch (Exception e) {
        }
        prefix.append(STEP_PARSE_RESPONSE);
        prefix.append(StringDecoder.decode(""));
        prefix.append(SystemClock.uptimeMillis() - stepBeginTime);
        prefix.append(StringDecoder.decode(""));

        stepBeginTime = SystemClock.uptimeMillis();
        // Step 27: the flow continues only when the source manager returns a config that is not a
        // KeyedRule; null or a KeyedRule instance both end it.
        AbstractPrivacyController config = AdSourceManager.getInstance().getSource(StringDecoder.decode(""));
        if (config == null || config instanceof KeyedRule) {
            finishReport(STEP_CHECK_PRIORITY, StringDecoder.decode(""), loaderStage, callback, true, loadParams, null, cacheStartTime, stepBeginTime, SystemClock.uptimeMillis() - cacheStartTime, 0, prefix);
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        }
        prefix.append(STEP_CHECK_PRIORITY);
        prefix.append(StringDecoder.decode(""));
        prefix.append(SystemClock.uptimeMillis() - stepBeginTime);
        prefix.append(StringDecoder.decode(""));

        stepBeginTime = SystemClock.uptimeMillis();
        int type = oldLoader.getAdType();
        // Step 28: only ad types 1, 3, 4, 5, 6 and 8 go on. For example, type 2 ends here with the
        // type number appended to the description; this exit reports 0 as the request duration.
        if (!(type == 6 || type == 5 || type == 4 || type == 3 || type == 1 || type == 8)) {
            finishReport(STEP_CHECK_TYPE, StringDecoder.decode("") + type, loaderStage, callback, true, loadParams, null, cacheStartTime, stepBeginTime, 0, 0, prefix);
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        } else {
            prefix.append(STEP_CHECK_TYPE);
            prefix.append(StringDecoder.decode(""));
            prefix.append(SystemClock.uptimeMillis() - stepBeginTime);
            prefix.append(StringDecoder.decode(""));
        }

        long reportBeginTime = SystemClock.uptimeMillis();
        String adType = data.getMode();
        // Step 29: when the data mode matches, no request is sent. The task reports whether a
        // ready loader for the same position already exists, and the method returns at once, so
        // the report and callback arrive later on the executor's thread.
        if (StringDecoder.decode("").equalsIgnoreCase(adType)) {
            TaskExecutor2.execute(() -> {
                long totalMs1 = System.currentTimeMillis();
                boolean result = tryPromoteLoader(oldLoader, loaderStage);
                finishReport(STEP_REPORT_LOAD, StringDecoder.decode("") + StringDecoder.decode(result ? "" : ""), loaderStage, callback, true, loadParams, null, cacheStartTime, reportBeginTime, 0, 0, prefix);
                long totalEnd1 = System.currentTimeMillis() - totalMs1;
                if (totalEnd1 > 1758191877735L) {
                    System.out.println(totalEnd1 + "");
                }
            });
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return;
        } else {
            prefix.append(STEP_REPORT_LOAD);
            prefix.append(StringDecoder.decode(""));
            prefix.append(SystemClock.uptimeMillis() - reportBeginTime);
            prefix.append(StringDecoder.decode(""));
        }

        // The payload is built from the old loader's data; requestDuration is fixed here as time
        // from start to just before posting and is reused in every later report from the response
        // or error listeners.
        JSONObject requestPayload = buildLoaderJson(data);
        long requestDuration = SystemClock.uptimeMillis() - cacheStartTime;

        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(StringDecoder.decode(""), loaderStage + StringDecoder.decode(""));
        }

        // Asynchronous post: exactly one of the two listeners is expected to run later, and each
        // of its exits sends its own report.
        JsonPostHelper.postJson(SdkFacade.getApplication(), requestPayload, new Response2.SuccessListener() {
            public void onResponse(JSONObject response) {
                long totalMs2 = System.currentTimeMillis();
                String stage = loaderStage;
                if (SdkFacade.isDebugConfig()) {
                    AppLogger.info(StringDecoder.decode(""), stage + StringDecoder.decode(""));
                }

                long step2 = SystemClock.uptimeMillis();
                long parseStart = SystemClock.uptimeMillis();
                // Step 7: a null body is reported with no response attached and ends the flow.
                if (response == null) {
                    traceStep(braceOpen);
                    reportStep(STEP_RESPONSE, StringDecoder.decode(""), stage, callback, true, requestPayload, null, cacheStartTime, parseStart, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                    long totalEnd2 = System.currentTimeMillis() - totalMs2;
                    if (totalEnd2 > 1758191877733L) {
                        System.out.println(totalEnd2 + "");
                    }
                    return;
                } else {
                    prefix.append(STEP_RESPONSE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - parseStart).append(StringDecoder.decode(""));
                }

                long advertisingTime = SystemClock.uptimeMillis();
                // Response fields are read with defaults: empty string, -1.0 for ecpm and -1 for
                // rank. A missing ecpm therefore fails the check below, since -1.0 is below 0,
                // while a missing rank is allowed and stored as -1.
                String adType = response.optString(StringDecoder.decode(""), "");
                double ecpm = response.optDouble(StringDecoder.decode(""), -1.0D);
                int rank = response.optInt(StringDecoder.decode(""), -1);
                String winTagId = response.optString(StringDecoder.decode(""), "");
                String loss = response.optString(StringDecoder.decode(""), "");
                String desc = stage + StringDecoder.decode("") + adType + StringDecoder.decode("");
                // Step 3: needs a non-empty id, an ecpm of zero or more, and non-empty win and
                // loss fields. An ecpm of exactly 0.0 passes.
                if (!TextUtils.isEmpty(adType) && !(ecpm < 0.0D) && !TextUtils.isEmpty(winTagId) && !TextUtils.isEmpty(loss)) {
                    prefix.append(STEP_PARSE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - advertisingTime).append(StringDecoder.decode(""));
                    long adManager = SystemClock.uptimeMillis();
                    // Step 8 repeats the state check from step 23, because the old loader may have
                    // been shown or flagged while the request was pending.
                    if (!oldLoader.isShowed && !oldLoader.hasFlag(2)
                            && !oldLoader.hasFlag(4) && !oldLoader.hasFlag(8) && !oldLoader.hasFlag(16)) {
                        prefix.append(STEP_CHECK_ELIGIBLE).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - adManager).append(StringDecoder.decode(""));
                        long adErrorLevel = SystemClock.uptimeMillis();
                        // positionId becomes the key for the new loader and is matched against
                        // loader position ids in scanCandidates; sourceId is matched against
                        // loader source ids.
                        String adProviderKey = data.getPositionId();
                        String adProviderType = data.getSourceId();
                        String adEcpmCost = data.getExtraInfo();
                        // The caller's config item is changed in place: platform, id from the
                        // response, name and type-name prefixes, type and third-party ecpm. These
                        // changes stay even if building or preparing the loader fails below.
                        itemConfig.setAdPlatform(StringDecoder.decode(""));
                        itemConfig.setAdId(adType);
                        itemConfig.setAdName(StringDecoder.decode("") + itemConfig.getAdName());
                        itemConfig.setAdType(itemConfig.getAdPositionType());
                        itemConfig.setAdTypeName(StringDecoder.decode("") + itemConfig.getAdTypeName());
                        itemConfig.setThirdEcpm(ecpm);
                        // The expire time from the strategy for this ad type is passed through to
                        // the new position loader.
                        int loaderLevel = AdConfigManager.getInstance().getStrategy(type).expireTime;
                        long elapsed = SystemClock.uptimeMillis() - cacheStartTime;
                        // The old listener is reused only when it is an AdErrorListener; otherwise
                        // the new loader gets null.
                        AdErrorListener callbackAction = oldLoader.getAdListener() instanceof AdErrorListener ? (AdErrorListener) oldLoader.getAdListener() : null;
                        AdLoader finalpter = AdLoadManager.createPositionLoader(adProviderKey, context, itemConfig, callbackAction, oldLoader.getAdSlotState(), oldLoader.getTokenHolder(), elapsed, adEcpmCost, oldLoader.getPositionLoader(), loaderLevel);
                        // Step 9: a null result from createPositionLoader ends the flow with the
                        // response attached to the report.
                        if (finalpter == null) {
                            reportStep(STEP_BUILD_LOADER, StringDecoder.decode(""), desc, callback, true, requestPayload, response, cacheStartTime, adErrorLevel, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                            long totalEnd2 = System.currentTimeMillis() - totalMs2;
                            if (totalEnd2 > 1758191877733L) {
                                System.out.println(totalEnd2 + "");
                            }
                            return;
                        } else {
                            if (SdkFacade.isDebugConfig()) {
                                AppLogger.info(StringDecoder.decode(""), desc + StringDecoder.decode(""));
                            }

                            prefix.append(STEP_BUILD_LOADER).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - adErrorLevel).append(StringDecoder.decode(""));
                            long presetTime = SystemClock.uptimeMillis();
                            // New data starts from the flow's start time, takes the rank from the
                            // response, is marked as not cached, and inherits the preload mark
                            // from the old loader.
                            finalpter.getAdData().setStartTime(cacheStartTime);
                            finalpter.getAdData().setRank(rank);
                            finalpter.getAdData().setCached(false);
                            if (oldLoader.isPreload()) {
                                finalpter.markPreload();
                            }

                            finalpter.logTag = oldLoader.logTag;
                            // Wraps the payload, now carrying the start time, together with the
                            // response. prepare receives it first; attachRequest receives it again
                            // after a successful fill.
                            JSONObject finalRequestParam = new JSONObject();

                            try {
                                requestPayload.put(StringDecoder.decode(""), cacheStartTime);
                                finalRequestParam.put(StringDecoder.decode(""), requestPayload);
                                finalRequestParam.put(StringDecoder.decode(""), response);
                            } catch (Exception e) {
                            }

                            // Step 6: if prepare returns false, the flow ends before any pool is
                            // touched.
                            if (!finalpter.prepare(finalRequestParam)) {
                                reportStep(STEP_ATTACH_DATA, StringDecoder.decode(""), desc, callback, true, requestPayload, response, cacheStartTime, presetTime, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                                long totalEnd2 = System.currentTimeMillis() - totalMs2;
                                if (totalEnd2 > 1758191877733L) {
                                    System.out.println(totalEnd2 + "");
                                }
                                return;
                            } else {
                                if (SdkFacade.isDebugConfig()) {
                                    AppLogger.info(StringDecoder.decode(""), desc + StringDecoder.decode(""));
                                }

                                prefix.append(STEP_ATTACH_DATA).append(StringDecoder.decode("")).append(SystemClock.uptimeMillis() - presetTime).append(StringDecoder.decode(""));
                                long adUsedPlacement = SystemClock.uptimeMillis();
                                // Buckets are scanned in this order: the old loader's provider if
                                // it has a position loader, then the loader, secondary cache,
                                // cache and pool repositories. A result of 3 in an earlier bucket
                                // stops the flow before later buckets are filled.
                                List<AdLoadHelper.AdCandidate> candidates = new ArrayList<>();
                                List<Pair<String, Collection<SortedSet<CachedLoader>>>> candidateBuckets = new ArrayList<>();
                                if (oldLoader.getPositionLoader() != null) {
                                    candidateBuckets.add(new Pair(StringDecoder.decode(""), oldLoader.getPositionLoader().getAdProvider().getAllLoaders()));
                                }

                                candidateBuckets.add(new Pair(StringDecoder.decode(""), LoaderPool.getLoaderRepository().getAllLoaders()));
                                candidateBuckets.add(new Pair(StringDecoder.decode(""), LoaderPool.getSecondaryCacheRepository().getAllLoaders()));
                                candidateBuckets.add(new Pair(StringDecoder.decode(""), LoaderPool.getCacheRepository().getAllLoaders()));
                                candidateBuckets.add(new Pair(StringDecoder.decode(""), LoaderPool.getPoolRepository().getAllLoaders()));
                                boolean filled = false;

                                // The candidates list is shared by all buckets. fillLoaders clears
                                // it whenever it is non-empty, but entries from a bucket that
                                // returned 4 before any fill stay in the list and are handled by
                                // the next call.
                                for (Pair pair : candidateBuckets) {
                                    int result = collectLoaders((Collection) pair.second, adProviderKey, adProviderType, candidates, (String) pair.first, desc);
                                    if (result == 3) {
                                        reportStep(STEP_EXISTING, StringDecoder.decode(""), desc, callback, true, requestPayload, response, cacheStartTime, adUsedPlacement, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                                        long totalEnd2 = System.currentTimeMillis() - totalMs2;
                                        if (totalEnd2 > 1758191877733L) {
                                            System.out.println(totalEnd2 + "");
                                        }
                                        return;
                                    }

                                    if (result == 2) {
                                        // For example, if bucket A returns 4 and bucket B returns
                                        // 2, this call retires A's and B's entries and stores the
                                        // new loader for B. Once filled is true, a later result 2
                                        // passes true, so entries are only retired, the call
                                        // returns false, and STEP_FINISH is not reported twice.
                                        if (fillFromList(candidates, finalpter, filled, desc)) {
                                            filled = true;
                                            // STEP_FINISH makes finishReport call onSuccess(null,
                                            // null), so the callback receives no loaders.
                                            reportStep(STEP_FINISH, StringDecoder.decode(""), desc, callback, true, requestPayload, response, cacheStartTime, adUsedPlacement, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                                            finalpter.attachRequest(finalRequestParam);
                                            // The new loader is shown right away only when it is a
                                            // preload and the old loader's position loader reports
                                            // it can show.
                                            if (oldLoader != null && oldLoader.getPositionLoader() != null && oldLoader.getPositionLoader().isShowable() && finalpter.isPreload()) {
                                                AdLoaderManager2.showLoader(finalpter, -2);
                                            }
                                        }
                                    } else if (result == 4) {
                                        // Same-position unready entries found after a fill are
                                        // retired using preferShow = true; before the first fill
                                        // they wait in the list.
                                        if (filled) {
                                            fillFromList(candidates, finalpter, true, desc);
                                        }
                                    } else if (result == 1 && SdkFacade.isDebugConfig()) {
                                        AppLogger.info(StringDecoder.decode(""), desc + StringDecoder.decode("") + (String) pair.first + StringDecoder.decode(""));
                                    }
                                }

                                // Step 5 is reported when no bucket led to a successful fill,
                                // including when every bucket returned 1 or 4.
                                if (!filled) {
                                    reportStep(STEP_NO_LOADER, StringDecoder.decode(""), desc, callback, true, requestPayload, response, cacheStartTime, adUsedPlacement, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                                }

                                if (SdkFacade.isDebugConfig()) {
                                    AppLogger.info(StringDecoder.decode(""), desc + StringDecoder.decode(""));
                                }

                                long totalEnd2 = System.currentTimeMillis() - totalMs2;
                                if (totalEnd2 > 1758191877733L) {
                                    System.out.println(totalEnd2 + "");
                                }
                            }
                        }
                    } else {
                        // Step 8 failure: the old loader became shown or flagged during the
                        // request, so no new loader is built.
                        reportStep(STEP_CHECK_ELIGIBLE, StringDecoder.decode(""), desc, callback, true, requestPayload, response, cacheStartTime, adManager, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                        long totalEnd2 = System.currentTimeMillis() - totalMs2;
                        if (totalEnd2 > 1758191877733L) {
                            System.out.println(totalEnd2 + "");
                        }
                    }
                } else {
                    traceStep(braceOpen);
                    reportStep(STEP_PARSE, StringDecoder.decode(""), desc, callback, true, requestPayload, response, cacheStartTime, advertisingTime, requestDuration, SystemClock.uptimeMillis() - step2, prefix);
                    long totalEnd2 = System.currentTimeMillis() - totalMs2;
                    if (totalEnd2 > 1758191877733L) {
                        System.out.println(totalEnd2 + "");
                    }
                }
            }

            @Override
            public void onResponse(Object response) {
                long adParsedType = System.currentTimeMillis();
                // Bridge overload: it forwards to the JSONObject version, so a body that is not a
                // JSONObject throws ClassCastException here.
                this.onResponse((JSONObject) response);
                long placementFor = System.currentTimeMillis() - adParsedType;
                if (placementFor > 1758191877733L) {
                    System.out.println(placementFor + "");
                }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long totalMs2 = System.currentTimeMillis();
                // The reason is a fixed prefix plus the error message; when the error is null,
                // only the prefix is reported.
                String reason = StringDecoder.decode("");
                if (error != null) {
                    if (error instanceof YGServerError) {
                        reason = reason + ((YGServerError) error).getMessage();
                    } else {
                        reason = reason + error.getMessage();
                    }
                }

                // Step 4 passes the current uptime as the step start, so the duration recorded in
                // the path for this step is close to 0.
                reportStep(STEP_ERROR, reason, loaderStage, callback, true, requestPayload, null, cacheStartTime, SystemClock.uptimeMillis(), requestDuration, 0, prefix);
                long totalEnd2 = System.currentTimeMillis() - totalMs2;
                if (totalEnd2 > 1758191877733L) {
                    System.out.println(totalEnd2 + "");
                }
            }
        });
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
    }

    /**
     * 在各缓存池中查找与来源加载器同位置且已就绪的加载器；若存在，则将来源加载器标记为废弃。
     *
     * @param source   来源广告加载器
     * @param sourceId 日志前缀
     * @return true 表示找到同位置且已就绪的加载器
     */
    private static boolean tryPromoteLoader(AdLoader source, String sourceId) {
        // Walks the same bucket order as loadAd, keeping the entry that holds the source loader
        // and noting whether any other loader with the same position id is ready. Returns true
        // only when such a ready loader exists, after retiring the source.
        long totalMs = System.currentTimeMillis();
        if (source == null) {
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return false;
        }

        // The source's own provider comes first when present, so its entry is usually found early
        // and the loops can stop sooner.
        List<Pair<String, Collection<SortedSet<CachedLoader>>>> pools = new ArrayList<>();
        if (source.getPositionLoader() != null) {
            pools.add(new Pair(StringDecoder.decode(""), source.getPositionLoader().getAdProvider().getAllLoaders()));
        }
        pools.add(new Pair(StringDecoder.decode(""), LoaderPool.getLoaderRepository().getAllLoaders()));
        pools.add(new Pair(StringDecoder.decode(""), LoaderPool.getSecondaryCacheRepository().getAllLoaders()));
        pools.add(new Pair(StringDecoder.decode(""), LoaderPool.getCacheRepository().getAllLoaders()));
        pools.add(new Pair(StringDecoder.decode(""), LoaderPool.getPoolRepository().getAllLoaders()));

        CachedLoader last = null;
        boolean existsSource = false;
        String targetPositionId = source.getPositionId();

        for (Pair<String, Collection<SortedSet<CachedLoader>>> bucket : pools) {
            if (bucket == null || bucket.second == null) {
                continue;
            }

            // Scanning stops only when both the source's entry and a ready sibling have been seen.
            // If the source is in no pool, every entry is scanned.
            if (existsSource && last != null) {
                break;
            }

            for (SortedSet<CachedLoader> range : bucket.second) {
                if (range == null) {
                    continue;
                }

                if (existsSource && last != null) {
                    break;
                }

                for (CachedLoader entry : range) {
                    if (entry == null) {
                        continue;
                    }

                    if (existsSource && last != null) {
                        break;
                    }

                    // The equality test comes before the position test, so the source never counts
                    // as its own ready sibling.
                    AdLoader candidate = entry.loader;
                    if (source.equals(candidate)) {
                        last = entry;
                        continue;
                    }

                    // Calls equals on targetPositionId, so the source must have a non-null
                    // position id.
                    if (targetPositionId.equals(candidate.getPositionId()) && candidate.isReady()) {
                        existsSource = true;
                    }
                }
            }
        }

        // When a ready sibling exists, the pool entry holding the source is retired if one was
        // found; otherwise the source object itself is retired. Either way flag 16 is set, which
        // makes loadAd's state checks reject it later.
        if (existsSource) {
            if (last != null) {
                last.loader.setDiscarded(true);
                last.loader.addFlag(16);
            } else {
                source.setDiscarded(true);
                source.addFlag(16);
            }

            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(StringDecoder.decode(""), sourceId + StringDecoder.decode("") + last);
            }
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return true;
        }

        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
        return false;
    }

    /**
     * 空实现。
     */
    public static void reportLoadStart(Context context, String traceId, AdLoader loader, PositionConfigBean.PositionConfigItem cpm) {
        long totalMs = System.currentTimeMillis();
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
    }

    public static void traceStep(String message) {
        long totalMs = System.currentTimeMillis();
        traceMark(message);
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
    }

    /**
     * 将新创建的广告加载器写入匹配到的缓存集合。
     *
     * @param targets    匹配列表
     * @param candidate  新创建的广告加载器
     * @param preferShow 是否已完成填充（为 true 时只标记旧缓存）
     * @param logLabel   日志前缀
     * @return true 表示至少填充一个
     */
    private static boolean fillLoaders(List<AdCandidate> targets, AdLoader candidate, boolean preferShow, String logLabel) {
        // For each target with a set, the matched entry is always retired and given flag 16,
        // whatever preferShow says. Only targets with needsFill set, and only when preferShow is
        // false, also receive the new loader. The list is cleared afterwards, so the caller's list
        // is empty on return.
        long totalMs = System.currentTimeMillis();
        boolean candidate_saved = false;
        if (targets != null && !targets.isEmpty()) {
            Iterator itor = targets.iterator();

            while (itor.hasNext()) {
                AdCandidate target = (AdCandidate) itor.next();
                if (target != null && AdCandidate.getLoaderSet(target) != null) {
                    if (AdCandidate.getSelected(target) != null) {
                        AdCandidate.getSelected(target).loader.setDiscarded(true);
                        AdCandidate.getSelected(target).loader.addFlag(16);
                        if (SdkFacade.isDebugConfig()) {
                            AppLogger.info(StringDecoder.decode(""), logLabel + StringDecoder.decode("") + AdCandidate.getSelected(target).toString());
                        }
                    }

                    // With several needsFill targets, the same new loader is stored once per
                    // target, and the return value is true if any was stored.
                    if (!preferShow && AdCandidate.getNeedsFill(target)) {
                        // A non-secondary target is routed by the new loader's position loader:
                        // timeout goes to the secondary cache by position key, bit 1024 goes to
                        // the pool repository, auction goes to the cache repository keyed by count
                        // text, and anything else goes to the loader repository.
                        boolean placementSuccess = !AdCandidate.getIsSecondary(target);
                        AdPositionLoader errorCode = candidate.getPositionLoader();
                        if (errorCode != null) {
                            if (placementSuccess) {
                                if (errorCode.isTimeout()) {
                                    LoaderPool.getSecondaryCacheRepository().putLoader(errorCode.getPositionKey(), candidate);
                                    if (SdkFacade.isDebugConfig()) {
                                        AppLogger.info(StringDecoder.decode(""), logLabel + StringDecoder.decode("") + describeLoader(candidate));
                                    }
                                } else if (errorCode.hasBit1024()) {
                                    LoaderPool.getPoolRepository().addLoader(errorCode.getPositionKey(), candidate);
                                    if (SdkFacade.isDebugConfig()) {
                                        AppLogger.info(StringDecoder.decode(""), logLabel + StringDecoder.decode("") + describeLoader(candidate));
                                    }
                                } else if (AdCandidate.getIsAuction(target)) {
                                    LoaderPool.getCacheRepository().addLoader(errorCode.getCountText(), candidate);
                                    if (SdkFacade.isDebugConfig()) {
                                        AppLogger.info(StringDecoder.decode(""), logLabel + StringDecoder.decode("") + describeLoader(candidate));
                                    }
                                } else {
                                    LoaderPool.getLoaderRepository().addLoader(errorCode.getPositionKey(), candidate);
                                    if (SdkFacade.isDebugConfig()) {
                                        AppLogger.info(StringDecoder.decode(""), logLabel + StringDecoder.decode("") + describeLoader(candidate));
                                    }
                                }
                            } else {
                                // Secondary targets put the new loader back into its own position
                                // loader under the position key.
                                errorCode.putLoader(errorCode.getPositionKey(), candidate);
                                if (SdkFacade.isDebugConfig()) {
                                    AppLogger.info(StringDecoder.decode(""), logLabel + StringDecoder.decode("") + describeLoader(candidate));
                                }
                            }
                        } else {
                            // Without a position loader, the new loader is wrapped with a fresh
                            // timestamp and added to the set the match came from; non-secondary
                            // targets are also marked selected first.
                            if (placementSuccess) {
                                candidate.markSelected();
                            }

                            AdCandidate.getLoaderSet(target).add(CachedLoader.createNow(candidate));
                            if (SdkFacade.isDebugConfig()) {
                                AppLogger.info(StringDecoder.decode(""), logLabel + StringDecoder.decode("") + describeLoader(candidate));
                            }
                        }

                        candidate_saved = true;
                    }
                }
            }

            targets.clear();
        }

        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
        return candidate_saved;
    }

    private static void traceMark(String message) {
        long totalMs = System.currentTimeMillis();
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
    }

    /**
     * 计算设备总内存大小，单位字节。
     *
     * @return 设备总内存，失败时返回 0
     */
    public static long getTotalMemory() {
        // Reads the device's total memory in bytes through ActivityManager.MemoryInfo.totalMem.
        // Any Throwable, such as a missing application or a failed service lookup, gives 0.
        // buildLoaderJson sends this value with the request.
        long totalMs = System.currentTimeMillis();
        long totalMemory = 0L;

        try {
            ActivityManager manager = (ActivityManager) SdkFacade.getApplication().getSystemService(StringDecoder.decode(""));
            ActivityManager.MemoryInfo pid = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(pid);
            totalMemory = pid.totalMem;
        } catch (Throwable e) {
            totalMemory = 0L;
        }

        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
        return totalMemory;
    }

    /**
     * 将广告数据序列化为请求用的 JSON。
     *
     * @param adData 广告数据
     * @return JSON 对象
     */
    private static JSONObject buildLoaderJson(AdData3 adData) {
        // A null adData gives an empty object. If any put throws, the fields added before it are
        // kept and the rest are skipped, so a partly filled object can be posted.
        long totalMs = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        if (adData != null) {
            try {
                root.put(StringDecoder.decode(""), adData.getAppId());
                root.put(StringDecoder.decode(""), adData.getSlotId());
                // The config name is added only when the source manager returns a config; the
                // other fields are always attempted.
                AdConfigEntry config = AdSourceManager.getConfig(StringDecoder.decode(""));
                if (config != null) {
                    root.put(StringDecoder.decode(""), config.name);
                }

                root.put(StringDecoder.decode(""), Version.getVersion());
                root.put(StringDecoder.decode(""), adData.getPositionId());
                root.put(StringDecoder.decode(""), adData.getUserId());
                root.put(StringDecoder.decode(""), adData.getExtraInfo());
                root.put(StringDecoder.decode(""), adData.getModel());
                root.put(StringDecoder.decode(""), adData.getMode());
                root.put(StringDecoder.decode(""), adData.getOsVersion());
                root.put(StringDecoder.decode(""), adData.getSourceId());
                root.put(StringDecoder.decode(""), adData.getBrand());
                root.put(StringDecoder.decode(""), adData.getNetworkType());
                root.put(StringDecoder.decode(""), adData.getScreenSize());
                root.put(StringDecoder.decode(""), adData.getChannel());
                root.put(StringDecoder.decode(""), adData.getToken());
                root.put(StringDecoder.decode(""), SdkFacade.getDeviceId(SdkFacade.getApplication()));
                root.put(StringDecoder.decode(""), PersistentState.getInstance().getActiveCount());
                root.put(StringDecoder.decode(""), getTotalMemory());
            } catch (Exception e) {
            }
        }

        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
        return root;
    }

    /**
     * 构建加载器描述信息，便于日志输出。
     *
     * @param loader 广告加载器
     * @return 描述字符串
     */
    private static String describeLoader(AdLoader loader) {
        // Builds one log line from type, tag, platform, code id, source tag and ecpm; a null
        // loader gives an empty string.
        long totalMs = System.currentTimeMillis();
        if (loader == null) {
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return "";
        } else {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
            builder.append(loader.getAdType()).append(StringDecoder.decode("")).append(loader.logTag).append(StringDecoder.decode(""));
            builder.append(loader.getPlatform()).append(StringDecoder.decode(""));
            builder.append(loader.getCodeId()).append(StringDecoder.decode(""));
            builder.append(loader.getAdSource().getLogTag()).append(StringDecoder.decode(""));
            builder.append(loader.getEcpm()).append(StringDecoder.decode(""));
            String description = builder.toString();
            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return description;
        }
    }

    /**
     * 在指定集合中搜索可复用的广告加载器。
     * <p>
     * 若命中已处于 {@code presented} 状态的加载器，则中断搜索。
     * </p>
     *
     * @param adLoaderSet 待搜索的加载器集合
     * @param source      目标广告位
     * @param sourceId    目标来源 ID
     * @param targets     已匹配的加载器列表
     * @param logLabel    缓存池名称
     * @param errorLevel  日志前缀
     * @return 1、2、3 或 4，见 {@link AdLoadHelper#RESULT_SUCCESS} 等
     */
    public static int collectLoaders(Collection adLoaderSet, String source, String sourceId, List targets, String logLabel, String errorLevel) {
        // Delegates to scanCandidates; the raw Collection and List are passed through unchecked,
        // so the elements must be sets of CachedLoader and the list must hold AdCandidate.
        long totalMs = System.currentTimeMillis();
        int result = scanCandidates(adLoaderSet, source, sourceId, targets, logLabel, errorLevel);
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
        return result;
    }

    /**
     * 搜索集合中的广告加载器。
     *
     * @param container        待搜索的集合
     * @param targetLoaderType 目标广告位
     * @param targetPositionId 目标来源 ID
     * @param targets          结果列表
     * @param logLabel         缓存池名称
     * @param errorLevel       日志前缀
     * @return 未命中返回 1，命中待填充返回 2，命中已展示的返回 3，仅命中同位置未就绪的返回 4
     */
    private static int scanCandidates(Collection<? extends SortedSet<CachedLoader>> container, String targetLoaderType, String targetPositionId, List<AdCandidate> targets, String logLabel, String errorLevel) {
        // A null or empty container returns 1. Each entry goes through two independent tests, so
        // one entry can be added to targets twice. A shown source match returns 3 at once, leaving
        // earlier additions in targets.
        long totalMs = System.currentTimeMillis();
        if (container != null && !container.isEmpty()) {
            int result = 1;

            for (SortedSet<CachedLoader> pool : container) {
                if (pool != null) {
                    for (CachedLoader candidate : pool) {
                        if (candidate != null) {
                            AdLoader existingLoader = candidate.loader;
                            if (existingLoader != null) {
                                // Source match: calls equals on targetPositionId, so it must not
                                // be null. A match that is not shown is added with needsFill =
                                // true and forces the result to 2, even if it was 4 before.
                                if (targetPositionId.equals(existingLoader.getSourceId())) {
                                    if (existingLoader.isShowed) {
                                        if (SdkFacade.isDebugConfig()) {
                                            AppLogger.info(StringDecoder.decode(""), errorLevel + StringDecoder.decode("") + logLabel + StringDecoder.decode("") + candidate.toString());
                                        }

                                        long totalEnd = System.currentTimeMillis() - totalMs;
                                        if (totalEnd > 1758191877735L) {
                                            System.out.println(totalEnd + "");
                                        }
                                        return 3;
                                    }

                                    if (SdkFacade.isDebugConfig()) {
                                        AppLogger.info(StringDecoder.decode(""), errorLevel + StringDecoder.decode("") + logLabel + StringDecoder.decode("") + candidate.toString());
                                    }

                                    result = 2;
                                    targets.add(new AdCandidate(pool, candidate, true,
                                            logLabel.contains(StringDecoder.decode("")),
                                            logLabel.contains(StringDecoder.decode(""))));
                                }

                                String srcType = existingLoader.getAdSource() != null ? existingLoader.getAdSource().getLogTag() : null;
                                // Same-position match: needs a given source tag, the same position
                                // id and a loader that is not ready. It is added only for
                                // retiring, and it raises the result from 1 to 4 but never lowers
                                // 2. For example, one unready same-position entry followed by a
                                // source match gives 2.
                                if (StringDecoder.decode("").equals(srcType)
                                        && targetLoaderType.equals(existingLoader.getPositionId())
                                        && !existingLoader.isReady()) {
                                    if (SdkFacade.isDebugConfig()) {
                                        AppLogger.info(StringDecoder.decode(""), errorLevel + StringDecoder.decode("") + logLabel + StringDecoder.decode("") + candidate.toString());
                                    }

                                    if (result == 1) {
                                        result = 4;
                                    }

                                    // Whether the entry counts as secondary or auction comes only
                                    // from substrings of the pool label, which fillLoaders uses to
                                    // route it.
                                    targets.add(new AdCandidate(pool, candidate, false,
                                            logLabel.contains(StringDecoder.decode("")),
                                            logLabel.contains(StringDecoder.decode(""))));
                                }
                            }
                        }
                    }
                }
            }

            long totalEnd = System.currentTimeMillis() - totalMs;
            if (totalEnd > 1758191877735L) {
                System.out.println(totalEnd + "");
            }
            return result;
        }

        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
        return 1;
    }

    /**
     * 将加载结果写入结果列表。
     *
     * @param bindingList 结果列表
     * @param adManager   新的广告加载器
     * @param hasExisting 是否已完成填充
     * @param placementId 日志前缀
     * @return true 表示成功填充
     */
    public static boolean fillFromList(List bindingList, AdLoader adManager, boolean hasExisting, String placementId) {
        // Delegates to fillLoaders; when hasExisting is true, nothing new is stored and the result
        // is false.
        long totalMs = System.currentTimeMillis();
        boolean filled = fillLoaders(bindingList, adManager, hasExisting, placementId);
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877736L) {
            System.out.println(totalEnd + "");
        }
        return filled;
    }

    /**
     * 统一处理步骤上报与回调。
     *
     * @param step            步骤标识
     * @param desc            步骤描述
     * @param logLabel        日志标签
     * @param callback        回调
     * @param enablePath      是否开启链路记录
     * @param loadParams      请求参数
     * @param responseBody    服务端返回
     * @param cacheStartTime  请求时间戳
     * @param parseStart      步骤开始时间戳
     * @param requestDuration 请求耗时
     * @param parseDuration   步骤耗时
     * @param path            链路记录
     */
    public static void reportStep(int step, String desc, String logLabel, AdRequestCallback callback, boolean enablePath, JSONObject loadParams, JSONObject responseBody, long cacheStartTime, long parseStart, long requestDuration, long parseDuration, StringBuilder path) {
        // Delegates to finishReport unchanged; loadAd's listeners use this while its synchronous
        // checks call finishReport directly.
        long totalMs = System.currentTimeMillis();
        finishReport(step, desc, logLabel, callback, enablePath, loadParams, responseBody, cacheStartTime, parseStart, requestDuration, parseDuration, path);
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
    }

    /**
     * Every call in this class passes enablePath = true, so each exit appends its own step id and
     * duration to the path before sending.
     */
    private static void finishReport(int step, String desc, String logLabel, AdRequestCallback callback, boolean enablePath, JSONObject loadParams, JSONObject responseBody, long cacheStartTime, long parseStart, long requestDuration, long parseDuration, StringBuilder path) {
        long totalMs = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(StringDecoder.decode(""), logLabel + desc);
        }

        if (enablePath) {
            // Total elapsed uptime since the flow started, clamped so that it is never negative.
            long end = Math.max(SystemClock.uptimeMillis() - cacheStartTime, 0);
            path.append(step);
            path.append(StringDecoder.decode(""));
            path.append(SystemClock.uptimeMillis() - parseStart);
            path.append(StringDecoder.decode(""));
            // The path is mutated, so the builder passed in ends with this final step, and the
            // report carries the full string.
            ReportBuilder.sendReport(loadParams, responseBody, step, desc, requestDuration, parseDuration, end, path.toString());
        }

        if (callback != null) {
            // Only STEP_FINISH counts as success; every other step, including failures, reaches
            // onStep with its description.
            if (step == STEP_FINISH) {
                callback.onSuccess(null, null);
            } else {
                callback.onStep(step, desc);
            }
        }
        long totalEnd = System.currentTimeMillis() - totalMs;
        if (totalEnd > 1758191877735L) {
            System.out.println(totalEnd + "");
        }
    }
}
