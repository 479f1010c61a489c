/*
 * Shows a login form and forwards each user action to a LoginListener, while also acting as the
 * SessionCallback that shows login results. create stores the listener, and initDialog binds the
 * close, register, login and optional tourist buttons. The login click passes account, password
 * and privacy-box state to the listener together with this dialog. The listener can later call
 * onFinish, onMessage, showPrivacyError or dismissDialog. Every click handler reports the click to
 * the analytics tracker after its own work.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/**
 * 登录
 *
 */
public class LoginDialog extends BaseAntiDialog implements SessionCallback {

    /**
     * May be null. Each click handler checks it before calling, but the privacy checkbox receives
     * it as is.
     */
    private LoginListener listener;

    public static BaseAntiDialog create(LoginListener listener) {
        LoginDialog loginDialog = new LoginDialog();
        loginDialog.listener = listener;
        return loginDialog;
    }

    @Override
    public
    int getLayoutId() {
        return R.layout.antiaddiction_dialog_login;
    }

    @Override
    public
    void initDialog(View contentView) {
        final AuthManagerImpl authManager = (AuthManagerImpl) AuthManagerImpl.getInstance();
        TextView touristMode = contentView.findViewById(R.id.btn_tourist_mode);
        // The tourist entry is shown only when the auth manager reports ready. Otherwise it is
        // GONE and takes no layout space.
        if (authManager.isReady()) {
            touristMode.setText(StringDecoder.decode(""));
            touristMode.setVisibility(View.VISIBLE);
            touristMode.setOnClickListener(this::onTouristClick);
        } else {
            touristMode.setVisibility(View.GONE);
        }
        final EditText edtAccount = contentView.findViewById(R.id.edt_account);
        final EditText edtPassword = contentView.findViewById(R.id.edt_password);
        final PrivacyCheckBox privacyCheckBox = contentView.findViewById(R.id.checkbox);
        // The lambda captures the fields, so their contents are read at click time rather than
        // when the dialog is built.
        contentView.findViewById(R.id.btn_login)
                .setOnClickListener(v -> onLoginClick(edtAccount, edtPassword, privacyCheckBox,v));
        contentView.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClick);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(""));

        // Link clicks in the privacy box go to the same listener, which is possible because
        // LoginListener extends ItemClickListener.
        privacyCheckBox.setItemClickListener(listener);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Among the handlers here, only the close button calls onClose.
        dismissDialog();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A cancel dismisses without notifying the listener, unlike the close button.
     */
    @Override
    public void onCancel() {
        dismissDialog();
    }

    @Override
    public void onDismiss(final DialogInterface di) {

        super.onDismiss(di);
    }



    @SensorsDataInstrumented
    private
    void onLoginClick(EditText edtAccount, EditText edtPassword, PrivacyCheckBox privacyCheckBox,View v) {
        if (listener != null) {
            // Passing this dialog as the callback lets the listener report errors or close it.
            // Empty fields arrive as empty strings, never null.
            listener.onLogin(this, readText(edtAccount), readText(edtPassword), privacyCheckBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private
    String readText(EditText editText) {
        // A null Editable or one with no characters both give an empty string.
        final Editable text = editText.getText();
        if (null != text && text.length() > 0) {
            return text.toString();
        }
        return "";
    }

    @SensorsDataInstrumented
    private
    void onRegisterClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onRegister();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private
    void onTouristClick(View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onTourist();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public
    void onFinish() {
        // Whenever the listener calls onFinish, the user sees the password-error text.
        String msg = SdkFacade.getApplication().getString(R.string.module_anti_addiction_dialog_login_password_error);
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + msg);
        ToastHelper2.getInstance().showMessage(msg);
    }

    @Override
    public
    void onMessage(String message) {
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + message);
        ToastHelper2.getInstance().showMessage(message);
    }

    @Override
    public
    void showPrivacyError() {
        // Shown when the listener reports that the privacy box was not checked.
        String msg = SdkFacade.getApplication()
                .getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + msg);
        ToastHelper2.getInstance().showMessage(msg);
    }

    @Override
    public
    void dismissDialog() {
        // Guarded so that a callback arriving before the dialog exists does nothing.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public interface LoginListener extends BaseMinWidthDialog.ItemClickListener {

        void onRegister();

        void onLogin(SessionCallback callback, String account, String password,
                     boolean isChecked);

        void onTourist();

        void onClose();
    }
}
