/*
 * Holds the app's current user: it loads the user from a network fetch or a recent local cache,
 * tracks two bind flags and two timestamps, and notifies callers waiting for the result.
 * requestUserInfo is the entry point. It answers at once if a user is already held and queues
 * callbacks if a fetch is in flight. Otherwise it tries the cache, then calls
 * adReportService.fetchConfig, whose result goes through onFetchResponse or onLoadError and ends
 * in applyUserInfo. The success and error lists are one-shot and emptied after each outcome, while
 * userListeners are never removed. User JSON is written to MMKV on a background task, and cTime
 * and altTime are loaded from MMKV in the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class LoginManager implements LoginService, UserService {

    private static final String STORE_NAME = StringDecoder.decode("");
    private static final String KEY_CTIME = StringDecoder.decode("");
    private static final String KEY_ALT_TIME = StringDecoder.decode("");
    private static final String KEY_USER_INFO = StringDecoder.decode("");
    private static final String KEY_LAST_LOGIN = StringDecoder.decode("");
    private final AdReportService adReportService;
    /**
     * Callbacks waiting on the current requestUserInfo fetch; a non-empty list (or errorListeners)
     * means a fetch is in flight, and copy-on-write lists let callbacks be added while another
     * thread iterates them.
     */
    private final List<Response2.SuccessListener<UserInfo>> successListeners;
    private final List<Response2.ErrorListener> errorListeners;
    private UserInfo userInfo;
    /**
     * Set only when a load fails with no usable cache, so addUserListener can fail new listeners
     * at once; cleared when requestUserInfo starts a new fetch.
     */
    private boolean loginFailed = false;
    /**
     * Set when a cached user was applied, so retryPendingRefresh knows a fresh server copy is
     * still owed.
     */
    private boolean refreshPending = false;
    private List<UserListener> userListeners;
    private boolean wxBound;
    private boolean aliBound;
    private long cTime;
    private long altTime;

    public LoginManager(Context context) {
        adReportService = new AdReportService(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();
        MMKV mmkv = MmkvManager.getInstance2(StringDecoder.decode(""));
        cTime = mmkv.decodeLong(StringDecoder.decode(""));
        altTime = mmkv.decodeLong(StringDecoder.decode(""));
        userListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * A zero value is ignored, so a response without ctime keeps the previously stored value.
     */
    private void saveCTime(long value) {
        if (value == 0) {
            return;
        }
        cTime = value;
        MmkvManager.getInstance2(STORE_NAME).encode(KEY_CTIME, cTime);
    }

    private void persistUserInfo(UserInfo info) {
        // Stamping the current device id lets readCachedUserInfo reject a cache written on another
        // device.
        info.setDeviceId(SdkFacade.getDeviceId(SdkFacade.getApplication()));
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                MMKV mmkv = MmkvManager.getInstance2(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), JSON.toJSONString(info));
                // A save time is stored next to the JSON on each write.
                mmkv.encode(StringDecoder.decode(""), System.currentTimeMillis());
            }
        });
    }

    /**
     * Replaces the held user with the login response, persists it and updates cTime. wxBound is
     * only ever set to true here, never cleared. Unlike applyUserInfo, it does not mark the app
     * logged in or notify the queued listeners; only the given listener receives the user.
     */
    private void handleWxResponse(Response2.SuccessListener<UserInfo> listener, JSONObject jsonObject) {
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject);
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);

        persistUserInfo(userInfo);
        saveCTime(userInfo.getCtime());

        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            wxBound = true;
        }

        if (listener != null) {
            listener.onResponse(userInfo);
        }
    }

    /**
     * Same handling as handleWxResponse without a caller callback; postUserInfo uses it for the
     * bind result.
     */
    private void handleBindResponse(JSONObject jsonObject) {
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject);
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);

        persistUserInfo(userInfo);
        saveCTime(userInfo.getCtime());

        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            wxBound = true;
        }
    }

    /**
     * Falls back to the cache first: with a usable cache the queued success listeners get the
     * cached user through applyUserInfo, and only without one are the error and user listeners
     * told of the failure.
     */
    private void onLoadError(VolleyError volleyError) {
        UserInfo cached = readCachedUserInfo();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            loginFailed = true;
            ConfigManager2.getInstance().setLoggedIn(false);
            for (Response2.ErrorListener errorListener : errorListeners) {
                if (errorListener != null) {
                    errorListener.onError(volleyError);
                }
            }
            if (userListeners != null) {
                for (UserListener userListener : userListeners) {
                    userListener.onFail(volleyError.getMessage());
                }
            }
        }
        // Emptying both lists ends the in-flight state, so the next requestUserInfo starts a new
        // fetch.
        successListeners.clear();
        errorListeners.clear();
    }

    /**
     * Silent refresh for retryPendingRefresh: it overwrites the user, both bind flags and the
     * server time, but notifies nobody and persists nothing.
     */
    private void applyRefreshResponse(JSONObject jsonObject) {
        UserInfo fresh = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (fresh == null) {
            return;
        }
        userInfo = fresh;
        wxBound = userInfo.isBindWeixinFlag();
        aliBound = userInfo.isBindAliFlag();
        ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
    }

    private void onFetchResponse(JSONObject jsonObject) {
        UserInfo fetched = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        applyUserInfo(fetched, false);
    }

    /**
     * With useCache true, the server clock, validation, cTime and persistence steps are skipped. A
     * null info skips the success listeners and the logged-in flag, but still empties both queues
     * and passes null to each user listener's onSuccess.
     */
    private void applyUserInfo(UserInfo info, boolean useCache) {
        userInfo = info;
        if (userInfo != null) {
            ConfigManager2.getInstance().setLoggedIn(true);
            wxBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            if (!useCache) {
                ServerClock.setServerTime(userInfo.getCurrentTimeStamp());
                AdValidator.validate();
                saveCTime(userInfo.getCtime());
                persistUserInfo(userInfo);
            }
            DeviceIdManager.getInstance().flushPendingLabel();
            for (Response2.SuccessListener<UserInfo> listener : successListeners) {
                if (listener != null) {
                    listener.onResponse(userInfo);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
        if (userListeners != null) {
            for (UserListener userListener : userListeners) {
                userListener.onSuccess(userInfo);
            }
        }
    }

    /**
     * Returns null when nothing is stored, when the stored device id is non-empty and differs from
     * this device's, or when any exception occurs, such as a null parse result.
     */
    private UserInfo readCachedUserInfo() {
        UserInfo userInfo = null;
        try {
            String key = MmkvManager.getInstance2(STORE_NAME).decodeString(KEY_USER_INFO);
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            userInfo = JSON.parseObject(key, UserInfo.class);
            if (!TextUtils.isEmpty(userInfo.getDeviceId())) {
                if (!userInfo.getDeviceId().equals(SdkFacade.getDeviceId(SdkFacade.getApplication()))) {
                    return null;
                }
            }
            // The stored timestamp is replaced with local now, since applyUserInfo does not touch
            // the server clock for cached data.
            userInfo.setCurrentTimeStamp(System.currentTimeMillis());
        } catch (Exception ignored) {
            return null;
        }
        return userInfo;
    }

    /**
     * Fails at once with a VolleyError when no user is held; otherwise it posts the event id as
     * the only parameter.
     */
    public void queryDetail(String eventId, Response2.SuccessListener<JSONObject> listener,
                            Response2.ErrorListener errorListener){
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), eventId);
        adReportService.postBatch(params, listener, errorListener);
    }

    public boolean isWxBound() {
        return wxBound;
    }

    /**
     * altTime wins whenever it is positive: with altTime 0 and cTime 5000 the result is 5000, and
     * with altTime 7000 it is 7000.
     */
    public long getEffectiveTime() {
        if (altTime > 0) {
            return altTime;
        }
        return cTime;
    }

    /**
     * Same guard and one-entry request as queryDetail.
     */
    public void queryInfo(String eventId, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), eventId);
        adReportService.postBatch(params, listener, errorListener);
    }

    public boolean isAliBound() {
        return aliBound;
    }

    /**
     * Updates only the in-memory user and flag; nothing is sent or persisted.
     */
    public void bindAli(String aliUserId) {
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        aliBound = true;
    }

    /**
     * Zero is ignored. A negative value is stored, but getEffectiveTime then still falls back to
     * cTime.
     */
    public void saveAltTime(long time) {
        if (time == 0) {
            return;
        }
        altTime = time;
        MmkvManager.getInstance2(STORE_NAME).encode(KEY_ALT_TIME, altTime);
    }

    /**
     * A null result is reported to errorListener without a request. When the nested user is
     * missing, the nickname and icon default to empty strings.
     */
    public void loginWx(WxLoginResult wxLoginResult, Response2.SuccessListener<UserInfo> listener, Response2.ErrorListener errorListener) {
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode("")));
            }
            return;
        }

        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String coverUrl = userInfo != null ? userInfo.getIconUrl() : "";

        adReportService.postInfo(
                coverUrl, nickName,
                wxLoginResult.getOpenId(),
                wxLoginResult.getUnionId(),
                jsonObject -> handleWxResponse(listener, jsonObject),
                volleyError -> {
                    AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                    if (errorListener != null) {
                        errorListener.onError(volleyError);
                    }
                }
        );
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Does nothing once wxBound is true; failures are only logged.
     */
    public void postUserInfo(String headUrl, String nickName, String openId, String unionId) {
        if (wxBound) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        adReportService.postInfo(
                headUrl, nickName, openId, unionId,
                this::handleBindResponse,
                volleyError -> AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage())
        );
    }

    /**
     * Callbacks may be null. If the first caller passes both as null, the lists stay empty, and a
     * second call made before the result arrives starts another fetch instead of queuing.
     */
    public void requestUserInfo(Response2.SuccessListener<UserInfo> listener, Response2.ErrorListener errorListener) {
        if (userInfo != null) {
            if (listener != null) {
                listener.onResponse(userInfo);
            }
            return;
        }

        // A fetch is already running, so these callbacks join the queue and get that fetch's
        // outcome.
        if (!successListeners.isEmpty() || !errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            AppLogger.info(null, StringDecoder.decode(""));
            return;
        }

        if (listener != null) {
            successListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }

        // In debug config the cache shortcut is skipped and the network is always used.
        if (!SdkFacade.isDebugConfig()) {
            UserInfo cached = readCachedUserInfo();
            long lastTime = MmkvManager.getInstance2(STORE_NAME).decodeLong(KEY_LAST_LOGIN);
            // Reuse the cached user if it was stored within the last 30 minutes
            if (cached != null && System.currentTimeMillis() - lastTime < 30 * 60 * 1000L) {
                AppLogger.info(null, StringDecoder.decode(""));
                // For example, a cache saved 29 minutes ago is applied here and a refresh is owed,
                // while one saved 31 minutes ago falls through to the fetch.
                refreshPending = true;
                applyUserInfo(cached, true);
                return;
            }
        }

        loginFailed = false;
        adReportService.fetchConfig(this::onFetchResponse, this::onLoadError);
    }

    /**
     * Parses and returns a user without replacing the held one or notifying any other listeners.
     */
    public void fetchUserDetail(Response2.SuccessListener<UserInfo> listener, Response2.ErrorListener errorListener) {
        adReportService.fetchDetail(jsonObject -> {
            if (listener != null) {
                listener.onResponse(JSON.parseObject(jsonObject.toString(), UserInfo.class));
            }
        }, volleyError -> {
            if (listener != null) {
                AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                errorListener.onError(volleyError);
            }
        });
    }

    /**
     * The flag is cleared before the request, so a failed refresh (its error is ignored) is not
     * retried until a cached user is applied again.
     */
    public void retryPendingRefresh() {
        if (refreshPending) {
            refreshPending = false;
            adReportService.fetchConfig(this::applyRefreshResponse, new Response2.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                }
            });
        }
    }

    /**
     * Answers at once when the outcome is already known; otherwise the listener is kept and called
     * on every later outcome, since userListeners is never emptied.
     */
    public void addUserListener(UserListener userListener) {
        if (userInfo != null) {
            userListener.onSuccess(userInfo);
            return;
        }

        if (loginFailed) {
            userListener.onFail(StringDecoder.decode(""));
            return;
        }

        if (userListeners != null) {
            userListeners.add(userListener);
        }
    }

    @Override
    public void setUserToken(String token) {
        if (userInfo != null) {
            userInfo.setAccessToken(token);
        }
    }

    /**
     * Raw cTime, without the altTime preference that getEffectiveTime applies.
     */
    public long getCTime() {
        return cTime;
    }
}
