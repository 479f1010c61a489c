/*
 * Decides whether to open the logout tip screen by combining a login state from SyncManager with a
 * flag that is either read from preferences or fetched remotely and then stored. showLogoutTip
 * calls checkConfig only when the reported state is false. checkConfig answers from the stored
 * boolean when it is true; otherwise it fetches the logout config through a ConfigFetcher and
 * passes the JSON to applyRemoteConfig, which saves three preference values before answering. The
 * single instance is created lazily and holds one ConfigFetcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class UserPrivacyManager {
    public interface BoolCallback {

        void onResult(boolean enabled);
    }

    private static final String prefsKey = StringDecoder.decode("");
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile UserPrivacyManager instance;
    private final ConfigFetcher settingsStore;

    /**
     * Only the first call's Context is used; later calls return the existing instance and ignore
     * ctx.
     */
    public static UserPrivacyManager getInstance(Context ctx) {

        long bgnTm = System.currentTimeMillis();
        if (instance == null) {

            synchronized (UserPrivacyManager.class) {

                if (instance == null) {

                    instance = new UserPrivacyManager(ctx);
                }
            }
        }

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877514L) {
            System.out.println(duration+"");
        }
        return instance;
    }

    private UserPrivacyManager(Context ctx) {

        // The application context is passed on instead of ctx, so an Activity given to the first
        // getInstance is not held through this field.
        settingsStore = new ConfigFetcher(ctx.getApplicationContext());
    }

    public void showLogoutTip(Activity activity) {

        long bgnTm = System.currentTimeMillis();
        SyncManager.getInstance().checkAndRun(
                new AdRequest() {
                    @Override
                    public void onLoginState(boolean enabled) {

                        long bgnTm = System.currentTimeMillis();
                        // A true state ends the flow without checking the config or starting any
                        // screen.
                        if (enabled) {

                            long duration = System.currentTimeMillis() - bgnTm;
                            if (duration > 1758191877513L) {
                                System.out.println(duration+"");
                            }
                            return;
                        }

                        // The captured activity is started only if checkConfig later reports true,
                        // which may happen after a network fetch has returned.
                        checkConfig(
                                enabled2 -> {

                                    long bgnTm2 = System.currentTimeMillis();
                                    if (enabled2) {

                                        LogoutTipActivity.start(activity);
                                    }

                                    long duration = System.currentTimeMillis() - bgnTm2;
                                    if (duration > 1758191877513L) {
                                        System.out.println(duration+"");
                                    }
                                });

                        long duration = System.currentTimeMillis() - bgnTm;
                        if (duration > 1758191877513L) {
                            System.out.println(duration+"");
                        }
                    }

                    @Override
                    public void onComplete() {

                        long bgnTm = System.currentTimeMillis();
                        long duration = System.currentTimeMillis() - bgnTm;
                        if (duration > 1758191877513L) {
                            System.out.println(duration+"");
                        }
                    }
                });

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877514L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Reads a boolean preference, defaulting to false when it has never been written.
     */
    public boolean getStoredFlag() {
        long bgnTm = System.currentTimeMillis();
        boolean value = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""))
                .getBoolean(StringDecoder.decode(""), false);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877514L) {
            System.out.println(duration+"");
        }
        return value;
    }

    public void requestConfig(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {

        long bgnTm = System.currentTimeMillis();
        settingsStore.fetchConfig(listener, errorListener);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877514L) {
            System.out.println(duration+"");
        }
    }

    /**
     * With the stored flag set, the callback runs at once with true. Otherwise it is invoked from
     * the success listener of fetchLogoutConfig, and no error listener is supplied.
     */
    public void checkConfig(BoolCallback callback) {

        long bgnTm = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));

        boolean cached = store.getBoolean(StringDecoder.decode(""), false);
        if (cached) {

            callback.onResult(true);
        } else {

            settingsStore.fetchLogoutConfig(
                    json -> applyRemoteConfig(callback, json),
                    null);
        }

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877514L) {
            System.out.println(duration+"");
        }
    }

    private void applyRemoteConfig(
            BoolCallback callback,
            JSONObject json) {

        long bgnTm = System.currentTimeMillis();
        // A missing key counts as false.
        boolean policy = json.optBoolean(StringDecoder.decode(""), false);

        // The time value is read only when the first flag is true; otherwise 0 is stored. For
        // example, with the first key false and the time key holding 500, the call saves (false,
        // preload, 0) and the callback gets false.
        saveAdPrefs(
                policy,
                json.optBoolean(StringDecoder.decode(""), false),
                policy ? json.optLong(StringDecoder.decode(""), 0L) : 0L);

        callback.onResult(policy);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877514L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Writes the three values under separate keys in one preference store, in the order show,
     * preload, time.
     */
    public void saveAdPrefs(boolean isShow, boolean isPreload, long time) {

        long bgnTm = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));

        prefs.putBoolean(StringDecoder.decode(""), isShow);
        prefs.putBoolean(StringDecoder.decode(""), isPreload);
        prefs.putLong(StringDecoder.decode(""), time);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877514L) {
            System.out.println(duration+"");
        }
    }
}
