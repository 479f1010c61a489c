/*
 * Keeps one shared config record: a content string, a success flag, a level, a needsRefresh flag
 * and an optional override flag. It loads them from a preference store when first built and
 * replaces them from three kinds of network request. fetchConfig feeds applyFetched,
 * scheduleRefresh feeds applyServerResult (which also persists the record and marks the day as
 * fetched), and fetchRemote feeds dispatchResult and then applyResult. The flags requesting,
 * syncing and fetchingLocal let only one request of each kind run at a time. Callers waiting
 * through getConfig are released by finishApply, and callers waiting through getData are released
 * by notifyDataCallbacks. The static helpers that take a ConfigManager2 let the anonymous
 * listeners read and write private state.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager2 {
    /**
     * Volatile so that the unlocked read in getInstance sees either null or a fully constructed
     * manager, which double-checked locking needs.
     */
    private static volatile ConfigManager2 instance;
    /**
     * Bound to the main looper; only scheduleDailyRefresh posts to it, so the delayed
     * clearScheduled runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the needsRefresh value last passed to updateCache and is persisted with it.
     * updateCache reads the old value before overwriting it, and getConfig reports it back as
     * needsRefresh.
     */
    public boolean fromServer;
    public int cacheVersion;
    /**
     * Null means no override, and isCacheEnabled then falls back to cacheEnabled. loadPrefs sets
     * it only when its key exists, and updateCache overwrites it with the updated flag, or with
     * null when no report data was consulted.
     */
    public Boolean extraFlag;
    /**
     * An empty or null value makes getConfig go to the network instead of answering from memory.
     */
    private String cachedConfig;
    private boolean cacheEnabled;
    /**
     * Together with lastFetchTime, this gates scheduleRefresh and scheduleDailyRefresh to one
     * successful sync per isSameDay period, and lets getData answer at once from currentResult.
     */
    private boolean fetched;
    /**
     * True while a scheduleRefresh request is in flight; it is cleared by applyServerResult or the
     * error listener. refresh also returns early while it is set.
     */
    private boolean syncing;
    /**
     * Set by setLoggedIn(false); getData then answers with status -2 instead of queuing, once it
     * is past the fetched and network checks.
     */
    private boolean disabled;
    /**
     * Marks a refresh asked for while login or foreground was missing. setLoggedIn and
     * onAppStateChanged call refresh again when it is set, and finishApply clears it.
     */
    private boolean pending;
    private boolean userLoggedIn = false;
    private boolean hasPermission = false;
    private boolean foreground = false;
    /**
     * Set when scheduleRefresh finds a fetchConfig request in flight; applyFetched and the
     * fetchConfig error listener check it to run scheduleRefresh once that request ends.
     */
    private boolean refreshQueued;
    /**
     * True while a delayed clearScheduled is posted, so a second call inside the midnight window
     * does not post another one.
     */
    private boolean scheduled;
    /**
     * A minute offset from 0 to 9 taken from the device id hash. Zero doubles as "not computed
     * yet", so a device whose hash yields 0 recomputes it on each call, with the same result.
     */
    private int randomMinute;
    /**
     * Copy-on-write lists let finishApply and notifyDataCallbacks iterate over a snapshot while
     * other threads add waiters.
     */
    private List<ResponseCallback> resultCallbacks;
    private List<LogAppender> dataCallbacks;
    private PrefsStore2 prefs;
    private long lastFetchTime;
    private ServerApi httpClient;
    /**
     * Counts fetchRemote failures. Nothing in this class resets it, so only the first failure over
     * the singleton's life gets the single retry.
     */
    private int retryCount = 0;
    /**
     * Counts scheduleRefresh failures, with the same one-retry rule as retryCount.
     */
    private int attemptCount = 0;
    /**
     * Makes loadPrefs read the store only on its first call; later calls only re-push cachedConfig
     * as the session token.
     */
    private boolean initialized = false;
    /**
     * Set by updateCache when a dynamic update arrives after privacy was accepted, so the next
     * dynamic update enters the privacy check again even though fromServer is already true.
     */
    private boolean refreshing = false;
    private boolean requesting;
    /**
     * The last SyncSettings parsed by scheduleRefresh. It is stored before it is applied, so
     * getResult and recordEvent can see it slightly early.
     */
    private SyncSettings currentResult;
    private boolean fetchingLocal;

    /**
     * Built only through getInstance. prefs must exist before loadPrefs runs, and both callback
     * lists must exist before anything registers.
     */
    private ConfigManager2() {
        // The check short-circuits, so on API 29 and above the runtime permission is never queried
        // and hasPermission starts true.
        if (Build.VERSION.SDK_INT >= 29
                || ContextCompat.checkSelfPermission(SdkFacade.getApplication(), StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        prefs = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
        resultCallbacks = new CopyOnWriteArrayList<>();
        dataCallbacks = new CopyOnWriteArrayList<>();
        // Reads the persisted record into the memory fields and pushes a non-empty cached config
        // to the SDK config as the session token.
        loadPrefs();
    }

    /**
     * Double-checked locking. The first check avoids the lock once the instance exists, and the
     * second check, inside the lock, stops two threads that both saw null from building two
     * managers.
     */
    public static ConfigManager2 getInstance() {
        long __start = System.currentTimeMillis();
        ConfigManager2 manager = instance;
        if (manager == null) {
            synchronized (ConfigManager2.class) {
                manager = instance;
                if (manager == null) {
                    manager = new ConfigManager2();
                    instance = manager;
                }
            }
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
        return manager;
    }

    /**
     * Plain fetch, started from refresh. requestData(false) goes out, the result is parsed,
     * logged, passed through fetchUrl and then applied by applyFetched, which also clears
     * requesting. On error, getConfig waiters get status 500.
     */
    private void fetchConfig() {
        long __start = System.currentTimeMillis();
        if (requesting) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // Set before the request goes out, so any call made while it is in flight returns at the
        // guard above instead of sending a duplicate.
        requesting = true;

        new ReportClient(SdkFacade.getApplication().getApplicationContext())
                .requestData(false, new Response2.SuccessListener() {
                    @Override
                    public void onResponse(Object o) {
                        long __start = System.currentTimeMillis();
                        parseResponse((JSONObject) o);
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877995L) {
                            System.out.println(__cost + "");
                        }
                    }

                    public void parseResponse(JSONObject response) {
                        long __start = System.currentTimeMillis();
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + response);
                        SyncSettings kj = ConfigParser.parseSettings(response);
                        // Any response that reaches the success listener is labelled 200, whatever
                        // the parsed body says.
                        kj.statusCode = 200;
                        String content = kj.content;
                        boolean success = kj.success;
                        // Logs this response as a request event with its content, success, level
                        // and needsRefresh values, before fetchUrl can change success.
                        reportRequestOf(ConfigManager2.this, StringDecoder.decode(""), content, success, kj.level, kj.needsRefresh);
                        RemoteConfigManager.getInstance().fetchUrl(SdkFacade.getApplication().getApplicationContext(), text -> {
                            long __start_ = System.currentTimeMillis();
                            // A non-empty fetchUrl result forces success to true. For example, a
                            // body with success false becomes true when the URL text is non-empty,
                            // which changes what updateCache stores.
                            if (!TextUtils.isEmpty(text)) {
                                kj.success = true;
                            }
                            // With report data present, applying waits for its onUpdated callback,
                            // and that updated value becomes the Boolean stored in extraFlag.
                            if (SdkFacade.getConfig().getReportData() != null) {
                                SdkFacade.getConfig().getReportData().applySettings(kj, new AdReportData.StateListener() {
                                    @Override
                                    public void onUpdated(boolean updated) {
                                        long __start_ = System.currentTimeMillis();
                                        kj.updated = updated;
                                        // applyFetched is handed to TaskExecutor2 instead of
                                        // running inside the report-data listener.
                                        TaskExecutor2.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                long __start_ = System.currentTimeMillis();
                                                applyFetchedOf(ConfigManager2.this, kj, updated);
                                                long __cost_ = System.currentTimeMillis() - __start_;
                                                if (__cost_ > 1758191877995L) {
                                                    System.out.println(__cost_ + "ms)");
                                                }
                                            }
                                        });
                                        long __cost_ = System.currentTimeMillis() - __start_;
                                        if (__cost_ > 1758191877995L) {
                                            System.out.println(__cost_ + "ms)");
                                        }
                                    }
                                });
                            } else {
                                // Passing null clears extraFlag, so isCacheEnabled then uses the
                                // success value stored as cacheEnabled.
                                applyFetchedOf(ConfigManager2.this, kj, null);
                            }
                            long __cost_ = System.currentTimeMillis() - __start_;
                            if (__cost_ > 1758191877995L) {
                                System.out.println(__cost_ + "");
                            }
                        });
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877995L) {
                            System.out.println(__cost + "");
                        }
                    }
                }, new Response2.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long __start = System.currentTimeMillis();
                        AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                        reportErrorOf(ConfigManager2.this, StringDecoder.decode(""), error.getMessage());
                        // Waiters from getConfig get a bare response with status 500 and no
                        // content, and finishApply also clears pending.
                        BaseResponse qj = new BaseResponse();
                        qj.statusCode = 500;
                        finishResult(ConfigManager2.this, qj);
                        // requesting is cleared before a queued scheduleRefresh runs; otherwise
                        // that call would see a request in flight and only queue itself again.
                        requesting = false;
                        if (isRefreshQueued(ConfigManager2.this)) {
                            scheduleRefresh();
                        }
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877996L) {
                            System.out.println(__cost + "");
                        }
                    }
                });
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * End of the fetchRemote path. persist is false, so only memory changes and the preference
     * store is left alone. fetchingLocal is cleared last, so a new fetchRemote cannot start before
     * the waiters have been released.
     */
    private void applyResult(BaseResponse qj, Boolean manual) {
        long __start = System.currentTimeMillis();
        updateCache(qj.content, qj.success, qj.level, qj.needsRefresh, false, manual);
        // Also saves the response's cacheEntry through CacheStore, which the fetchConfig and
        // scheduleRefresh paths do not do.
        CacheStore.save(qj.cacheEntry);
        finishApply(qj);
        fetchingLocal = false;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Runs after a scheduled sync. When isCacheEnabled is false, meaning the override is false or,
     * with no override, success is false, all ad sources are initialized through AdSourceManager,
     * provided the SDK config exists.
     */
    private void refreshWhenNoCache() {
        long __start = System.currentTimeMillis();
        if (isCacheEnabled()) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        if (SdkFacade.getConfig() != null) {
            AdSourceManager.createInstance(SdkFacade.getConfig()).initializeAllSources();
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Runs when the delay posted by scheduleDailyRefresh expires. scheduled is cleared first so a
     * later midnight window can post again, and then the normal gated scheduleRefresh runs.
     */
    private void clearScheduled() {
        long __start = System.currentTimeMillis();
        scheduled = false;
        scheduleRefresh();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Applies a fetchConfig result. The order is: SyncManager sees it, the user flag is saved,
     * memory is updated, the session token is set, getConfig waiters are released, and finally
     * requesting is cleared and any queued sync runs.
     */
    private void applyFetched(SyncSettings kj, Boolean manual) {
        long __start = System.currentTimeMillis();
        SyncManager.getInstance().onResponse(kj);
        saveUserFlag();
        // persist is the negation of success. A result with success false is written to the
        // preference store, while one with success true changes only the memory fields.
        updateCache(kj.content, kj.success, kj.level, kj.needsRefresh, !kj.success, manual);
        UserService lg = ServiceLocator2.get(UserService.class);
        if (lg != null && kj.session != null) {
            // 设置SDK内部使用的token
            lg.setUserToken(kj.session.sessionToken);
        }

        finishApply(kj);
        // Cleared only after the waiters are notified, so a fetchConfig started from a waiter
        // still returns at the guard.
        requesting = false;
        if (refreshQueued) {
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            scheduleRefresh();
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static accessor so the anonymous error listener in fetchConfig can read the private
     * refreshQueued flag.
     */
    public static boolean isRefreshQueued(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        boolean varname = lj.refreshQueued;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Posts userCode through ServerApi, which is created on first use and then reused. It reports
     * the flag as true or false and tells the listener true with an empty message, or false with
     * the error message. It does not touch any cached state, and it returns silently when no
     * application is set.
     */
    public void requestConfig(final String userCode, final ConfigListener2 listener) {
        long __start = System.currentTimeMillis();
        Application context = SdkFacade.getApplication();
        if (context == null) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        if (httpClient == null) {
            httpClient = new ServerApi(context);
        }
        httpClient.postSingleParam(userCode, new Response2.SuccessListener() {
            @Override
            public void onResponse(Object o) {
                long __start = System.currentTimeMillis();
                onSuccess((JSONObject) o);
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877991L) {
                    System.out.println(__cost + "");
                }
            }

            public void onSuccess(JSONObject data) {
                long __start = System.currentTimeMillis();
                AdReporter2.reportFlag(userCode, true);
                if (listener != null) {
                    listener.onResult(true, "");
                }
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877991L) {
                    System.out.println(__cost + "");
                }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long __start = System.currentTimeMillis();
                AdReporter2.reportFlag(userCode, false);
                if (listener != null) {
                    listener.onResult(false, error.getMessage());
                }
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877992L) {
                    System.out.println(__cost + "");
                }
            }
        });
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Hands the channel to a new ConfigFetcher on each call; it does nothing when no application
     * is set.
     */
    public void setChannel(int channel) {
        long __start = System.currentTimeMillis();
        Application context = SdkFacade.getApplication();
        if (context == null) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        ConfigFetcher fetcher = new ConfigFetcher(context);
        fetcher.setChannel(channel);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * A non-null extraFlag overrides the stored success flag. For example, extraFlag false with
     * cacheEnabled true returns false, and extraFlag null with cacheEnabled true returns true.
     */
    public boolean isCacheEnabled() {
        long __start = System.currentTimeMillis();
        if (extraFlag != null) {
            boolean varname = extraFlag;
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return varname;
        }
        boolean varname = cacheEnabled;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    // 刷新配置
    public void refresh() {
        // Returns at once while hasPermission or syncing is true. With the user logged in and in
        // the foreground it starts fetchConfig. Otherwise it sets pending so setLoggedIn or
        // onAppStateChanged can call it again, and, when not logged in, asks UserService for user
        // info through listeners that only time themselves.
        long __start = System.currentTimeMillis();
        if (hasPermission || syncing) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        if (userLoggedIn && foreground) {
            fetchConfig();
        } else {
            // Stays true until finishApply runs, so each later login or foreground change
            // re-enters refresh.
            pending = true;
            if (!userLoggedIn) {
                ServiceLocator2.get(UserService.class).requestUserInfo(new Response2.SuccessListener() {
                    @Override
                    public void onResponse(Object o) {
                        long __start = System.currentTimeMillis();
                        onUserInfo((UserInfo) o);
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877993L) {
                            System.out.println(__cost + "");
                        }
                    }

                    public void onUserInfo(UserInfo info) {
                        long __start = System.currentTimeMillis();
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877993L) {
                            System.out.println(__cost + "");
                        }
                    }

                }, new Response2.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long __start = System.currentTimeMillis();
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877993L) {
                            System.out.println(__cost + "");
                        }
                    }
                });
            }
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Records the fetch time together with the fetched flag; scheduleRefresh, scheduleDailyRefresh
     * and getData all read this pair.
     */
    public void markFetched() {
        long __start = System.currentTimeMillis();
        fetched = true;
        lastFetchTime = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * There are three outcomes. A non-empty cached config answers at once with status 200 from
     * memory. No network answers at once with status -1. Otherwise the callback is queued and
     * fetchRemote runs, and finishApply later delivers either the fetched result or status 500.
     */
    public void getConfig(ResponseCallback pj) {
        long __start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedConfig)) {
            BaseResponse qj = new BaseResponse();
            qj.statusCode = 200;
            qj.content = cachedConfig;
            // success is taken from cacheEnabled, not from isCacheEnabled, so a set override is
            // not reflected here.
            qj.success = cacheEnabled;
            qj.level = cacheVersion;
            qj.needsRefresh = fromServer;
            pj.onResult(qj);
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }

        if (!AdvertisingIdUtils.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
            BaseResponse qj = new BaseResponse();
            qj.statusCode = -1;
            pj.onResult(qj);
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // Registered before fetchRemote, so a fetch already running, which makes fetchRemote
        // return at its guard, still delivers to this callback. A null callback is dropped and
        // gets nothing.
        addResultCallback(pj);
        // 缓存的配置为空，每次都重新获取
        fetchRemote();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Daily sync. The gates are checked in order: a sync already running, already fetched this
     * period, login, permission and foreground all required, and a fetchConfig in flight, which
     * queues this call. Only then does requestData(true) go out, and its result goes through
     * applyServerResult.
     */
    public void scheduleRefresh() {
        long __start = System.currentTimeMillis();
        if (syncing) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877996L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // Example: after a fetch at 23:50, a call at 23:55 returns here, while a call at 00:05
        // formats to a different string under a day pattern and goes on.
        if (fetched && isSameDay(System.currentTimeMillis(), lastFetchTime)) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877996L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // fetched is reset before the remaining gates, so even when this call returns below,
        // getData stops answering from currentResult and takes the queued path.
        fetched = false;
        if (!userLoggedIn || !hasPermission || !foreground) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        if (requesting) {
            // The request is not sent now. applyFetched or the fetchConfig error listener sees
            // this flag and calls scheduleRefresh again once requesting is false.
            refreshQueued = true;
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877996L) {
                System.out.println(__cost + "");
            }
            return;
        }

        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Set before the request, so refresh and further scheduleRefresh calls return early until
        // the request succeeds or fails.
        syncing = true;
        new ReportClient(SdkFacade.getApplication().getApplicationContext())
                .requestData(true, new Response2.SuccessListener() {
                    @Override
                    public void onResponse(Object o) {
                        long __start = System.currentTimeMillis();
                        parseResponse((JSONObject) o);
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877991L) {
                            System.out.println(__cost + "");
                        }
                    }

                    public void parseResponse(JSONObject response) {
                        long __start = System.currentTimeMillis();
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + response);
                        // Stored as currentResult before fetchUrl and applying run; each later
                        // step reads it back through resultOf.
                        setCurrentResult(ConfigManager2.this, ConfigParser.parseSettings(response));
                        resultOf(ConfigManager2.this).statusCode = 200;
                        reportRequestOf(ConfigManager2.this, StringDecoder.decode(""), resultOf(ConfigManager2.this).content,
                                resultOf(ConfigManager2.this).success, resultOf(ConfigManager2.this).level, resultOf(ConfigManager2.this).needsRefresh);
                        RemoteConfigManager.getInstance().fetchUrl(SdkFacade.getApplication().getApplicationContext(), text -> {
                            long __start_ = System.currentTimeMillis();
                            // As in fetchConfig, non-empty text from fetchUrl forces success to
                            // true on the shared result.
                            if (!TextUtils.isEmpty(text)) {
                                resultOf(ConfigManager2.this).success = true;
                            }
                            if (SdkFacade.getConfig().getReportData() != null) {
                                SdkFacade.getConfig().getReportData().applySettings(resultOf(ConfigManager2.this), new AdReportData.StateListener() {
                                    @Override
                                    public void onUpdated(boolean updated) {
                                        long __start_ = System.currentTimeMillis();
                                        resultOf(ConfigManager2.this).updated = updated;
                                        TaskExecutor2.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                long __start_ = System.currentTimeMillis();
                                                // applyServerResult persists the result, marks the
                                                // day fetched and releases getData waiters.
                                                updateFromServer(ConfigManager2.this, resultOf(ConfigManager2.this), updated);
                                                long __cost_ = System.currentTimeMillis() - __start_;
                                                if (__cost_ > 1758191877990L) {
                                                    System.out.println(__cost_ + "");
                                                }
                                            }
                                        });
                                        long __cost_ = System.currentTimeMillis() - __start_;
                                        if (__cost_ > 1758191877991L) {
                                            System.out.println(__cost_ + "");
                                        }
                                    }
                                });
                            } else {
                                updateFromServer(ConfigManager2.this, resultOf(ConfigManager2.this), null);
                            }
                            // Runs on both branches right after applying starts. With report data
                            // present, the apply may still be waiting on onUpdated at this point.
                            AdReporter2.reportAdError(resultOf(ConfigManager2.this), text);
                            long __cost_ = System.currentTimeMillis() - __start_;
                            if (__cost_ > 1758191877991L) {
                                System.out.println(__cost_ + "");
                            }
                        });
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877991L) {
                            System.out.println(__cost + "");
                        }
                    }
                }, new Response2.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long __start = System.currentTimeMillis();
                        AppLogger.error(StringDecoder.decode(""),
                                StringDecoder.decode("") + error.getMessage());
                        reportErrorOf(ConfigManager2.this, StringDecoder.decode(""), error.getMessage());
                        // syncing is cleared before the retry; otherwise the scheduleRefresh call
                        // below would return at its first guard.
                        setSyncing(ConfigManager2.this, false);
                        // 失败后重试一次
                        if (getAttemptCount(ConfigManager2.this) == 0) {
                            nextAttempt(ConfigManager2.this);
                            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                            scheduleRefresh();
                        } else {
                            SyncSettings kj = new SyncSettings();
                            kj.statusCode = 500;
                            // Only getData waiters get this status 500; getConfig waiters and
                            // pending are left as they were.
                            notifyDataCallbacksOf(ConfigManager2.this, kj);
                        }
                        long __cost = System.currentTimeMillis() - __start;
                        if (__cost > 1758191877992L) {
                            System.out.println(__cost + "");
                        }
                    }
                });
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static read of attemptCount for the scheduleRefresh error listener.
     */
    public static int getAttemptCount(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        int varname = lj.attemptCount;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Static bridge to the private reportError for the anonymous listeners.
     */
    public static void reportErrorOf(ConfigManager2 lj, String message, String detail) {
        long __start = System.currentTimeMillis();
        lj.reportError(message, detail);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static bridge to the private applyFetched, called from the fetchConfig listeners.
     */
    public static void applyFetchedOf(ConfigManager2 lj, SyncSettings kj, Boolean manual) {
        long __start = System.currentTimeMillis();
        lj.applyFetched(kj, manual);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static bridge to the private applyResult, called from the task posted in dispatchResult.
     */
    public static void applyResultOf(ConfigManager2 lj, BaseResponse qj, Boolean manual) {
        long __start = System.currentTimeMillis();
        lj.applyResult(qj, manual);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Post-increment, so it returns the old count: for 0 it returns 0 and leaves the field at 1.
     */
    public static int nextAttempt(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        int varname = lj.attemptCount++;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Static bridge to the private applyServerResult, called from the scheduleRefresh listeners.
     */
    public static void updateFromServer(ConfigManager2 lj, SyncSettings kj, Boolean manual) {
        long __start = System.currentTimeMillis();
        lj.applyServerResult(kj, manual);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Returns its argument so the stored result can be used directly.
     */
    public static SyncSettings setCurrentResult(ConfigManager2 lj, SyncSettings kj) {
        long __start = System.currentTimeMillis();
        lj.currentResult = kj;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return kj;
    }

    /**
     * Lets the scheduleRefresh error listener clear syncing; it returns the value it was given.
     */
    public static boolean setSyncing(ConfigManager2 lj, boolean varname) {
        long __start = System.currentTimeMillis();
        lj.syncing = varname;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * On login it records the state, re-runs refresh if one was pending while in the foreground,
     * then attempts the daily sync. On logout it marks the manager disabled and releases both
     * kinds of waiter with status -2.
     */
    public void setLoggedIn(boolean loggedIn) {
        long __start = System.currentTimeMillis();
        if (loggedIn) {
            userLoggedIn = true;
            if (pending && foreground) {
                refresh();
            }
            // Called even when refresh was not re-run; its own gates decide whether a request goes
            // out.
            scheduleRefresh();
        } else {
            disabled = true;
            BaseResponse qj = new BaseResponse();
            qj.statusCode = -2;
            // Releases getConfig waiters and clears pending, so later foreground changes do not
            // re-run refresh.
            finishApply(qj);
            SyncSettings kj = new SyncSettings();
            kj.statusCode = -2;
            notifyDataCallbacks(kj);
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Reads the user flag with a default of false. saveUserFlag writes true after each result
     * applied through fetchConfig or scheduleRefresh, and this class never writes false.
     */
    public boolean isUserFlagSet() {
        long __start = System.currentTimeMillis();
        boolean varname = prefs.getBoolean(StringDecoder.decode(""), false);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    private void saveUserFlag() {
        long __start = System.currentTimeMillis();
        prefs.putBoolean(StringDecoder.decode(""), true);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * When the current result carries a non-empty tag list, channelType must appear in it as a
     * decimal string. Example: with tags "1" and "3", channelType 2 is logged, reported and
     * dropped, while 3 passes to ConfigFetcher. A null or empty tag list lets every channel
     * through.
     */
    public void recordEvent(int channelType, String source) {
        long __start = System.currentTimeMillis();
        Application context = SdkFacade.getApplication();
        if (context == null) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }

        if (currentResult != null && currentResult.tags != null && !currentResult.tags.isEmpty()) {
            if (!currentResult.tags.contains(String.valueOf(channelType))) {
                AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + channelType + StringDecoder.decode(""));
                AdReporter2.reportCodeEvent(channelType, source, true, false);
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877997L) {
                    System.out.println(__cost + "");
                }
                return;
            }
        }

        ConfigFetcher fetcher = new ConfigFetcher(context);
        fetcher.setChannelSource(channelType, source);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * States 1 and 2 grant permission, and 3 and 4 mark the app as foreground; any other value
     * does nothing. Each flag is only ever set to true here, so its follow-up work runs only on
     * the first transition.
     */
    private void onAppStateChanged(int state) {
        long __start = System.currentTimeMillis();
        if (state == 1 || state == 2) {
            if (!hasPermission) {
                hasPermission = true;
                scheduleRefresh();
            }
        } else if (state == 3 || state == 4) {
            if (!foreground) {
                foreground = true;
                if (pending && userLoggedIn) {
                    // refresh runs before scheduleRefresh, so a pending refresh is tried first.
                    refresh();
                }
                scheduleRefresh();
            }
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Formats both instants with the same pattern in the default time zone and compares the
     * strings, so they match exactly when they render identically. A new formatter per call means
     * no formatter instance is shared between threads.
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {
        long __start = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        boolean varname = sdf.format(timestamp1).equals(sdf.format(timestamp2));
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * A null callback is ignored. The list is recreated as a plain ArrayList only if it is null,
     * and the constructor always sets it first.
     */
    private void addDataCallback(LogAppender callback) {
        long __start = System.currentTimeMillis();
        if (callback == null) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        if (dataCallbacks == null) dataCallbacks = new ArrayList<>();
        dataCallbacks.add(callback);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static read of retryCount for the fetchRemote error listener.
     */
    public static int getRetryCount(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        int varname = lj.retryCount;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Post-increment like nextAttempt; it returns 0 on the first failure and leaves the count at
     * 1.
     */
    public static int nextRetry(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        int varname = lj.retryCount++;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Static bridge to the private logRequest for the anonymous success listeners.
     */
    public static void reportRequestOf(ConfigManager2 lj, String requestType, String content, boolean success, int version, boolean extra) {
        long __start = System.currentTimeMillis();
        lj.logRequest(requestType, content, success, version, extra);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Reads the JSON that saveToStorage wrote and parses it with fastjson. It returns null when
     * the string is empty or when parsing throws, so getData falls back to a status -1 result.
     */
    private SyncSettings loadCachedResult() {
        long __start = System.currentTimeMillis();
        try {
            String content = prefs.getString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(content)) {
                SyncSettings varname = JSON.parseObject(content, SyncSettings.class);
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877997L) {
                    System.out.println(__cost + "");
                }
                return varname;
            }
        } catch (Exception e) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return null;
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return null;
    }

    /**
     * Static read of currentResult, used by the scheduleRefresh listeners after they have stored
     * it.
     */
    public static SyncSettings resultOf(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        SyncSettings varname = lj.currentResult;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Static read of prefs for the task posted by saveToStorage.
     */
    public static PrefsStore2 getPrefs(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        PrefsStore2 varname = lj.prefs;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Static bridge to the private notifyDataCallbacks for the scheduleRefresh error listener.
     */
    public static void notifyDataCallbacksOf(ConfigManager2 lj, SyncSettings kj) {
        long __start = System.currentTimeMillis();
        lj.notifyDataCallbacks(kj);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static bridge to the private dispatchResult for the fetchRemote success listener.
     */
    public static void dispatchResultOf(ConfigManager2 lj, BaseResponse qj) {
        long __start = System.currentTimeMillis();
        lj.dispatchResult(qj);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Serializes the result with fastjson in a task posted to TaskExecutor2, so the write happens
     * after this returns. The object is captured by reference, so any change made before the task
     * runs is included in what is stored.
     */
    private void saveToStorage(SyncSettings kj) {
        long __start = System.currentTimeMillis();
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                long __start_ = System.currentTimeMillis();
                getPrefs(ConfigManager2.this)
                        .putString(StringDecoder.decode(""), JSON.toJSONString(kj));
                long __cost_ = System.currentTimeMillis() - __start_;
                if (__cost_ > 1758191877992L) {
                    System.out.println(__cost_ + "");
                }
            }
        });
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 加载初始化的配置
     */
    public void loadPrefs() {
        // The first call copies the persisted fields into memory. A missing enabled flag defaults
        // to true, and extraFlag is read only if its key exists, so a missing key leaves it null.
        long __start = System.currentTimeMillis();
        if (!initialized) {
            String cached = prefs.getString(StringDecoder.decode(""));
            boolean flag = prefs.getBoolean(StringDecoder.decode(""), true);
            cachedConfig = cached;
            cacheEnabled = flag;
            cacheVersion = prefs.getInt(StringDecoder.decode(""));
            fromServer = prefs.getBoolean(StringDecoder.decode(""));
            if (prefs.contains(StringDecoder.decode(""))) {
                extraFlag = prefs.getBoolean(StringDecoder.decode(""));
            }
            initialized = true;
        }
        // Runs on every call, not only the first, so calling loadPrefs again re-pushes a non-empty
        // cached config as the session token.
        if (!TextUtils.isEmpty(cachedConfig) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setSessionToken(cachedConfig);
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * May be null until the first scheduleRefresh response has been parsed.
     */
    public SyncSettings getResult() {
        long __start = System.currentTimeMillis();
        SyncSettings varname = currentResult;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * After a sync this period, it answers at once with currentResult. Offline, it answers with
     * the result from storage or status -1. When disabled, it answers with status -2. Otherwise it
     * queues the callback and passes channelType to onAppStateChanged through scheduleFetch.
     */
    public void getData(final int channelType, final LogAppender callback) {
        long __start = System.currentTimeMillis();
        if (fetched) {
            callback.onConfig(getResult());
        } else {
            if (!AdvertisingIdUtils.isNetworkConnected(SdkFacade.getApplication().getApplicationContext())) {
                // Prefers the last result written by saveToStorage, keeping whatever status code
                // was serialized with it.
                SyncSettings kj = loadCachedResult();
                if (kj == null) {
                    kj = new SyncSettings();
                    kj.statusCode = -1;
                }
                callback.onConfig(kj);
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877996L) {
                    System.out.println(__cost + "");
                }
                return;
            }
            if (disabled) {
                SyncSettings kj = new SyncSettings();
                kj.statusCode = -2;
                callback.onConfig(kj);
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877996L) {
                    System.out.println(__cost + "");
                }
                return;
            }
            // The queued callback is released by applyServerResult, by the final scheduleRefresh
            // failure or by setLoggedIn(false).
            addDataCallback(callback);
            // channelType is used as an app state code here: 1 or 2 sets hasPermission and 3 or 4
            // sets foreground, and either can start scheduleRefresh.
            scheduleFetch(channelType);
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Builds a JSON record of one request's outcome. A JSONException is printed and the record is
     * still sent with whatever fields were added. It is logged at level 2 when logging is enabled
     * and dispatched through EventReporter.
     */
    private void logRequest(String requestType, String content, boolean success, int version, boolean extra) {
        long __start = System.currentTimeMillis();
        JSONObject details = new JSONObject();
        try {
            details.put(StringDecoder.decode(""), requestType);
            details.put(StringDecoder.decode(""), StringDecoder.decode(""));
            details.put(StringDecoder.decode(""), content);
            details.put(StringDecoder.decode(""), success);
            details.put(StringDecoder.decode(""), version);
            details.put(StringDecoder.decode(""), extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppLogger.isEnabled()) {
            AppLogger.infoAtLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + details.toString(), 2);
        }
        EventReporter.getInstance(SdkFacade.getApplication()).dispatchEvent(StringDecoder.decode(""), details);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * onAppStateChanged runs inside a TaskExecutor2 task, so its flag changes and any request it
     * starts happen after this returns.
     */
    public void scheduleFetch(final int channelType) {
        long __start = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            onAppStateChanged(channelType);
        });
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Entry point for the daily sync. It skips when already fetched this period. Between 00:00 and
     * 00:10 it delays the sync to a device-specific minute, and outside that window it calls
     * scheduleRefresh directly.
     */
    public void scheduleDailyRefresh() {
        long __start = System.currentTimeMillis();
        if (fetched && isSameDay(System.currentTimeMillis(), lastFetchTime)) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877996L) {
                System.out.println(__cost + "");
            }
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                // A delay is already posted, so this call only logs and returns.
                if (scheduled) {
                    AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    long __cost = System.currentTimeMillis() - __start;
                    if (__cost > 1758191877996L) {
                        System.out.println(__cost + "");
                    }
                    return;
                }
                if (randomMinute == 0) {
                    // Taking % 10 before Math.abs keeps the value between 0 and 9; for example, a
                    // hash ending in -7 gives 7.
                    randomMinute = Math.abs(AdvertisingIdUtils.getDeviceId(SdkFacade.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Example: with randomMinute 7 at 00:03, the delay is 4 * 60 * 1000 = 240000 ms.
                // At 00:08 the offset has already passed, so the delay is 0. Seconds are not
                // subtracted, so the sync lands up to 59 s after the target minute starts.
                long delay = randomMinute >= minute ? (randomMinute - minute) * 60 * 1000 : 0;
                if (delay < 0) delay = 0;
                AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + minute + StringDecoder.decode("") + second);
                AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + delay);
                mainHandler.postDelayed(() -> clearScheduled(), delay);
                // Set after posting and cleared by clearScheduled when the delay expires.
                scheduled = true;
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877996L) {
                    System.out.println(__cost + "");
                }
                return;
            }
        }
        scheduleRefresh();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877996L) {
            System.out.println(__cost + "");
        }
    }

    public String getCachedConfig() {
        long __start = System.currentTimeMillis();
        String varname = cachedConfig;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Fallback fetch for getConfig. One request at a time is guarded by fetchingLocal. On success
     * the result is parsed, stamped 200, logged and dispatched, first through fetchUrl unless the
     * channel is known. On error it retries once, then gives getConfig waiters status 500.
     */
    private void fetchRemote() {
        long __start = System.currentTimeMillis();
        if (fetchingLocal) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        fetchingLocal = true;
        new ConfigFetcher(SdkFacade.getApplication().getApplicationContext()).fetchConfig(new Response2.SuccessListener() {
            @Override
            public void onResponse(Object o) {
                long __start = System.currentTimeMillis();
                parseResponse((JSONObject) o);
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877993L) {
                    System.out.println(__cost + "");
                }
            }

            public void parseResponse(JSONObject response) {
                long __start = System.currentTimeMillis();
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + response);
                BaseResponse qj = ConfigParser.parseBaseResponse(response);
                qj.statusCode = 200;
                String content = qj.content;
                boolean success = qj.success;
                reportRequestOf(ConfigManager2.this, StringDecoder.decode(""), content, success, qj.level, qj.needsRefresh);
                // For a known channel the result is dispatched without calling fetchUrl, so its
                // success value stays as parsed.
                if (AppStateChecker.Validator.isKnownChannel()) {
                    dispatchResultOf(ConfigManager2.this, qj);
                } else {
                    RemoteConfigManager.getInstance().fetchUrl(SdkFacade.getApplication().getApplicationContext(), text -> {
                        onLocalDataReady(qj, text);
                    });
                }
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877993L) {
                    System.out.println(__cost + "");
                }
            }

            private void onLocalDataReady(BaseResponse qj, String newReportUrl) {
                long __start = System.currentTimeMillis();
                if (!TextUtils.isEmpty(newReportUrl)) {
                    // Non-empty text forces success to true, matching the other two fetch paths.
                    qj.success = true;
                }
                dispatchResultOf(ConfigManager2.this, qj);
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877993L) {
                    System.out.println(__cost + "");
                }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long __start = System.currentTimeMillis();
                AppLogger.error(StringDecoder.decode(""),
                        StringDecoder.decode("") + error.getMessage());
                reportErrorOf(ConfigManager2.this, StringDecoder.decode(""), error.getMessage());
                // Example: the first failure sees retryCount 0, bumps it to 1 and fetches again;
                // the second failure sees 1 and reports 500.
                if (getRetryCount(ConfigManager2.this) == 0) {
                    nextRetry(ConfigManager2.this);
                    AppLogger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Must be cleared before triggerFetch, or fetchRemote would return at its
                    // guard and no retry would happen.
                    setFetchingLocal(ConfigManager2.this, false);
                    triggerFetch(ConfigManager2.this);
                } else {
                    BaseResponse qj = new BaseResponse();
                    qj.statusCode = 500;
                    // Waiters are released before the flag is cleared, matching the order in
                    // applyResult.
                    finishResult(ConfigManager2.this, qj);
                    setFetchingLocal(ConfigManager2.this, false);
                }
                long __cost = System.currentTimeMillis() - __start;
                if (__cost > 1758191877994L) {
                    System.out.println(__cost + "");
                }
            }
        });
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static bridge to the private fetchRemote for the retry in its own error listener.
     */
    public static void triggerFetch(ConfigManager2 lj) {
        long __start = System.currentTimeMillis();
        lj.fetchRemote();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Lets the fetchRemote error listener clear the guard; it returns the value it was given.
     */
    public static boolean setFetchingLocal(ConfigManager2 lj, boolean varname) {
        long __start = System.currentTimeMillis();
        lj.fetchingLocal = varname;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Builds a JSON error record of a label and message, with a null message replaced by a fixed
     * default string. It is logged at level 2 when logging is enabled and dispatched through
     * EventReporter.
     */
    private void reportError(String config, String message) {
        long __start = System.currentTimeMillis();
        JSONObject details = new JSONObject();
        try {
            details.put(StringDecoder.decode(""), config);
            if (message == null) {
                message = StringDecoder.decode("");
            }
            details.put(StringDecoder.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppLogger.isEnabled()) {
            AppLogger.infoAtLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + details.toString(), 2);
        }
        EventReporter.getInstance(SdkFacade.getApplication()).dispatchEvent(StringDecoder.decode(""), details);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * With report data present, the response is handed to applyResponse and applyResult runs later
     * in a TaskExecutor2 task with the updated flag. Without report data, applyResult runs at once
     * with a null override.
     */
    private void dispatchResult(BaseResponse qj) {
        long __start = System.currentTimeMillis();
        if (SdkFacade.getConfig().getReportData() != null) {
            SdkFacade.getConfig().getReportData().applyResponse(qj, new AdReportData.StateListener() {

                @Override
                public void onUpdated(boolean updated) {
                    long __start_ = System.currentTimeMillis();
                    qj.updated = updated;
                    TaskExecutor2.execute(new Runnable() {
                        @Override
                        public void run() {
                            long __start_ = System.currentTimeMillis();
                            applyResultOf(ConfigManager2.this, qj, updated);
                            long __cost_ = System.currentTimeMillis() - __start_;
                            if (__cost_ > 1758191877994L) {
                                System.out.println(__cost_ + "ms)");
                            }
                        }
                    });
                    long __cost_ = System.currentTimeMillis() - __start_;
                    if (__cost_ > 1758191877994L) {
                        System.out.println(__cost_ + "ms)");
                    }
                }
            });
        } else {
            applyResult(qj, null);
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static bridge to the private finishApply for the anonymous error listeners.
     */
    public static void finishResult(ConfigManager2 lj, BaseResponse qj) {
        long __start = System.currentTimeMillis();
        lj.finishApply(qj);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Replaces the in-memory record and optionally persists it. It also runs the privacy check on
     * dynamic updates, pushes non-empty content as the session token, and overwrites extraFlag
     * even with null.
     */
    private void updateCache(String s, boolean loaded, int version, boolean dynamic, boolean persist, Boolean extra) {
        long __start = System.currentTimeMillis();
        cachedConfig = s;
        cacheEnabled = loaded;
        cacheVersion = version;
        // 判断是否已同意
        if (dynamic && (!fromServer || refreshing)) {
            if (!SdkFacade.isPrivacyAccepted()) {
                // When privacy is not yet accepted, config is requested through AdConfigManager
                // and refreshing is cleared. When it is accepted, refreshing is set so the next
                // dynamic update re-enters this block.
                AdConfigManager.getInstance().requestConfig();
                refreshing = false;
            } else {
                refreshing = true;
            }
        }
        fromServer = dynamic;
        this.extraFlag = extra;
        if (!TextUtils.isEmpty(s) && SdkFacade.getConfig() != null) {
            SdkFacade.getConfig().setSessionToken(s);
        }
        if (persist) {
            // Empty content is not written, so it never replaces a stored config; the other fields
            // are written regardless.
            if (!TextUtils.isEmpty(s)) {
                prefs.putString(StringDecoder.decode(""), s);
            }
            prefs.putBoolean(StringDecoder.decode(""), loaded);
            prefs.putInt(StringDecoder.decode(""), version);
            prefs.putBoolean(StringDecoder.decode(""), dynamic);
            // A null override leaves the stored override as it was, so after a restart loadPrefs
            // can restore a value that memory had cleared.
            if (extra != null) {
                prefs.putBoolean(StringDecoder.decode(""), extra);
            }
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Static setter for requesting; it returns the value it was given.
     */
    public static boolean setRequesting(ConfigManager2 lj, boolean varname) {
        long __start = System.currentTimeMillis();
        lj.requesting = varname;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
        return varname;
    }

    /**
     * Delivers the result to each getData waiter from a snapshot of the list, then empties it, so
     * each waiter is called at most once per result.
     */
    private void notifyDataCallbacks(SyncSettings kj) {
        long __start = System.currentTimeMillis();
        if (dataCallbacks != null) {
            for (LogAppender callback : dataCallbacks) {
                callback.onConfig(kj);
            }
            dataCallbacks.clear();
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Clears pending first, then delivers the result to each getConfig waiter and empties the
     * list, so no waiter is called twice.
     */
    private void finishApply(BaseResponse qj) {
        long __start = System.currentTimeMillis();
        pending = false;
        if (resultCallbacks != null) {
            for (ResponseCallback callback : resultCallbacks) {
                callback.onResult(qj);
            }
            resultCallbacks.clear();
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * A null callback is ignored. As with dataCallbacks, the plain ArrayList is used only if the
     * field is null.
     */
    private void addResultCallback(ResponseCallback callback) {
        long __start = System.currentTimeMillis();
        if (callback == null) {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1758191877997L) {
                System.out.println(__cost + "");
            }
            return;
        }
        if (resultCallbacks == null) resultCallbacks = new ArrayList<>();
        resultCallbacks.add(callback);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * End of the scheduleRefresh path. It marks the period fetched, persists the record, saves the
     * user flag and the session token, and releases getData waiters. It then clears syncing, may
     * initialize ad sources, and stores the result for offline getData. getConfig waiters and
     * pending are not touched here.
     */
    private void applyServerResult(SyncSettings kj, Boolean manual) {
        long __start = System.currentTimeMillis();
        getInstance().markFetched();
        SyncManager.getInstance().onResponse(kj);
        // persist is true here, so unlike applyFetched every result from this path is written to
        // the preference store.
        updateCache(kj.content, kj.success, kj.level, kj.needsRefresh, true, manual);
        saveUserFlag();
        UserService lg = ServiceLocator2.get(UserService.class);
        if (lg != null && kj.session != null) {
            // 设置SDK内部使用的token
            lg.setUserToken(kj.session.sessionToken);
        }
        notifyDataCallbacks(kj);
        // Cleared only after the waiters have run, so a scheduleRefresh started from a waiter
        // returns at its syncing guard.
        syncing = false;
        refreshWhenNoCache();
        // Saved last, after the record is applied, so offline getData calls read back the same
        // result the waiters just got.
        saveToStorage(kj);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1758191877997L) {
            System.out.println(__cost + "");
        }
    }

}
