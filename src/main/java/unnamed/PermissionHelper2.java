/*
 * Asks for storage permission through PermissionUtils, with a once-a-day limit backed by
 * timestamps kept in a preferences file. requestPermission first runs onGranted if access is
 * already held. Inside the one-day window it skips the system prompt and shows the tip dialog.
 * Otherwise it records the request time, schedules a delayed tip through DelayedTipLauncher, and
 * asks. Both result callbacks cancel that scheduled tip before reporting the outcome. The tip
 * dialog can open the app's system settings page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper2 {
    private DelayedTipLauncher store;
    private static PermissionHelper2 instance;
    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 24小时
    /**
     * Timestamps loaded from preferences. A value of 0 is read as never, and recordRequestTime
     * keeps them in step with storage.
     */
    private long lastRationaleShown;
    private long lastPermissionAsk;

    private static final String TAG = StringDecoder.decode("");

    private PermissionHelper2() {
        PrefsStore2 prefsStore = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
        lastPermissionAsk = prefsStore.getLong(StringDecoder.decode(""));
        lastRationaleShown = prefsStore.getLong(StringDecoder.decode(""));
        store = new DelayedTipLauncher();
    }

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * from both building one.
     */
    public static PermissionHelper2 getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2();
                }
            }
        }
        return instance;
    }

    /**
     * 申请权限
     */
    public void requestPermission(final Activity activity, final String key, final Runnable onGranted, final Runnable onDenied) {
        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        // On Android 13+, with a target of 13+ as well, holding either of two permissions or
        // all-files access counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 使用新的权限模型
            if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED ||
                    Environment.isExternalStorageManager()) {
                onGranted.run();
                return;
            }
        } else {
            // Android 12 及以下使用旧的权限模型
            if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                onGranted.run();
                return;
            }
        }
        final String tipKey;

        if (TextUtils.isEmpty(key)) {
            tipKey = StringDecoder.decode("");
        } else {
            tipKey = key;
        }

        // 一天内已申请过则直接弹出提示
        if (lastRationaleShown != 0 && System.currentTimeMillis() - lastRationaleShown < ONE_DAY_MILLIS) {
            AppLogger.error(TAG, StringDecoder.decode(""));
            onDenied.run();
            showPermissionTip(activity, tipKey);
            return;
        }

        // 记录申请时间

       recordRequestTime(StringDecoder.decode(""));
        // Schedules the delayed tip. clearRecords cancels it in both result callbacks.
        saveKey(tipKey);

        final long requestTime = System.currentTimeMillis();

        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
        } else {
            permissions = PermissionConstants.getPermissions(StringDecoder.decode(""));
        }

        PermissionUtils.permission(permissions).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                // Continues straight to the system request instead of pausing on the rationale.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                clearRecords();
                onGranted.run();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                clearRecords();
                // Treats a null denial list the same as an empty one.
                boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                boolean isBrief = System.currentTimeMillis() - requestTime < 500; // 判断请求是否在 500 毫秒内返回

                // The tip only appears when some permissions are denied forever, some are denied,
                // and the answer came back quickly. For example, a request at t answered at t+300
                // ms gives isBrief true.
                if (hasDeniedForever && hasDenied && isBrief) {
                    showTipDialog(PermissionHelper2.this, activity, tipKey);
                }

                onDenied.run();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // Makes the permission activity that PermissionUtils opens full screen.
                ScreenUtils.setFullScreen(activity);
            }
        }).request();
    }

    /**
     * Opens the same preferences file each call and reads one long. Keys never written return
     * whatever PrefsStore2.getLong gives for them.
     */
    public long getStoredTime(String key) {
        PrefsStore2 prefsStore = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
        return prefsStore.getLong(key);
    }

    /**
     * Writes the current time under key. Only the two decoded keys also update the in-memory
     * fields. Any other key is saved to storage only.
     */
    public void recordRequestTime(String key) {
        // 记录时间
        long currentTime = System.currentTimeMillis();
        PrefsStore2 prefsStore = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
        prefsStore.setLong(key, currentTime);
        if (StringDecoder.decode("").equals(key)) {
            lastPermissionAsk = currentTime;
        } else if (StringDecoder.decode("").equals(key)) {
            lastRationaleShown = currentTime;
        }
    }

    /**
     * Only cancels the pending tip in store. Stored timestamps and the fields are left unchanged.
     */
    public void clearRecords() {
        store.cancel();
    }

    public void applyPermissionMode(Context context) {
        // Schedules a config fetch with mode 1 below Android 6.0 and mode 2 from 6.0 up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //只支持6.0以上的版本
            AppLogger.error(TAG, StringDecoder.decode(""));
            ConfigManager2.getInstance().scheduleFetch(1);
            return;
        }


        ConfigManager2.getInstance().scheduleFetch(2);

    }

    public void saveKey(String key) {
        store.schedule(key);
    }

    /**
     * Static entry used by the denial callback to show the tip on the given instance.
     */
    public static void showTipDialog(PermissionHelper2 instance, Activity act, String key) {
        long requestTime = System.currentTimeMillis();
        instance.showPermissionTip(act, key);
        long addTimee = System.currentTimeMillis() - requestTime;
        if (addTimee > 1758191878133L) {
            System.out.println(addTimee + "");
        }
    }

    private void showPermissionTip(final Activity act, String key) {
        long requestTime = System.currentTimeMillis();
        // The first Runnable handles confirmation. It shows a toast, then opens the decoded
        // settings action for this app's package Uri. FLAG_ACTIVITY_NEW_TASK lets the launch work
        // outside the activity's task.
        new PermissionTipDialog(act).show(
                StringDecoder.decode(""),key,
                new Runnable() {
                    @Override
                    public void run() {
                        long requestTime = System.currentTimeMillis();
                        ToastUtils.showLong(StringDecoder.decode(""));
                        Intent intent = new Intent(StringDecoder.decode(""));
                        Uri uri = Uri.fromParts(StringDecoder.decode(""), act.getPackageName(), null);
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        act.startActivity(intent);
                        long addTimee = System.currentTimeMillis() - requestTime;
                        if (addTimee > 1758191878132L) {
                            System.out.println(addTimee + "");
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        long requestTime = System.currentTimeMillis();
                        long addTimee = System.currentTimeMillis() - requestTime;
                        if (addTimee > 1758191878132L) {
                            System.out.println(addTimee + "");
                        }
                    }
                }
        );
        long addTimee = System.currentTimeMillis() - requestTime;
        if (addTimee > 1758191878133L) {
            System.out.println(addTimee + "");
        }
    }
}
