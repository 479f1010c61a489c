/*
 * Logout confirmation dialog. create sets the click listener to run onConfirm, the content text is
 * decoded, and the button text comes from a string resource read through the application.
 */
package unnamed;

import com.talratra.guang.antiaddictionsdk.R;

/**
 * 退出登录确认
 */
public class LogoutDialog extends AntiAddictionContentDialog {

    public static LogoutDialog create(Runnable onConfirm) {
        LogoutDialog dialog = new LogoutDialog();
        dialog.setClickListener(v -> onConfirm.run());
        return dialog;
    }

    @Override
    public String getContentText() {
        return StringDecoder.decode("");
    }

    @Override
    public String getButtonText() {
        return SdkFacade.getApplication().getString(R.string.module_anti_addiction_common_btn_confirm_and_exit);
    }
}
