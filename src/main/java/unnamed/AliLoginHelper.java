/*
 * Runs Alipay sign-in and payment for the app and reports each step as a tracked event. Sign-in
 * starts with login: an already bound account succeeds at once; otherwise a server call supplies
 * an encrypted auth string, AuthTask runs it, and the result is exchanged through one or two more
 * server calls for a binding. Payment runs PayTask.payV2 and maps its result map onto
 * IAliPayCallBack. The blocking SDK calls go through TaskExecutor2.execute, and their outcomes are
 * handed back through TaskExecutor2.post. setApplication must run before any path that uses
 * authApi.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliLoginHelper extends ApplicationHolder implements AliLoginApi {

    private static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Created only in setApplication, so a server call made before it would throw a
     * NullPointerException.
     */
    private JsonApiService authApi;
    /**
     * Holds the time of the last accepted auth-info request; 0 means none has been sent yet.
     */
    private long lastRequestTime;

    @Override
    public void login(Activity activity, boolean z, IAliCallback iAliCallback) {
        LoginService loginService = ServiceLocator2.getService(LoginService.class);
        // A bound account skips the whole auth flow; handleLoginSuccess is what sets this binding,
        // so a second login after a success takes this branch.
        if (loginService.isAliBound()) {
            reportLoginResult(true, StringDecoder.decode(""),
                    loginService.getUserInfo().getAliUserId(), null);
            AliLoginResult aliLoginResult = new AliLoginResult();
            aliLoginResult.setAliUserId(loginService.getUserInfo().getAliUserId());
            iAliCallback.onLoginSuccessful(aliLoginResult);
        } else {
            fetchAuthInfo(activity, z, iAliCallback);
        }
    }

    @Override
    public void pay(Activity activity, String str, String str2, IAliPayCallBack iAliPayCallBack) {
        // payV2 blocks until the user leaves the payment screen, so it runs through execute rather
        // than on the caller's thread.
        TaskExecutor2.execute(() -> runPay(activity, str, iAliPayCallBack, str2));
    }

    @Override
    public void openUrl(Context context, String str) {
        Uri parse = Uri.parse(str);
        Intent intent = new Intent(StringDecoder.decode("")
                , parse);
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        authApi = new JsonApiService(this.application);
    }

    private void runPay(final Activity activity, final String str, final IAliPayCallBack iAliPayCallBack,
            final String str2) {
        try {
            // Class.forName throws ClassNotFoundException when the named class is absent, which
            // sends control to the 501 failure below instead of calling the SDK.
            Class.forName(StringDecoder.decode(""));
            PayTask payTask = new PayTask(activity);
            Map<String, String> payV2 = payTask.payV2(str, true);
            final Map<String, String> map = payV2;
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    if (map != null) {
                        String resultStatus = map.get(StringDecoder.decode(""));
                        String memo = map.get(StringDecoder.decode(""));
                        if (StringDecoder.decode("").equals(resultStatus)) {
                            iAliPayCallBack.paySuccess();
                        } else {
                            try {
                                iAliPayCallBack.payFail(Integer.parseInt(resultStatus), memo);
                            } catch (Exception unused) {
                                iAliPayCallBack.payFail(500, StringDecoder.decode(""));
                            }
                            // The upload of the result runs only on the failure path, and any
                            // exception from it is dropped so it cannot affect the callbacks
                            // already made.
                            try {
                                saveAuthInfoSync(AliLoginHelper.this,
                                        (String) map.get(StringDecoder.decode("")), str2);
                            } catch (Exception unused2) {
                            }
                        }
                    } else {
                        iAliPayCallBack.payFail(502, StringDecoder.decode(""));
                    }
                }
            });
        } catch (ClassNotFoundException unused) {
            iAliPayCallBack.payFail(501, StringDecoder.decode(""));
        }
    }

    private void fetchAuthInfo(final Activity activity, final boolean z,
            final IAliCallback iAliCallback) {
        // Ignore repeated requests within one second
        if (lastRequestTime == 0 || System.currentTimeMillis() - lastRequestTime >= 1000) {
            // The timestamp is set when the request is sent, not when it answers. For example, a
            // request at 5000 ms blocks another at 5600 ms, since 600 < 1000; that one is only
            // logged and its callback is never invoked. A request at 6000 ms goes through.
            lastRequestTime = System.currentTimeMillis();
            authApi.requestAuthInfo(jSONObject -> handleUrlResponse(z, activity, iAliCallback, jSONObject),
                    volleyError -> handleVolleyFailure(iAliCallback, volleyError));
            return;
        }
        AppLogger.info(LOG_TAG, StringDecoder.decode(""));
    }

    /**
     * Status code 3 marks a failure in every reportStatus call; 1 marks the auth page being opened
     * and 2 marks the login request.
     */
    private void notifyFailure(String str, IAliCallback iAliCallback) {
        iAliCallback.onLoginFailure(str);
        reportStatus(3, str, null, null);
    }

    private void handleUrlResponse(boolean z, Activity activity,
            IAliCallback iAliCallback, JSONObject jSONObject) {
        try {
            if (jSONObject != null && jSONObject.has(StringDecoder.decode(""))) {
                String str = Convert.decrypt(jSONObject.getString(StringDecoder.decode("")));
                // When the decrypted string lacks the marker, one of two suffixes is appended,
                // chosen by z; a string that already has the marker is passed on unchanged.
                if (!str.contains(StringDecoder.decode(""))) {
                    if (z) {
                        str = str + StringDecoder.decode("");
                    } else {
                        str = str + StringDecoder.decode("");
                    }
                }
                // optString yields an empty string when the field is absent. That value comes back
                // later as str2 in runAlipayAuth and feeds requestLogin.
                openAuthPage(activity, str, jSONObject.optString(StringDecoder.decode("")),
                        iAliCallback);
                return;
            }
            notifyFailure(StringDecoder.decode(""),
                    iAliCallback);
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailure(StringDecoder.decode(""),
                    iAliCallback);
        }
    }

    private void handleVolleyFailure(IAliCallback iAliCallback, VolleyError volleyError) {
        notifyFailure(StringDecoder.decode(""), iAliCallback);
    }

    private void runAlipayAuth(final Activity activity, final String str,
            final IAliCallback iAliCallback, final String str2) {
        try {
            Class.forName(StringDecoder.decode(""));
            // Both branches report status 1 and differ only in their message, so the event records
            // whether a browser is available.
            if (AppInfoUtil.isBrowserAvailable(activity.getApplicationContext())) {
                reportStatus(1, StringDecoder.decode(""), null,
                        null);
            } else {
                reportStatus(1, StringDecoder.decode(""), null,
                        null);
            }
            // authV2 blocks while the Alipay auth page is shown; this method is only reached
            // through execute in openAuthPage.
            Map<String, String> authV2 = new AuthTask(activity).authV2(str, true);
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    AuthResultParser authResultParser = new AuthResultParser(authV2, true);
                    String resultStatus = authResultParser.getResultStatus();
                    AppLogger.info(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") + resultStatus);
                    if (StringDecoder.decode("").equals(resultStatus)) {
                        String authCode = authResultParser.getAuthCode();
                        String userId = authResultParser.getUserId();
                        // With a user id, the auth code can go straight to login. Without one, the
                        // raw result is first sent to the server with str2, and handleAuthResponse
                        // then obtains the two login values.
                        if (!TextUtils.isEmpty(userId)) {
                            startLoginSync(AliLoginHelper.this, authCode, userId, iAliCallback);
                        } else {
                            String result = authResultParser.getResult();
                            requestLoginSync(AliLoginHelper.this, str2, result, iAliCallback);
                        }
                    } else {
                        String memo = authResultParser.getMemo();
                        // The detailed status-and-memo text goes only to tracking; the callback
                        // receives just the status appended to a fixed message.
                        String format = String
                                .format(StringDecoder.decode("")
                                        , resultStatus, memo);
                        iAliCallback.onLoginFailure(StringDecoder.decode("") + resultStatus);
                        reportStatusSync(AliLoginHelper.this, 3, format, null, null);
                    }
                }
            });
        } catch (ClassNotFoundException unused) {
            // A missing SDK class is reported through post, like the other outcomes of this
            // method.
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    String str3 = StringDecoder.decode("");
                    iAliCallback.onLoginFailure(str3);
                    reportStatusSync(AliLoginHelper.this, 3, str3, null, null);
                }
            });
        }
    }

    private void openAuthPage(final Activity activity, final String str,
            final String str2, final IAliCallback iAliCallback) {
        TaskExecutor2.execute(() -> runAlipayAuth(activity, str, iAliCallback, str2));
    }

    private void requestLogin(final String str, final String str2,
            final IAliCallback iAliCallback) {
        // A successful answer leads to startLogin through handleAuthResponse, so this path ends in
        // the same login request as the direct one.
        authApi.queryAuthResult(str, str2, jSONObject -> handleAuthResponse(iAliCallback, jSONObject),
                volleyError -> handleLoginError(iAliCallback, volleyError));
    }

    private void handleLoginError(IAliCallback iAliCallback, VolleyError volleyError) {
        final String str = StringDecoder.decode("");
        iAliCallback.onLoginFailure(str);
        reportStatus(3, str, null, null);
    }

    private void startLogin(final String str, final String str2,
            final IAliCallback iAliCallback) {
        // The user id and auth code go in as the optional third and fourth values, so the event
        // carries both.
        reportStatus(2, StringDecoder.decode(""), str2,
                str);
        // The error handler receives the user id and auth code in swapped order, which matches its
        // own parameter order, so both result events record the user id first.
        authApi.loginWithAli(str, str2, jSONObject -> handleLoginSuccess(str2, iAliCallback, str, jSONObject),
                volleyError -> handleAuthError(iAliCallback, str2, str, volleyError));
    }

    private void handleAuthError(IAliCallback iAliCallback, String str, String str2,
            VolleyError volleyError) {
        String str3 = StringDecoder.decode("") + volleyError.toString();
        AppLogger.info(LOG_TAG, str3);
        iAliCallback.onLoginFailure(str3);
        // str is the user id and str2 the auth code, the same order handleLoginSuccess uses.
        reportLoginResult(false, str3, str, str2);
    }

    private void handleLoginSuccess(String str, IAliCallback iAliCallback, String str2,
            JSONObject jSONObject) {
        // The binding is stored before the callback fires, so a login started from inside the
        // callback already takes the bound branch.
        ServiceLocator2.getService(LoginService.class).bindAli(str);
        AliLoginResult aliLoginResult = new AliLoginResult();
        aliLoginResult.setAliUserId(str);
        iAliCallback.onLoginSuccessful(aliLoginResult);
        String str3 = StringDecoder.decode("");
        AppLogger.info(LOG_TAG, str3);
        reportLoginResult(true, str3, str, str2);
    }

    private void handleAuthResponse(IAliCallback iAliCallback, JSONObject jSONObject) {
        // A null body fails with status 3. Missing fields are not checked here; optString passes
        // empty strings to startLogin.
        if (jSONObject != null) {
            startLogin(jSONObject.optString(StringDecoder.decode("")),
                    jSONObject.optString(StringDecoder.decode("")),
                    iAliCallback);
            return;
        }
        String str = StringDecoder.decode("");
        iAliCallback.onLoginFailure(str);
        reportStatus(3, str, null, null);
    }

    /**
     * Empty or null id and code fields are left out of the event. If a put throws, the event is
     * still sent with whatever fields were already added.
     */
    private void reportLoginResult(boolean z, String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), z);
            jSONObject.put(StringDecoder.decode(""), str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(""), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(""), str3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.trackEvent(StringDecoder.decode("")
                , jSONObject);
    }

    private void reportStatus(int i, String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            // This pair is added to every status event regardless of the arguments.
            jSONObject.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(""), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(""), str3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.trackEvent(StringDecoder.decode("")
                , jSONObject);
    }

    /**
     * str must be a JSON text holding a nested object with a string field. A null or empty str
     * skips everything, and a malformed one is only printed, with no upload. The upload is skipped
     * when that field equals the fixed value.
     */
    private void saveAuthInfo(String str, String str2) {
        if (!TextUtils.isEmpty(str)) {
            try {
                String string = new JSONObject(str)
                        .getJSONObject(StringDecoder.decode("")).getString(StringDecoder.decode(""));
                if (!StringDecoder.decode("").equals(string)) {
                    authApi.uploadPayResult(str, str2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The static forwarders let the anonymous Runnables reach private instance methods through an
     * explicit instance. Each calls straight through on the current thread and adds no locking.
     */
    public static void saveAuthInfoSync(AliLoginHelper appLoginStoreApiImpl, String str,
            String str2) {
        appLoginStoreApiImpl.saveAuthInfo(str, str2);
    }

    public static void reportStatusSync(AliLoginHelper appLoginStoreApiImpl, int i,
            String str, String str2, String str3) {
        appLoginStoreApiImpl.reportStatus(i, str, str2, str3);
    }

    public static void startLoginSync(AliLoginHelper appLoginStoreApiImpl, String str, String str2,
            IAliCallback iAliCallback) {
        appLoginStoreApiImpl.startLogin(str, str2, iAliCallback);
    }

    public static void requestLoginSync(AliLoginHelper appLoginStoreApiImpl, String str, String str2,
            IAliCallback iAliCallback) {
        appLoginStoreApiImpl.requestLogin(str, str2, iAliCallback);
    }
}
