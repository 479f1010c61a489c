/*
 * Declares lifecycle callbacks for an anti-addiction dialog and exposes the BaseAntiDialog it
 * manages.
 */
package unnamed;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 对话框操作类
 */
public interface AntiDialogProvider {

    void onDialogShown();

    void onDialogDismissed();

    void onDialogReset();

    void onDialogRefresh();

    BaseAntiDialog getDialog();
}
