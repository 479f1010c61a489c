/*
 * Shows the GDT SDK open-or-install app dialog, keeps the SDK's return code in a static field, and
 * turns the user's button choice into confirm or cancel calls on the callback. showAppDialog must
 * run first, because both click handlers branch on the stored code: 1 means install, and any other
 * value means open. Showing the dialog with result 0 to 2, and each click, is reported as an event
 * carrying the dialog code and the click result.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通打开/安装应用弹窗辅助类
 */
public class GdtAppDialogHelper {

    /**
     * Last code returned by showOpenOrInstallAppDialog; it is -100 until the first call.
     */
    private static int dialogResult = -100;

    public static void showAppDialog(final ApkDialogCallback handler) {
        int result =
                        GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int which) {
                                // Button 1 goes to onInstallClicked, and any other button goes to
                                // onOpenClicked.
                                if (which == 1) {
                    GdtAppDialogHelper.onInstallClicked(handler);
                } else {
                    GdtAppDialogHelper.onOpenClicked(handler);
                }
            }
        });
        GdtAppDialogHelper.dialogResult = result;
                // Code 0 cancels the callback at once with NO_APP. Codes 1 and 2 only report and
                // leave the callback to the click listener. Other codes do nothing.
                switch (result) {
            case 0: // 无应用可处理
                handler.onCancel(GdtApkType.Type.NO_APP);
                reportResult(0, -100);
                break;
            case 1:
                reportResult(1, -100);
                break;
            case 2:
                reportResult(2, -100);
                break;
        }
    }

    public static void onInstallClicked(ApkDialogCallback handler) {
                // Confirms with INSTALL when the dialog was an install dialog (code 1), otherwise
                // with OPEN, and reports click result 0.
                if (dialogResult == 1) {
            handler.onConfirm(GdtApkType.Type.INSTALL);
            reportResult(1, 0);
        } else {
            handler.onConfirm(GdtApkType.Type.OPEN);
            reportResult(2, 0);
        }
    }

    public static void onOpenClicked(ApkDialogCallback handler) {
                if (dialogResult == 1) {
            handler.onCancel(GdtApkType.Type.INSTALL);
            reportResult(1, 1);
        } else {
            handler.onCancel(GdtApkType.Type.OPEN);
            reportResult(2, 1);
        }
    }

    /**
     * A click result of -100 marks a report sent when the dialog is shown, before any click. JSON
     * errors are printed and dropped.
     */
    private static void reportResult(int dialogResult, int result) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(""), dialogResult);
            params.put(StringDecoder.decode(""), result);
            EventReporter.getInstance(SdkFacade.getApplication()).dispatchEvent(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
