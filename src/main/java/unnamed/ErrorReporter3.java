/*
 * Funnels every report into report(eventName, data). That method saves the event through one
 * lazily created StatReporter on the SdkFacade application, and logs it when the debug config is
 * on. Records become JSON through Gson, and extra keys are added afterwards. The TaskRecord
 * overloads that take a status, error or times write them into the caller's record first, so the
 * record keeps those values. A null record is dropped without any report. Task ids come from the
 * session id plus a process-wide counter, and the other ids are random UUIDs.
 */
package unnamed;

import com.google.gson.Gson;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 统计上报中心：把任务记录、广告位记录、缓存错误等整理成事件数据，交给统计缓存上报。
 */
public class ErrorReporter3 {

    /**
     * Used both for the debug output in report and for logging caught JSON exceptions.
     */
    public static final String TAG = StringDecoder.decode("");

    /**
     * Decoded once at class load. Every TaskRecord overload uses EVENT_TASK, the ErrorReport phase
     * methods use EVENT_POSITION, and each remaining method uses its own name.
     */
    private static final String EVENT_TASK = StringDecoder.decode("");
    private static final String EVENT_POSITION = StringDecoder.decode("");
    private static final String EVENT_CACHE_ERROR = StringDecoder.decode("");
    private static final String EVENT_ISSUE = StringDecoder.decode("");
    private static final String EVENT_CUSTOM = StringDecoder.decode("");
    private static final String EVENT_SHOW_REQUEST = StringDecoder.decode("");
    private static final String EVENT_SOURCE_REQUEST = StringDecoder.decode("");

    private static final Gson GSON = new Gson();
    /**
     * Shared by every session and never reset, so task numbers keep counting across session
     * changes.
     */
    private static final AtomicLong TASK_SEQUENCE = new AtomicLong();
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ErrorReporter3 instance;

    private final StatReporter reporter;

    private ErrorReporter3() {
        reporter = new StatReporter(SdkFacade.getApplication());
    }

    /**
     * The lock is taken only while no instance exists, so at most one StatReporter is ever
     * created.
     */
    public static ErrorReporter3 getInstance() {
        if (instance == null) {
            synchronized (ErrorReporter3.class) {
                if (instance == null) {
                    instance = new ErrorReporter3();
                }
            }
        }
        return instance;
    }

    /**
     * 上报一条事件。
     */
    public static void report(String eventName, JSONObject data) {
        // A null payload still produces an event, with no fields.
        if (data == null) {
            data = new JSONObject();
        }
        if (SdkFacade.isDebugConfig()) {
            AppLogger.debug(TAG, eventName + " " + data);
        }
        getInstance().reporter.saveStat(eventName, data);
    }

    /**
     * 上报任务记录。
     */
    public static void report(TaskRecord record) {
        if (record == null) {
            return;
        }
        report(EVENT_TASK, toJson(record));
    }

    /**
     * 上报任务记录，带请求时间、开始展示时间和耗时。
     */
    public static void report(TaskRecord record, long requestTime, long beginTime, long cost) {
        if (record == null) {
            return;
        }
        // These setters overwrite the caller's record: requestTime becomes the start and beginTime
        // the end, while cost is added only to the JSON.
        record.setStartTime(requestTime);
        record.setEndTime(beginTime);
        JSONObject data = toJson(record);
        put(data, "cost", cost);
        report(EVENT_TASK, data);
    }

    /**
     * 上报带错误码与错误信息的任务记录。
     */
    public static void report(TaskRecord record, int code, String message) {
        if (record == null) {
            return;
        }
        // Writes the error fields into the caller's record, then reports it as a task event.
        record.setErrorCode(code);
        record.setErrorMessage(message);
        report(record);
    }

    /**
     * 上报竞价结果：是否竞胜与价格（分）。
     */
    public static void report(TaskRecord record, boolean win, int priceCents) {
        if (record == null) {
            return;
        }
        // Unlike the other variants, this one leaves the record unchanged; win and price exist
        // only in the sent JSON.
        JSONObject data = toJson(record);
        put(data, "win", win);
        put(data, "priceCents", priceCents);
        report(EVENT_TASK, data);
    }

    /**
     * 上报广告位、来源与代码位。
     */
    public static void report(String posId, String posName, String sourceId, String placeId) {
        // A null argument leaves its key out, since org.json's put removes the key for a null
        // value.
        JSONObject data = new JSONObject();
        put(data, "posId", posId);
        put(data, "posName", posName);
        put(data, "sourceId", sourceId);
        put(data, "placeId", placeId);
        report(EVENT_CUSTOM, data);
    }

    /**
     * 上报一个广告源的请求：广告位、来源、广告类型、代码位、出价、会话与请求 id。
     */
    public static void report(boolean success, String positionId, String sourceType, int adType, String placementId,
                              double bidValue, String sessionId, String requestId, boolean cached, long timestamp) {
        JSONObject data = new JSONObject();
        put(data, "success", success);
        put(data, "positionId", positionId);
        put(data, "sourceType", sourceType);
        put(data, "adType", adType);
        put(data, "placementId", placementId);
        // A NaN or infinite bidValue makes put throw; the helper logs it, and the event goes out
        // without that key.
        put(data, "bidValue", bidValue);
        put(data, "sessionId", sessionId);
        put(data, "requestId", requestId);
        put(data, "cached", cached);
        put(data, "timestamp", timestamp);
        report(EVENT_SOURCE_REQUEST, data);
    }

    /**
     * 上报缓存读取失败。
     */
    public static void report(CacheErrorLog log) {
        if (log == null) {
            return;
        }
        report(EVENT_CACHE_ERROR, toJson(log));
    }

    /**
     * Same flow as reportCode: one field is written into the caller's record, which is then
     * reported as a task event.
     */
    public static void reportState(TaskRecord record, int status) {
        if (record == null) {
            return;
        }
        record.setStatus(status);
        report(record);
    }

    public static void reportCode(TaskRecord record, int code) {
        if (record == null) {
            return;
        }
        record.setErrorCode(code);
        report(record);
    }

    public static void reportError(TaskRecord record, int code, String message) {
        report(record, code, message);
    }

    /**
     * 上报任务错误，带上所属广告位的记录。
     */
    public static void reportError(TaskRecord record, ErrorReport position, int code, String message) {
        if (record == null) {
            return;
        }
        record.setErrorCode(code);
        record.setErrorMessage(message);
        JSONObject data = toJson(record);
        // The position record is nested as a JSON object under 'position'; a null position just
        // omits that key.
        if (position != null) {
            put(data, "position", toJson(position));
        }
        report(EVENT_TASK, data);
    }

    /**
     * 上报加载器状态，带上缓存键、来源与原因。
     */
    public static void commonParams(TaskRecord record, String cacheKey, int status, String sourceId, String reason) {
        if (record == null) {
            return;
        }
        // The reason is stored as the record's error message, overwriting any earlier one.
        record.setStatus(status);
        record.setErrorMessage(reason);
        JSONObject data = toJson(record);
        put(data, "cacheKey", cacheKey);
        put(data, "sourceId", sourceId);
        report(EVENT_TASK, data);
    }

    public static void submit(TaskRecord record) {
        report(record);
    }

    public static void reportIssue(int level, String message) {
        JSONObject data = new JSONObject();
        put(data, "level", level);
        put(data, "message", message);
        report(EVENT_ISSUE, data);
    }

    /**
     * The three phase methods differ only in the number they send: 0 for preload, 1 for request
     * and 2 for result.
     */
    public static void reportPreload(ErrorReport record) {
        reportPosition(record, 0);
    }

    public static void reportRequest(ErrorReport record) {
        reportPosition(record, 1);
    }

    public static void reportResult(ErrorReport record) {
        reportPosition(record, 2);
    }

    private static void reportPosition(ErrorReport record, int phase) {
        if (record == null) {
            return;
        }
        JSONObject data = toJson(record);
        put(data, "phase", phase);
        report(EVENT_POSITION, data);
    }

    /**
     * 补上广告位配置里的人群、广告池与策略信息。
     */
    public static void fillRecord(TaskRecord record, PositionConfigBean config) {
        // Only copies the config's audience, pool, strategy and predict fields into the record and
        // reports nothing; if either argument is null, it does nothing.
        if (record == null || config == null) {
            return;
        }
        record.setAudienceId(config.getAudienceId());
        record.setAdPoolId(config.getAdPoolId());
        record.setAdPoolName(config.getAdPoolName());
        record.setAutoStrategyId(config.getAutoStrategyId());
        record.setAutoStrategyType(config.getAutoStrategyType());
        record.setBidStrategyType(config.getBidStrategyType());
        record.setPredictId(config.getPredictId());
    }

    /**
     * 上报一次展示请求。
     */
    public static void markShowRequest(String adTag, String posKey) {
        JSONObject data = new JSONObject();
        put(data, "adTag", adTag);
        put(data, "posKey", posKey);
        report(EVENT_SHOW_REQUEST, data);
    }

    public static String fetchSessionId() {
        return SessionHolder.getSessionId();
    }

    /**
     * Each call returns a new random UUID and nothing is kept, so the caller must hold on to the
     * id it needs.
     */
    public static String getAggregationId() {
        return UUID.randomUUID().toString();
    }

    public static String newRequestId() {
        return UUID.randomUUID().toString();
    }

    /**
     * For example, with session id s, successive calls give s_1, s_2, s_3; incrementAndGet keeps
     * the numbers unique across threads.
     */
    public static String nextTaskId() {
        return SessionHolder.getSessionId() + "_" + TASK_SEQUENCE.incrementAndGet();
    }

    /**
     * Builds the org.json object from Gson's JSON text; on failure it logs the error and returns
     * an empty object, so the event is still sent.
     */
    private static JSONObject toJson(Object record) {
        try {
            return new JSONObject(GSON.toJson(record));
        } catch (JSONException e) {
            AppLogger.logThrowable(TAG, e);
            return new JSONObject();
        }
    }

    /**
     * A failing put is logged, and only that key is lost; the keys added before and after it
     * remain.
     */
    private static void put(JSONObject data, String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            AppLogger.logThrowable(TAG, e);
        }
    }
}
