/*
 * Manages the user's consent to a privacy policy. The consent is kept as a persisted agreement
 * flag in a preferences store, next to a policy URL and a generated id, plus an in-memory
 * acceptance flag. requestPrivacyPolicy is the entry point. Depending on sync state, the saved
 * agreement, config flags and a cached or fetched config value, it either completes at once or
 * enters checkAndShowPolicy. That method asks SyncManager for the login state and builds a
 * PrivacyPolicyDialog whose first action saves the agreement. revokePolicy leads to performLogout,
 * which clears the stored state, resets SyncManager, closes every activity and exits the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;
import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class PrivacyManager {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile PrivacyManager instance;
    /**
     * Opened once in the constructor. It holds the agreement flag, the policy URL and the device
     * id.
     */
    private PrefsStore2 storage;
    /**
     * The URL that showUserAgreement requests. It is loaded from storage at construction and
     * replaced by each policy response.
     */
    private String policyUrl;
    private ConfigManager2 settings;
    /**
     * Reassigned from storage on every getDeviceId call, so it only mirrors the last read.
     */
    private String uniqueId;
    /**
     * Kept in memory only and false at every start. Only setAccepted changes it.
     */
    private boolean privacyAccepted;
    /**
     * Persisted consent. When it is true, requestPrivacyPolicy completes at once and
     * shouldRequestConsent returns false.
     */
    private boolean agreementSaved;

    /**
     * Loads the agreement flag (false when absent) and the last policy URL from storage, so both
     * survive a restart.
     */
    private PrivacyManager() {
        this.privacyAccepted = false;
        this.settings = ConfigManager2.getInstance();
        Application application = SdkFacade.getApplication();
        this.storage = new PrefsStore2(application, StringDecoder.decode(""));
        this.agreementSaved = this.storage.getBoolean(StringDecoder.decode(""), false);
        this.policyUrl = this.storage.getString(StringDecoder.decode(""));
    }

    /**
     * Static bridge that lets the config callback in requestPrivacyPolicy reach the private
     * checkAndShowPolicy.
     */
    public static void showPolicyDialog(final PrivacyManager privacyManager, final Activity activity, final AdActionListener adActionListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        privacyManager.checkAndShowPolicy(activity, adActionListener);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Reads a change flag, a URL and a message from the JSON. The URL is kept in memory and
     * persisted whether or not the change dialog is shown, and the dialog receives the message.
     */
    private void handlePolicyResponse(final Activity activity, final JSONObject jsonObject) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean optBoolean = jsonObject.optBoolean(StringDecoder.decode(""), false);
        final String optString = jsonObject.optString(StringDecoder.decode(""));
        final String optString2 = jsonObject.optString(StringDecoder.decode(""));
        this.policyUrl = optString;
        if (optBoolean) {
            PrivacyPolicyVChangeDialog.show(activity, optString2);
        }
        this.storage.putString(StringDecoder.decode(""), optString);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Asks SyncManager to check the login state and reacts in the callback. A logged-in user is
     * bound to the activity. Otherwise the listener hears onError(0) and the consent dialog gets
     * its two actions.
     */
    private void checkAndShowPolicy(final Activity activity, final AdActionListener adActionListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        SyncManager.getInstance().checkAndRun(new AdRequest() {
            @Override
            public void onComplete() {
                final long currentTimeMillis = System.currentTimeMillis();
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1758191878001L) {
                    System.out.println(n + "");
                }
            }

            @Override
            public void onLoginState(final boolean b) {
                final long currentTimeMillis = System.currentTimeMillis();
                if (b) {
                    // The logged-in path hands the listener to SyncManager and does not touch the
                    // agreement flag.
                    SyncManager.getInstance().bindActivity(activity, adActionListener);
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1758191878001L) {
                        System.out.println(n + "");
                    }
                }
                else {
                    // Code 0 is sent before the user acts. Code 1 plus completion follow from the
                    // first action, and only code 2 from the second.
                    final PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(activity);
                    adActionListener.onError(0);
                    privacyPolicyDialog.setActionCallbacks(new Runnable() {
                        @Override
                        public void run() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            // Persists the agreement first, then calls setAccepted(false, true).
                            // With a new value of false, the reset work runs only if acceptance
                            // was true before. If it was already false, nothing else happens.
                            PrivacyManager.markAgreedStatic(PrivacyManager.this);
                            PrivacyManager.this.setAccepted(false, true);
                            adActionListener.onError(1);
                            adActionListener.onComplete();
                            // Pushes cached statistics out once consent has been recorded and the
                            // listener has completed.
                            StatCacheManager.getInstance(activity).flush();
                            final long n = System.currentTimeMillis() - currentTimeMillis;
                            if (n > 1758191878000L) {
                                System.out.println(n + "");
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            final long currentTimeMillis = System.currentTimeMillis();
                            adActionListener.onError(2);
                            final long n = System.currentTimeMillis() - currentTimeMillis;
                            if (n > 1758191878001L) {
                                System.out.println(n + "");
                            }
                        }
                    });
                    final long n2 = System.currentTimeMillis() - currentTimeMillis;
                    if (n2 > 1758191878001L) {
                        System.out.println(n2 + "");
                    }
                }
            }
        });
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Clears the persisted agreement and URL and resets SyncManager. It then starts the logout tip
     * and finishes all activities, and posts System.exit to run 100 ms later on TaskExecutor2,
     * after this method has returned.
     */
    private void performLogout(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.storage.putBoolean(StringDecoder.decode(""), false);
        this.storage.putString(StringDecoder.decode(""), null);
        LogoutTipActivity.start(activity);
        SyncManager.getInstance().setInitialized(false);
        SyncManager.getInstance().reset(false);
        ActivityUtils.finishAllActivities();
        TaskExecutor2.postDelayed(() -> {
            final long currentTimeMillis2 = System.currentTimeMillis();
            // Ends the process, so the lines after it in this lambda never run.
            System.exit(0);
            final long n = System.currentTimeMillis() - currentTimeMillis2;
            if (n > 1758191878002L) {
                System.out.println(n + "");
            }
        }, 100L);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Static bridge that lets the revoke dialog callback reach the private logout.
     */
    public static void performLogoutTimed(final PrivacyManager privacyManager, final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        privacyManager.performLogout(activity);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Double-checked locking. The first unlocked read skips the lock once the instance exists, and
     * the second read inside the lock stops two threads from both constructing.
     */
    public static PrivacyManager getInstance() {
        final long currentTimeMillis = System.currentTimeMillis();
        PrivacyManager privacyManager = PrivacyManager.instance;
        if (privacyManager == null) {
            try {
                synchronized (PrivacyManager.class) {
                    privacyManager = PrivacyManager.instance;
                    if (privacyManager == null) {
                        privacyManager = (instance = new PrivacyManager());
                    }
                }
            }
            catch (final Throwable e) {
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1758191878002L) {
                    System.out.println(n + "");
                }
                // Rethrows a construction failure unchanged. instance stays null, so a later call
                // tries again.
                throw e;
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
        return privacyManager;
    }

    /**
     * Static bridge used by the anonymous dialog callback to reach the private markAgreed.
     */
    public static void markAgreedStatic(final PrivacyManager privacyManager) {
        final long currentTimeMillis = System.currentTimeMillis();
        privacyManager.markAgreed();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Updates memory and storage together, so isAgreementSaved and the next launch see the same
     * answer.
     */
    private void markAgreed() {
        final long currentTimeMillis = System.currentTimeMillis();
        this.agreementSaved = true;
        this.storage.putBoolean(StringDecoder.decode(""), true);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    public boolean isAccepted() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean privacyAccepted = this.privacyAccepted;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
        return privacyAccepted;
    }

    /**
     * The decision runs in order. A saved agreement gives false, an allowed channel gives the
     * response's success, and anything else gives true. For example, with no saved agreement and
     * an excluded channel, the result is true whatever the response says.
     */
    public boolean shouldRequestConsent(final BaseResponse baseResponse) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (this.agreementSaved) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1758191878002L) {
                System.out.println(n + "");
            }
            return false;
        }
        if (this.isChannelAllowed()) {
            final boolean success = baseResponse.isSuccess();
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1758191878002L) {
                System.out.println(n2 + "");
            }
            return success;
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1758191878002L) {
            System.out.println(n3 + "");
        }
        return true;
    }

    /**
     * Stores the new flag. Side effects run only on a change from true to false, and the second
     * argument adds a config refresh when the user flag is unset. For example, true to false with
     * b true and the flag unset reinitialises the tracker, flushes the reporter and refreshes.
     * False to true runs nothing.
     */
    public void setAccepted(final boolean privacyAccepted, final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean privacyAccepted2 = this.privacyAccepted;
        this.privacyAccepted = privacyAccepted;
        if (privacyAccepted2 && !privacyAccepted) {
            // Both calls always receive false here, because the block is entered only when the new
            // value is false.
            EventTracker.getShallows().initialize(privacyAccepted);
            EventReporter.getInstance(SdkFacade.getApplication()).flushPending(privacyAccepted);
            if (b && !ConfigManager2.getInstance().isUserFlagSet()) {
                ConfigManager2.getInstance().refresh();
            }
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * A missing config allows the channel. Otherwise the channel is allowed only when privacy mode
     * is 0. For example, cached value "a", excluded ["b"] and mode 1 gives false, and mode 0 gives
     * true.
     */
    public boolean isChannelAllowed() {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdLaunchConfig config = SdkFacade.getConfig();
        boolean allowed = true;
        if (config != null) {
            // A cached value found in the config's exclusion list is never allowed
            if (config.getExcludedChannels() != null && !TextUtils.isEmpty(this.settings.getCachedConfig())) {
                for (final String s : config.getExcludedChannels()) {
                    if (this.settings.getCachedConfig().equals(s)) {
                        final long n = System.currentTimeMillis() - currentTimeMillis;
                        if (n > 1758191878002L) {
                            System.out.println(n + "");
                        }
                        return false;
                    }
                }
            }
            if (config.getPrivacyMode() != 0) {
                allowed = false;
            }
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1758191878002L) {
                System.out.println(n2 + "");
            }
            return allowed;
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1758191878002L) {
            System.out.println(n3 + "");
        }
        return true;
    }

    public boolean isAgreementSaved() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean agreementSaved = this.agreementSaved;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
        return agreementSaved;
    }

    /**
     * Checks run in priority order: auto sync binds the activity, then a saved agreement
     * completes, then skip-on-error starts the policy flow and calls CacheStore.pause(2000). After
     * that, a cached config value either saves the agreement silently (channel allowed and caching
     * off) or starts the flow. With no cached value, the config is fetched first.
     */
    public void requestPrivacyPolicy(final Activity activity, final AdActionListener adActionListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (SyncManager.getInstance().isAutoSync()) {
            SyncManager.getInstance().bindActivity(activity, adActionListener);
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1758191878002L) {
                System.out.println(n + "");
            }
            return;
        }
        else if (this.agreementSaved) {
            adActionListener.onComplete();
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1758191878002L) {
                System.out.println(n2 + "");
            }
            return;
        }
        else if (SdkFacade.getConfig().isSkipOnError()) {
            this.checkAndShowPolicy(activity, adActionListener);
            CacheStore.pause(2000L);
            final long n3 = System.currentTimeMillis() - currentTimeMillis;
            if (n3 > 1758191878002L) {
                System.out.println(n3 + "");
            }
            return;
        }
        else if (!TextUtils.isEmpty(this.settings.getCachedConfig())) {
            if (this.isChannelAllowed()) {
                if (!this.settings.isCacheEnabled()) {
                    // The silent path is the only one here that completes without the dialog flow.
                    // It persists the agreement, so later calls return at the agreement check.
                    this.markAgreed();
                    adActionListener.onComplete();
                    final long n4 = System.currentTimeMillis() - currentTimeMillis;
                    if (n4 > 1758191878002L) {
                        System.out.println(n4 + "");
                    }
                    return;
                }
                this.checkAndShowPolicy(activity, adActionListener);
            }
            else {
                this.checkAndShowPolicy(activity, adActionListener);
            }
        }
        else {
            // In the callback, an allowed channel with success starts the flow, and an allowed
            // channel with failure saves the agreement and completes. A denied channel always
            // starts the flow.
            this.settings.getConfig(new ResponseCallback() {
                @Override
                public void onResult(final BaseResponse baseResponse) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    if (PrivacyManager.this.isChannelAllowed()) {
                        if (baseResponse.isSuccess()) {
                            PrivacyManager.showPolicyDialog(PrivacyManager.this, activity, adActionListener);
                        }
                        else {
                            PrivacyManager.markAgreedStatic(PrivacyManager.this);
                            adActionListener.onComplete();
                        }
                    }
                    else {
                        PrivacyManager.showPolicyDialog(PrivacyManager.this, activity, adActionListener);
                    }
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1758191878000L) {
                        System.out.println(n + "");
                    }
                }
            });
        }
        final long n5 = System.currentTimeMillis() - currentTimeMillis;
        if (n5 > 1758191878002L) {
            System.out.println(n5 + "");
        }
    }

    /**
     * The first dialog callback does nothing. The second notifies the host's revoke callback, if
     * one is configured, and then logs out, which ends the process.
     */
    public void revokePolicy(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long n = System.currentTimeMillis() - currentTimeMillis2;
            if (n > 1758191878002L) {
                System.out.println(n + "");
            }
        }, new Runnable() {
            @Override
            public void run() {
                final long currentTimeMillis = System.currentTimeMillis();
                final AdLaunchConfig config = SdkFacade.getConfig();
                // Called before logout, while activities are still open and before the exit is
                // scheduled.
                if (config != null && config.getRevokeCallback() != null) {
                    config.getRevokeCallback().onRevoked();
                }
                PrivacyManager.performLogoutTimed(PrivacyManager.this, activity);
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1758191878001L) {
                    System.out.println(n + "");
                }
            }
        });
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Marks check 1 in ConfigGate, then requests JSON from policyUrl. A success goes to
     * handlePolicyResponse, which stores the returned URL. The error handler only measures time.
     */
    public void showUserAgreement(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        ConfigGate.markChecked(1);
        JsonRequestManager2.getInstance().requestJson(this.policyUrl, jsonObject -> this.handlePolicyResponse(activity, jsonObject), e -> {
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long n = System.currentTimeMillis() - currentTimeMillis2;
            if (n > 1758191878002L) {
                System.out.println(n + "");
            }
        });
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
    }

    /**
     * Always returns 0.
     */
    public int getVersionCode() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
        return 0;
    }

    /**
     * Reads the id from storage on every call. A new id is generated and persisted only when the
     * stored one is missing or empty, so later calls return the same id.
     */
    public String getDeviceId() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.uniqueId = this.storage.getString(StringDecoder.decode("")))) {
            this.uniqueId = SessionHolder.generateUniqueId();
            this.storage.putString(StringDecoder.decode(""), this.uniqueId);
        }
        final String uniqueId = this.uniqueId;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1758191878002L) {
            System.out.println(n + "");
        }
        return uniqueId;
    }
}
