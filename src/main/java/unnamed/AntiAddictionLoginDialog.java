/*
 * Anti-addiction registration dialog that collects an account name and an ID card number and hands
 * them to a LoginDialogListener. initDialog, run on the layout from getLayoutId, binds the
 * tourist, register and close buttons, and each click handler reports the click to the analytics
 * tracker before returning. A register click passes this dialog to onRegister as the
 * AdEventListener, so later results arrive through onMessage, onError, onLoad and onFinish, which
 * show toasts, and through onCancel, which dismisses. The listener set by newInstance may be null,
 * in which case the click handlers skip the callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

public class AntiAddictionLoginDialog extends BaseAntiDialog implements AdEventListener, SessionCallback {

    /**
     * Set only by newInstance; initDialog also passes it to the privacy checkbox as its item-click
     * listener.
     */
    private LoginDialogListener listener;

    public interface LoginDialogListener extends BaseMinWidthDialog.ItemClickListener {

        /**
         * Receives this dialog so the registration flow can report back through its
         * AdEventListener methods.
         */
        void onRegister(AdEventListener listener, String username, String idcard);

        /**
         * 用户点击"游客模式"按钮后，直接从页面关闭
         *
         */
        void onTouristMode();

        /**
         * 用户点击“x”按钮后，直接从页面关闭
         */
        void onClose();
    }

    /**
     * Returns the field's text unchanged, without trimming, or an empty string when the Editable
     * is null or has no characters.
     */
    private String getTrimmedText(EditText editText) {
        final long startTime = System.currentTimeMillis();
        Editable editable = editText.getText();
        if (null != editable && editable.length() > 0)
        {
            final String con = editable.toString();
            final long con2 = System.currentTimeMillis() - startTime;
            if (con2 > 1758191881808L)
                System.out.println(con2 +"");
            return con;
        }
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
        return "";
    }

    /**
     * 创建 AntiAddictionLoginDialog 实例
     *
     * @param listener 对话框监听器，用于处理登录事件
     * @return AntiAddictionLoginDialog 对话框实例
     */
    public static AntiAddictionLoginDialog newInstance(LoginDialogListener listener) {
        final long startTime = System.currentTimeMillis();
        AntiAddictionLoginDialog dialog = new AntiAddictionLoginDialog();
        // A null listener is accepted; every callback use below is guarded, except the checkbox
        // binding, which receives it as is.
        dialog.listener = listener;
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881807L)
            System.out.println(con +"");
        return dialog;
    }

    @SensorsDataInstrumented
    private void onTouristModeClick(View v) {
        final long startTime = System.currentTimeMillis();
        // Dismisses before notifying the listener, so onTouristMode runs with the dialog already
        // closing.
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    @SensorsDataInstrumented
    private void onRegisterClick(EditText edtAccount, EditText edtCard, PrivacyCheckBox checkBox, View v) {
        final long startTime = System.currentTimeMillis();
        // With no listener, nothing is validated or shown; only the click is tracked.
        if (listener != null) {
            String userName = getTrimmedText(edtAccount);
            String idCardNo = getTrimmedText(edtCard);
            // The privacy checkbox is checked first, so an unchecked box shows its error even when
            // the fields are empty or invalid.
            if (!checkBox.isChecked()) {
                showPrivacyError();
            } else {
                String result = StringDecoder.decode("");
                // Validation runs before the empty-field check; on ParseException the trace is
                // printed and result keeps its initial value, so the later checks still decide the
                // outcome.
                try {
                    result = IdCardValidator.validate(idCardNo);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // An empty field shows the register-error toast through onDismiss rather than any
                // validator message.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(idCardNo)) {
                    // 任一为空时提示错误
                    onDismiss();
                    // Each early return repeats the tracking call and timing check, so every click
                    // is recorded exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    final long con = System.currentTimeMillis() - startTime;
                    if (con > 1758191881808L)
                        System.out.println(con +"");
                    return;
                }
                // A non-empty validator result is treated as the error text and shown as a toast.
                if (!TextUtils.isEmpty(result)) {
                    // 显示错误信息
                    onError(result);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    final long con = System.currentTimeMillis() - startTime;
                    if (con > 1758191881808L)
                        System.out.println(con +"");
                    return;
                }
                // Reached only with a listener, a checked box, two non-empty fields and an empty
                // validation result.
                listener.onRegister(AntiAddictionLoginDialog.this, userName, idCardNo);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        final long startTime = System.currentTimeMillis();
        // Unlike the tourist handler, this goes through dismissDialog, which skips dismissal when
        // dialog is null.
        dismissDialog();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    @Override
    public void onMessage(String message) {
        final long startTime = System.currentTimeMillis();
        ToastHelper2.getInstance().showMessage(message);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    @Override
    public void dismissDialog() {
        final long startTime = System.currentTimeMillis();
        if (null != dialog)
            dialog.dismiss();
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        final int antiaddiction_dialog_login_by_type_2 = R.layout.antiaddiction_dialog_login_by_type_2;
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
        return antiaddiction_dialog_login_by_type_2;
    }

    @Override
    public void initDialog(View view) {
        final long startTime = System.currentTimeMillis();
        // The cast requires the singleton to be an AuthManagerImpl; otherwise a ClassCastException
        // is thrown here.
        AuthManagerImpl authManager = (AuthManagerImpl) AuthManagerImpl.getInstance();

        TextView btnTouristMode = view.findViewById(R.id.btn_tourist_mode);
        // The tourist button is shown and wired only when the auth manager reports ready;
        // otherwise it is hidden and gets no click handler.
        if (authManager.isReady()) {
            btnTouristMode.setText(StringDecoder.decode(""));
            btnTouristMode.setVisibility(View.VISIBLE);
            btnTouristMode.setOnClickListener(this::onTouristModeClick);
        } else {
            btnTouristMode.setVisibility(View.GONE);
        }

        EditText edtAccount = view.findViewById(R.id.edt_account);
        EditText edtCard = view.findViewById(R.id.edt_card);
        PrivacyCheckBox checkBox = view.findViewById(R.id.checkbox);

        // The lambda captures the three views, so the handler reads their current state at click
        // time.
        view.findViewById(R.id.btn_register).setOnClickListener(v -> onRegisterClick(edtAccount, edtCard, checkBox, v));
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(""));

        TextView tvTitleDesc = view.findViewById(R.id.tv_title_desc);
        tvTitleDesc.setText(StringDecoder.decode(""));

        // LoginDialogListener extends ItemClickListener, so the same listener handles the
        // checkbox's item clicks.
        checkBox.setItemClickListener(listener);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    /**
     * Used for validator errors from onRegisterClick as well as for errors reported back by the
     * registration flow.
     */
    @Override
    public void onError(String message) {
        final long startTime = System.currentTimeMillis();
        ToastHelper2.getInstance().showMessage(message);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }
    @Override
            public void onCancel() {
        final long startTime = System.currentTimeMillis();
        // A cancelled registration closes the dialog without notifying the listener.
        dismissDialog();
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }
    @Override
            public void onSuccess() {
        final long startTime = System.currentTimeMillis();
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }
    @Override
            public void onFinish() {
        final long startTime = System.currentTimeMillis();
        // Completion shows a fixed toast and leaves the dialog open.
        ToastHelper2.getInstance().showMessage(StringDecoder.decode(""));
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }
    @Override
            public void onLoad(String s) {
        final long startTime = System.currentTimeMillis();
        ToastHelper2.getInstance().showMessage(s);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    @Override
    public void showPrivacyError() {
        final long startTime = System.currentTimeMillis();
        Context cx = SdkFacade.getApplication();
        // The text comes from the application's resources via SdkFacade, not from the dialog's own
        // context.
        String mess = cx.getResources().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper2.getInstance().showMessage(mess);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }

    @Override
    public void onDismiss() {
        final long startTime = System.currentTimeMillis();
        // Shows the register-error toast and does not dismiss the dialog; onRegisterClick calls it
        // when a field is empty.
        Context cx = SdkFacade.getApplication();
        String mess = cx.getResources().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper2.getInstance().showMessage(mess);
        final long con = System.currentTimeMillis() - startTime;
        if (con > 1758191881808L)
            System.out.println(con +"");
    }
}
