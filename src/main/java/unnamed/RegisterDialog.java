/*
 * Shows a registration form and passes what the user typed to a RegisterListener. initDialog looks
 * up the five text fields and the privacy checkbox in the inflated layout, and wires the register
 * button, the close icon and the back key; it also hands the listener set by create to the
 * checkbox. On register, the dialog passes itself as the AdEventListener to onConfirm along with
 * the field texts and the checkbox state, so onError, onLoad, onSuccess, showPrivacyError and
 * onDismiss come back here and show toasts. Close and back both dismiss the dialog and call
 * onCancel.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class RegisterDialog extends BaseAntiDialog implements AdEventListener, DialogInterface.OnDismissListener {

    /**
     * Set only by create. While it is null, register only records the click and the back handler
     * does nothing, but close still dismisses.
     */
    private RegisterListener listener;

    /**
     * Extends the item click listener type so the same object can also be given to
     * PrivacyCheckBox.setItemClickListener.
     */
    public interface RegisterListener extends BaseMinWidthDialog.ItemClickListener {

        /**
         * 注册
         */
        void onConfirm(AdEventListener dialogErrorCallback, String userName,
                       String identity, String account, String password, String password2,boolean isAccept);

        /**
         * 注册取消
         */
        void onCancel();

    }

    /**
     * Filled by initDialog; readText reads them only when register is clicked.
     */
    private EditText realNameEditText, idEditText, accountEditText, passwordEditText, confirmPasswordEditText;

    private PrivacyCheckBox privacyCheckBox;

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_register;
    }

    @Override
    public void dismissDialog() {
        // Guards against dismissDialog being called before dialog exists.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void initDialog(View view) {
        realNameEditText = view.findViewById(R.id.edt_real_name);
        idEditText = view.findViewById(R.id.edt_ID);
        accountEditText = view.findViewById(R.id.edt_account);
        passwordEditText = view.findViewById(R.id.edt_password);
        confirmPasswordEditText = view.findViewById(R.id.edt_password_confirm);
        privacyCheckBox = view.findViewById(R.id.checkbox);

        view.findViewById(R.id.btn_register).setOnClickListener(v -> onRegisterClick(v));

        // dialog is used here without a null check, unlike in dismissDialog, so initDialog needs
        // dialog to be set already.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> onDialogKey(dialog1,keyCode,event));

        view.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

        ((TextView) view.findViewById(R.id.tv_account)).setText(StringDecoder.decode(""));

        privacyCheckBox.setItemClickListener(listener);
    }

    /**
     * 【UI控件】 关闭
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Dismisses before notifying the listener, and records the click for analytics last.
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 【窗体事件】 按键事件
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The key code is checked without looking at the event action, so both the press and the
        // release of back reach this point. Clearing the key listener first makes onCancel run
        // once, and returning false leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            this.dialog.setOnKeyListener(null);
            this.dialog.dismiss();
            listener.onCancel();
        }
        return false;
    }

    /**
     * onError and onLoad both just show the given message through ToastHelper2.
     */
    @Override
    public void onError(String toastMessage) {
        ToastHelper2.getInstance().showMessage(toastMessage);
    }

    @Override
    public void onSuccess() {
        // Uses the application context, so the toast does not depend on the dialog still being
        // shown.
        Toast.makeText(SdkFacade.getApplication(),
                R.string.module_anti_addiction_dialog_register_success,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoad(String toastMessage) {
        ToastHelper2.getInstance().showMessage(toastMessage);
    }

    /**
     * 【UI控件】 注册按钮
     */
    @SensorsDataInstrumented
    private void onRegisterClick(View v) {
        if (listener != null) {
            // Arguments follow the form order: real name, ID, account, password, confirmation,
            // then whether the privacy box is checked. The two passwords are passed as typed and
            // are not compared here.
            listener.onConfirm(this,readText(realNameEditText),
                    readText(idEditText),readText(accountEditText),
                    readText(passwordEditText),readText(confirmPasswordEditText),
                    privacyCheckBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String readText(EditText editText) {
        Editable text = editText.getText();
        // Returns an empty string for null or empty text, so onConfirm never receives null for a
        // field.
        if (text != null && text.length() > 0) {
            return text.toString();
        }
        return "";
    }

    @Override
    public void showPrivacyError() {
        String string = SdkFacade.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper2.getInstance().showMessage(string);
    }

    @Override
    public void onDismiss() {
        // Shows the register error info string from resources and does not dismiss the dialog
        // itself.
        String string = SdkFacade.getApplication().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper2.getInstance().showMessage(string);
    }

    public static BaseAntiDialog create(RegisterListener listener) {
        // Uses the no-argument constructor and sets the listener directly; there is no other place
        // where a listener is attached.
        RegisterDialog registerDialog = new RegisterDialog();
        registerDialog.listener = listener;
        return registerDialog;
    }
}
