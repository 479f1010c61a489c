/*
 * Starts the GDT ad SDK for a privacy controller and reports the outcome to callbacks.
 * initWithCallback lets one attempt run at a time through an atomic flag, resolves the app id from
 * the launch config, sets the SDK's privacy and collection switches, then calls initWithoutStart
 * followed by start. The start listener routes its outcome to dispatchSuccess or dispatchFailure,
 * running inline on the main thread and through TaskExecutor2.post otherwise; both end in
 * notifyInitFinished. That method clears the flag and answers the direct callback plus every
 * callback queued while the attempt ran. onActivityStarted also requests any of three runtime
 * permissions that are not yet granted.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class GdtPrivacyInitializer extends AbstractPrivacyController {
    /**
     * True while an initialization attempt is running; set by compareAndSet in initWithCallback
     * and cleared in notifyInitFinished.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * App id passed to the SDK; null until initWithCallback resolves it from the launch config.
     */
    private String appId;
    /**
     * Callbacks from callers that arrived while an attempt was running and the controller was not
     * ready; every access synchronizes on the set itself.
     */
    private final Set<ResultCallback> pendingCallbacks = new HashSet();

    /**
     * Static accessor that lets the anonymous start listener read the private appId of a given
     * instance.
     */
    public static String readAppId(GdtPrivacyInitializer adPrivacyManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adPrivacyManager.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // closes most methods in this class.
        if (currentTimeMillis2 > 1758191885496L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Static bridge the start listener uses to reach the private notifyInitFinished.
     */
    public static void dispatchInitResult(GdtPrivacyInitializer adPrivacyManager, boolean z, String str, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        adPrivacyManager.notifyInitFinished(z, str, resultCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885496L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Collects whichever of three permissions are not granted and requests them together under
     * request code 1024; when all three are granted, nothing is requested.
     */
    @TargetApi(23)
    private void requestRequiredPermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        List arrayList = new ArrayList();
        if (activity.checkSelfPermission(Permissions.get(""))
                != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Permissions.get(""));
        }
        if (activity.checkSelfPermission(Permissions.get(""))
                != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Permissions.get(""));
        }
        if (activity.checkSelfPermission(Permissions.get(""))
                != PackageManager.PERMISSION_GRANTED) {
            arrayList.add(Permissions.get(""));
        }
        if (arrayList.size() > 0) {
            String[] strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
            activity.requestPermissions(strArr, 1024);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885495L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean isAllowed(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns true only for the value 6.
        boolean z = i == 6;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885495L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    @Override
    public void initialize(Context context, AdLaunchConfig adLaunchConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.debug(null, Permissions.get(""));
        initWithCallback(context, adLaunchConfig, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885495L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void logStatus(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the flag straight to the SDK's privacy-strategy setting, then logs it under this
        // controller's tag.
        GlobalSetting.setAgreePrivacyStrategy(z);
        AppLogger.warn(null, getLogTag() + Permissions.get("") + z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885496L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean isBlocked(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns true only for the values 6 and 12.
        boolean z = i == 6 || i == 12;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885495L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityStarted(activity);
        // checkSelfPermission and requestPermissions exist only from API 23, so older devices skip
        // the request.
        if (Build.VERSION.SDK_INT >= 23) {
            requestRequiredPermissions(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885495L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = Permissions.get("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885495L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    @Override
    public void initWithCallback(final Context context, AdLaunchConfig adLaunchConfig, final ResultCallback resultCallback) {
        List<String> stringList;
        long currentTimeMillis = System.currentTimeMillis();
        // Only the caller that flips the flag from false to true runs the setup; any other caller
        // returns from this branch without touching the SDK.
        if (!this.initializing.compareAndSet(false, true)) {
            if (resultCallback != null) {
                // If the controller is already ready, the callback gets success at once; otherwise
                // it waits in pendingCallbacks for notifyInitFinished. A null callback is simply
                // ignored.
                if (!isReady()) {
                    Set<ResultCallback> set = this.pendingCallbacks;
                    synchronized (set) {
                        this.pendingCallbacks.add(resultCallback);
                    }
                    AppLogger.debug(null,
                            Permissions.get(""));
                } else {
                    resultCallback.onResult(true, null);
                    AppLogger.debug(null,
                            Permissions.get(""));
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191885495L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        String str = Permissions.get("");
        // The app name is tried first. If it is empty, the first entry of the config's string list
        // under key str is used. A missing or empty list leaves appId empty.
        this.appId = adLaunchConfig.getAppName();
        if (TextUtils.isEmpty(this.appId)
                && (stringList = adLaunchConfig.getStringList(str)) != null && stringList.size() > 0) {
            this.appId = stringList.get(0);
        }
        // With no app id the attempt ends as a failure, which also clears the flag and fails any
        // queued callbacks.
        if (TextUtils.isEmpty(this.appId)) {
            Permissions.get("");
            AppLogger.error(null,
                    Permissions.get(""));
            notifyInitFinished(false, Permissions.get(""), resultCallback);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1758191885495L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        }
        // Each entry in these maps is set to false before the SDK is initialized. The debug
        // configuration adds two more entries to the second map and logs it.
        HashMap hashMap = new HashMap();
        hashMap.put(Permissions.get(""), false);
        GlobalSetting.setConvOptimizeInfo(hashMap);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(Permissions.get(""), false);
        hashMap2.put(Permissions.get(""), false);
        if (SdkFacade.isDebugConfig()) {
            hashMap2.put(Permissions.get(""), false);
            hashMap2.put(Permissions.get(""), false);
        }
        if (SdkFacade.isDebugConfig()) {
            AppLogger.info(null,
                    Permissions.get("") + hashMap2.toString());
        }
        GlobalSetting.setAgreeReadPrivacyInfo(hashMap2);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        // initWithoutStart registers the app id, and start then reports through the listener
        // below; initWithCallback returns before that listener runs.
        GDTAdSdk.initWithoutStart(context, this.appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            private void dispatchFailure(String str, ResultCallback resultCallback) {
                long startTime = System.currentTimeMillis();
                GdtPrivacyInitializer.dispatchInitResult(GdtPrivacyInitializer.this, false, str, resultCallback);
                long timeConsuming = System.currentTimeMillis() - startTime;
                if (timeConsuming > 1758191885495L) {
                    System.out.println(timeConsuming + "");
                }
            }

            private void dispatchSuccess(ResultCallback resultCallback) {
                long startTime = System.currentTimeMillis();
                // The controller is enabled before the success result reaches any callback.
                GdtPrivacyInitializer.this.enable();
                GdtPrivacyInitializer.dispatchInitResult(GdtPrivacyInitializer.this, true, null, resultCallback);
                long timeConsuming = System.currentTimeMillis() - startTime;
                if (timeConsuming > 1758191885495L) {
                    System.out.println(timeConsuming + "");
                }
            }

            @Override
            public void onStartFailed(Exception exc) {
                long startTime = System.currentTimeMillis();
                boolean z;
                // z is true only when this callback runs on the main looper's thread.
                if (Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                    z = true;
                } else {
                    z = false;
                }
                final String str = getLogTag() + Permissions.get("")
                        + GdtPrivacyInitializer.readAppId(GdtPrivacyInitializer.this) + Permissions.get("") + z;
                AppLogger.error(null, str);
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        dispatchFailure(str, resultCallback);
                    }
                };
                // On the main thread the failure is dispatched inline; from any other thread it is
                // handed to TaskExecutor2.post.
                if (z) {
                    r.run();
                } else {
                    TaskExecutor2.post(r);
                }
                long timeConsuming = System.currentTimeMillis() - startTime;
                if (timeConsuming > 1758191885495L) {
                    System.out.println(timeConsuming + "");
                }
            }

            @Override
            public void onStartSuccess() {
                long startTime = System.currentTimeMillis();
                boolean z;
                if (Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                    z = true;
                } else {
                    z = false;
                }
                AppLogger.info(null, getLogTag() + Permissions.get("") + GdtPrivacyInitializer.readAppId(GdtPrivacyInitializer.this) + Permissions.get("") + z);
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        dispatchSuccess(resultCallback);
                    }
                };
                // Same threading rule as the failure path, but ending in dispatchSuccess.
                if (z) {
                    r.run();
                } else {
                    TaskExecutor2.post(r);
                }
                long timeConsuming = System.currentTimeMillis() - startTime;
                if (timeConsuming > 1758191885495L) {
                    System.out.println(timeConsuming + "");
                }
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1758191885495L) {
            System.out.println(currentTimeMillis4 + "");
        }
    }

    /**
     * Ends an attempt. Because the flag is cleared first, a later initWithCallback starts a new
     * attempt after success as well as after failure. The direct callback is answered before the
     * queued ones, all with the same result and message. The queue is emptied while its lock is
     * held, so queued callbacks run under that lock.
     */
    private void notifyInitFinished(final boolean z, final String str, final ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The main-thread check here only feeds the debug log.
        if (SdkFacade.isDebugConfig()) {
            boolean z2;
            if (Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                z2 = true;
            } else {
                z2 = false;
            }
            AppLogger.info(null, getLogTag() + Permissions.get("") + this.appId + Permissions.get("") + z2);
        }
        this.initializing.set(false);
        if (resultCallback != null) {
            resultCallback.onResult(z, str);
        }
        Set<ResultCallback> set = this.pendingCallbacks;
        synchronized (set) {
            if (this.pendingCallbacks.size() > 0) {
                for (ResultCallback callback : this.pendingCallbacks) {
                    callback.onResult(z, str);
                }
                this.pendingCallbacks.clear();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885495L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public int getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885496L) {
            System.out.println(currentTimeMillis2 + "");
        }
        // Returns the constant 30932 whatever the state.
        return 30932;
    }

    /**
     * Logs and returns appId, which is null until initWithCallback has assigned it.
     */
    public String getCachedAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(null, getLogTag() + Permissions.get("") + this.appId);
        String str = this.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885496L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    @Override
    public String getFallbackText() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = Permissions.get("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191885496L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }
}
