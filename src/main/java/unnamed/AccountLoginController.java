/*
 * Runs an account login flow with anti-addiction dialogs. It builds the dialogs, reacts to their
 * listener callbacks by showing other dialogs, and sends identity-verification and login requests.
 * Every login result passes through applyLoginResponse, which stores the session in UsageStats and
 * may notify a LoginCallback and register with AdHandlerProvider. The type of the main dialog is
 * fixed in the constructor by whether AuthManagerImpl reports suspended at that moment.
 * Notifications reach the caller only after a LoginCallback has been stored by login,
 * loginWithCachedAccount, setCallback or a non-null loginWithAccount; before that the null checks
 * drop them.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.text.ParseException;

/**
 * Acts as the listener for the login, tourist-mode, register and tourist-timeout dialogs it
 * creates, passing itself to their factories so their button events come back here, and also
 * serves as the AntiDialogProvider and AuthHelper for outside callers.
 */
public class AccountLoginController implements
        LoginDialog.LoginListener,
        TouristModeDialog.TouristModeListener,
        RegisterDialog.RegisterListener,
        TouristTimeoutDialog.TouristDialogListener,
        AntiDialogProvider,
        AuthHelper {

    /**
     * Either the AntiAddictionLoginDialog built in suspended mode or a LoginDialog; it is the
     * screen the controller falls back to after a cancel, a close or a failed cached login.
     */
    private final BaseAntiDialog mainDialog;
    private final BaseAntiDialog tipDialog;
    private final BaseAntiDialog warningDialog;
    private final BaseAntiDialog exitDialog;
    /**
     * Created on first use (see onDialogShown), so it stays null until then; isDialogShowing
     * treats null as not showing.
     */
    private       BaseAntiDialog loadingDialog;
    /**
     * This and the next two fields are built lazily from ConfirmButtonItem with kinds 0, 1 and 2,
     * one field per kind, so each kind is created once and reused on later shows.
     */
    private       BaseAntiDialog realNameDialog;
    private       BaseAntiDialog ageDialog;
    private       BaseAntiDialog curfewDialog;

    /**
     * Sends the code-based and password-based login requests; results come back asynchronously
     * through BidCallback.
     */
    private final AccountLoginRequest accountApi;
    private final IdentityVerifier identityVerifier;

    /**
     * Most recently supplied LoginCallback; loginWithCachedAccount and setCallback overwrite it
     * even with null, while loginWithAccount keeps the old value when given null.
     */
    private LoginCallback callback;
    /**
     * Non-null only when the constructor saw the suspended state; it is then the same object as
     * mainDialog and is also used as the session callback in verifyAdultStatus.
     */
    private AntiAddictionLoginDialog clockListener;

    /**
     * Reads the suspended state once, so the kind of main dialog cannot change later even if that
     * state does.
     */
    public AccountLoginController() {
        if (AuthManagerImpl.getInstance().isSuspended()) {
            // Each listener method forwards directly to the controller method of the same purpose,
            // so both main-dialog variants end in the same handling code.
            clockListener = AntiAddictionLoginDialog.newInstance(new AntiAddictionLoginDialog.LoginDialogListener() {
                @Override
                public void onTimeout() {
                    long startTime = System.currentTimeMillis();
                    AccountLoginController.this.onTimeout();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191881802L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onRegister(AdEventListener adEventListener, String account, String nickname) {
                    long startTime = System.currentTimeMillis();
                    // Maps the dialog's values onto requestIdentityVerify as userId = account and
                    // serviceId = nickname, and passes the device id as both accountId and code.
                    AccountLoginController.this.requestIdentityVerify(adEventListener, account, nickname, AdvertisingIdUtils.getDeviceId(Utils.getApp()) , AdvertisingIdUtils.getDeviceId(Utils.getApp()));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191881802L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onTouristMode() {
                    long startTime = System.currentTimeMillis();
                    AccountLoginController.this.onTourist();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191881802L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onClose() {
                    long startTime = System.currentTimeMillis();
                    AccountLoginController.this.onClose();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191881802L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onTimeLimitReached() {
                    long startTime = System.currentTimeMillis();
                    AccountLoginController.this.onTimeLimitReached();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191881802L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            // Keeps the concrete type in clockListener because later calls need it as a
            // SessionCallback, not only as a BaseAntiDialog.
            mainDialog = clockListener;
        } else {
            mainDialog = LoginDialog.create(this);
        }
        // These four dialogs are created eagerly and all receive this controller as their
        // listener, so they are never null.
        tipDialog      = TouristModeDialog.newInstance(this);
        warningDialog  = RegisterDialog.create(this);
        exitDialog     = TouristTimeoutDialog.newInstance(this);
        accountApi     = new AccountLoginRequest();
        identityVerifier = new IdentityVerifier();
    }

    /**
     * Called after a login whose showMain flag is set and from onGoLogin, so it can run more than
     * once for one controller.
     */
    private void registerListener() {
        long startTime = System.currentTimeMillis();
        AdHandlerProvider.getInstance().addListener(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    private void displayTipDialog() {
        long startTime = System.currentTimeMillis();
        tipDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards the failure text to listener.onLoad and does nothing when the listener is null.
     */
    private void notifyFailure(AdEventListener listener, String message) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onLoad(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs after identity verification succeeds. The callback is told about the adult check first,
     * then the suspended state is read again at this point, not taken from the constructor.
     */
    private void verifyAdultStatus(AdEventListener listener) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdultCheck();
        }
        if (AuthManagerImpl.getInstance().isSuspended()) {
            // In suspended mode the device id is used as both account and password and
            // clockListener receives the session result, so a successful verification leads
            // directly to a password login.
            loginWithCredentials(clockListener, AdvertisingIdUtils.getDeviceId(Utils.getApp()), AdvertisingIdUtils.getDeviceId(Utils.getApp()));
        } else {
            // In the normal mode there is no second login; the caller's dialog is told of success
            // and dismissed, and the main dialog is shown again.
            if (listener != null) {
                listener.onSuccess();
                listener.dismissDialog();
            }
            showMainDialog();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    private void showMainDialog() {
        long startTime = System.currentTimeMillis();
        mainDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The parameter order differs from the verifier's: verify receives accountId and code first,
     * then userId and serviceId. The result arrives later, with success going to verifyAdultStatus
     * and failure to notifyFailure with the error text.
     */
    private void requestIdentityVerify(AdEventListener listener,
                                       String userId, String serviceId, String accountId, String code) {
        long startTime = System.currentTimeMillis();
        identityVerifier.verify(accountId, code, userId, serviceId, new BidCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                long callbackStart = System.currentTimeMillis();
                AdLog.logInfo(StringDecoder.decode(""),
                              StringDecoder.decode("") + data);
                verifyAdultStatus(listener);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onFail(String errorMsg) {
                long callbackStart = System.currentTimeMillis();
                AdLog.logInfo(StringDecoder.decode(""),
                              StringDecoder.decode("") + errorMsg);
                notifyFailure(listener, errorMsg);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shared end point of both login paths. The caller's session listener is cancelled first and
     * may be null (the cached path passes null); stored usage data is flushed before the new
     * account, token, device id, hour limit and adult flag are saved.
     */
    private void applyLoginResponse(SessionCallback listener,
                                    String account,
                                    GameAccountLoginResponse response,
                                    boolean notifyCallback,
                                    boolean showMain) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onCancel();
        }
        UsageStats.getInstance().flush();
        // The hour limit is narrowed to int by this cast before it is stored.
        int hour = (int) response.getJuvenilesPlayGameMaxHour();
        UsageStats.getInstance().saveConfig(account, response.getToken(),response.getDeviceId(), hour, response.getIsAdult());
        // The callback hears about the response only when notifyCallback is set; login passes
        // false here, loginWithAccount passes true.
        if (callback != null && notifyCallback) {
            callback.onLoginResponse(response);
        }
        if (showMain) {
            registerListener();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Logs in with a stored account and hash rather than user input; on failure it shows a toast,
     * reopens the main dialog and clears every saved value, so the next cached attempt starts with
     * empty data.
     */
    private void requestLogin(final String account,
                              final String pwdHash,
                              final boolean notifyCallback,
                              final boolean showMain) {
        long startTime = System.currentTimeMillis();
        // onSuccess expects data to be a GameAccountLoginResponse and forwards it to onResponse;
        // the cast throws if any other type arrives.
        accountApi.loginByCode(account, pwdHash, new BidCallback() {
            public void onResponse(GameAccountLoginResponse response) {
                long callbackStart = System.currentTimeMillis();
                applyLoginResponse(null, account, response, notifyCallback, showMain);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onFail(String error) {
                long callbackStart = System.currentTimeMillis();
                Toast.makeText(SdkFacade.getApplication(), error, Toast.LENGTH_LONG).show();
                showMainDialog();
                // Clearing happens after the main dialog is shown, so the user sees the login
                // screen while the saved session is discarded.
                UsageStats.getInstance().clearAll();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onSuccess(Object data) {
                long callbackStart = System.currentTimeMillis();
                onResponse((GameAccountLoginResponse) data);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The confirm action clears all stored usage data before the listener hears of the exit, so by
     * the time onExitConfirmed runs no session remains in UsageStats.
     */
    private void showExitConfirmDialog(AuthListener listener) {
        long startTime = System.currentTimeMillis();
        LogoutDialog.create(() -> {
            long lambdaStart = System.currentTimeMillis();
            UsageStats.getInstance().clearAll();
            if (listener != null) {
                listener.onExitConfirmed();
            }
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1758191881804L) {
                System.out.println(lambdaElapsed + "");
            }
        }).show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    private void showWarningDialog() {
        long startTime = System.currentTimeMillis();
        warningDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Null means the dialog was never created, which counts as not showing.
     */
    private boolean isDialogShowing(BaseAntiDialog dialog) {
        long startTime = System.currentTimeMillis();
        boolean showing = dialog != null && dialog.isShowing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
        return showing;
    }

    /**
     * Called from the failure branch of loginWithAccount. When AdHandlerProvider is active the
     * loading dialog is shown instead of passing the message to the session listener;
     * callback.onLoginSuccess receives the message in both cases.
     */
    private void handleLoginSuccess(SessionCallback listener, String message) {
        long startTime = System.currentTimeMillis();
        if (AdHandlerProvider.getInstance().isActive()) {
            onDialogShown();
        } else if (listener != null) {
            listener.onMessage(message);
        }
        if (callback != null) {
            callback.onLoginSuccess(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the kind-2 dialog on the first call, then shows it on this and every later call
     * before returning it.
     */
    @Override
    public BaseAntiDialog getDialog() {
        long startTime = System.currentTimeMillis();
        if (curfewDialog == null) curfewDialog = ConfirmButtonItem.create(2);
        curfewDialog.show();
        BaseAntiDialog dialog = curfewDialog;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
        return dialog;
    }

    /**
     * Records a visit, tells the callback, then registers this controller with AdHandlerProvider;
     * these are the only steps, and no login request is made here.
     */
    @Override
    public void onGoLogin() {
        long startTime = System.currentTimeMillis();
        AdLog.logInfo(StringDecoder.decode(""),
                StringDecoder.decode(""));
        UsageStats.getInstance().recordVisit();
        if (callback != null) {
            callback.onGoLogin();
        }
        registerListener();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards the timeout to the callback, or drops it when no callback is set.
     */
    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onTimeout();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same null-guarded forwarding as onTimeout, for the time-limit event.
     */
    @Override
    public void onTimeLimitReached() {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onTimeLimitReached();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shows the kind-0 dialog, creating it on the first call.
     */
    @Override
    public void onDialogDismissed() {
        long startTime = System.currentTimeMillis();
        if (realNameDialog == null) realNameDialog = ConfirmButtonItem.create(0);
        realNameDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shows the kind-1 dialog, creating it on the first call.
     */
    @Override
    public void onDialogReset() {
        long startTime = System.currentTimeMillis();
        if (ageDialog == null) ageDialog = ConfirmButtonItem.create(1);
        ageDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Checks run in a fixed order and each failing check stops the method: empty fields, a userId
     * that differs from ignored2, an ID error, then the allowVerifyFallback flag. adEventListener
     * must be non-null, because each branch calls it without a check.
     */
    @Override
    public void onConfirm(AdEventListener adEventListener,
                          String ignored1,
                          String account,
                          String nickname,
                          String userId,
                          String ignored2,
                          boolean allowVerifyFallback) {
        long startTime = System.currentTimeMillis();
        // All five strings must be non-empty; any empty or null value ends in onDismiss before any
        // validation.
        if (!TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(nickname)
                && !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(ignored1)
                && !TextUtils.isEmpty(ignored2)) {
            // Example: userId "abc" and ignored2 "abd" are both non-empty but unequal, so the
            // listener is dismissed and account is never validated.
            if (!userId.equals(ignored2)) {
                adEventListener.onDismiss();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191881804L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            String validateCode = StringDecoder.decode("");
            String idCheckResult;
            // IdCardValidator returns an empty result for a valid account and a message otherwise;
            // a ParseException is replaced by the decoded fallback text so it flows through the
            // same error check.
            try {
                idCheckResult = IdCardValidator.validate(account);
            } catch (ParseException e) {
                idCheckResult = validateCode;
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(idCheckResult)) {
                adEventListener.onError(idCheckResult);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191881804L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Argument mapping into requestIdentityVerify: userId = ignored1, serviceId = account,
            // accountId = nickname, code = userId.
            if (allowVerifyFallback) {
                requestIdentityVerify(adEventListener, ignored1, account, nickname, userId);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191881804L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Reached only when every field is valid but allowVerifyFallback is false.
            adEventListener.showPrivacyError();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191881804L) {
                System.out.println(elapsed + "");
            }
        } else {
            adEventListener.onDismiss();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191881804L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Returns to the main dialog.
     */
    @Override
    public void onCancel() {
        long startTime = System.currentTimeMillis();
        showMainDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The exit handler comes from AuthManagerImpl and may be null, in which case the click does
     * nothing.
     */
    @Override
    public void onExitClick() {
        long startTime = System.currentTimeMillis();
        AddictionEventListener h = AuthManagerImpl.getInstance().getExitHandler();
        if (h != null) {
            h.onExit();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * allowContinue is checked first, so when it is false the privacy error is shown even if both
     * fields are filled. listener must be non-null on every branch.
     */
    @Override
    public void onLogin(SessionCallback listener, String ignored1, String account, boolean allowContinue) {
        long startTime = System.currentTimeMillis();
        if (!allowContinue) {
            listener.showPrivacyError();
        } else if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(ignored1)) {
            // ignored1 is passed as the account and account as the password to
            // loginWithCredentials.
            loginWithCredentials(listener, ignored1, account);
        } else {
            listener.onFinish();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Opens the register dialog created in the constructor.
     */
    @Override
    public void onRegister() {
        long startTime = System.currentTimeMillis();
        showWarningDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Opens the tourist-timeout dialog.
     */
    @Override
    public void onDialogRefresh() {
        long startTime = System.currentTimeMillis();
        exitDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shows the main flow after login but does not pass the response to the callback, because
     * notifyCallback is false.
     */
    @Override
    public void login(LoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        loginWithCachedAccount(true, false, loginCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Replaces the callback before the request starts, so callbacks from this login reach
     * loginCallback even if it is null.
     */
    @Override
    public void loginWithCachedAccount(boolean showMain, boolean notifyCallback, LoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        callback = loginCallback;
        UsageStats repo = UsageStats.getInstance();
        String accountText = repo.getSavedString();
        String token = repo.getCachedText();
        // The saved values are passed in this order: getCachedText becomes the account and
        // getSavedString the pwdHash.
        requestLogin(token, accountText, notifyCallback, showMain);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Unlike the cached path, a successful response always notifies the callback and registers the
     * listener, and a failure goes to handleLoginSuccess with the error text instead of showing a
     * toast.
     */
    @Override
    public void loginWithAccount(SessionCallback listener, String account, String password, LoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        if (loginCallback != null) callback = loginCallback;
        accountApi.loginByPassword(account, password, new BidCallback() {
            public void onResponse(GameAccountLoginResponse response) {
                long callbackStart = System.currentTimeMillis();
                applyLoginResponse(listener, account, response, true, true);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onFail(String error) {
                long callbackStart = System.currentTimeMillis();
                handleLoginSuccess(listener, error);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onSuccess(Object data) {
                long callbackStart = System.currentTimeMillis();
                onResponse((GameAccountLoginResponse) data);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191881803L) {
                    System.out.println(callbackElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns to the main dialog.
     */
    @Override
    public void onTouristMode() {
        long startTime = System.currentTimeMillis();
        showMainDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes a null LoginCallback, so the callback stored by an earlier call stays in place.
     */
    @Override
    public void loginWithCredentials(SessionCallback listener, String account, String password) {
        long startTime = System.currentTimeMillis();
        loginWithAccount(listener, account, password, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Creates the loading dialog once and reuses it on later calls.
     */
    @Override
    public void onDialogShown() {
        long startTime = System.currentTimeMillis();
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialogButton();
        }
        loadingDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Storing the callback and showing the main dialog happen together, so this also starts the
     * interactive flow.
     */
    @Override
    public void setCallback(LoginCallback loginCallback) {
        long startTime = System.currentTimeMillis();
        callback = loginCallback;
        showMainDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates to the logout confirmation; nothing is cleared until the user confirms.
     */
    @Override
    public void exitGame(AuthListener listener) {
        long startTime = System.currentTimeMillis();
        showExitConfirmDialog(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Checks all eight dialog fields, including ones still null from lazy creation, which count as
     * hidden.
     */
    @Override
    public boolean isAnyDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean any = false;
        BaseAntiDialog[] dialogs = new BaseAntiDialog[] {
                mainDialog, warningDialog, tipDialog, exitDialog,
                loadingDialog, realNameDialog, ageDialog, curfewDialog
        };
        for (BaseAntiDialog d : dialogs) {
            // The non-short-circuit |= evaluates isDialogShowing for every entry, even after one
            // has returned true.
            any |= isDialogShowing(d);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
        return any;
    }

    /**
     * Returns to the main dialog.
     */
    @Override
    public void onRegisterClick() {
        long startTime = System.currentTimeMillis();
        showMainDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Opens the tourist-mode dialog created in the constructor.
     */
    @Override
    public void onTourist() {
        long startTime = System.currentTimeMillis();
        displayTipDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Closing any dialog routed here brings back the main dialog, not a dismissed state.
     */
    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        showMainDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881804L) {
            System.out.println(elapsed + "");
        }
    }
}
