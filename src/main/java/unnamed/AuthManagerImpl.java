/*
 * Holds one process-wide login and session state object, reached through getInstance, which builds
 * it lazily and installs its own exit task as the exit handler. Login state comes from UsageStats:
 * getLoginState returns 2 when a string value is stored, 1 when only a last time is stored, and 0
 * otherwise. The token, user id and session key getters return stored values only at state 2.
 * requestAccess and addListener create an AccountLoginController as the helper on first use and
 * route their work through it. init must be given the Application so that strict mode, the
 * AntiHelper lifecycle observer and current-activity tracking are set up.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.AntiHelper;

/**
 * Implements both AuthManager and DataProvider, so the single instance serves as the login manager
 * and, through getSource, as the provider of the helper.
 */
public class AuthManagerImpl implements AuthManager, DataProvider {
    private static final String TAG = "";
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * manager to other threads.
     */
    private static volatile AuthManager instance;
    /**
     * getInstance sets this to exitTask right after construction; setExitHandler can replace it,
     * and getExitHandler returns whichever handler is current.
     */
    private AddictionEventListener exitHandler;
    private boolean enabled = true;
    /**
     * Default exit handler: it logs a warning and then calls AppUtils.exitApp to end the app.
     */
    private final AddictionEventListener exitTask = () -> {
        long start = System.currentTimeMillis();
        AdLog.logWarn(StringDecoder.decode(TAG),
                StringDecoder.decode(TAG));
        AppUtils.exitApp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    };
    /**
     * Starts true and is only stored and read here, through setAutoUpdate and isAutoUpdate.
     */
    private boolean autoUpdate = true;
    /**
     * Created on first use by requestAccess or addListener, so getSource and getHelperOf return
     * null until one of those has run.
     */
    private AuthHelper helper;
    /**
     * Written only by the activity lifecycle callbacks registered in init, so it stays null until
     * init has run and an activity has been created.
     */
    private Activity currentActivity;
    /**
     * requestAccess reads this flag through getInstance() to choose between starting account login
     * and only registering the callback.
     */
    private boolean suspended = false;


    /**
     * Private, so instances come only from getInstance.
     */
    private AuthManagerImpl() {
    }

    /**
     * Static accessor that lets the anonymous lifecycle callbacks in init write the private field;
     * it returns the same activity it was given.
     */
    public static Activity setCurrentActivityOf(AuthManagerImpl manager, Activity activity) {
        long start = System.currentTimeMillis();
        manager.currentActivity = activity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881801L) {
            System.out.println(elapsed + "");
        }
        return activity;
    }

    /**
     * Static accessor used by the SessionCallback in requestAccess to reach the helper of the
     * enclosing manager.
     */
    public static AuthHelper getHelperOf(AuthManagerImpl manager) {
        long start = System.currentTimeMillis();
        AuthHelper result = manager.helper;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881801L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * racing threads from both constructing one. The exit handler is set before the assignment to
     * instance, so no thread can see a manager without a handler.
     */
    public static AuthManager getInstance() {
        long start = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AuthManagerImpl.class) {
                    if (instance == null) {
                        AuthManagerImpl manager =
                                new AuthManagerImpl();
                        manager.setExitHandler(manager.exitTask);
                        instance = manager;
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public AuthHelper getSource() {
        long start = System.currentTimeMillis();
        AuthHelper result = helper;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getAccessToken() {
        long start = System.currentTimeMillis();
        if (isLoggedIn()) {
            String result = UsageStats.getInstance().getCachedText();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    /**
     * Reads the ready field declared further down, which starts false until setReady changes it.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean result = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public boolean requestAccess(LoginCallback callback) {
        long start = System.currentTimeMillis();
        if (helper == null) {
            helper = new AccountLoginController();
        }

        // Stops a second login flow from starting while a helper dialog is open; the callback is
        // not stored in this case.
        if (helper.isAnyDialogShowing()) {
            AdLog.logInfo(StringDecoder.decode(TAG),
                    StringDecoder.decode(TAG));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // This is the same test getLoginState uses for state 2, so this branch covers an already
        // logged-in user.
        if (UsageStats.getInstance().hasStringValue()) {
            helper.login(callback);
        } else {
            if (getInstance().isSuspended()) {
                // Of the callbacks, only onMessage acts. When the message equals
                // StringDecoder.decode(TAG), it registers the original callback on the helper;
                // every other callback does nothing.
                helper.loginWithAccount(new SessionCallback() {
                    @Override
                    public void onFinish() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1758191881800L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void showPrivacyError() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1758191881800L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onCancel() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1758191881800L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void dismissDialog() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1758191881800L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onMessage(String message) {
                        long start = System.currentTimeMillis();
                        if (StringDecoder.decode(TAG).equals(message)) {
                            getHelperOf(AuthManagerImpl.this)
                                    .setCallback(callback);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1758191881800L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }, AdvertisingIdUtils.getDeviceId(Utils.getApp()),
                        AdvertisingIdUtils.getDeviceId(Utils.getApp()),
                        callback);
            } else {
                // When not suspended, the callback is only stored on the helper and no login flow
                // starts from here.
                helper.setCallback(callback);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public boolean isSuspended() {
        long start = System.currentTimeMillis();
        boolean result = suspended;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        if (isLoggedIn()) {
            String result = UsageStats.getInstance().getSavedString();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    @Override
    public Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        Activity activity = currentActivity;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return activity;
    }

    /**
     * Only state 2 counts as logged in; state 1 (a last time without a stored string) does not.
     */
    private boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        boolean result = getLoginState() == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void init(Application application) {
        long start = System.currentTimeMillis();
        setStrictMode(SdkFacade.isDebugConfig());
        ProcessLifecycleOwner.get().getLifecycle()
                .addObserver(AntiHelper.getInstance());

        // The created, started and resumed callbacks all set the current activity, so it follows
        // the most recently shown one. Paused, stopped and destroyed leave it unchanged, so
        // currentActivity can still refer to an activity that has been destroyed.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long start = System.currentTimeMillis();
                setCurrentActivityOf(AuthManagerImpl.this, activity);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191881800L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long start = System.currentTimeMillis();
                setCurrentActivityOf(AuthManagerImpl.this, activity);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191881800L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long start = System.currentTimeMillis();
                setCurrentActivityOf(AuthManagerImpl.this, activity);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191881800L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191881800L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191881800L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191881800L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191881800L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isAutoUpdate() {
        long start = System.currentTimeMillis();
        boolean result = autoUpdate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void setExitHandler(AddictionEventListener handler) {
        long start = System.currentTimeMillis();
        exitHandler = handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AddictionEventListener getExitHandler() {
        long start = System.currentTimeMillis();
        AddictionEventListener result = exitHandler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void addListener(AuthListener listener) {
        long start = System.currentTimeMillis();
        if (helper == null) {
            helper = new AccountLoginController();
        }
        helper.exitGame(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts false; only setReady changes it, and isReady reads it.
     */
    private boolean ready = false;

    @Override
    public void setSuspended(boolean suspended) {
        long start = System.currentTimeMillis();
        this.suspended = suspended;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setStrictMode(boolean strict) {
        long start = System.currentTimeMillis();
        AdHandlerProvider.setStrictMode(strict);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setAutoUpdate(boolean autoUpdate) {
        long start = System.currentTimeMillis();
        this.autoUpdate = autoUpdate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getSessionKey() {
        long start = System.currentTimeMillis();
        if (isLoggedIn()) {
            String result = UsageStats.getInstance().getLastValue();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return result;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    @Override
    public int getLoginState() {
        long start = System.currentTimeMillis();
        if (UsageStats.getInstance().hasStringValue()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return 2;
        }

        if (UsageStats.getInstance().hasLastTime()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191881800L) {
                System.out.println(elapsed + "");
            }
            return 1;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191881800L) {
            System.out.println(elapsed + "");
        }
        return 0;
    }
}
