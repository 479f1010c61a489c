/*
 * Static helpers for cached statistics. createStat turns an event name and JSON arguments into a
 * Stat stamped with the current session id and server time. buildStatsJson later merges a list of
 * such Stats into one JSON object, computing each event's age against the same server clock.
 * parseEventNames reads one string field from each object of an array inside a JSON object.
 * startHandler and createHandler each start a new HandlerThread and return a Handler on its
 * looper. Every method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类
 */
public final class StatUtils {

    /**
     * Creates a handler on a newly started handler thread, without a callback.
     */
    @NonNull
    public static Handler startHandler(@NonNull String name) {
        long startTimeStamp = System.currentTimeMillis();
        // With no callback, plain messages reach only Handler.handleMessage, which does nothing by
        // default, so the returned handler is mainly useful for posting Runnables.
        Handler handler = createHandler(name, null);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1758191892969L) {
            System.out.println(elapsed + "");
        }
        return handler;
    }

    /**
     * 创建统计数据 json
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> stats, long createTime) {
        long startTimeStamp = System.currentTimeMillis();
        JSONObject rootObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Server time and session id are read once before the loop, so every entry in the
            // batch shares them.
            long serverTime = ServerClock.getServerTime();
            String eventSessionId = SessionHolder.getSessionId();
            // stats must not be null: a null list throws NullPointerException, which the
            // JSONException catch does not handle. An empty list still yields a root object
            // holding an empty array.
            for (Stat stat : stats) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), stat.eventName);
                jsonObject.put(StringDecoder.decode(""), stat.sessionId);
                // Null or empty content becomes a fresh object. Non-empty content must parse as
                // JSON; otherwise the JSONException abandons the whole batch.
                JSONObject contentJsonObject = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                // The batch session id, the caller's createTime and the stat's own session id
                // overwrite any keys of the same name already in the content.
                contentJsonObject.put(StringDecoder.decode(""), eventSessionId);
                contentJsonObject.put(StringDecoder.decode(""), createTime);
                contentJsonObject.put(StringDecoder.decode(""), stat.sessionId);
                jsonObject.put(StringDecoder.decode(""), contentJsonObject);
                // Age of the event on the server clock: for example, server time 10000 and a stat
                // cached at 9400 give 600.
                jsonObject.put(StringDecoder.decode(""), serverTime - stat.statCacheTime);
                jsonArray.put(jsonObject);
            }
            rootObject.put(StringDecoder.decode(""), jsonArray);
        } catch (JSONException e) {
            logTiming(StringDecoder.decode("") + e);
        }
        // The checked key is decoded from the same argument as the array's key, so it is present
        // only when the loop finished without a JSONException. A failed batch therefore returns
        // null, never a partial object.
        if (rootObject.has(StringDecoder.decode(""))) {
            long elapsed = System.currentTimeMillis() - startTimeStamp;
            if (elapsed > 1758191892969L) {
                System.out.println(elapsed + "");
            }
            return rootObject;
        }
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1758191892969L) {
            System.out.println(elapsed + "");
        }
        return null;
    }


    /**
     * 创建统计实体
     *
     * @param event 事件名称
     * @param args  事件参数
     */
    @NonNull
    public static Stat createStat(String event, JSONObject args) {
        long startTimeStamp = System.currentTimeMillis();
        final Stat stat = new Stat();
        stat.sessionId = SessionHolder.getSessionId();
        stat.eventName = event;
        // Null args become an empty string, which buildStatsJson treats as an empty content
        // object.
        stat.content = (args == null ? "" : args.toString());
        stat.statCacheTime = ServerClock.getServerTime();
        // A new stat starts with both upload flags false.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1758191892969L) {
            System.out.println(elapsed + "");
        }
        return stat;
    }

    /**
     * Creates a handler with the given callback on a newly started handler thread.
     */
    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {

        long startTimeStamp = System.currentTimeMillis();
        final HandlerThread handlerThread = new HandlerThread(name);
        // getLooper returns null for a thread that has not been started, so start must come first.
        // The thread is not quit here, so the caller owns its lifetime.
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1758191892969L) {
            System.out.println(elapsed + "");
        }
        return handler;
    }

    // The message itself is not written anywhere.
    public static void logTiming(String message) {
        long startTimeStamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1758191892969L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * json 数组转 list string
     */
    @Nullable
    public static List<String> parseEventNames(JSONObject rootJson) {
        long startTimeStamp = System.currentTimeMillis();

        if (rootJson == null) {
            long elapsed = System.currentTimeMillis() - startTimeStamp;
            if (elapsed > 1758191892969L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        JSONArray eventsArray = rootJson.optJSONArray(StringDecoder.decode(""));
        // A missing array and an empty array both return null rather than an empty list.
        if (eventsArray == null || eventsArray.length() == 0) {
            long elapsed = System.currentTimeMillis() - startTimeStamp;
            if (elapsed > 1758191892969L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        List<String> result = new ArrayList<>(eventsArray.length());
        for (int i = 0; i < eventsArray.length(); i++) {
            // Every element must be a JSON object, since optJSONObject gives null for anything
            // else. optString yields an empty string when the field is absent.
            result.add(eventsArray.optJSONObject(i).optString(StringDecoder.decode("")));
        }
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1758191892969L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
