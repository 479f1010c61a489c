/*
 * A lazily created, process-wide singleton that passes events through the registered filters to a
 * StatEventHandler. The handler gets an upload function: it posts a batch through StatUploader,
 * hands a response back with postReport, and on error calls requestUpload. save queues an event
 * and schedules the default flush; flush forces one at once.
 */
package com.talratra.guang.statistics.cache;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.JsonFilter;
import unnamed.StatEventHandler;
import unnamed.StatUploader;

/**
 * Keeps statistics events in their Room table and uploads them in batches: an event is saved
 * at once, the pending ones are sent when enough have gathered or when a flush is asked for.
 */
public final class StatCacheManager {
    /**
     * volatile, together with the second null check inside the lock, makes the double-checked
     * creation publish a fully built instance.
     */
    private static volatile StatCacheManager instance;
    private static Context context;
    private final List<JsonFilter> filters = new CopyOnWriteArrayList<>();
    private final StatEventHandler handler;

    private StatCacheManager(Context appContext) {
        StatUploader uploader = new StatUploader(appContext);
        handler = new StatEventHandler(
                stats -> uploader.postData(stats, response -> getHandler().postReport(response),
                        error -> getHandler().requestUpload()),
                status -> { });
    }

    public static StatCacheManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used. Its application context is what the
                    // static field keeps, so no activity is held there.
                    context = ctx.getApplicationContext();
                    instance = new StatCacheManager(context);
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    private StatEventHandler getHandler() {
        return handler;
    }

    public void addFragment(JsonFilter filter) {
        filters.add(filter);
    }

    /**
     * The first filter that rejects an event drops it, and nothing is queued or scheduled. With no
     * filters, every event is kept.
     */
    public void save(String eventName, JSONObject data) {
        for (JsonFilter filter : filters) {
            if (!filter.accept(eventName, data)) {
                return;
            }
        }
        handler.postStatAsync(eventName, data);
        handler.scheduleDefaultFlush();
    }

    public void flush() {
        handler.forceFlush();
    }
}
